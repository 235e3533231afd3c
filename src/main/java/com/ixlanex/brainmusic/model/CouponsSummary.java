/*
 * Holds a ticket count plus one nested TicketLatestBean with a ticket's full field set, both read
 * and written through plain accessors. The two top-level fields are independent: a count of 0 can
 * coexist with a non-null ticket_latest and the reverse, since nothing here ties them together.
 */
package com.ixlanex.brainmusic.model;

public class CouponsSummary {

    /**
     * Null until set, so callers must check it before reading any ticket field.
     */
    private TicketLatestBean ticket_latest;
    private int ticket_count;

    public TicketLatestBean getTicket_latest() {
        return ticket_latest;
    }

    public void setTicket_latest(TicketLatestBean ticket_latest) {
        this.ticket_latest = ticket_latest;
    }

    public int getTicket_count() {
        return ticket_count;
    }

    public void setTicket_count(int ticket_count) {
        this.ticket_count = ticket_count;
    }

    /**
     * Carries every ticket_ field of CouponModel plus ticket_price_limit and ticket_used_detail,
     * without CouponModel's isExpand; the classes share no type, so one cannot be passed where the
     * other is expected, and neither class converts between them.
     */
    public static class TicketLatestBean {

        private int ticket_id;
        private String ticket_label;
        private String ticket_title;
        private int ticket_type;
        private int ticket_expires;
        /**
         * ticket_coupon and ticket_threshold are returned as set; no relation between them is
         * checked here.
         */
        private int ticket_coupon;
        private int ticket_threshold;
        private int ticket_used;
        private String ticket_rules;
        private int ticket_vip_only;
        /**
         * Compared against nothing in this class; any value set, including 0 or a negative, is
         * returned unchanged.
         */
        private int ticket_price_limit;
        /**
         * As in CouponModel, ticket_expired and ticket_expires are separate ints one letter apart,
         * each with its own accessors.
         */
        private int ticket_expired;
        private int ticket_new;
        private String ticket_link;
        /**
         * Declared last while its accessors sit between ticket_used and ticket_rules; declaration
         * order has no effect on behavior.
         */
        private String ticket_used_detail;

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

        public int getTicket_vip_only() {
            return ticket_vip_only;
        }

        public void setTicket_vip_only(int ticket_vip_only) {
            this.ticket_vip_only = ticket_vip_only;
        }

        public int getTicket_price_limit() {
            return ticket_price_limit;
        }

        public void setTicket_price_limit(int ticket_price_limit) {
            this.ticket_price_limit = ticket_price_limit;
        }

        public int getTicket_expired() {
            return ticket_expired;
        }

        public void setTicket_expired(int ticket_expired) {
            this.ticket_expired = ticket_expired;
        }

        public int getTicket_new() {
            return ticket_new;
        }

        public void setTicket_new(int ticket_new) {
            this.ticket_new = ticket_new;
        }

        public String getTicket_link() {
            return ticket_link;
        }

        public void setTicket_link(String ticket_link) {
            this.ticket_link = ticket_link;
        }
    }
}
