/*
 * Static holder for one callback that receives a WeChat payment success or failure.
 */
package com.ixlanex.commonpay;

public class WechatPay {
    public static WechatPayResult wechatPayResult;


    public interface WechatPayResult {
        void onSuccess(String message);

        void onFail();
    }
}
