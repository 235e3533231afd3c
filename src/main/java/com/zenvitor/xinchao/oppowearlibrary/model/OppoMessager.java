/*
 * Plain holder pairing a key of any type with a value name. Nothing is checked or defaulted, so
 * both start as null.
 */
package com.zenvitor.xinchao.oppowearlibrary.model;

public class OppoMessager {
    private Object mKey;
    private String mValueName;

    public Object getKey() {
        return mKey;
    }

    public void setKey(Object mKey) {
        this.mKey = mKey;
    }

    public String getValueName() {
        return mValueName;
    }

    public void setValueName(String mValueName) {
        this.mValueName = mValueName;
    }
}
