/*
 * Mutable holder pairing a product identifier with whether it is a first subscription. Both fields
 * are package-private, so code in the same package can set them without the setters.
 */
package com.ixlanex.brainmusic.copaylib.itf;

public class CheckIsFirstSubscribeResult {
    String productId;
    boolean isFirstSubscribe;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isFirstSubscribe() {
        return isFirstSubscribe;
    }

    public void setFirstSubscribe(boolean firstSubscribe) {
        isFirstSubscribe = firstSubscribe;
    }

    public CheckIsFirstSubscribeResult(String productId, boolean isFirstSubscribe) {
        this.productId = productId;
        this.isFirstSubscribe = isFirstSubscribe;
    }

}
