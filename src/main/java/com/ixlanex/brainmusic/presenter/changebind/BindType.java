/*
 * Integer codes that tell phone-number binding (201) apart from third-party binding (202).
 */
package com.ixlanex.brainmusic.presenter.changebind;

public class BindType {
    /**
     * 手机绑定
     */
    public final static int PHONE_BIND = 201;
    /**
     * 第三方绑定
     */
    public final static int THIRD_BIND = 202;
}
