/*
 * Plain holder for three ints, point, point_expires and point_expires_time, set and read through
 * accessors; no code here links them or converts point_expires_time to a date, and unset fields
 * stay 0.
 */
package com.ixlanex.brainmusic.model;

public class PointCheckInResult {

    private int point;
    private int point_expires;
    private int point_expires_time;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPoint_expires() {
        return point_expires;
    }

    public void setPoint_expires(int point_expires) {
        this.point_expires = point_expires;
    }

    public int getPoint_expires_time() {
        return point_expires_time;
    }

    public void setPoint_expires_time(int point_expires_time) {
        this.point_expires_time = point_expires_time;
    }
}
