package com.fenroren.commonlib.service;

/**
 * The envelope of a call that returns no data: only status and msg.
 */
public class CoInfo {
    public int status;
    public String msg;

    public CoInfo() {
    }

    public CoInfo(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
