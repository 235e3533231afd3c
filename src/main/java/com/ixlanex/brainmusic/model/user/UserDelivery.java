/*
 * Persists one delivery address as a Realm object: a string key, a numeric address id, a recipient
 * name, a phone number, province, city, county, detailed address, a choice flag and an extra int.
 * Because the class extends RealmObject, Realm stores every field. Managed instances are read and
 * written through these getters and setters.
 */
package com.ixlanex.brainmusic.model.user;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserDelivery extends RealmObject {

    /**
     * The key is the Realm primary key, so each stored address needs a distinct key. Creating a
     * second object with an existing key fails, while a copy-or-update call replaces the stored
     * one.
     */
    @PrimaryKey
    private String key;
    /**
     * 地址ID
     */
    private int delivery_id;
    private String username;

    /**
     * 电话
     */
    private String tel_number;
    /**
     * 省
     */
    private String province;
    /**
     * 市
     */
    private String city;
    /**
     * 区/县
     */
    private String county;
    /**
     * 详细地址
     */
    private String addr;
    /**
     * 是否为选择地址
     */
    private int is_choose;
    /**
     * hid is stored along with the other fields and defaults to 0.
     */
    private int hid;

    public int getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(int delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTel_number() {
        return tel_number;
    }

    public void setTel_number(String tel_number) {
        this.tel_number = tel_number;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(int is_choose) {
        this.is_choose = is_choose;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getHid() {
        return hid;
    }

    public void setHid(int hid) {
        this.hid = hid;
    }
}
