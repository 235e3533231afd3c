/*
 * Holds one goods entry as loose fields: prices and labels as strings, kinds and switches as ints,
 * shell amounts as floats, plus a coupon, a list of covers and one local int. The class and its
 * nested cover bean implement Serializable, so a whole entry can be written with Java
 * serialization, such as into an Intent extra; every non-null object it reaches must also be
 * serializable. No method computes or checks anything; each getter returns its field as set.
 */
package com.priteza.fenroren.library.model;

import java.util.List;

/**
 * One goods of the price list (VIP plan, card or shell recharge) as the server sends it. The best
 * coupon's discount is kept locally in localCouponsDiscountMax.
 */
public class VipPrice implements java.io.Serializable {
    private int goods_id;
    private String goods_name;
    /**
     * All price fields are text kept exactly as given, so any sum or comparison must parse them
     * first and cope with null or non-numeric values.
     */
    private String goods_price;
    private String goods_price_origin;
    private String goods_price_unlogin;
    /**
     * Another price text beside goods_price; this class never chooses between the price fields, so
     * the reader decides which one to show.
     */
    private String goods_price_first_month;
    private String goods_tips;
    private String goods_btn_text;
    /**
     * Display texts and a colour string kept as given; nothing here validates the colour format.
     */
    private String goods_badge_text;
    private String goods_badge_color;
    /**
     * A string, separate from the coupon_ticket object below; the two are stored independently.
     */
    private String goods_ticket_coupon;
    private String goods_product_id;
    /**
     * Each int field reads 0 until set, so a 0 from the data cannot be told apart from a missing
     * value.
     */
    private int goods_type;
    private int goods_auto_renew;
    private int goods_subscribe_coupon;
    private int goods_default;
    private int func_type;
    private int func_id;
    /**
     * The three shell amounts are stored separately; none is derived from the others, so total is
     * not recomputed when recharge or donate change.
     */
    private float shell_count_total;
    private float shell_count_recharge;
    private float shell_count_donate;
    /**
     * Must be serializable whenever it is non-null, or serializing the VipPrice throws
     * NotSerializableException.
     */
    private CouponModel coupon_ticket;
    /**
     * Stored and returned by reference through its getter and setter, so changes a caller makes to
     * the list show in this entry.
     */
    private List<CoverListBean> cover_list;
    /**
     * Not transient, so it is serialized with the rest; it stays 0 until
     * setLocalCouponsDiscountMax is called.
     */
    private int localCouponsDiscountMax;

    /**
     * Implements Serializable because cover_list holds it; a non-serializable element would make
     * writing the VipPrice fail.
     */
    public static class CoverListBean implements java.io.Serializable {
        /**
         * Three plain values per cover; cover_id reads 0 and the strings null until set.
         */
        private int cover_id;
        private String cover_url;
        private String cover_theme;

        public int getCover_id() {
            return cover_id;
        }

        public void setCover_id(int cover_id) {
            this.cover_id = cover_id;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getCover_theme() {
            return cover_theme;
        }

        public void setCover_theme(String cover_theme) {
            this.cover_theme = cover_theme;
        }
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_price_origin() {
        return goods_price_origin;
    }

    public void setGoods_price_origin(String goods_price_origin) {
        this.goods_price_origin = goods_price_origin;
    }

    public String getGoods_price_unlogin() {
        return goods_price_unlogin;
    }

    public void setGoods_price_unlogin(String goods_price_unlogin) {
        this.goods_price_unlogin = goods_price_unlogin;
    }

    public String getGoods_price_first_month() {
        return goods_price_first_month;
    }

    public void setGoods_price_first_month(String goods_price_first_month) {
        this.goods_price_first_month = goods_price_first_month;
    }

    public String getGoods_tips() {
        return goods_tips;
    }

    public void setGoods_tips(String goods_tips) {
        this.goods_tips = goods_tips;
    }

    public String getGoods_btn_text() {
        return goods_btn_text;
    }

    public void setGoods_btn_text(String goods_btn_text) {
        this.goods_btn_text = goods_btn_text;
    }

    public String getGoods_badge_text() {
        return goods_badge_text;
    }

    public void setGoods_badge_text(String goods_badge_text) {
        this.goods_badge_text = goods_badge_text;
    }

    public String getGoods_badge_color() {
        return goods_badge_color;
    }

    public void setGoods_badge_color(String goods_badge_color) {
        this.goods_badge_color = goods_badge_color;
    }

    public String getGoods_ticket_coupon() {
        return goods_ticket_coupon;
    }

    public void setGoods_ticket_coupon(String goods_ticket_coupon) {
        this.goods_ticket_coupon = goods_ticket_coupon;
    }

    public String getGoods_product_id() {
        return goods_product_id;
    }

    public void setGoods_product_id(String goods_product_id) {
        this.goods_product_id = goods_product_id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getGoods_auto_renew() {
        return goods_auto_renew;
    }

    public void setGoods_auto_renew(int goods_auto_renew) {
        this.goods_auto_renew = goods_auto_renew;
    }

    public int getGoods_subscribe_coupon() {
        return goods_subscribe_coupon;
    }

    public void setGoods_subscribe_coupon(int goods_subscribe_coupon) {
        this.goods_subscribe_coupon = goods_subscribe_coupon;
    }

    public int getGoods_default() {
        return goods_default;
    }

    public void setGoods_default(int goods_default) {
        this.goods_default = goods_default;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public float getShell_count_total() {
        return shell_count_total;
    }

    public void setShell_count_total(float shell_count_total) {
        this.shell_count_total = shell_count_total;
    }

    public float getShell_count_recharge() {
        return shell_count_recharge;
    }

    public void setShell_count_recharge(float shell_count_recharge) {
        this.shell_count_recharge = shell_count_recharge;
    }

    public float getShell_count_donate() {
        return shell_count_donate;
    }

    public void setShell_count_donate(float shell_count_donate) {
        this.shell_count_donate = shell_count_donate;
    }

    public CouponModel getCoupon_ticket() {
        return coupon_ticket;
    }

    public void setCoupon_ticket(CouponModel coupon_ticket) {
        this.coupon_ticket = coupon_ticket;
    }

    public List<CoverListBean> getCover_list() {
        return cover_list;
    }

    public void setCover_list(List<CoverListBean> cover_list) {
        this.cover_list = cover_list;
    }

    public int getLocalCouponsDiscountMax() {
        return localCouponsDiscountMax;
    }

    /**
     * Only set by callers; setting it does not change any price field.
     */
    public void setLocalCouponsDiscountMax(int localCouponsDiscountMax) {
        this.localCouponsDiscountMax = localCouponsDiscountMax;
    }
}
