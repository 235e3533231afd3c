/*
 * Holds two integer values and a nested item description as plain fields with getters and setters,
 * and no method validates or converts anything. The accessors keep the underscored field names, as
 * in getHave_auth.
 */
package com.ixlanex.brainmusic.model;

public class AdFreeInfo {

    private int have_auth;
    /**
     * Stays null until setGoods_info is called, so callers check it before reading the nested
     * fields.
     */
    private GoodsInfoBean goods_info;
    private int buy_entry;

    public int getHave_auth() {
        return have_auth;
    }

    public void setHave_auth(int have_auth) {
        this.have_auth = have_auth;
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public int getBuy_entry() {
        return buy_entry;
    }

    public void setBuy_entry(int buy_entry) {
        this.buy_entry = buy_entry;
    }

    /**
     * Static nested, so a GoodsInfoBean can be created on its own, without an enclosing AdFreeInfo
     * instance.
     */
    public static class GoodsInfoBean {

        private int id;
        private String name;
        private String icon;
        /**
         * All three price values are strings and are carried exactly as given; any arithmetic
         * needs the caller to parse them first.
         */
        private String price_origin;
        private String price;
        private String price_remark;
        private int func_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_remark() {
            return price_remark;
        }

        public void setPrice_remark(String price_remark) {
            this.price_remark = price_remark;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }
    }
}
