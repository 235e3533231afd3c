package com.ixlanex.brainmusic.model;

/**
 * Unlock state of advanced noise detection. have_auth is 1 once bought; goods_info is the item
 * sold for money, goods_coupon_info the one sold for coins.
 */
public class NoiseDetectConfig {
    private int have_auth;
    private AdFreeInfo.GoodsInfoBean goods_info;
    private AdFreeInfo.GoodsInfoBean goods_coupon_info;

    public int getHave_auth() {
        return have_auth;
    }

    public void setHave_auth(int have_auth) {
        this.have_auth = have_auth;
    }

    public AdFreeInfo.GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(AdFreeInfo.GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public AdFreeInfo.GoodsInfoBean getGoods_coupon_info() {
        return goods_coupon_info;
    }

    public void setGoods_coupon_info(AdFreeInfo.GoodsInfoBean goods_coupon_info) {
        this.goods_coupon_info = goods_coupon_info;
    }
}
