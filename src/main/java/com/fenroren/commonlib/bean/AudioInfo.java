/*
 * Plain holder that pairs an int type code with an identifier. func_id is a long here, while the
 * other records in this package use int.
 */
package com.fenroren.commonlib.bean;

public class AudioInfo {
    private int func_type;
    private long func_id;

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public long getFunc_id() {
        return func_id;
    }

    public void setFunc_id(long func_id) {
        this.func_id = func_id;
    }
}
