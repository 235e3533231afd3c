/*
 * Keeps one shared static callback, which reports either an int failure code or string success
 * data.
 */
package com.ixlanex.brainmusic.wxapi;

public class WechatPay {
    public static WechatPayResult wechatPayResult;

    public interface WechatPayResult {
        void onFail(int errorCode);

        void onSuccess(String data);
    }

}
