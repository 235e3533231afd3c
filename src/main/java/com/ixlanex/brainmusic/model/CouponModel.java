/*
 * Holds one ticket's fields as ints and Strings with plain accessors, plus a local isExpand flag;
 * no accessor converts, validates or derives values. CouponsSummary.TicketLatestBean repeats these
 * ticket fields as an unrelated class, so a field added here is not picked up there.
 */
package com.ixlanex.brainmusic.model;

public class CouponModel {

    private int ticket_id;
    private String ticket_label;
    private String ticket_title;
    private int ticket_type;
    /**
     * Only one letter apart from ticket_expired below; the two are stored independently and
     * nothing here keeps them consistent.
     */
    private int ticket_expires;
    /**
     * ticket_coupon and ticket_threshold are independent ints; nothing here checks one against the
     * other, so any pair set is returned as is.
     */
    private int ticket_coupon;
    private int ticket_threshold;
    private int ticket_used;
    private String ticket_rules;
    private int ticket_vip_only;
    private int ticket_new;

    private String ticket_link;

    public String getTicket_link() {
        return ticket_link;
    }

    public void setTicket_link(String ticket_link) {
        this.ticket_link = ticket_link;
    }

    public int getTicket_new() {
        return ticket_new;
    }

    public void setTicket_new(int ticket_new) {
        this.ticket_new = ticket_new;
    }

    private int ticket_expired;

    public int getTicket_expired() {
        return ticket_expired;
    }

    public void setTicket_expired(int ticket_expired) {
        this.ticket_expired = ticket_expired;
    }

    /**
     * The only field without the ticket_ prefix and the only one CouponsSummary.TicketLatestBean
     * lacks; it starts false and changes only through setExpand.
     */
    private boolean isExpand = false;

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * The parameter is named expand, so the unqualified assignment writes the field isExpand
     * without needing this.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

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

    public void setTicket_vip_only(int ticket_vip_only) {
        this.ticket_vip_only = ticket_vip_only;
    }
}
