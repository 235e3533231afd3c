package com.ixlanex.brainmusic.pay;

/**
 * Bus event posted by PayActivity when a payment attempt ends: the order number paid, or "-1000" when it failed
 * or was cancelled.
 */
public class PayResult {

    private String order_number;

    public PayResult(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_number() {
        return order_number;
    }
}
