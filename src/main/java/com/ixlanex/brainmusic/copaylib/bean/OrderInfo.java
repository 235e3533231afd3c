package com.ixlanex.brainmusic.copaylib.bean;

/**
 * An order's state on the server: order_status 1 is paid, anything else is not (yet).
 */
public class OrderInfo {
    private String order_number;
    private int order_status;

    public String getOrder_number() {
        return order_number;
    }

    public int getOrder_status() {
        return order_status;
    }
}
