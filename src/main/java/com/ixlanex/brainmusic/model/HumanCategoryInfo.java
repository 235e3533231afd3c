/*
 * Stores one category record as a Realm object: its name, icon, cover, subtitle, intro, use text,
 * sort index, prices and a pair of func_type and func_id ints. HumanListModel holds one of these
 * through its category_info link. Every public getter and setter goes through the matching
 * realmGet$ or realmSet$ method instead of touching the field. This lets a managed instance read
 * and write the database through Realm's proxy subclass, while an unmanaged instance uses the
 * plain fields below. The class adds no rules of its own: nothing is validated or derived.
 */
package com.ixlanex.brainmusic.model;

import io.realm.HumanCategoryInfoRealmProxyInterface;
import io.realm.RealmObject;

public class HumanCategoryInfo extends RealmObject implements HumanCategoryInfoRealmProxyInterface {

    private int category_id;
    private String category_name;
    private int category_index;
    private String category_icon;
    /**
     * price and price_origin are kept as text rather than numbers, so any arithmetic or comparison
     * on them needs parsing by the caller.
     */
    private String price;
    private String price_origin;
    /**
     * func_type and func_id are the same int fields that HumanListModel also stores on each audio
     * item.
     */
    private int func_type;
    private int func_id;
    private String category_subtitle;
    private String category_intro;
    private String category_use;
    private String category_cover;


    /**
     * Each accessor calls realmGet$/realmSet$ instead of the field, because on a managed object
     * Realm's proxy overrides those methods; reading the field directly there would bypass the
     * stored value.
     */
    public int getCategory_id() {
        return realmGet$category_id();
    }

    public void setCategory_id(int category_id) {
        realmSet$category_id(category_id);
    }

    public String getCategory_name() {
        return realmGet$category_name();
    }

    public void setCategory_name(String category_name) {
        realmSet$category_name(category_name);
    }

    public int getCategory_index() {
        return realmGet$category_index();
    }

    public void setCategory_index(int category_index) {
        realmSet$category_index(category_index);
    }

    public String getCategory_icon() {
        return realmGet$category_icon();
    }

    public void setCategory_icon(String category_icon) {
        realmSet$category_icon(category_icon);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public String getPrice_origin() {
        return realmGet$price_origin();
    }

    public void setPrice_origin(String price_origin) {
        realmSet$price_origin(price_origin);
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

    public String getCategory_subtitle() {
        return realmGet$category_subtitle();
    }

    public void setCategory_subtitle(String category_subtitle) {
        realmSet$category_subtitle(category_subtitle);
    }

    public String getCategory_intro() {
        return realmGet$category_intro();
    }

    public void setCategory_intro(String category_intro) {
        realmSet$category_intro(category_intro);
    }

    public String getCategory_use() {
        return realmGet$category_use();
    }

    public void setCategory_use(String category_use) {
        realmSet$category_use(category_use);
    }

    public String getCategory_cover() {
        return realmGet$category_cover();
    }

    public void setCategory_cover(String category_cover) {
        realmSet$category_cover(category_cover);
    }

    /**
     * The realmGet$ overrides return the Java fields, which hold the data only while the object is
     * unmanaged, such as one built with new and not yet copied into Realm.
     */
    @Override
    public String realmGet$category_cover() {
        return category_cover;
    }

    @Override
    public String realmGet$category_icon() {
        return category_icon;
    }

    @Override
    public int realmGet$category_id() {
        return category_id;
    }

    @Override
    public int realmGet$category_index() {
        return category_index;
    }

    @Override
    public String realmGet$category_intro() {
        return category_intro;
    }

    @Override
    public String realmGet$category_name() {
        return category_name;
    }

    @Override
    public String realmGet$category_subtitle() {
        return category_subtitle;
    }

    @Override
    public String realmGet$category_use() {
        return category_use;
    }

    @Override
    public int realmGet$func_id() {
        return func_id;
    }

    @Override
    public int realmGet$func_type() {
        return func_type;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$price_origin() {
        return price_origin;
    }

    /**
     * The realmSet$ overrides only assign the field, so null strings and any int value, including
     * negatives, are stored exactly as given.
     */
    @Override
    public void realmSet$category_cover(String category_cover) {
        this.category_cover = category_cover;
    }

    @Override
    public void realmSet$category_icon(String category_icon) {
        this.category_icon = category_icon;
    }

    @Override
    public void realmSet$category_id(int category_id) {
        this.category_id = category_id;
    }

    @Override
    public void realmSet$category_index(int category_index) {
        this.category_index = category_index;
    }

    @Override
    public void realmSet$category_intro(String category_intro) {
        this.category_intro = category_intro;
    }

    @Override
    public void realmSet$category_name(String category_name) {
        this.category_name = category_name;
    }

    @Override
    public void realmSet$category_subtitle(String category_subtitle) {
        this.category_subtitle = category_subtitle;
    }

    @Override
    public void realmSet$category_use(String category_use) {
        this.category_use = category_use;
    }

    @Override
    public void realmSet$func_id(int func_id) {
        this.func_id = func_id;
    }

    @Override
    public void realmSet$func_type(int func_type) {
        this.func_type = func_type;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$price_origin(String price_origin) {
        this.price_origin = price_origin;
    }
}
