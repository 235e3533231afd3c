package com.ixlanex.brainmusic.model;

/**
 * The raw answer to a binding request: status 1 bound, 1035 already bound to another account (data), else msg.
 */
public class BindInfo {
    private int status;
    private String msg;
    private BindUserInfo data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BindUserInfo getData() {
        return data;
    }

    public void setData(BindUserInfo data) {
        this.data = data;
    }

}
