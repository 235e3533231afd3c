/*
 * Pays or subscribes through the Oppo game-center SDK after the app server has created an order.
 * goPay and goSubscribe follow one path. Each posts the goods id with a vendor list and signature
 * version, binds the reply to PayOrder and reports the order number. Each then builds an SDK
 * PayInfo from the oppopay block and starts doSinglePay or doRenewPay. Both map SDK outcomes onto
 * the same XinChaoPayResult callbacks, with error code 1004 turned into onCancel. Every result
 * call is null-checked, so result may be null.
 */
package com.priteza.fenroren.library.pay;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.PayOrder;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class OppoPayLoader extends PayAndSubscribeLoader {

    @Override
    public void goPay(Activity activity, VipPrice vip, XinChaoPayResult result, String bindVivoId,int type) {
        // vip/order is the default. The switch below changes it only for TYPE_RECHARGE, so an
        // unknown type still creates a VIP order.
        String postUrl = FenroRenConfig.getReleaseServer(activity) + "vip/order";
        switch (type) {
            case TYPE_VIP:
                postUrl = FenroRenConfig.getReleaseServer(activity) + "vip/order";
                break;
            case TYPE_RECHARGE:
                postUrl = FenroRenConfig.getReleaseServer(activity) + "shell/recharge";
                break;
        }
        Map<String, String> postParam = new HashMap<>();
        Map<String, String> postSign = new HashMap<>();
        postParam.put("goods_id", String.valueOf(vip.getGoods_id()));
        // Vendor list sent with each order request in this file; the Meizu and Vivo loaders send
        // different values.
        postParam.put("order_vendor_ids", "[8]");
        postSign.put("ver", "1");
        // The activity is both the request context and, later, the SDK's host, so it must still be
        // alive when the reply arrives.
        HttpUtils.postFormDataAndSig(activity, postUrl, postParam, postSign, new JsonResultSubscriber(activity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors report onFail, while a status other than 1 in onNext
                // returns without any result call.
                super.onError(e);
                if(result != null){
                    result.onFail();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // Round-trips the untyped data through a JSON string to bind it to PayOrder; a
                // null result stops here.
                final PayOrder order = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PayOrder.class);

                if (order == null) {
                    return;
                }

                if(result != null){
                    // Reported before the SDK opens, so the caller has the order number even if
                    // payment fails or is cancelled.
                    result.onBackOrderId(order.getOrder_number());
                }

                // The oppopay amount arrives as a string and is parsed as an int, so "600" becomes
                // 600; a decimal such as "6.00" throws NumberFormatException inside onNext.
                com.nearme.game.sdk.common.model.biz.PayInfo payInfo = new com.nearme.game.sdk.common.model.biz.PayInfo(order.getPay_platforms().getOppopay().getOrder(),
                        order.getPay_platforms().getOppopay().getAttach(),
                        Integer.parseInt(order.getPay_platforms().getOppopay().getAmount()));
                payInfo.setProductDesc(order.getPay_platforms().getOppopay().getProductDesc());
                payInfo.setProductName(order.getPay_platforms().getOppopay().getProductName());
                payInfo.setCallbackUrl(order.getPay_platforms().getOppopay().getCallbackUrl());
                // Cached channel use is switched off for every single payment.
                payInfo.setUseCachedChannel(false);

                GameCenterSDK.getInstance().doSinglePay(activity, payInfo, new SinglePayCallback() {
                    public void onSuccess(String s) {
                        // Success reports the server order number, not the string the SDK passes
                        // in.
                        if(result != null)
                            result.onSuccess(order.getOrder_number());
                    }

                    public void onFailure(String s, int i) {
                        // 1004 means the user cancelled
                        if (1004 != i) {
                            if(result != null)
                                result.onFail();
                        } else {
                            if(result != null)
                                result.onCancel();
                        }
                    }

                    // Required by SinglePayCallback but left empty, so no result callback fires on
                    // this path.
                    public void onCallCarrierPay(com.nearme.game.sdk.common.model.biz.PayInfo payInfo, boolean b) {
                        //运营商支付不做处理
                    }

                });
            }
        });
    }

    @Override
    public void goSubscribe(Activity activity, VipPrice vip, XinChaoPayResult result) {
        // Always the VIP order endpoint, since this method takes no type parameter.
        String postUrl = FenroRenConfig.getReleaseServer(activity) + "vip/order";
        Map<String, String> postParam = new HashMap<>();
        Map<String, String> postSign = new HashMap<>();
        postParam.put("goods_id", String.valueOf(vip.getGoods_id()));
        postParam.put("order_vendor_ids", "[8]");
        postSign.put("ver", "1");
        HttpUtils.postFormDataAndSig(activity, postUrl, postParam, postSign, new JsonResultSubscriber(activity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(result != null){
                    result.onFail();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                final PayOrder order = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PayOrder.class);

                if (order == null) {
                    return;
                }

                if(result != null){
                    result.onBackOrderId(order.getOrder_number());
                }

                com.nearme.game.sdk.common.model.biz.PayInfo payInfo = new com.nearme.game.sdk.common.model.biz.PayInfo(order.getPay_platforms().getOppopay().getOrder(),
                        order.getPay_platforms().getOppopay().getAttach(),
                        Integer.parseInt(order.getPay_platforms().getOppopay().getAmount()));
                payInfo.setProductDesc(order.getPay_platforms().getOppopay().getProductDesc());
                payInfo.setProductName(order.getPay_platforms().getOppopay().getProductName());
                payInfo.setCallbackUrl(order.getPay_platforms().getOppopay().getCallbackUrl());
                // A renewal needs more than the single-pay fields: the signing callback URL, the
                // renewal cycle, the renewal price and the withhold product id from goods_info.
                payInfo.setmSignCallbackUrl(order.getPay_platforms().getOppopay().getCallbackUrlSign());
                payInfo.setmRenewCycle(order.getPay_platforms().getOppopay().getRenewCycle());
                // Parsed as an int like the first amount, so non-integer text throws
                // NumberFormatException here too.
                payInfo.setmRenewPrice(Integer.parseInt(order.getPay_platforms().getOppopay().getAmountRenew()));
                payInfo.setmWithholdProcudtId(order.getGoods_info().getGoods_product_id());

                // Renewal outcomes map as in goPay: onSuccess reports the server order number,
                // 1004 cancels and other codes fail.
                GameCenterSDK.getInstance().doRenewPay(activity, payInfo, new ApiCallback() {
                    public void onSuccess(String s) {
                        if(result != null)
                            result.onSuccess(order.getOrder_number());
                    }

                    public void onFailure(String s, int i) {
                        // 1004 means the user cancelled
                        if (1004 != i) {
                            if(result != null)
                                result.onFail();
                        } else {
                            if(result != null)
                                result.onCancel();
                        }
                    }

                });
            }
        });
    }

}
