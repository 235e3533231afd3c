/*
 * Wraps one string field, goods_product_id, exposed through a plain getter and setter named after
 * it; it starts as null.
 */
package com.ixlanex.brainmusic.model;

public class ProduceID {
    /**
     * goods_product_id : string
     */

    private String goods_product_id;

    public String getGoods_product_id() {
        return goods_product_id;
    }

    public void setGoods_product_id(String goods_product_id) {
        this.goods_product_id = goods_product_id;
    }
}
