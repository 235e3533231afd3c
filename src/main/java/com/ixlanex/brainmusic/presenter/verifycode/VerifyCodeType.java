/*
 * Integer codes, one per verification flow: login, bind, account cancellation, and bind followed
 * by login, numbered 680 to 683.
 */
package com.ixlanex.brainmusic.presenter.verifycode;

public class VerifyCodeType {
    public static final int LOGIN_VERIFY_CODE_TYPE = 680;
    public static final int BIND_VERIFY_CODE_TYPE = 681;
    public static final int ACCOUNT_CANCEL_VERIFY_CODE_TYPE = 682;
    public static final int BIND_LOGIN_VERIFY_CODE_TYPE = 683;
}
