/*
 * Pairs func_type with func_id as one serializable value; both start at 0 with the empty
 * constructor and are set together by the other one.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

/**
 * One item of a purchase: func_type and func_id.
 */
public class PackagingFuncModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int func_type;
    /**
     * func_id is an int here while PayProduct keeps a long, so copying from PayProduct needs a
     * cast.
     */
    private int func_id;

    public PackagingFuncModel() {
    }

    public PackagingFuncModel(int func_type, int func_id) {
        this.func_type = func_type;
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

}
