/*
 * Carries a failure as an integer code plus two free-text strings, msg and detail, in a mutable
 * bean whose fields start as 0 and null until set. The class constants list the recognised codes,
 * but setCode accepts any int without checking it against them.
 */
package com.ixlanex.brainmusic.copaylib.bean;

public class CoPayError {
    /**
     * The codes run consecutively from 404000 to 404022 with no gaps, so no two constants share a
     * value.
     */
    public static final int PAY_UNKNOWN_EXCEPTION = 404000;
    public static final int NO_SUPPORT_PAY = 404001;
    public static final int NO_THIS_GOOD = 404002;
    public static final int CONTEXT_NULL = 404003;
    public static final int CONTEXT_RELEASE = 404004;
    public static final int JUMP_ACTIVITY_ERROR = 404005;
    public static final int CREATE_PURCHASE_ERROR = 404006;
    public static final int ORDER_PRODUCT_OWNED = 404007;
    public static final int CANCEL_LOGIN = 404008;
    public static final int REQUEST_CHECK_ORDER = 404009;
    public static final int PAY_INFO_PARSE_ERROR = 404010;
    public static final int GOOD_NO_PURCHASE = 404011;
    public static final int VERIFY_SIGN_ERROR = 404012;
    public static final int PAY_INFO_ERROR = 404013;
    public static final int INSTALL_ALI_APP_TIP = 404014;
    public static final int INSTALL_WX_APP_TIP = 404015;
    public static final int CANCEL_PAY = 404016;
    public static final int REQUEST_OVER_TIME = 404017;
    public static final int COIN_NOT_ENOUGH = 404018;
    public static final int ORDER_STATUS_ERROR = 404019;
    public static final int PAY_ENV_ERROR = 404020;
    public static final int ARG_ERROR = 404021;
    public static final int CONSUME_ERROR = 404022;


    /**
     * Defaults to 0, which matches none of the constants, until setCode is called.
     */
    private int code;
    private String detail;
    private String msg;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
