/*
 * Wraps three Huawei IAP client calls: owned purchases, purchase intent and consumption. Each one
 * builds its request, sends it, and reports through a single ApiCallback. A result goes to
 * onSuccess, and any failure goes through the shared Failure listener, which turns the exception
 * into an int code. startResolutionForResult opens the screen a status carries, and that screen's
 * outcome returns through the activity's onActivityResult with the given request code.
 */
package com.ixlanex.brainmusic.copaylib.util;

import android.app.Activity;
import android.content.IntentSender;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.ixlanex.brainmusic.copaylib.itf.ApiCallback;

/**
 * The Huawei IAP requests the pay flow makes. IAP failures reach the callback as their status code; the
 * product-already-owned code (60051) becomes 404007, which the order creator answers with compensation,
 * and a failure that is no IAP error becomes 404000.
 */
public class IapRequestHelper {

    /**
     * The Huawei status code for a product the user already owns; Failure remaps only this code.
     */
    private static final int ORDER_PRODUCT_OWNED = 60051;

    /**
     * priceType and continuationToken are copied into the request unchanged; the token pages the
     * owned-purchases query.
     */
    public static void obtainOwnedPurchases(IapClient client, int priceType, String continuationToken,
                                            final ApiCallback<OwnedPurchasesResult> callback) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(priceType);
        req.setContinuationToken(continuationToken);
        client.obtainOwnedPurchases(req).addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new Failure(callback));
    }

    /**
     * developerPayload is attached to the purchase request as given; the result carries the status
     * that startResolutionForResult opens.
     */
    public static void createPurchaseIntent(IapClient client, String productId, int priceType, String developerPayload,
                                            final ApiCallback<PurchaseIntentResult> callback) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(priceType);
        req.setDeveloperPayload(developerPayload);
        client.createPurchaseIntent(req).addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new Failure(callback));
    }

    /**
     * Consumes the purchase named by purchaseToken, so that a consumable product can be bought
     * again.
     */
    public static void consumeOwnedPurchase(IapClient client, String purchaseToken,
                                            final ApiCallback<ConsumeOwnedPurchaseResult> callback) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        client.consumeOwnedPurchase(req).addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new Failure(callback));
    }

    /**
     * Opens the IAP screen of the status; its answer comes back to the activity's onActivityResult.
     */
    public static void startResolutionForResult(Activity activity, Status status, int reqCode) {
        // Without an activity or a status there is nothing to start, so the call silently does
        // nothing.
        if (status == null || activity == null) {
            return;
        }
        // A status without a resolution starts nothing and produces no callback.
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, reqCode);
            } catch (IntentSender.SendIntentException e) {
                // A failed send is only logged, and the activity then never receives
                // onActivityResult for reqCode.
                e.printStackTrace();
            }
        }
    }

    /**
     * Each request gets its own instance, which holds the caller's callback and reports every
     * failure to onError as an int.
     */
    private static final class Failure implements OnFailureListener {
        private final ApiCallback<?> callback;

        Failure(ApiCallback<?> callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Exception e) {
            if (e instanceof IapApiException) {
                int code = ((IapApiException) e).getStatusCode();
                // Example: status 60051 reaches the callback as 404007; any other IAP status code
                // passes through unchanged.
                callback.onError(code == ORDER_PRODUCT_OWNED ? 404007 : code);
            } else {
                // Every exception that is not an IapApiException becomes 404000, and the exception
                // itself is not passed on.
                callback.onError(404000);
            }
        }
    }
}
