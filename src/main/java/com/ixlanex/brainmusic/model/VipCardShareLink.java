/*
 * Holds one record's values in plain private fields, each read and written through a getter and
 * setter pair that does nothing else. Every setter stores exactly what it is passed, with no range
 * check, trimming or null check. An instance made with the implicit default constructor has every
 * int at 0 and every String at null until a setter runs. No call order is required.
 */
package com.ixlanex.brainmusic.model;

public class VipCardShareLink {

    /**
     * Each accessor keeps the field's underscore spelling, as in getRecord_id and setRecord_id, so
     * renaming a field means renaming both of its accessors to keep the pair matched.
     */
    private int record_id;
    private int record_order_id;
    private int record_user_id;
    private int record_donate_user;
    private int record_status;
    /**
     * record_expires and record_expired further down are two separate int fields with their own
     * accessors, so setting one leaves the other unchanged.
     */
    private int record_expires;
    private int record_obtain_time;
    /**
     * The three String fields start as null, so a caller reading one before its setter runs gets
     * null, not an empty string.
     */
    private String record_hope;
    private String record_status_desc;
    private String record_link;
    private int record_expired;

    /**
     * Returns 0 for a record whose id was never set, which looks the same as an explicit id of 0.
     */
    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getRecord_order_id() {
        return record_order_id;
    }

    public void setRecord_order_id(int record_order_id) {
        this.record_order_id = record_order_id;
    }

    public int getRecord_user_id() {
        return record_user_id;
    }

    public void setRecord_user_id(int record_user_id) {
        this.record_user_id = record_user_id;
    }

    public int getRecord_donate_user() {
        return record_donate_user;
    }

    public void setRecord_donate_user(int record_donate_user) {
        this.record_donate_user = record_donate_user;
    }

    public int getRecord_status() {
        return record_status;
    }

    public void setRecord_status(int record_status) {
        this.record_status = record_status;
    }

    public int getRecord_expires() {
        return record_expires;
    }

    public void setRecord_expires(int record_expires) {
        this.record_expires = record_expires;
    }

    public int getRecord_obtain_time() {
        return record_obtain_time;
    }

    public void setRecord_obtain_time(int record_obtain_time) {
        this.record_obtain_time = record_obtain_time;
    }

    public String getRecord_hope() {
        return record_hope;
    }

    public void setRecord_hope(String record_hope) {
        this.record_hope = record_hope;
    }

    public String getRecord_status_desc() {
        return record_status_desc;
    }

    public void setRecord_status_desc(String record_status_desc) {
        this.record_status_desc = record_status_desc;
    }

    public String getRecord_link() {
        return record_link;
    }

    public void setRecord_link(String record_link) {
        this.record_link = record_link;
    }

    public int getRecord_expired() {
        return record_expired;
    }

    public void setRecord_expired(int record_expired) {
        this.record_expired = record_expired;
    }
}
