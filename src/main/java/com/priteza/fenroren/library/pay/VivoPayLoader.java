/*
 * Pays through the Vivo union SDK once the user has a bound Vivo account id. With no id, goPay
 * shows a dialog whose two buttons either open an account-binding screen or dismiss. Both report
 * onNoTipsBack and send no order. With an id, it posts an order request for the chosen type and
 * builds a VivoPayInfo from the vivopay block of the server reply. It then starts payV2 and maps
 * the returned code to success, cancel or failure.
 */
package com.priteza.fenroren.library.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.BindVivoDialog;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.PayOrder;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

public class VivoPayLoader extends PayLoader {

    @Override
    public void goPay(Activity activity, VipPrice vip, XinChaoPayResult result,String vivoId,int type) {
        // TextUtils.isEmpty treats both null and "" as no bound account.
        if(TextUtils.isEmpty(vivoId)) {
            // no bound vivo account: ask the user to bind one first
            new BindVivoDialog(activity, new BindVivoDialog.BindVivoListener() {
                @Override
                public void onSubmit() {
                    Intent intent = new Intent();
                    // The binding activity is named by package and class strings, so renaming it
                    // breaks this intent without any compile error.
                    intent.setClassName("com.ixlanex.brainmusic", "com.ixlanex.brainmusic.ui.activity.NewBindAccountActivity");
                    activity.startActivity(intent);
                    // onNoTipsBack is reported right after the binding screen starts, before any
                    // binding result is known.
                    if(result != null)
                        result.onNoTipsBack();
                }

                @Override
                public void onCancel() {
                    if(result != null)
                        result.onNoTipsBack();
                }
            }).show();
            // No order request is sent on this path.
            return;
        }
        // vip/order is the fallback; only TYPE_RECHARGE posts to shell/recharge.
        String postUrl = FenroRenConfig.getReleaseServer(activity) + "vip/order";
        switch (type){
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
        postParam.put("order_vendor_ids", "[4]");
        postSign.put("ver", "1");
        // vivoId is not sent with the request; it only decides whether the dialog above is shown.
        HttpUtils.postFormDataAndSig(activity, postUrl, postParam, postSign, new JsonResultSubscriber(activity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (result != null) {
                    result.onFail();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // A status other than 1, or an order that parses to null, returns without calling
                // result, so the caller gets neither success nor failure.
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                final PayOrder order = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PayOrder.class);

                if (order == null) {
                    return;
                }

                if (result != null) {
                    // Reported before the SDK opens, so the caller holds the order number even if
                    // payment is cancelled.
                    result.onBackOrderId(order.getOrder_number());
                }

                // Every field, the signature included, is copied from the server's vivopay block;
                // none is computed on the device.
                VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
                        .setAppId(order.getPay_platforms().getVivopay().getAppId())
                        .setCpOrderNo(order.getPay_platforms().getVivopay().getCpOrderNumber())
                        .setNotifyUrl(order.getPay_platforms().getVivopay().getNotifyUrl())
                        .setProductPrice(order.getPay_platforms().getVivopay().getOrderAmount())
                        .setProductDes(order.getPay_platforms().getVivopay().getProductDesc())
                        .setProductName(order.getPay_platforms().getVivopay().getProductName())
                        .setAccessOpenid(order.getPay_platforms().getVivopay().getAccessOpenid())
                        .setVivoSignature(order.getPay_platforms().getVivopay().getSignature())
                        .build();

                VivoUnionSDK.payV2(activity, vivoPayInfo, new VivoPayCallback() {
                    public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
                        if(result != null){
                            // Example: code 0 reports onSuccess with the server order number, -1
                            // reports onCancel, and any other code such as 1 reports onFail. A
                            // null result skips all three.
                            if(code == 0){
                                result.onSuccess(order.getOrder_number());
                            }else if(code == -1){
                                result.onCancel();
                            }else{
                                result.onFail();
                            }

                        }
                    }
                });

            }
        });
    }
}
