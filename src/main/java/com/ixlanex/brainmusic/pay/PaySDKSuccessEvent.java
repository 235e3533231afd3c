/*
 * Carries the order number, optional order name, pay type and pay-parameters record id of a
 * successful payment; it is built through one of two constructors and read or changed through
 * plain getters and setters.
 */
package com.ixlanex.brainmusic.pay;

public class PaySDKSuccessEvent {
    private String order_number;
    /**
     * Stays null when the three-argument constructor is used, because only the four-argument
     * constructor sets it.
     */
    private String order_name;
    private int payType = -1;
    private long payParamsRecordId;

    /**
     * Leaves order_name null; use the other constructor when a name is known.
     */
    public PaySDKSuccessEvent(String order_number, int payType, long payParamsRecordId) {
        this.order_number = order_number;
        this.payType = payType;
        this.payParamsRecordId = payParamsRecordId;
    }

    public PaySDKSuccessEvent(String order_number, int payType, String order_name, long payParamsRecordId) {
        this.order_number = order_number;
        this.payType = payType;
        this.order_name = order_name;
        this.payParamsRecordId = payParamsRecordId;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getPayParamsRecordId() {
        return payParamsRecordId;
    }

    public void setPayParamsRecordId(long payParamsRecordId) {
        this.payParamsRecordId = payParamsRecordId;
    }
}
