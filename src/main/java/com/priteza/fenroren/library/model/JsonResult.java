package com.priteza.fenroren.library.model;

/**
 * The server's envelope: status 1 is success, any other status an error whose text is msg. data is
 * whatever the endpoint answers (an object, a list, a number or, after decryption, a string).
 */
public class JsonResult {
    private int status;
    private String msg;
    private Object data;

    public JsonResult() {
    }

    public JsonResult(int status, String msg, Object data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
