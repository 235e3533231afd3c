/*
 * Carries an order uuid, a user id and a pay uuid as a Serializable bean whose getOrder_uuid falls
 * back to the pay uuid. The fixed serialVersionUID keeps previously serialized instances readable
 * as long as the field layout stays compatible.
 */
package com.ixlanex.brainmusic.copaylib.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PayDeveloperPayload implements Serializable{
    private static final long serialVersionUID = 7433963837931744043L;
    private String order_uuid;
    private long userId;

    private String payUUID;

    public PayDeveloperPayload() {
    }



    public PayDeveloperPayload(String order_uuid, long userId) {
        this.order_uuid = order_uuid;
        this.userId = userId;
    }

    // falls back to payUUID when no order_uuid is set
    public String getOrder_uuid() {
        // TextUtils.isEmpty covers both null and "", so either one makes the getter return
        // payUUID, which may itself be null.
        if (TextUtils.isEmpty(order_uuid)) {
            return payUUID;
        }
        return order_uuid;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPayUUID() {
        return payUUID;
    }

    public void setPayUUID(String payUUID) {
        this.payUUID = payUUID;
    }
}
