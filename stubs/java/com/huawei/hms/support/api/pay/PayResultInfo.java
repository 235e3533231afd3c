// Stand-in for the Huawei HMS SDK (not served): the signed outcome of a payment.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    private int returnCode;
    private String errMsg;
    private String orderID;
    private String amount;
    private String currency;
    private String time;
    private String withholdID;
    private String requestId;
    private String userName;
    private String sign;

    public int getReturnCode() { return returnCode; }
    public void setReturnCode(int returnCode) { this.returnCode = returnCode; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public String getOrderID() { return orderID; }
    public void setOrderID(String orderID) { this.orderID = orderID; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getWithholdID() { return withholdID; }
    public void setWithholdID(String withholdID) { this.withholdID = withholdID; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
}
