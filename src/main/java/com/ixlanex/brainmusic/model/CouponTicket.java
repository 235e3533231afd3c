/*
 * Serializable wrapper for one coupon ticket. It is a plain data holder with getters and setters
 * and no logic. Most flags are ints carrying 0/1 or small codes given in the field comments, and
 * amounts are integers in fen.
 */
package com.ixlanex.brainmusic.model;

import com.fenroren.commonlib.bean.LinkMetaBean;

import java.io.Serializable;

public class CouponTicket implements Serializable {

    /**
     * Null until set; getTicket returns it as is.
     */
    private Ticket ticket;

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    /**
     * A fuller ticket than CouponInfo.TicketModel. It adds id, expiry, usage, VIP and activity
     * fields and keeps ticket_scope as a String rather than a list.
     */
    public static class Ticket implements Serializable {
        private int ticket_id; //id
        private String ticket_label; //优惠券标签 (展示）
        private String ticket_title;//优惠券标题 (展示）
        private int ticket_type;//张数限制类型：1无门槛，2有门槛，3到天数
        private int ticket_expires;//有效天数，0 为使用当日开始计算有效期，
        //其他参照优惠券的 true_expires 选项
        private int ticket_coupon;//抵扣金额（单位：分）
        /**
         * Both this and ticket_coupon are in fen. A ticket with coupon 500 and threshold 3000
         * therefore reads as 5.00 off with a 30.00 threshold.
         */
        private int ticket_threshold;//使用门槛（单位：分）
        /**
         * Kept as one String although the comment lists numeric codes; nothing here splits or
         * parses it.
         */
        private String ticket_scope;//优惠适用的项目范围，
        //1 => 基础课程 ，2=>高级预备班，3=>高级正班
        private int ticket_used;//标记是否已使用
        private String ticket_used_detail;//当已使用时，跳转的哪个链接
        private String ticket_rules;//使用规则
        private String ticket_sourceid;//优惠券来源标识
        private int ticket_vip_only;//该优惠券的可用类型：0:所有用户，1:仅体验VIP可用，2：非VIP可用
        private int ticket_vip_first;//配置VIP用户对应的优惠券的展示优先级别，首
        private String ticket_link;//直接点击后跳转的url
        private int ticket_activity_type;//优惠券类型：：0，无类型，1，新人优惠券，wx_activity代表微信活动、2，老人优惠券
        private int ticket_activity_id;//优惠券活动类型0代表不是某活动的优惠券、1代表新人优惠券
        /**
         * ticket_expired, ticket_enable and ticket_new are int flags holding 0 or 1, while
         * is_assessment is a real boolean.
         */
        private int ticket_expired;//优惠券过期 0：有效 1：过期
        private int ticket_enable;//优惠券使用 0：不可用 1 可用
        private int ticket_new;//优惠券展示 0：不是新券 1：新券
        private boolean is_assessment;//是否为测评相关券
        /**
         * Java serialization of a Ticket requires LinkMetaBean to be Serializable as well.
         */
        private LinkMetaBean link_meta;//针对Android，利用META模式进行跳转，通知其他进程
        //以下字段数据库专用
        private long ticketShowIngEndTimeMillis;

        public LinkMetaBean getLink_meta() {
            return link_meta;
        }

        public void setLink_meta(LinkMetaBean link_meta) {
            this.link_meta = link_meta;
        }

        /**
         * This field is in camelCase, unlike the snake_case fields, so any name-based JSON mapping
         * would expect that exact key. Its field comment marks it for database use, and the value
         * is in milliseconds with no conversion here.
         */
        public long getTicketShowIngEndTimeMillis() {
            return ticketShowIngEndTimeMillis;
        }

        public void setTicketShowIngEndTimeMillis(long ticketShowIngEndTimeMillis) {
            this.ticketShowIngEndTimeMillis = ticketShowIngEndTimeMillis;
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

        public int getTicket_activity_type() {
            return ticket_activity_type;
        }

        public void setTicket_activity_type(int ticket_activity_type) {
            this.ticket_activity_type = ticket_activity_type;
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

        /**
         * The getter name repeats the prefix. JavaBeans introspection reads a boolean
         * isIs_assessment as the property is_assessment.
         */
        public boolean isIs_assessment() {
            return is_assessment;
        }

        public void setIs_assessment(boolean is_assessment) {
            this.is_assessment = is_assessment;
        }
    }
}
