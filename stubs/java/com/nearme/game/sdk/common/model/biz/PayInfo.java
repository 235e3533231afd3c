// Stand-in for the OPPO game-center SDK (com.nearme.game.sdk, not served): the order handed to a payment.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    private final String order;
    private final String attach;
    private final int amount;
    private String productDesc;
    private String productName;
    private String callbackUrl;
    private boolean useCachedChannel;
    private String signCallbackUrl;
    private String renewCycle;
    private int renewPrice;
    private String withholdProductId;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setUseCachedChannel(boolean useCachedChannel) {
        this.useCachedChannel = useCachedChannel;
    }

    public void setmSignCallbackUrl(String signCallbackUrl) {
        this.signCallbackUrl = signCallbackUrl;
    }

    public void setmRenewCycle(String renewCycle) {
        this.renewCycle = renewCycle;
    }

    public void setmRenewPrice(int renewPrice) {
        this.renewPrice = renewPrice;
    }

    public void setmWithholdProcudtId(String withholdProductId) {
        this.withholdProductId = withholdProductId;
    }
}
