/*
 * Holds the app id constant for WeChat payment.
 */
package com.ixlanex.brainmusic.wxapi;

public class WechatConstants {
    /**
     * 微信支付APP的appId
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
