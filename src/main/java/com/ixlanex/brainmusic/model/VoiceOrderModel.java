/*
 * Holds one order record as plain mutable state: a flat set of order values plus two nested
 * records, one for the goods bought and one for an attached ticket. Values enter only through
 * setters and leave only through getters. There are no checks, conversions or cross-field logic,
 * so callers can fill the fields in any order. All three classes are Serializable, so a whole
 * order, nested records included, can be written out and read back as one object graph.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field or method changes it, and copies serialized before the change then fail to
 * read back with InvalidClassException.
 */
public class VoiceOrderModel implements Serializable {

    /**
     * Numeric fields start at 0 and reference fields at null until a setter runs, so a getter
     * cannot tell an unset value from a zero or null that was set on purpose.
     */
    private int order_id;
    private int order_vendor_id;
    private String order_vendor_name;
    private String order_user_id;
    /**
     * order_user_id and order_user_mac are stored exactly as given, with no trimming or format
     * check.
     */
    private String order_user_mac;
    private int order_goods_id;
    private String order_goods_name;
    private String order_number;
    /**
     * Prices are kept as text: the class never parses, rounds or compares them, and returns
     * exactly the string that was set, null included.
     */
    private String order_price;
    private String order_callback_renew;
    /**
     * order_status and order_status_name are set separately, so the name can disagree with the
     * code if only one of them is updated.
     */
    private int order_status;
    private String order_status_name;
    /**
     * Times are stored as int, so no value above Integer.MAX_VALUE (2147483647) fits here;
     * narrowing a larger long into these setters wraps it to a wrong, possibly negative, number.
     */
    private int order_purchase_time;
    private int order_expire_time;
    /**
     * order_is_trial, order_is_intro_offer, order_sandbox and the notify fields are ints rather
     * than booleans, and their setters put no limit on them: 0, 1, negative or larger values are
     * all stored as given.
     */
    private int order_is_trial;
    private int order_is_intro_offer;
    private int order_sandbox;
    private int order_package_id;
    private int order_source_id;
    private String order_pactNo;
    private int order_renew_cancel_time;
    private int order_renew_start;
    private int order_notify;
    private int order_notify_complete;
    private String order_remark;
    private String order_source;
    /**
     * order_receipt_id and order_ticket_id are plain ints stored independently; nothing here keeps
     * order_ticket_id in step with the ticket_id inside ticket_info.
     */
    private int order_receipt_id;
    private int order_iap;
    private int order_ticket_id;
    private int created_at;
    /**
     * Both nested classes must stay Serializable, because serializing the order walks into these
     * fields, and a non-serializable value here would raise NotSerializableException whenever it
     * is non-null.
     */
    private TicketInfoBean ticket_info;
    /**
     * Stays null unless setOrder_goods_info is called, so callers reading nested goods fields must
     * check for null first.
     */
    private OrderGoodsInfoBean order_goods_info;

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

    public String getOrder_user_id() {
        return order_user_id;
    }

    public void setOrder_user_id(String order_user_id) {
        this.order_user_id = order_user_id;
    }

    public String getOrder_user_mac() {
        return order_user_mac;
    }

    public void setOrder_user_mac(String order_user_mac) {
        this.order_user_mac = order_user_mac;
    }

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getOrder_goods_name() {
        return order_goods_name;
    }

