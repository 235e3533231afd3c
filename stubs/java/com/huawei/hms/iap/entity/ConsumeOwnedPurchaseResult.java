// Stand-in for the Huawei HMS IAP SDK (not served): a consumed purchase with its signature.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
    private final String consumePurchaseData;
    private final String dataSignature;

    public ConsumeOwnedPurchaseResult(String consumePurchaseData, String dataSignature) {
        this.consumePurchaseData = consumePurchaseData;
        this.dataSignature = dataSignature;
    }

    public String getConsumePurchaseData() {
        return consumePurchaseData;
    }

    public String getDataSignature() {
        return dataSignature;
    }

    public String getSignatureAlgorithm() {
        return "SHA256WithRSA";
    }
}
