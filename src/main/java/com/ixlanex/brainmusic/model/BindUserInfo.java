/*
 * A plain holder for the account that is already bound: each private field has one getter and one
 * setter, with no logic or checks, so every value is whatever was last set. Until a field is set,
 * numbers read as 0 and strings as null. The class implements Serializable, so the whole object
 * can be written with Java serialization, for example as a Bundle or Intent extra.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

/**
 * The account a phone number or third-party login is already bound to (answer status 1035), shown on the
 * change-binding screen: its points, shell balance and remaining VIP days are lost when the binding moves.
 */
public class BindUserInfo implements Serializable {
    /**
     * Fixed version stamp for Java serialization; changing it, or changing the fields in an
     * incompatible way, makes copies serialized earlier fail to read back.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private String avatar;
    private String mobile;
    private String openid;
    private String vendor_name;
    private String vendor_id;
    /**
     * The point, shell and VIP-day amounts are floats, so a whole value such as 30 prints as 30.0
     * if it is formatted directly.
     */
    private float point;
    private float shell_count_total;
    private float vip_day;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public float getShell_count_total() {
        return shell_count_total;
    }

    public void setShell_count_total(float shell_count_total) {
        this.shell_count_total = shell_count_total;
    }

    public float getVip_day() {
        return vip_day;
    }

    public void setVip_day(float vip_day) {
        this.vip_day = vip_day;
    }

}
