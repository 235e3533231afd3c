/*
 * Realm-persisted record for one category tag: name, icon, cover, descriptive texts, a price pair,
 * a function type and id, an ordering index, item counts and a local tag-type marker. Because it
 * extends RealmObject with category_id as the primary key, stored rows are keyed by that id, and
 * two objects with the same id map to one row. All access goes through getters and setters, which
 * matters for managed Realm objects, where direct field reads bypass the database.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The class declares no constructor, so Java supplies an implicit public no-arg constructor, which
 * Realm requires in order to create instances.
 */
public class HumanTagModel extends RealmObject {
    /**
     * These are the values for tagTypeLocal. A tagTypeLocal that was never set reads 0, which
     * equals TYPE_LOCAL_SINGLE.
     */
    public static final int TYPE_LOCAL_SINGLE = 0;
    public static final int TYPE_LOCAL_ALL = 1;
    /**
     * This count is stored as text and is separate from the int category_item_count; the class
     * does not keep the two in sync.
     */
    private String category_count;
    private String category_icon;
    /**
     * In Realm, copyToRealmOrUpdate with an existing id overwrites that row, while copyToRealm or
     * createObject with a duplicate id throws.
     */
    @PrimaryKey
    private int category_id;
    private String category_name;
    private String price;
    private String price_origin;
    private int func_type;
    private int func_id;
    private String category_subtitle;
    private String category_intro;
    private String category_use;
    private String category_cover;
    /**
     * The ordering value is stored as given; nothing here checks for gaps or duplicates across
     * tags.
     */
    private int category_index;
    private int category_item_count;
    //tag类型
    //0:本地情景
    private int tagTypeLocal;


    public String getCategory_count() {
        return category_count;
    }

    public void setCategory_count(String category_count) {
        this.category_count = category_count;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public int getCategory_item_count() {
        return category_item_count;
    }

    public void setCategory_item_count(int category_item_count) {
        this.category_item_count = category_item_count;
    }

    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public String getCategory_subtitle() {
        return category_subtitle;
    }

    public void setCategory_subtitle(String category_subtitle) {
        this.category_subtitle = category_subtitle;
    }

    public String getCategory_intro() {
        return category_intro;
    }

    public void setCategory_intro(String category_intro) {
        this.category_intro = category_intro;
    }

    public String getCategory_use() {
        return category_use;
    }

    public void setCategory_use(String category_use) {
        this.category_use = category_use;
    }

    public String getCategory_cover() {
        return category_cover;
    }

    public void setCategory_cover(String category_cover) {
        this.category_cover = category_cover;
    }

    public int getTagTypeLocal() {
        return tagTypeLocal;
    }

    public void setTagTypeLocal(int tagTypeLocal) {
        this.tagTypeLocal = tagTypeLocal;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getCategory_index() {
        return category_index;
    }

    public void setCategory_index(int category_index) {
        this.category_index = category_index;
    }

}
