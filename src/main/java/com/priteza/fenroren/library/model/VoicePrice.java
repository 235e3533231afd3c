/*
 * Holds one purchasable item's listing as a plain bean: its id and name, several price strings,
 * display and ordering values, renewal settings, a list of accepted payment kinds and an optional
 * nested coupon ticket. Each getter and setter reads or writes its field directly, with no checks,
 * conversion or defaults beyond Java's own (0 for int, null for references). The class is
 * Serializable but declares no serialVersionUID, so the runtime derives one from the class shape;
 * adding, removing or retyping a field makes earlier serialized instances unreadable.
 */
package com.priteza.fenroren.library.model;

import java.io.Serializable;
import java.util.List;

/**
 * Each field and its accessor pair share one underscore spelling, so renaming a field means
 * renaming both of its accessors to keep any name-based mapping in step.
 */
public class VoicePrice implements Serializable {

    /**
     * An int id reads 0 when never set, so a zero id cannot be told apart from a missing one.
     */
    private int goods_id;
    private String goods_name;
    /**
     * Prices are kept as text exactly as supplied; nothing here parses or compares them, so
     * callers must parse before doing arithmetic and handle null or non-numeric values.
     */
    private String goods_price_origin;
    private String goods_price;
    /**
     * Flag-like values such as this one are plain ints rather than booleans; an unset one reads 0,
     * the same as an explicit 0.
     */
    private int goods_auto_renew;
    private String goods_tips;
    private String goods_product_id;
    private int goods_time;
    /**
     * Ordering and selection values are stored as given; nothing here checks them for duplicates
     * or ranges across items.
     */
    private int goods_index;
    private int goods_default;
    private String goods_badge_text;
    private int goods_more;
    private int goods_recommend;
    private int goods_oppo_order;
    private String goods_sourceid;
    private String goods_badge_color;
    /**
     * Another price kept as text; it stays null unless a value is supplied.
     */
    private String goods_price_first_month;
    private int goods_renew_cycle;
    private int goods_subscribe_coupon;
    private String goods_price_unlogin;
    private String goods_ticket_coupon;
    /**
     * Nested ticket object that stays null unless set, so callers must null-check it before
     * reading any ticket field.
     */
    private CouponTicketBean coupon_ticket;
    private int has_badge_tmp;
    private int goods_type;
    /**
     * Null until set; the list may also arrive empty, and this class never fills it in.
     */
    private List<Integer> goods_pay_supports;

    /**
     * The only camelCase field, so its accessors are getCpUserInfo and setCpUserInfo rather than
     * the underscore form used elsewhere.
     */
    private String cpUserInfo;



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

    public CouponTicketBean getCoupon_ticket() {
        return coupon_ticket;
    }

    public void setCoupon_ticket(CouponTicketBean coupon_ticket) {
        this.coupon_ticket = coupon_ticket;
    }

    public String getGoods_price_unlogin() {
        return goods_price_unlogin;
    }

