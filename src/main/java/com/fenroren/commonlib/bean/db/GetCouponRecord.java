/*
 * Mirrors the get_coupon_record table column for column, with one field per column under the same
 * name, and its accessors copy values in and out without checks.
 */
package com.fenroren.commonlib.bean.db;

/**
 * A coupon the user took in a coupon activity (get_coupon_record); is_used 0 until it is spent.
 */
public class GetCouponRecord {

    private int id;
    private int user_id;
    private int activity_id;
    private int ticket_id;
    /**
     * The only nullable column in get_coupon_record; the other fields map to NOT NULL integers,
     * whose Java defaults are 0.
     */
    private String ticket_scope;
    private int is_used;
    /**
     * Declared long while the other numeric fields are int; the column is an SQLite INTEGER, which
     * holds 64-bit values.
     */
    private long create_time;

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

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(int ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTicket_scope() {
        return ticket_scope;
    }

    public void setTicket_scope(String ticket_scope) {
        this.ticket_scope = ticket_scope;
    }

    public int getIs_used() {
        return is_used;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

}
