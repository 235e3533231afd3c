// Stand-in for the Huawei HMS SDK (not served): the request to sign a withholding (auto-renew) agreement.
package com.huawei.hms.support.api.entity.pay;

public class WithholdRequest {
    public String productName;
    public String productDesc;
    public String merchantId;
    public String applicationID;
    public String amount;
    public String requestId;
    public String country;
    public String currency;
    public int sdkChannel;
    public String url;
    public String urlVer;
    public String tradeType;
    public String merchantName;
    public String serviceCatalog;
    public String extReserved;
    public String sign;
}
