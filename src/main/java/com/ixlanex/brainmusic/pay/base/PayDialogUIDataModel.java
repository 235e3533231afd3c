/*
 * Holds what one pay dialog needs about an order: business type, title, price text, goods and
 * function identifiers, VIP price, coupon and pay options. Values enter only through the nested
 * Builder, whose build() passes itself to the private constructor; the built model has getters and
 * no setters. Builder fields that are never set keep Java defaults: null for strings and objects,
 * 0 for ints and false for booleans.
 */
package com.ixlanex.brainmusic.pay.base;

import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.model.VipPrice;

public class PayDialogUIDataModel {
    /**
     * Values for type. The Builder does not check them, so a model built without setType has type
     * 0, which matches none of these six.
     */
    public static final int BIZ_TYPE_PAY_GOODS = 1;
    public static final int BIZ_TYPE_PAY_VIP = 2;
    public static final int BIZ_TYPE_PAY_RECHARGE = 3;
    public static final int BIZ_TYPE_PAY_VIP_CARD = 4;
    public static final int BIZ_TYPE_PAY_SOUND_CARD = 5;
    public static final int BIZ_TYPE_PAY_BABY_CARD = 6;
    private final int type;
    private final String title;
    /**
     * Kept as text; PayDialogUI parses it into a float and falls back to 0 when it is null or not
     * a number.
     */
    private final String price;
    private final String originPrice;//原价
    private final String func_type;
    private final String func_id;
    private final String from_func_type;
    private final String from_func_id;
    private final String mobile;
    private final int goodsId;
    private final String remark;
    private final String containsMusicCount;
    private final String containsMusic;
    private final String funcList;
    private final VipPrice vipPrice;
    private final int count;
    private final int coverId;
    private final boolean isNeedCheckNoCompleteOrder;
    /**
     * These three are not final, but this class assigns them only in the constructor.
     */
    private boolean isSilenceMode;
    private int payType;
    private CouponModel couponModel;

    /**
     * Copies each builder field once; strings are immutable, while vipPrice and couponModel refer
     * to the same objects the builder held.
     */
    private PayDialogUIDataModel(Builder builder) {
        type = builder.type;
        title = builder.title;
        price = builder.price;
        originPrice = builder.originPrice;
        goodsId = builder.goodsId;
        func_type = builder.func_type;
        func_id = builder.func_id;
        remark = builder.remark;
        containsMusicCount = builder.containsMusicCount;
        containsMusic = builder.containsMusic;
        funcList = builder.funcList;
        from_func_type = builder.from_func_type;
        from_func_id = builder.from_func_id;
        vipPrice = builder.vipPrice;
        mobile = builder.mobile;
        count = builder.count;
        coverId = builder.coverId;
        isNeedCheckNoCompleteOrder = builder.isNeedCheckNoCompleteOrder;
        isSilenceMode = builder.isSilenceMode;
        payType = builder.payType;
        couponModel = builder.couponModel;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getFunc_type() {
        return func_type;
    }

    public String getFunc_id() {
        return func_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getContainsMusicCount() {
        return containsMusicCount;
    }

    public String getContainsMusic() {
        return containsMusic;
    }

    public String getFuncList() {
        return funcList;
    }

    public String getFrom_func_type() {
        return from_func_type;
    }

    public String getFrom_func_id() {
        return from_func_id;
    }

    public VipPrice getVipPrice() {
        return vipPrice;
    }

    public String getMobile() {
        return mobile;
    }

    public int getCount() {
        return count;
    }

    public int getCoverId() {
        return coverId;
    }

    public boolean isNeedCheckNoCompleteOrder() {
        return isNeedCheckNoCompleteOrder;
    }

    public boolean isSilenceMode() {
        return isSilenceMode;
    }

    public int getPayType() {
        return payType;
    }

    public CouponModel getCouponModel() {
        // PayDialogUI takes this as its initial selected coupon.
        return couponModel;
    }

    /**
     * Each setter stores one value and returns this for chaining. Calling a setter twice keeps the
     * last value, and build() can be called again to make another model from the same values.
     */
    public static class Builder {
        private int type;
        private int goodsId;
        private String title;
        private String price;
        private String originPrice;
        private String func_type;
        private String func_id;
        private String remark;
        private String containsMusicCount;
        private String containsMusic;
        private String funcList;
        private String from_func_type;
        private String from_func_id;
        private VipPrice vipPrice;
        private String mobile;
        private int count;
        private int coverId;
        private boolean isNeedCheckNoCompleteOrder;
        private boolean isSilenceMode;
        private int payType;
        private CouponModel couponModel;

        public Builder setSilenceMode(boolean silenceMode) {
            isSilenceMode = silenceMode;
            return this;
        }

        public Builder setPayType(int payType) {
            this.payType = payType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Pass a decimal string such as "12.5"; text that cannot be parsed becomes
         * priceNumberOrigin 0 in PayDialogUI.
         */
        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
            return this;
        }

        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setFunc_type(String func_type) {
            this.func_type = func_type;
            return this;
        }

        public Builder setFunc_id(String func_id) {
            this.func_id = func_id;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder setContainsMusicCount(String containsMusicCount) {
            this.containsMusicCount = containsMusicCount;
            return this;
        }

        public Builder setContainsMusic(String containsMusic) {
            this.containsMusic = containsMusic;
            return this;
        }

        public Builder setFuncList(String funcList) {
            this.funcList = funcList;
            return this;
        }

        public Builder setFrom_func_type(String from_func_type) {
            this.from_func_type = from_func_type;
            return this;
        }

        public Builder setFrom_func_id(String from_func_id) {
            this.from_func_id = from_func_id;
            return this;
        }

        public Builder setVipPrice(VipPrice vipPrice) {
            this.vipPrice = vipPrice;
            return this;
        }

        public Builder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setCoverId(int coverId) {
            this.coverId = coverId;
            return this;
        }

        /**
         * Stays false when never called.
         */
        public Builder setNeedCheckNoCompleteOrder(boolean needCheckNoCompleteOrder) {
            isNeedCheckNoCompleteOrder = needCheckNoCompleteOrder;
            return this;
        }

        /**
         * Named setCoupon, but it fills the couponModel field.
         */
        public Builder setCoupon(CouponModel couponModel) {
            this.couponModel = couponModel;
            return this;
        }

        public PayDialogUIDataModel build() {
            return new PayDialogUIDataModel(this);
        }
    }
}
