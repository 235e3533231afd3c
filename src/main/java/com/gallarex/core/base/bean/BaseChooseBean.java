package com.gallarex.core.base.bean;

import com.fenroren.commonlib.bean.itf.IAttribute;

/**
 * An item that can be chosen in a list: it names itself by its attribute id and keeps whether it is
 * chosen. Declared in Java so Kotlin callers read the id and the flag as properties.
 */
public abstract class BaseChooseBean implements IAttribute {

    private boolean chooseFlag;

    @Override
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
