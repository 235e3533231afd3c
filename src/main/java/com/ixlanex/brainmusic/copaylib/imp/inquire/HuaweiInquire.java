/*
 * Extends the base server polling with a Huawei IAP step. Once the server reports the order paid,
 * it reads the InAppPurchaseData from the map. A purchase with no subscription id is consumed
 * through IapRequestHelper.consumeOwnedPurchase and succeeds only if SignUtil.doCheck accepts the
 * signed consumption data. Subscriptions succeed directly. Polling failures, consumption errors
 * and parse errors all go to the caller's listener.
 */
package com.ixlanex.brainmusic.copaylib.imp.inquire;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.itf.ApiCallback;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;
import com.ixlanex.brainmusic.copaylib.util.IapRequestHelper;
import com.ixlanex.brainmusic.copaylib.util.SignUtil;

import java.util.Map;

public class HuaweiInquire extends BaseInquire {
    public HuaweiInquire(Map<String, Object> map, int retryCount) {
        super(map, retryCount);
    }

    @Override
    public void inquire(final Activity activity, final ResultListener<Integer> inquireResultCallBack) {
        // The wrapper is what the base polling reports to, so consumption only starts after the
        // server has confirmed payment.
        super.inquire(activity, new ResultListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                try {
                    // A missing entry or an object of another type throws here, and the catch
                    // below reports it.
                    InAppPurchaseData purchaseData = (InAppPurchaseData) map.get("INAPP_PURCHASE_DATA_JSON");

                    // An empty or null subscription id means a one-time product, which must be
                    // consumed before success is reported.
                    if (TextUtils.isEmpty(purchaseData.getSubscriptionId())) {
                        IapRequestHelper.consumeOwnedPurchase(Iap.getIapClient(activity), purchaseData.getPurchaseToken(), new ApiCallback<ConsumeOwnedPurchaseResult>() {
                            @Override
                            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                                // The consumed data, its signature and its algorithm are checked
                                // together; a failed check reports 404012 instead of success.
                                if (SignUtil.doCheck(result.getConsumePurchaseData(), result.getDataSignature(), result.getSignatureAlgorithm())) {
                                    if (inquireResultCallBack != null)
                                        inquireResultCallBack.onSuccess(1);
                                } else {
                                    CoPayError coPayError = new CoPayError();
                                    coPayError.setCode(404012);
                                    coPayError.setMsg("验签出错");
                                    coPayError.setDetail("验签出错");
                                    if (inquireResultCallBack != null)
                                        inquireResultCallBack.onFail(coPayError);
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                if (inquireResultCallBack != null) {
                                    CoPayError coPayError = new CoPayError();
                                    coPayError.setCode(errorCode);
                                    inquireResultCallBack.onFail(coPayError);
                                }
                            }
                        });
                    } else {
                        if (inquireResultCallBack != null) {
                            inquireResultCallBack.onSuccess(1);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the block above, such as a null purchase object, is
                    // reported as code 404010.
                    if (inquireResultCallBack != null) {
                        CoPayError coPayError = new CoPayError();
                        coPayError.setCode(404010);
                        coPayError.setMsg("支付信息解析出错");
                        coPayError.setDetail("华为支付信息解析出错");
                        inquireResultCallBack.onFail(coPayError);
                    }
                }
            }

            @Override
            public void onFail(CoPayError error) {
                // Failures from the server polling, including running out of attempts, are passed
                // on unchanged.
                if (inquireResultCallBack != null) {
                    inquireResultCallBack.onFail(error);
                }
            }
        });
    }
}
