/*
 * Holds a single String, order_pactNo, with a getter and setter that store and return it
 * unchanged.
 */
package com.ixlanex.brainmusic.model;

//OPPO退订flag
public class OppoCancelSubscribeId {
    private String order_pactNo;

    public String getOrder_pactNo() {
        return order_pactNo;
    }

    public void setOrder_pactNo(String order_pactNo) {
        this.order_pactNo = order_pactNo;
    }
}
