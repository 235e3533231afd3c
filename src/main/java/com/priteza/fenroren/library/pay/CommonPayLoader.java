/*
 * Starts a WeChat or Alipay payment for a VipPrice item. It posts a form to the server's
 * shell-recharge or VIP-order endpoint, converts the reply into a PayOrder, and passes that
 * order's platform-specific data to the matching payment SDK. The caller's XinChaoPayResult first
 * gets the order number through onBackOrderId. On the Alipay path the final outcome then arrives
 * as onSuccess, onWait or onFail. The final WeChat outcome arrives only through the static
 * WechatPay.wechatPayResult hook, which setWeChatPayListener installs and which is shared
 * process-wide.
 */
package com.priteza.fenroren.library.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.PayOrder;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.alipay.PayResult;
import com.ixlanex.commonpay.WechatPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonPayLoader extends PayLoader{
    /**
     * Compared with the resultStatus from Alipay: this value leads to onSuccess,
     * ALIPAY_RESULT_WAITING leads to onWait, and any other value leads to onFail.
     */
    private static final String ALIPAY_RESULT_SUCCESS="9000";

    private static final String ALIPAY_RESULT_WAITING="8000";

    /**
     * Receives the final WeChat outcome, separately from the XinChaoPayResult passed to
     * doWechatPay.
     */
    public interface WechatPayListener {
        void paySuccess(String orderId);

        void onFail();
    }

    public void setWeChatPayListener(WechatPayListener wechatPayListener) {
        // Overwrites a static field, so only the listener set most recently gets results. Passing
        // null still installs a callback, and that callback then drops every outcome.
        WechatPay.wechatPayResult = new WechatPay.WechatPayResult() {
            public void onSuccess(String orderId) {
                if (wechatPayListener != null) {
                    wechatPayListener.paySuccess(orderId);
                }
            }

            public void onFail() {
                if (wechatPayListener != null) {
                    wechatPayListener.onFail();
                }
            }
        };
    }


    /**
     * Only starts the WeChat payment. It reports the order number or a failure, but success has to
     * come through the listener set with setWeChatPayListener.
     */
    public void doWechatPay(Activity activity, VipPrice vipPrice, int type, XinChaoPayResult xinChaoPayResult) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID_PLACEHOLDER");
        // The app is registered under the same ID that created api, before api.sendReq is called
        // in the reply handler.
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        String url;
        // type 1 recharges shells, every other type orders a VIP membership
        switch (type) {
            case 1:
                url = FenroRenConfig.getReleaseServer(activity) + "shell/recharge";
                break;
            default:
                url = FenroRenConfig.getReleaseServer(activity) + "vip/order";
                break;
        }
        Map<String, String> mapForm = new HashMap<>();
        Map<String, String> mapSig = new HashMap<>();
        // goods_id is the only product field sent. order_vendor_ids is a JSON-array string, "[1]"
        // on this WeChat path and "[2]" on the Alipay path.
        mapForm.put("goods_id", String.valueOf(vipPrice.getGoods_id()));
        mapForm.put("order_vendor_ids", "[1]");
        // Passed as a map separate from the form fields, so HttpUtils handles it apart from
        // mapForm.
        mapSig.put("ver", "1");
        HttpUtils.postFormDataAndSig(activity, url, mapForm, mapSig,
                new JsonResultSubscriber(activity) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A request or parse error reaches the caller as onFail.
                        if (xinChaoPayResult != null) {
                            xinChaoPayResult.onFail();
                        }

                    }

                    @Override
                    public void onNext(JsonResult result) {
                        super.onNext(result);
                        // A status other than 1 ends here, and no XinChaoPayResult callback is
                        // made.
                        if (result.getStatus() == 1) {
                            // Converts the generic data object to a JSON string and parses it
                            // again to get a typed PayOrder.
                            PayOrder order = JSON.parseObject(JSON.toJSONString(result.getData()), PayOrder.class);
                            // If the wechatpay block is missing, no request is sent and no
                            // callback is made. The Alipay path reports onFail in the same case.
                            if (order != null && order.getPay_platforms().getWechatpay() != null) {
                                if (xinChaoPayResult != null) {
                                    // The order number is given out before the wallet opens, so
                                    // the caller can match it to the later result.
                                    xinChaoPayResult.onBackOrderId(order.getOrder_number());
                                }
                                PayOrder.PayPlatformsBean.WechatpayBean wechatpay = order.getPay_platforms().getWechatpay();
                                PayReq req = new PayReq();
                                req.appId = wechatpay.getAppid();
                                req.partnerId = wechatpay.getPartnerid();
                                req.prepayId = wechatpay.getPrepayid();
                                req.nonceStr = wechatpay.getNoncestr();
                                // PayReq expects the timestamp as a String, and appending "" does
                                // the conversion.
                                req.timeStamp = wechatpay.getTimestamp() + "";
                                req.packageValue = wechatpay.getPackageX();
                                req.sign = wechatpay.getSign();
                                // Puts the order number into the request's extra data so it
                                // travels with the payment.
                                req.extData = order.getOrder_number();
                                // Hands the request to the WeChat app. The outcome comes back
                                // later through the WechatPay hook, not here.
                                api.sendReq(req);
                            }
                        }
                    }
                });
    }

    /**
     * Orders the item, then runs the Alipay checkout on a background thread and reports the result
     * on the main thread.
     */
    public void doAlipayPay(Activity activity, VipPrice vipPrice, final XinChaoPayResult xinChaoPayResult,
                            int type) {
        String url;
        // type 1 recharges shells, every other type orders a VIP membership
        switch (type) {
            case 1:
                url = FenroRenConfig.getReleaseServer(activity) + "shell/recharge";
                break;
            default:
                url = FenroRenConfig.getReleaseServer(activity) + "vip/order";
                break;
        }
        Map<String, String> mapForm = new HashMap<>();
        Map<String, String> mapSig = new HashMap<>();
        mapForm.put("goods_id", String.valueOf(vipPrice.getGoods_id()));
        mapForm.put("order_vendor_ids", "[2]");
        mapSig.put("ver", "1");
        HttpUtils.postFormDataAndSig(activity, url, mapForm, mapSig,
                new JsonResultSubscriber(activity) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (xinChaoPayResult != null) {
                            xinChaoPayResult.onFail();
                        }

                    }

                    @Override
                    public void onNext(JsonResult result) {
                        super.onNext(result);
                        if (result.getStatus() == 1) {
                            PayOrder order = JSON.parseObject(JSON.toJSONString(result.getData()), PayOrder.class);
                            // A missing order or an empty Alipay order string is reported as
                            // onFail, and the method stops before anything else runs.
                            if (order == null || TextUtils.isEmpty(order.getPay_platforms().getAlipay())) {
                                if (xinChaoPayResult != null) {
                                    xinChaoPayResult.onFail();
                                }
                                return;
                            }
                            if (xinChaoPayResult != null) {
                                xinChaoPayResult.onBackOrderId(order.getOrder_number());
                            }
                            // PayTask.pay blocks until the Alipay screen returns, so it runs on
                            // the io scheduler. Results are observed on the main thread, so the
                            // caller's callbacks run there.
                            Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    PayTask alipay = new PayTask(activity);
                                    // The second argument, true, asks the SDK to show its loading
                                    // indicator while it works.
                                    subscriber.onNext(alipay.pay(order.getPay_platforms().getAlipay(), true));
                                    subscriber.onCompleted();
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result1 -> {
                                        // Wraps the raw string returned by pay so the status code
                                        // can be read from it.
                                        PayResult payResult = new PayResult(result1);
                                        payResult.getResult();
                                        String resultStatus = payResult.getResultStatus();
                                        if (TextUtils.equals(resultStatus, ALIPAY_RESULT_SUCCESS)) {
                                            // 判断resultStatus 为 "9000"则代表支付成功。
                                            if (xinChaoPayResult != null) {
                                                xinChaoPayResult.onSuccess(order.getOrder_number());
                                            }
                                        } else if (TextUtils.equals(resultStatus, ALIPAY_RESULT_WAITING)) {
                                            if (xinChaoPayResult != null) {
                                                xinChaoPayResult.onWait();
                                            }
                                        } else {
                                            if (xinChaoPayResult != null) {
                                                xinChaoPayResult.onFail();
                                            }
                                        }
                                    }, throwable -> {

                                    });
                        }
                    }
                });
    }

    @Override
    public void goPay(Activity activity, VipPrice vipPrice, XinChaoPayResult xinChaoPayResult, String userId, int type) {

    }


}
