/*
 * Holds the state of one coupon popup campaign for a user as a private-field bean with plain
 * getters and setters. It declares no constructor, equals or toString, so new instances start with
 * zeros and a null ticket_info and are compared by identity. Flag fields such as big_popup_first
 * and user_reject are ints read as 1 or 0 rather than booleans. The accessors and setters do not
 * check any value.
 */
package com.fenroren.commonlib.bean.db;

public class CouponActivityInfo {

    /**
     * These three ids have no documented meaning beyond their names and are stored as given.
     */
    private int id;
    private int user_id;
    private int iid;

    /**
     * 弹窗样式，4：大弹窗，5：小弹窗
     */
    private int popup_style;

    /**
     * 大弹窗是否优先，1：是， 0：不是
     */
    private int big_popup_first;

    /**
     * 体验券总数
     */
    private int coupon_total_count;

    /**
     * 弹窗频率， 秒级
     */
    private int coupon_popup_freq;
    /**
     * 体验券倒计时，里面有领取体验券的倒计时，即 end_time
     */
    private int coupon_remain_time;

    /**
     * 券的结束时间，毫秒级
     */
    private int end_time;

    /**
     * 券的显示结束时间，毫秒级
     */
    private int ticket_show_end_time_millis;

    /**
     * 体验券弹窗，用于存储需要的 talkie_id 或 ambient_id
     */
    private String ticket_info;

    /**
     * [1,2,3]
     * show_position,大弹窗(4: 上午页(1)、夜间页(2)、精选页(3))
     * show_position,小弹窗(5: 上午页(1)、夜间页(2))
     */
    private int show_position;

    /**
     * 大弹窗已经展示了多少次
     */
    private int has_show_coupon_total_count;

    /**
     * 上次展示时间，毫秒
     */
    private int last_show_time_millis;

    /**
     * 用户是否点击拒绝或跳过，1：是， 0：不是
     */
    private int user_reject;


    /**
     * Accessor names keep the snake_case of the fields, so JavaBeans-based mappers see property
     * names such as show_position rather than showPosition.
     */
    public int getShow_position() {
        return show_position;
    }

    public void setShow_position(int show_position) {
        this.show_position = show_position;
    }

    public String getTicket_info() {
        return ticket_info;
    }

    public void setTicket_info(String ticket_info) {
        this.ticket_info = ticket_info;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getTicket_show_end_time_millis() {
        return ticket_show_end_time_millis;
    }

    public void setTicket_show_end_time_millis(int ticket_show_end_time_millis) {
        this.ticket_show_end_time_millis = ticket_show_end_time_millis;
    }

    /**
     * Nothing here increments this counter; callers read it and write back the updated count
     * themselves.
     */
    public int getHas_show_coupon_total_count() {
        return has_show_coupon_total_count;
    }

    public void setHas_show_coupon_total_count(int has_show_coupon_total_count) {
        this.has_show_coupon_total_count = has_show_coupon_total_count;
    }

    public int getLast_show_time_millis() {
        return last_show_time_millis;
    }

    public void setLast_show_time_millis(int last_show_time_millis) {
        this.last_show_time_millis = last_show_time_millis;
    }

    public int getUser_reject() {
        return user_reject;
    }

    public void setUser_reject(int user_reject) {
        this.user_reject = user_reject;
    }

    public int getIid() {
        return iid;
    }

    public void setIid(int iid) {
        this.iid = iid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getPopup_style() {
        return popup_style;
    }

    public void setPopup_style(int popup_style) {
        this.popup_style = popup_style;
    }

    public int getBig_popup_first() {
        return big_popup_first;
    }

    public void setBig_popup_first(int big_popup_first) {
        this.big_popup_first = big_popup_first;
    }

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(int coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public int getCoupon_popup_freq() {
        return coupon_popup_freq;
    }

    public void setCoupon_popup_freq(int coupon_popup_freq) {
        this.coupon_popup_freq = coupon_popup_freq;
    }

    public int getCoupon_remain_time() {
        return coupon_remain_time;
    }

    public void setCoupon_remain_time(int coupon_remain_time) {
        this.coupon_remain_time = coupon_remain_time;
    }
}
