/*
 * Stores one breathing-preparation item as a Realm object: its identifiers, price and coin data,
 * texts, images, breathing cadences and index values. Each public getter and setter forwards to a
 * realmGet$ or realmSet$ method from Realm's proxy interface. On a plain instance those methods
 * just touch the fields; on an object managed by a Realm, the proxy's overrides read and write the
 * stored row. Objects are keyed by prepare_id. The minute field is the exception: it is marked
 * @Ignore and read directly, so it is never persisted.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.SleepPrepareModelRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class SleepPrepareModel extends RealmObject implements SleepPrepareModelRealmProxyInterface {
    /**
     * These match the codes noted on prepare_type: 1 is guided breathing and 2 is regular
     * breathing.
     */
    public final static int PREPARE_TYPE_BREATHE = 1;
    public final static int PREPARE_TYPE_NORMAL = 2;
    private int func_id;
    private int func_type;
    private int single_auth;
    /**
     * Prices are kept as strings, so any arithmetic or formatting on them is up to the caller.
     */
    private String price_origin;
    private String price;
    private int prepare_difficult;
    /**
     * Realm skips this field. It lives only in this Java instance, defaults to 0, and is not
     * present on a copy read back from a Realm.
     */
    @Ignore
    private int minute;
    /**
     * Primary key: each stored row has a distinct prepare_id, and update-style inserts use it to
     * replace the row with the same id.
     */
    @PrimaryKey
    private int prepare_id;
    private String prepare_icon;
    private String prepare_title;
    private String prepare_desc;
    private int prepare_index;
    /**
     * user_index is a float while prepare_index is an int, so a value such as 2.5 keeps its
     * fraction only in this field.
     */
    private float user_index;
    private String prepare_icon_big;
    private int prepare_type;//1 引导呼吸 2 常规呼吸
    private String prepare_breath;
    private String prepare_cadence;
    /**
     * A second cadence string stored next to prepare_cadence. Both are plain text with no parsing
     * in this class.
     */
    private String prepare_cadence2;//第二段节奏
    private String prepare_help;
    private String prepare_bg;
    private int needcoin;

    /**
     * Getters go through realmGet$ rather than the field so a managed proxy can intercept them. A
     * getter that read the field directly would see default values on a managed object.
     */
    public int getSingle_auth() {
        return realmGet$single_auth();
    }

    public void setSingle_auth(int single_auth) {
        realmSet$single_auth(single_auth);
    }

    public int getFunc_type() {
        return realmGet$func_type();
    }

    public void setFunc_type(int func_type) {
        realmSet$func_type(func_type);
    }

    public int getFunc_id() {
        return realmGet$func_id();
    }

    public void setFunc_id(int func_id) {
        realmSet$func_id(func_id);
    }

    public String getPrice_origin() {
        return realmGet$price_origin();
    }

    public void setPrice_origin(String price_origin) {
        realmSet$price_origin(price_origin);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public int getPrepare_difficult() {
        return realmGet$prepare_difficult();
    }

    public void setPrepare_difficult(int prepare_difficult) {
        realmSet$prepare_difficult(prepare_difficult);
    }

    /**
     * Reads the field itself because the ignored field has no realmGet$ accessor. The value set
     * here is never written to a Realm.
     */
    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getPrepare_bg() {
        return realmGet$prepare_bg();
    }

    public void setPrepare_bg(String prepare_bg) {
        realmSet$prepare_bg(prepare_bg);
    }

    public int getPrepare_id() {
        return realmGet$prepare_id();
    }

    /**
     * Set this before the object is first stored, because Realm does not allow changing the
     * primary key of a managed object.
     */
    public void setPrepare_id(int prepare_id) {
        realmSet$prepare_id(prepare_id);
    }

    public String getPrepare_icon() {
        return realmGet$prepare_icon();
    }

    public void setPrepare_icon(String prepare_icon) {
        realmSet$prepare_icon(prepare_icon);
    }

    public String getPrepare_title() {
        return realmGet$prepare_title();
    }

    public void setPrepare_title(String prepare_title) {
        realmSet$prepare_title(prepare_title);
    }

    public String getPrepare_desc() {
        return realmGet$prepare_desc();
    }

    public void setPrepare_desc(String prepare_desc) {
        realmSet$prepare_desc(prepare_desc);
    }

    public int getPrepare_index() {
        return realmGet$prepare_index();
    }

    public void setPrepare_index(int prepare_index) {
        realmSet$prepare_index(prepare_index);
    }

    public float getUser_index() {
        return realmGet$user_index();
    }

    public void setUser_index(float user_index) {
        realmSet$user_index(user_index);
    }

    public String getPrepare_icon_big() {
        return realmGet$prepare_icon_big();
    }

    public void setPrepare_icon_big(String prepare_icon_big) {
        realmSet$prepare_icon_big(prepare_icon_big);
    }

    public String getPrepare_breath() {
        return realmGet$prepare_breath();
    }

    public void setPrepare_breath(String prepare_breath) {
        realmSet$prepare_breath(prepare_breath);
    }

    public String getPrepare_cadence() {
        return realmGet$prepare_cadence();
    }

    public void setPrepare_cadence(String prepare_cadence) {
        realmSet$prepare_cadence(prepare_cadence);
    }

    public String getPrepare_cadence2() {
        return realmGet$prepare_cadence2();
    }

    public void setPrepare_cadence2(String prepare_cadence2) {
        realmSet$prepare_cadence2(prepare_cadence2);
    }

    public String getPrepare_help() {
        return realmGet$prepare_help();
    }

    public void setPrepare_help(String prepare_help) {
        realmSet$prepare_help(prepare_help);
    }

    /**
     * Returns the raw code; values other than PREPARE_TYPE_BREATHE and PREPARE_TYPE_NORMAL pass
     * through unchecked.
     */
    public int getPrepare_type() {
        return realmGet$prepare_type();
    }

    public void setPrepare_type(int prepare_type) {
        realmSet$prepare_type(prepare_type);
    }

    public int getNeedcoin() {
        return realmGet$needcoin();
    }

    public void setNeedcoin(int needcoin) {
        realmSet$needcoin(needcoin);
    }

    /**
     * The realmGet$ methods return the backing fields. They are the point the Realm proxy
     * replaces, so every persisted field has one getter and one setter here.
     */
    @Override
    public int realmGet$func_id() {
        return func_id;
    }

    @Override
    public int realmGet$func_type() {
        return func_type;
    }

    @Override
    public int realmGet$needcoin() {
        return needcoin;
    }

    @Override
    public String realmGet$prepare_bg() {
        return prepare_bg;
    }

    @Override
    public String realmGet$prepare_breath() {
        return prepare_breath;
    }

    @Override
    public String realmGet$prepare_cadence() {
        return prepare_cadence;
    }

    @Override
    public String realmGet$prepare_cadence2() {
        return prepare_cadence2;
    }

    @Override
    public String realmGet$prepare_desc() {
        return prepare_desc;
    }

    @Override
    public int realmGet$prepare_difficult() {
        return prepare_difficult;
    }

    @Override
    public String realmGet$prepare_help() {
        return prepare_help;
    }

    @Override
    public String realmGet$prepare_icon() {
        return prepare_icon;
    }

    @Override
    public String realmGet$prepare_icon_big() {
        return prepare_icon_big;
    }

    @Override
    public int realmGet$prepare_id() {
        return prepare_id;
    }

    @Override
    public int realmGet$prepare_index() {
        return prepare_index;
    }

    @Override
    public String realmGet$prepare_title() {
        return prepare_title;
    }

    @Override
    public int realmGet$prepare_type() {
        return prepare_type;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$price_origin() {
        return price_origin;
    }

    @Override
    public int realmGet$single_auth() {
        return single_auth;
    }

    @Override
    public float realmGet$user_index() {
        return user_index;
    }

    /**
     * The realmSet$ methods only assign. On a managed object the proxy versions write the row
     * instead, which Realm requires to happen inside a write transaction.
     */
    @Override
    public void realmSet$func_id(int func_id) {
        this.func_id = func_id;
    }

    @Override
    public void realmSet$func_type(int func_type) {
        this.func_type = func_type;
    }

    @Override
    public void realmSet$needcoin(int needcoin) {
        this.needcoin = needcoin;
    }

    @Override
    public void realmSet$prepare_bg(String prepare_bg) {
        this.prepare_bg = prepare_bg;
    }

    @Override
    public void realmSet$prepare_breath(String prepare_breath) {
        this.prepare_breath = prepare_breath;
    }

    @Override
    public void realmSet$prepare_cadence(String prepare_cadence) {
        this.prepare_cadence = prepare_cadence;
    }

    @Override
    public void realmSet$prepare_cadence2(String prepare_cadence2) {
        this.prepare_cadence2 = prepare_cadence2;
    }

    @Override
    public void realmSet$prepare_desc(String prepare_desc) {
        this.prepare_desc = prepare_desc;
    }

    @Override
    public void realmSet$prepare_difficult(int prepare_difficult) {
        this.prepare_difficult = prepare_difficult;
    }

    @Override
    public void realmSet$prepare_help(String prepare_help) {
        this.prepare_help = prepare_help;
    }

    @Override
    public void realmSet$prepare_icon(String prepare_icon) {
        this.prepare_icon = prepare_icon;
    }

    @Override
    public void realmSet$prepare_icon_big(String prepare_icon_big) {
        this.prepare_icon_big = prepare_icon_big;
    }

    /**
     * Plain assignment of the key field; Realm enforces uniqueness only once the object is stored.
     */
    @Override
    public void realmSet$prepare_id(int prepare_id) {
        this.prepare_id = prepare_id;
    }

    @Override
    public void realmSet$prepare_index(int prepare_index) {
        this.prepare_index = prepare_index;
    }

    @Override
    public void realmSet$prepare_title(String prepare_title) {
        this.prepare_title = prepare_title;
    }

    @Override
    public void realmSet$prepare_type(int prepare_type) {
        this.prepare_type = prepare_type;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$price_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    @Override
    public void realmSet$single_auth(int single_auth) {
        this.single_auth = single_auth;
    }

    /**
     * Stores the float as given, with no rounding or range check, so NaN or negative values are
     * kept.
     */
    @Override
    public void realmSet$user_index(float user_index) {
        this.user_index = user_index;
    }
}
