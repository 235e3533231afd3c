/*
 * Carries only an address id, which is 0 until setDelivery_id is called.
 */
package com.ixlanex.brainmusic.model.user;

public class UserDeliveryId {

    private int delivery_id;

    public int getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(int delivery_id) {
        this.delivery_id = delivery_id;
    }
}
