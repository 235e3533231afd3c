/*
 * Intent extra keys and request code shared by CoPayManager when it starts payment and
 * CoPayHelper.setResultAndFinish when it returns the outcome.
 */
package com.ixlanex.brainmusic.copaylib;

public class GlobalConst {
    protected static final String ARG_PAY_INFO = "ARG_PAY_INFO";

    public static final String PAY_RESULT = "PAY_RESULT";
    public static final String PAY_MSG = "PAY_MSG";
    public static final String IS_REMEDIAL_ORDER = "IS_REMEDIAL_ORDER";
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAIL = 0;
    public static final int REQUEST_PAY_CODE = 52068;
}
