/*
 * Holds one coupon's data as a Serializable bean of snake_case fields, each read and written
 * through a plain getter and setter, with toString rendering every field into one string. Most
 * yes/no attributes are stored as int flags, while is_assessment and the UI-only isExpand are
 * booleans. Nothing validates or converts values, so whatever a caller or a deserializer sets is
 * returned unchanged.
 */
package com.priteza.fenroren.library.model;

import java.io.Serializable;

/**
 * Being Serializable lets a coupon travel in an Intent or Bundle as one object. Every field,
 * including the UI flag isExpand, is part of the serialized form because none is marked transient.
 */
public class CouponModel implements Serializable {
    private int ticket_id;// 券id
    private String ticket_label;// 券标签
    private String ticket_title;// 券标题
    private int ticket_type;// 券类型
    private int ticket_expires;// 有效时长
    private int ticket_coupon;// 券面值
    private int ticket_threshold;// 使用阈值
    /**
     * ticket_used, ticket_vip_only, ticket_baby_only, ticket_expired and ticket_new are int flags
     * rather than booleans. Callers must compare them against numeric values, and the class itself
     * gives no meaning to any value beyond storing it.
     */
    private int ticket_used;// 是否已使用
    private String ticket_rules;// 使用规则
    private int ticket_vip_only;// 是否VIP专享
    private int ticket_baby_only;// 是否育儿专用
    private int ticket_expired;// 是否已失效
    private int ticket_new;// 是否首次创建的券
    private String ticket_link;// 券链接

    private boolean is_assessment;//是否可访问测评
    /**
     * This is the only field with an initializer, so a freshly created coupon starts collapsed.
     * Its accessors are isExpand() and setExpand() rather than following the snake_case pattern of
     * the other fields.
     */
    private boolean isExpand = false;//优惠券说明是否展开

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

    public int getTicket_expired() {
        return ticket_expired;
    }

    public void setTicket_expired(int ticket_expired) {
        this.ticket_expired = ticket_expired;
    }

    /**
     * The getter keeps the whole field name after the is prefix, which gives isIs_assessment.
     */
    public boolean isIs_assessment() {
        return is_assessment;
    }

    public void setIs_assessment(boolean is_assessment) {
        this.is_assessment = is_assessment;
    }

    public boolean isExpand() {
        return isExpand;
    }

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

    public int getTicket_baby_only() {
        return ticket_baby_only;
    }

    public void setTicket_baby_only(int ticket_baby_only) {
        this.ticket_baby_only = ticket_baby_only;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while int and boolean fields are not. A null
        // ticket_rules prints as ticket_rules='null', so the quotes don't tell a null value from
        // the text null.
        return "CouponModel{" +
                "ticket_id=" + ticket_id +
                ", ticket_label='" + ticket_label + '\'' +
                ", ticket_title='" + ticket_title + '\'' +
                ", ticket_type=" + ticket_type +
                ", ticket_expires=" + ticket_expires +
                ", ticket_coupon=" + ticket_coupon +
                ", ticket_threshold=" + ticket_threshold +
                ", ticket_used=" + ticket_used +
                ", ticket_rules='" + ticket_rules + '\'' +
                ", ticket_vip_only=" + ticket_vip_only +
                ", ticket_baby_only=" + ticket_baby_only +
                ", ticket_expired=" + ticket_expired +
                ", ticket_new=" + ticket_new +
                ", ticket_link='" + ticket_link + '\'' +
                ", is_assessment=" + is_assessment +
                ", isExpand=" + isExpand +
                '}';
    }
}
