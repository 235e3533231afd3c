/*
 * Holds one order's details as a mutable bean with paired getters and setters and no logic beyond
 * storing values. It nests two beans: OrderGoodsInfoBean for the goods the order refers to and
 * TicketInfoBean for the applied ticket. Both are reached through the outer getters and are null
 * until set. Numbers default to 0 and references to null, so a value that was never set reads as 0
 * or null rather than failing.
 */
package com.ixlanex.brainmusic.copaylib.bean;

import java.io.Serializable;

/**
 * Unlike TicketInfoBean, this outer class does not implement Serializable; the Serializable import
 * serves only the nested ticket bean.
 */
public class OrderDetail {

    /**
     * order_id, order_vendor_id and order_goods_id are plain ints that default to 0.
     * order_goods_id is stored separately from order_goods_info, and nothing here keeps the two in
     * step.
     */
    private int order_id;
    private int order_vendor_id;
    private String order_vendor_name;
    private int order_goods_id;
    /**
     * Holds the nested goods record by reference. Changes made through a held OrderGoodsInfoBean
     * therefore show up in this order too.
     */
    private OrderGoodsInfoBean order_goods_info;
    private String order_number;
    /**
     * The price is kept as a String, so this class does no number parsing or rounding; callers
     * convert it when they need arithmetic.
     */
    private String order_price;
    /**
     * order_status is a raw int and order_status_name is a separate String. The bean does not
     * derive one from the other, so setting one leaves the other unchanged.
     */
    private int order_status;
    /**
     * The purchase, expiry and creation times are ints with no unit or conversion applied here. A
     * 32-bit int tops out at 2147483647, the largest value these fields can hold.
     */
    private int order_purchase_time;
    private int order_expire_time;
    /**
     * The trial and intro-offer markers are ints rather than booleans, so any integer supplied is
     * kept as is instead of being narrowed to true or false.
     */
    private int order_is_trial;
    private int order_is_intro_offer;
    private int created_at;
    private String order_status_name;
    /**
     * Ticket data for this order, stored by reference and null until setTicket_info is called.
     */
    private TicketInfoBean ticket_info;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_vendor_id() {
        return order_vendor_id;
    }

    public void setOrder_vendor_id(int order_vendor_id) {
        this.order_vendor_id = order_vendor_id;
    }

    public String getOrder_vendor_name() {
        return order_vendor_name;
    }

    public void setOrder_vendor_name(String order_vendor_name) {
        this.order_vendor_name = order_vendor_name;
    }

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public OrderGoodsInfoBean getOrder_goods_info() {
        return order_goods_info;
    }

