package com.gallarex.core.base.bean;

/**
 * An item that can be chosen in a list: it names itself by its attribute id and keeps whether it is
 * chosen. Declared in Java (and apart from the Kotlin IAttribute) so Kotlin callers read the id and
 * the flag as properties.
 */
public abstract class BaseChooseBean {

    private boolean chooseFlag;

    /** The item's unique id (as commonlib's IAttribute names it). */
    public abstract String getAttributeId();

    public boolean getChooseFlag() {
        return chooseFlag;
    }

    public void setChooseFlag(boolean chooseFlag) {
        this.chooseFlag = chooseFlag;
    }

    /** Whether the item is chosen (the flag). */
    public boolean isChoose() {
        return chooseFlag;
    }
}
