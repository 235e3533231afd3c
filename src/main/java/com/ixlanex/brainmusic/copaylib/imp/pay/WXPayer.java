/*
 * Pays an order through WeChat, either as a one-off payment request built from the order's WeChat
 * parameters or, for goods type 1, as a subscription sign-up opened in a WeChat business web view.
 * Both paths create an IWXAPI for the app id, check that WeChat is installed and register the app
 * before sending a request. One-off results arrive later through the static
 * WechatPay.wechatPayResult listener set here, which passes them to the callback and then clears
 * itself. The subscription path only triggers the callback's inquiry dialog.
 */
package com.ixlanex.brainmusic.copaylib.imp.pay;

import android.app.Activity;
import android.content.Intent;

import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.itf.CoPayCallBack;
import com.ixlanex.brainmusic.wxapi.WechatPay;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXPayer extends BasePayer {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Key under which the pre-entrust web id is sent in the web view's query info.
     */
    private static final String PRE_ENTRUSTWEB_ID="pre_entrustweb_id";

    public WXPayer(PayOrder payOrder) {
        super(payOrder);
    }

    @Override
    public void goPay(Activity activity, CoPayCallBack result) {
        // Same goods-type split as the Alipay payer: only 1 is a subscription.
        if (payOrder.getGoods_type() == 1) {
            //订阅功能
            goSubscribe(activity, payOrder, result);
        } else {
            doSimplePay(activity, payOrder, result);
        }
    }

    private void doSimplePay(Activity activity, PayOrder payOrder, CoPayCallBack xinChaoPayResult) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        //判断是否有微信
        if (!api.isWXAppInstalled()) {
            CoPayError error = new CoPayError();
            error.setMsg("请先安装微信");
            error.setDetail("请先安装微信");
            error.setCode(404015);
            xinChaoPayResult.onFail(error);
            return;
        }

        // Only the WeChat block is checked for null here; its fields are copied into the request
        // without checks.
        if (payOrder == null || payOrder.getPay_platforms().getWechatpay() == null) {
            CoPayError error = new CoPayError();
            error.setMsg("支付参数有误");
            error.setDetail("支付参数有误");
            error.setCode(404013);
            xinChaoPayResult.onFail(error);
            return;
        }

        // The listener is kept in a static field, so only one pending WeChat payment is tracked at
        // a time; it is set before sendReq because the result arrives later through WechatPay.
        WechatPay.wechatPayResult = new WechatPay.WechatPayResult() {
            @Override
            public void onSuccess(String errCode) {
                if (xinChaoPayResult != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("ORDER_NUMBER_STR", payOrder.getOrder_number());
                    data.put("PAY_WAY", payOrder.getPay_platform());
                    data.put("IS_PAY_BY_COIN", false);
                    data.put("GOOD_TYPE", payOrder.getGoods_type());
                    xinChaoPayResult.onSuccess(data);
                    // Cleared after delivery so that a later result does not reach this order's
                    // callback.
                    WechatPay.wechatPayResult = null;
                }
            }

            @Override
            public void onFail(int errCode) {
                if (xinChaoPayResult != null) {
                    CoPayError error = new CoPayError();
                    // The WeChat error code becomes the CoPayError code, with no message set.
                    error.setCode(errCode);
                    xinChaoPayResult.onFail(error);
                    WechatPay.wechatPayResult = null;
                }
            }
        };
        api.registerApp(APP_ID);
        PayOrder.PayPlatformsBean.WechatpayBean wechatpay = payOrder.getPay_platforms().getWechatpay();
        PayReq request = new PayReq();
        request.appId = wechatpay.getAppid();
        request.partnerId = wechatpay.getPartnerid();
        request.prepayId = wechatpay.getPrepayid();
        request.nonceStr = wechatpay.getNoncestr();
        // PayReq takes the timestamp as a string, so the numeric value is converted here.
        request.timeStamp = String.valueOf(wechatpay.getTimestamp());
        request.packageValue = wechatpay.getPackageX();
        request.sign = wechatpay.getSign();
        // extData carries the order number along with the payment request.
        request.extData = payOrder.getOrder_number();
        api.sendReq(request);
    }

    /**
     * 订阅支付，跳转微信签约页
     *
     * @param activity
     * @param payOrder
     * @param xinChaoPayResult
     */
    private void goSubscribe(Activity activity, PayOrder payOrder, CoPayCallBack xinChaoPayResult) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        //判断是否有微信
        if (!api.isWXAppInstalled()) {
            CoPayError error = new CoPayError();
            error.setMsg("请先安装微信");
            error.setDetail("请先安装微信");
            error.setCode(404015);
            xinChaoPayResult.onFail(error);
            return;
        }
        if (xinChaoPayResult != null) {
            // The callback gets the order number before WeChat opens, for its inquiry dialog; this
            // method reports no result itself.
            xinChaoPayResult.onInquireDialog(payOrder.getOrder_number());
        }
        api.registerApp(APP_ID);
        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = 12;
        HashMap<String,String> queryInfo=new HashMap<>();
        // The pre-entrust web id from the order's WeChat block is the only query value sent to the
        // sign-up page.
        queryInfo.put(PRE_ENTRUSTWEB_ID,payOrder.getPay_platforms().getWechatpay().getPre_entrustweb_id());
        req.queryInfo=queryInfo;
        api.sendReq(req);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
