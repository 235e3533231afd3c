package com.fenroren.commonlib.ad.flowad.render.dev.widget.video;

/**
 * Why an ad video stopped with an error: the platform's error code and message.
 */
public class AdVideoError {

    private final int code;
    private final String msg;

    public AdVideoError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
