package com.priteza.fenroren.library.model;

import java.util.List;

/**
 * The speech service's answer to a recognition request: err_no 0 and the recognised texts, or the
 * error.
 */
public class DistinguishAmrResult {
    private int err_no;
    private String err_msg;
    private List<String> result;

    public int getErr_no() {
        return err_no;
    }

    public void setErr_no(int err_no) {
        this.err_no = err_no;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