    public void setOrder_goods_name(String order_goods_name) {
        this.order_goods_name = order_goods_name;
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

    public String getOrder_callback_renew() {
        return order_callback_renew;
    }

    public void setOrder_callback_renew(String order_callback_renew) {
        this.order_callback_renew = order_callback_renew;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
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

    public int getOrder_sandbox() {
        return order_sandbox;
    }

    public void setOrder_sandbox(int order_sandbox) {
        this.order_sandbox = order_sandbox;
    }

    public int getOrder_package_id() {
        return order_package_id;
    }

    public void setOrder_package_id(int order_package_id) {
        this.order_package_id = order_package_id;
    }

    public int getOrder_source_id() {
        return order_source_id;
    }

    public void setOrder_source_id(int order_source_id) {
        this.order_source_id = order_source_id;
    }

    public String getOrder_pactNo() {
        return order_pactNo;
    }

    public void setOrder_pactNo(String order_pactNo) {
        this.order_pactNo = order_pactNo;
    }

    public int getOrder_renew_cancel_time() {
        return order_renew_cancel_time;
    }

    public void setOrder_renew_cancel_time(int order_renew_cancel_time) {
        this.order_renew_cancel_time = order_renew_cancel_time;
    }

    public int getOrder_renew_start() {
        return order_renew_start;
    }

    public void setOrder_renew_start(int order_renew_start) {
        this.order_renew_start = order_renew_start;
    }

    public int getOrder_notify() {
        return order_notify;
    }

    public void setOrder_notify(int order_notify) {
        this.order_notify = order_notify;
    }

    public int getOrder_notify_complete() {
        return order_notify_complete;
    }

    public void setOrder_notify_complete(int order_notify_complete) {
        this.order_notify_complete = order_notify_complete;
    }

    public String getOrder_remark() {
        return order_remark;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public int getOrder_receipt_id() {
        return order_receipt_id;
    }

    public void setOrder_receipt_id(int order_receipt_id) {
        this.order_receipt_id = order_receipt_id;
    }

    public int getOrder_iap() {
        return order_iap;
    }

    public void setOrder_iap(int order_iap) {
        this.order_iap = order_iap;
    }

    public int getOrder_ticket_id() {
        return order_ticket_id;
    }

    public void setOrder_ticket_id(int order_ticket_id) {
        this.order_ticket_id = order_ticket_id;
    }

    /**
     * created_at is not filled in on construction; like the other times it stays 0 until
     * setCreated_at is called.
     */
    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    /**
     * Returns the same TicketInfoBean instance that was stored, not a copy, so changes made
     * through the returned object are visible through this order as well.
     */
    public TicketInfoBean getTicket_info() {
        return ticket_info;
    }

    /**
     * Replaces the reference outright; passing null detaches the ticket, and getTicket_info then
     * returns null.
     */
    public void setTicket_info(TicketInfoBean ticket_info) {
        this.ticket_info = ticket_info;
    }

    /**
     * Follows the same sharing rule as setTicket_info: the stored instance is the caller's own, so
     * later edits through the caller's reference change this order too.
     */
    public void setOrder_goods_info(OrderGoodsInfoBean order_goods_info) {
        this.order_goods_info = order_goods_info;
    }

    public OrderGoodsInfoBean getOrder_goods_info() {
        return order_goods_info;
    }

    /**
     * Declared static, so an instance holds no hidden reference to an enclosing VoiceOrderModel
     * and can be created and serialized on its own. Like the outer class it declares no
     * serialVersionUID, so its field list fixes its serialized form.
     */
    public static class OrderGoodsInfoBean implements Serializable {

        private int goods_id;
        private String goods_name;
        /**
         * The three price strings are kept side by side and are never compared with or derived
         * from one another here; each holds whatever text was last set.
         */
        private String goods_price_origin;
        private String goods_price;
        private String goods_price_first_month;
        /**
         * goods_recommend, goods_auto_renew, goods_default and goods_more are int flags under the
         * same rule as the outer class: any int is stored as given.
         */
        private int goods_recommend;
        private int goods_auto_renew;
        private String goods_tips;
        private String goods_product_id;
        /**
         * goods_time and goods_renew_cycle are bare ints with no unit or range enforced by this
         * class.
         */
        private int goods_time;
        /**
         * goods_index is only stored; nothing in this file sorts or positions anything by it.
         */
        private int goods_index;
        private int goods_default;
        private String goods_badge_text;
        /**
         * goods_ticket_coupon is a String here, while TicketInfoBean.ticket_coupon is an int, so
         * moving a value between them needs an explicit conversion.
         */
        private String goods_ticket_coupon;
        private int goods_more;
        private int goods_oppo_order;
        /**
         * goods_sourceid is text while the outer order_source_id is an int, so matching the two
         * needs a conversion.
         */
        private String goods_sourceid;
        private int goods_renew_cycle;
        private String goods_badge_tmp;
        /**
         * The start and end ints around goods_badge_tmp are stored independently. Nothing checks
         * that start is not after end, or that has_badge_tmp agrees with whether goods_badge_tmp
         * is set.
         */
        private int goods_badge_tmp_start;
        private int goods_badge_tmp_end;
        private int has_badge_tmp;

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

        public String getGoods_ticket_coupon() {
            return goods_ticket_coupon;
        }

        public void setGoods_ticket_coupon(String goods_ticket_coupon) {
            this.goods_ticket_coupon = goods_ticket_coupon;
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

        public String getGoods_badge_tmp() {
            return goods_badge_tmp;
        }

        public void setGoods_badge_tmp(String goods_badge_tmp) {
            this.goods_badge_tmp = goods_badge_tmp;
        }

        public int getGoods_badge_tmp_start() {
            return goods_badge_tmp_start;
        }

        public void setGoods_badge_tmp_start(int goods_badge_tmp_start) {
            this.goods_badge_tmp_start = goods_badge_tmp_start;
        }

        public int getGoods_badge_tmp_end() {
            return goods_badge_tmp_end;
        }

        public void setGoods_badge_tmp_end(int goods_badge_tmp_end) {
            this.goods_badge_tmp_end = goods_badge_tmp_end;
        }

        public int getHas_badge_tmp() {
            return has_badge_tmp;
        }

        /**
         * Stores the flag as given; it is never recomputed from goods_badge_tmp or its start and
         * end values.
         */
        public void setHas_badge_tmp(int has_badge_tmp) {
            this.has_badge_tmp = has_badge_tmp;
        }
    }

    /**
     * Also static and Serializable, for the same reasons as OrderGoodsInfoBean; it reaches the
     * order only through setTicket_info.
     */
    public static class TicketInfoBean implements Serializable{

        private int ticket_id;
        private String ticket_label;
        private String ticket_title;
        private int ticket_type;
        /**
         * ticket_expires and ticket_expired are separate ints, and this class never derives one
         * from the other, so whoever fills the record must set both.
         */
        private int ticket_expires;
        private int ticket_coupon;
        /**
         * ticket_coupon and ticket_threshold are ints, so any amount they carry is a whole number;
         * no fractional part can be stored.
         */
        private int ticket_threshold;
        private String ticket_scope;
        private int ticket_used;
        /**
         * Text fields such as the used detail, rules and link are stored verbatim, with no length
         * or format limit.
         */
        private String ticket_used_detail;
        private String ticket_rules;
        private String ticket_sourceid;
        /**
         * ticket_vip_only, ticket_vip_first, ticket_enable and ticket_new follow the int-flag rule
         * of the outer class: any int value is accepted and stored as given.
         */
        private int ticket_vip_only;
        private int ticket_vip_first;
        private String ticket_link;
        private int ticket_activity_id;
        private int ticket_expired;
        private int ticket_enable;
        private int ticket_new;

        /**
         * Like every accessor in this file, the ticket getters and setters read or write exactly
         * one field, with no validation and no effect on any other field.
         */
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

        /**
         * No accessor here is synchronized, so an instance shared between threads needs outside
         * locking or safe publication.
         */
        public void setTicket_new(int ticket_new) {
            this.ticket_new = ticket_new;
        }
    }
}
