/*
 * Pays for a VIP or recharge item by first asking the app server to create an order. It then hands
 * the order number to the caller and prepares a Google Play BillingClient. goPay picks the
 * endpoint from type, posts the goods id as a signed form request and, on a successful reply, maps
 * the data onto a PayOrder. The client is built and connected once, kept in mBillingClient, and
 * used by queryPurchases, pay and checkOrder, so those helpers need it to exist first.
 */
package com.priteza.fenroren.library.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.PayOrder;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GooglePayLoader extends PayLoader{
    private static final String TAG = "FenroRen.GooglePayLoader";

    /**
     * Stays null until the first successful order reply creates it; it is reused after that, so
     * the helper methods must not run before then.
     */
    private BillingClient mBillingClient;

    @Override
    public void goPay(Activity activity, VipPrice vipItem, XinChaoPayResult payResultListener, String payVendorId) {
        // Delegates with type 0, the VIP order endpoint.
        goPay(activity, vipItem, payResultListener, payVendorId, 0);
    }

    @Override
    public void goPay(Activity activity, VipPrice vipItem, XinChaoPayResult payResultListener, String payVendorId, int type) {
        String requestInfoURL;
        // Type 1 posts to "shell/recharge"; type 0 and any other value, e.g. 5, use "vip/order".
        // Both paths are appended to the release server base from FenroRenConfig.
        switch (type){
            case 0:
                requestInfoURL = FenroRenConfig.getReleaseServer(activity) + "vip/order";
                break;
            case 1:
                requestInfoURL = FenroRenConfig.getReleaseServer(activity) + "shell/recharge";
                break;
            default:
                requestInfoURL = FenroRenConfig.getReleaseServer(activity) + "vip/order";
        }
        Map<String,String> params = new HashMap<>();
        Map<String,String> sigMap = new HashMap<>();

        params.put("goods_id", String.valueOf(vipItem.getGoods_id()));
        // Sent as a fixed JSON array string rather than a list, because the form carries only
        // string values.
        params.put("order_vendor_ids", "[3]");

        // Kept apart from params; postFormDataAndSig receives the two maps separately.
        sigMap.put("ver", "1");

        JsonResultSubscriber subscriber = new JsonResultSubscriber(activity){


            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            // A request or parsing failure calls the superclass handler first and then onFail.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (payResultListener != null) {
                    payResultListener.onFail();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // A reply whose status is not 1 returns here without calling onFail, so the caller
                // then receives no result.
                if (jsonResult.getStatus() != 1){
                    return;
                }
                // The data is turned back into JSON text and parsed as PayOrder, so whatever
                // structure getData() returns is mapped onto PayOrder's fields.
                PayOrder payOrder = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PayOrder.class);
                if (payOrder == null){
                    return;
                }
                if (payResultListener != null){
                    // The order number reaches the caller before billing setup starts, so the
                    // caller has it even if the Play connection fails.
                    payResultListener.onBackOrderId(payOrder.getOrder_number());
                }
                // Only the first successful order builds and connects the client; later orders
                // reuse it without connecting again.
                if (mBillingClient == null){
                    mBillingClient =  BillingClient.newBuilder(activity)
                            .enablePendingPurchases()
                            .setListener(new PurchasesUpdatedListener() {
                                @Override
                                public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                                }
                            })
                            .build();
                    mBillingClient.startConnection(new BillingClientStateListener() {

                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            Log.e(TAG, "onBillingSetupFinished code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage());
                            int responseCode =  billingResult.getResponseCode();
                        }
                        @Override
                        public void onBillingServiceDisconnected() {
                        }
                    });
                }
            }
        };

        HttpUtils.postFormDataAndSig(activity, requestInfoURL, params, sigMap, subscriber);
    }

    /**
     * 查询商品详情，找到对应商品后发起支付
     */
    private void queryPurchases(final Activity activity, final @NonNull String purchaseId){
        List<String> skuItemList = new ArrayList<>();
        skuItemList.add(purchaseId);
        skuItemList.add("xxx");
        SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
        skuDetailsParams.setSkusList(skuItemList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(skuDetailsParams.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                Log.e(TAG, "onSkuDetailsResponse code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage() + " , skuDetailsList = " +skuDetailsList);
                if (skuDetailsList != null && !skuDetailsList.isEmpty()){
                    SkuDetails targetSkuDetails =  null;
                    for(SkuDetails skuDetail : skuDetailsList){
                        Log.e(TAG, "onSkuDetailsResponse skuDetails = " +skuDetail.toString());
                        if (purchaseId.equals(skuDetail.getSku())){
                            targetSkuDetails = skuDetail;
                        }
                    }
                    if (targetSkuDetails != null){
                        pay(activity, targetSkuDetails);
                    }
                }
            }
        });
    }

    /**
     * launchBillingFlow opens the Play purchase screen from activity; the purchase outcome arrives
     * later through the PurchasesUpdatedListener set when the client was built, not through this
     * return value.
     */
    private void pay(Activity activity, SkuDetails skuDetails){
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        int responseCode = mBillingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
    }

    /**
     * Consuming the purchase by its token lets Play sell the same in-app product again; the
     * outcome of the consume call is only logged.
     */
    private void checkOrder(Purchase purchase){
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                Log.e(TAG, "onConsumeResponse code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage());
                int responseCode = billingResult.getResponseCode();

            }
        });
    }

    /**
     * Returns false for every request, leaving activity results to other handlers, since Play
     * Billing reports through listeners.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
