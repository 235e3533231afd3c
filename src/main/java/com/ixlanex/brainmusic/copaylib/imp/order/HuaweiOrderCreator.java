/*
 * Starts a Huawei IAP purchase intent for the order's product id, using the developer payload from
 * the order's huaweipay platform entry. A usable result stores its Status on the order and returns
 * the order. A null result or status fails with 404006. Error code 404007 runs
 * CoPayHelper.executeCompensationOrder and finishes the activity, without calling orderCallBack;
 * other codes are forwarded as errors.
 */
package com.ixlanex.brainmusic.copaylib.imp.order;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.ixlanex.brainmusic.copaylib.CoPayHelper;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.itf.ApiCallback;
import com.ixlanex.brainmusic.copaylib.itf.IOrderCreator;
import com.ixlanex.brainmusic.copaylib.itf.IRemedyCallBack;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;
import com.ixlanex.brainmusic.copaylib.util.IapRequestHelper;

public class HuaweiOrderCreator implements IOrderCreator {
    @Override
    public void buildOrder(final Activity activity, final PayOrder payOrder, CoPayInfo coPayInfo, final ResultListener<PayOrder> orderCallBack) {
        // An empty or null product id fails with 404013 before the IAP client is touched.
        final String productId = payOrder.getGoods_product_id();
        if (TextUtils.isEmpty(productId)) {
            if (orderCallBack != null) {
                CoPayError coPayError = new CoPayError();
                coPayError.setCode(404013);
                coPayError.setMsg("支付信息有误");
                coPayError.setDetail("支付信息有误,产品ID为空");
                orderCallBack.onFail(coPayError);
            }
            return;
        }
        // goods type 1 is a subscription (price type 2), otherwise a consumable (price type 0)
        int priceType = payOrder.getGoods_type() == 1 ? 2 : 0;
        // The payload is read through getPay_platforms().getHuaweipay(); the error details below
        // read the same chain again.
        IapRequestHelper.createPurchaseIntent(Iap.getIapClient(activity), productId, priceType, payOrder.getPay_platforms().getHuaweipay().getDeveloperPayload(),
                new ApiCallback<PurchaseIntentResult>() {
                    @Override
                    public void onSuccess(PurchaseIntentResult result) {
                        // The product id and payload go into the detail text so a failed purchase
                        // intent can be traced.
                        if (result == null) {
                            //IAP服务报错，可尝试调用补偿API
                            if (orderCallBack != null) {
                                CoPayError coPayError = new CoPayError();
                                coPayError.setCode(404006);
                                coPayError.setMsg("参数异常");
                                coPayError.setDetail("华为创单结果异常，PurchaseIntentResult对象为null,productId:" + productId + "/DeveloperPayload:" + payOrder.getPay_platforms().getHuaweipay().getDeveloperPayload());
                                orderCallBack.onFail(coPayError);
                            }
                        } else {
                            Status status = result.getStatus();
                            // Same error code as a null result; only the detail text tells the two
                            // cases apart.
                            if (status == null) {
                                //IAP服务报错，可尝试调用补偿API
                                if (orderCallBack != null) {
                                    CoPayError coPayError = new CoPayError();
                                    coPayError.setCode(404006);
                                    coPayError.setMsg("参数异常");
                                    coPayError.setDetail("华为创单结果异常，productId:" + productId + "/DeveloperPayload:" + payOrder.getPay_platforms().getHuaweipay().getDeveloperPayload());
                                    orderCallBack.onFail(coPayError);
                                }
                            } else {
                                if (orderCallBack != null) {
                                    // The Status is attached only when a callback exists, so the
                                    // caller can read it from the returned order.
                                    payOrder.setStatus(status);
                                    orderCallBack.onSuccess(payOrder);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode) {
                        // the product is already owned: run the compensation flow
                        if (errCode == 404007) {
                            // The compensation result decides the activity result: for example,
                            // state 1 finishes with result 1 and success, while state 0 or below
                            // finishes with result 0 and the already-owned message.
                            CoPayHelper.executeCompensationOrder(activity, true, new IRemedyCallBack() {
                                @Override
                                public void callback(int state) {
                                    if (state > 0) {
                                        CoPayHelper.setResultAndFinish(activity, 1, "支付成功", true);
                                    } else {
                                        CoPayHelper.setResultAndFinish(activity, 0, "你已拥有该商品", false);
                                    }
                                }

                                @Override
                                public void onError() {
                                    // Compensation failure also finishes the activity with result
                                    // 0.
                                    CoPayHelper.setResultAndFinish(activity, 0, "支付失败", false);
                                }
                            });
                        } else {
                            // Any other IAP error code is passed on as the error code, with no
                            // message or detail.
                            if (orderCallBack != null) {
                                CoPayError coPayError = new CoPayError();
                                coPayError.setCode(errCode);
                                orderCallBack.onFail(coPayError);
                            }
                        }
                    }
                });
    }
}