    public void setOrder_goods_info(OrderGoodsInfoBean order_goods_info) {
        this.order_goods_info = order_goods_info;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_purchase_time() {
        return order_purchase_time;
    }

    public void setOrder_purchase_time(int order_purchase_time) {
        this.order_purchase_time = order_purchase_time;
    }

    public int getOrder_expire_time() {
        return order_expire_time;
    }

    public void setOrder_expire_time(int order_expire_time) {
        this.order_expire_time = order_expire_time;
    }

    public int getOrder_is_trial() {
        return order_is_trial;
    }

    public void setOrder_is_trial(int order_is_trial) {
        this.order_is_trial = order_is_trial;
    }

    public int getOrder_is_intro_offer() {
        return order_is_intro_offer;
    }

    public void setOrder_is_intro_offer(int order_is_intro_offer) {
        this.order_is_intro_offer = order_is_intro_offer;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    public TicketInfoBean getTicket_info() {
        return ticket_info;
    }

    public void setTicket_info(TicketInfoBean ticket_info) {
        this.ticket_info = ticket_info;
    }

    /**
     * Goods record for an order: one int id, price fields as Strings, and int flags for recommend
     * and auto-renew, with no logic beyond storing them.
     */
    public static class OrderGoodsInfoBean {

        private int goods_id;
        private String goods_name;
        /**
         * The original price, current price and first-month price are three independent Strings;
         * nothing here checks that they agree or compares them.
         */
        private String goods_price_origin;
        private String goods_price;
        private String goods_price_first_month;
        private int goods_recommend;
        /**
         * goods_recommend and goods_auto_renew are ints, not booleans, so their values are kept
         * exactly as supplied.
         */
        private int goods_auto_renew;
        private String goods_tips;
        /**
         * goods_product_id is a String, separate from the int goods_id, so the two identifiers
         * have different types and are set independently.
         */
        private String goods_product_id;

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
    }

    /**
     * This ticket record implements Serializable by itself, so it can be serialized on its own
     * even though the enclosing order cannot.
     */
    public static class TicketInfoBean implements Serializable {

        /**
         * ticket_id is an int here, whereas CoPayInfo and PayOrder in this package carry ticket
         * ids as Strings.
         */
        private int ticket_id;
        private String ticket_label;
        private String ticket_title;
        private int ticket_type;
        /**
         * ticket_expires and ticket_expired are separate ints, and ticket_enable, ticket_used and
         * ticket_new are further int fields. The bean keeps them all independently and derives
         * none from another.
         */
        private int ticket_expires;
        /**
         * The coupon and threshold amounts are ints, unlike the String prices in
         * OrderGoodsInfoBean, so combining the two needs a conversion outside this bean.
         */
        private int ticket_coupon;
        private int ticket_threshold;
        /**
         * Scope, rules, used detail, source id and link are free-form Strings stored as given, and
         * are null until set.
         */
        private String ticket_scope;
        private int ticket_used;
        private String ticket_used_detail;
        private String ticket_rules;
        private String ticket_sourceid;
        /**
         * The VIP markers are ints holding whatever value was supplied; the setters enforce no
         * range.
         */
        private int ticket_vip_only;
        private int ticket_vip_first;
        private String ticket_link;
        private int ticket_activity_id;
        private int ticket_expired;
        private int ticket_enable;
        private int ticket_new;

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

        public String getTicket_scope() {
            return ticket_scope;
        }

        public void setTicket_scope(String ticket_scope) {
            this.ticket_scope = ticket_scope;
        }

        public int getTicket_used() {
            return ticket_used;
        }

        public void setTicket_used(int ticket_used) {
            this.ticket_used = ticket_used;
        }

        public String getTicket_used_detail() {
            return ticket_used_detail;
        }

        public void setTicket_used_detail(String ticket_used_detail) {
            this.ticket_used_detail = ticket_used_detail;
        }

        public String getTicket_rules() {
            return ticket_rules;
        }

        public void setTicket_rules(String ticket_rules) {
            this.ticket_rules = ticket_rules;
        }

        public String getTicket_sourceid() {
            return ticket_sourceid;
        }

        public void setTicket_sourceid(String ticket_sourceid) {
            this.ticket_sourceid = ticket_sourceid;
        }

        public int getTicket_vip_only() {
            return ticket_vip_only;
        }

        public void setTicket_vip_only(int ticket_vip_only) {
            this.ticket_vip_only = ticket_vip_only;
        }

        public int getTicket_vip_first() {
            return ticket_vip_first;
        }

        public void setTicket_vip_first(int ticket_vip_first) {
            this.ticket_vip_first = ticket_vip_first;
        }

        public String getTicket_link() {
            return ticket_link;
        }

        public void setTicket_link(String ticket_link) {
            this.ticket_link = ticket_link;
        }

        public int getTicket_activity_id() {
            return ticket_activity_id;
        }

        public void setTicket_activity_id(int ticket_activity_id) {
            this.ticket_activity_id = ticket_activity_id;
        }

        public int getTicket_expired() {
            return ticket_expired;
        }

        public void setTicket_expired(int ticket_expired) {
            this.ticket_expired = ticket_expired;
        }

        public int getTicket_enable() {
            return ticket_enable;
        }

        public void setTicket_enable(int ticket_enable) {
            this.ticket_enable = ticket_enable;
        }

        public int getTicket_new() {
            return ticket_new;
        }

        public void setTicket_new(int ticket_new) {
            this.ticket_new = ticket_new;
        }
    }
}
