/*
 * Serializable pair of a product id kept as a string and a subscribe_coupon count kept as an int,
 * each with a plain getter and setter.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

public class ProductSubscribe implements Serializable{


    /**
     * product_id : 85
     * subscribe_coupon : 2
     */

    private String product_id;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int subscribe_coupon;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getSubscribe_coupon() {
        return subscribe_coupon;
    }

    public void setSubscribe_coupon(int subscribe_coupon) {
        this.subscribe_coupon = subscribe_coupon;
    }
}
