// Stand-in for the Huawei HMS IAP SDK (not served). No HMS Core and no Huawei account here: nothing is
// owned, a purchase intent opens a purchase screen that no app answers, and a purchase result without
// purchase data reads as cancelled (60000). Only a test that hands back purchase data can say otherwise,
// and that data must still pass the app's own signature check.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;

public interface IapClient {

    final class PriceType {
        public static final int IN_APP_CONSUMABLE = 0;
        public static final int IN_APP_NONCONSUMABLE = 1;
        public static final int IN_APP_SUBSCRIPTION = 2;

        private PriceType() {
        }
    }

    /** The action of the purchase screen that a purchase intent's status resolves to. */
    String ACTION_PURCHASE = "com.huawei.hms.iap.action.PURCHASE";

    Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req);

    Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req);

    Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req);

    Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req);

    PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data);

    /** The local client: an account with no purchases. */
    final class LocalClient implements IapClient {
        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            return Task.success(new OwnedPurchasesResult(new ArrayList<>(), new ArrayList<>(), null));
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req) {
            return Task.success(new OwnedPurchasesResult(new ArrayList<>(), new ArrayList<>(), null));
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            if (req.getProductId() == null || req.getProductId().isEmpty()) {
                return Task.failure(new IapApiException(new Status(60001, "product id is empty")));
            }
            Intent screen = new Intent(ACTION_PURCHASE)
                    .putExtra("productId", req.getProductId())
                    .putExtra("priceType", req.getPriceType())
                    .putExtra("developerPayload", req.getDeveloperPayload());
            return Task.success(new PurchaseIntentResult(new Status(0, "success", screen)));
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            // nothing is owned, so nothing can be consumed
            return Task.failure(new IapApiException(new Status(60052, "product not owned")));
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            String purchase = data == null ? null : data.getStringExtra("inAppPurchaseData");
            int code = purchase == null ? 60000 : data.getIntExtra("returnCode", 0);
            String msg = code == 60000 ? "cancelled" : data.getStringExtra("errMsg");
            return new PurchaseResultInfo(code, msg, purchase,
                    data == null ? null : data.getStringExtra("inAppDataSignature"),
                    data == null ? null : data.getStringExtra("signatureAlgorithm"));
        }
    }
}