    public void setGoods_price_unlogin(String goods_price_unlogin) {
        this.goods_price_unlogin = goods_price_unlogin;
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

    public String getGoods_price_origin() {
        return goods_price_origin;
    }

    public void setGoods_price_origin(String goods_price_origin) {
        this.goods_price_origin = goods_price_origin;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }


    public String getGoods_price_first_month() {
        return goods_price_first_month;
    }

    public void setGoods_price_first_month(String goods_price_first_month) {
        this.goods_price_first_month = goods_price_first_month;
    }

    public int getGoods_recommend() {
        return goods_recommend;
    }

    public void setGoods_recommend(int goods_recommend) {
        this.goods_recommend = goods_recommend;
    }

    public int getGoods_auto_renew() {
        return goods_auto_renew;
    }

    public void setGoods_auto_renew(int goods_auto_renew) {
        this.goods_auto_renew = goods_auto_renew;
    }

    public String getGoods_tips() {
        return goods_tips;
    }

    public void setGoods_tips(String goods_tips) {
        this.goods_tips = goods_tips;
    }

    public String getGoods_product_id() {
        return goods_product_id;
    }

    public void setGoods_product_id(String goods_product_id) {
        this.goods_product_id = goods_product_id;
    }

    public int getGoods_time() {
        return goods_time;
    }

    public void setGoods_time(int goods_time) {
        this.goods_time = goods_time;
    }

    public int getGoods_index() {
        return goods_index;
    }

    public void setGoods_index(int goods_index) {
        this.goods_index = goods_index;
    }

    public int getGoods_default() {
        return goods_default;
    }

    public void setGoods_default(int goods_default) {
        this.goods_default = goods_default;
    }

    public String getGoods_badge_text() {
        return goods_badge_text;
    }

    public void setGoods_badge_text(String goods_badge_text) {
        this.goods_badge_text = goods_badge_text;
    }

    public int getGoods_more() {
        return goods_more;
    }

    public void setGoods_more(int goods_more) {
        this.goods_more = goods_more;
    }

    public int getGoods_oppo_order() {
        return goods_oppo_order;
    }

    public void setGoods_oppo_order(int goods_oppo_order) {
        this.goods_oppo_order = goods_oppo_order;
    }

    public String getGoods_sourceid() {
        return goods_sourceid;
    }

    public void setGoods_sourceid(String goods_sourceid) {
        this.goods_sourceid = goods_sourceid;
    }

    public int getGoods_renew_cycle() {
        return goods_renew_cycle;
    }

    public void setGoods_renew_cycle(int goods_renew_cycle) {
        this.goods_renew_cycle = goods_renew_cycle;
    }

    public int getGoods_subscribe_coupon() {
        return goods_subscribe_coupon;
    }

    public void setGoods_subscribe_coupon(int goods_subscribe_coupon) {
        this.goods_subscribe_coupon = goods_subscribe_coupon;
    }

    public int getHas_badge_tmp() {

        return has_badge_tmp;
    }

    public void setHas_badge_tmp(int has_badge_tmp) {
        this.has_badge_tmp = has_badge_tmp;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it show up in
     * this object; the result is null if never set.
     */
    public List<Integer> getGoods_pay_supports() {
        return goods_pay_supports;
    }

    /**
     * Stores the caller's reference without copying, so later changes to that list show up here as
     * well.
     */
    public void setGoods_pay_supports(List<Integer> goods_pay_supports) {
        this.goods_pay_supports = goods_pay_supports;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getCpUserInfo() {
        return cpUserInfo;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    /**
     * Static nested bean, so it can be created without a VoicePrice instance and has no link back
     * to the item holding it.
     */
    public static class CouponTicketBean {

        /**
         * Every ticket number is an int that reads 0 when unset, the same as an explicit 0.
         */
        private int ticket_id;
        private String ticket_label;
        private String ticket_title;
        private int ticket_type;
        private int ticket_expires;
        /**
         * The coupon and threshold amounts are not checked against each other here; either may
         * hold any int, including negatives.
         */
        private int ticket_coupon;
        private int ticket_threshold;
        private int ticket_used;
        /**
         * Rule text kept verbatim; null unless set.
         */
        private String ticket_rules;
        private int ticket_vip_only;

        public int getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(int ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getTicket_label() {
            return ticket_label;
        }

        public void setTicket_label(String ticket_label) {
            this.ticket_label = ticket_label;
        }

        public String getTicket_title() {
            return ticket_title;
        }

        public void setTicket_title(String ticket_title) {
            this.ticket_title = ticket_title;
        }

        public int getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(int ticket_type) {
            this.ticket_type = ticket_type;
        }

        public int getTicket_expires() {
            return ticket_expires;
        }

        public void setTicket_expires(int ticket_expires) {
            this.ticket_expires = ticket_expires;
        }

        public int getTicket_coupon() {
            return ticket_coupon;
        }

        public void setTicket_coupon(int ticket_coupon) {
            this.ticket_coupon = ticket_coupon;
        }

        public int getTicket_threshold() {
            return ticket_threshold;
        }

        public void setTicket_threshold(int ticket_threshold) {
            this.ticket_threshold = ticket_threshold;
        }

        public int getTicket_used() {
            return ticket_used;
        }

        public void setTicket_used(int ticket_used) {
            this.ticket_used = ticket_used;
        }

        public String getTicket_rules() {
            return ticket_rules;
        }

        public void setTicket_rules(String ticket_rules) {
            this.ticket_rules = ticket_rules;
        }

        public int getTicket_vip_only() {
            return ticket_vip_only;
        }

        /**
         * Like every setter in this bean, accepts any int without validation.
         */
        public void setTicket_vip_only(int ticket_vip_only) {
            this.ticket_vip_only = ticket_vip_only;
        }
    }
}
