// Stand-in for the Huawei HMS IAP SDK (not served): one purchase, read from its JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String purchaseData) throws JSONException {
        json = new JSONObject(purchaseData);
    }

    public String getProductId() {
        return json.optString("productId", null);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", null);
    }

    public String getSubscriptionId() {
        return json.optString("subscriptionId", null);
    }

    public String getOrderID() {
        return json.optString("orderId", null);
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    /** 0 bought, 1 cancelled, 2 refunded; -1 when the data does not say. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", -1);
    }

    public boolean isSubValid() {
        return json.optBoolean("subIsvalid", false);
    }
}
