/*
 * Defines the Realm accessor contract for a category record. It holds int ids and types, an int
 * index, and String fields for name, cover, icon, subtitle, intro, use and two prices.
 * HumanListModel links to this type through its category_info field, so changes made to a managed
 * instance show through every model that links to it.
 */
package io.realm;

public interface HumanCategoryInfoRealmProxyInterface {
    public int realmGet$func_id();
    public int realmGet$category_id();
    public String realmGet$category_name();
    public String realmGet$category_cover();
    public int realmGet$func_type();
    /**
     * price and price_origin are Strings, so any comparison or arithmetic needs them parsed first.
     */
    public String realmGet$price();
    public String realmGet$price_origin();
    public String realmGet$category_use();
    public String realmGet$category_icon();
    public int realmGet$category_index();
    public String realmGet$category_subtitle();
    public String realmGet$category_intro();
    public void realmSet$func_id(int value);
    public void realmSet$category_id(int value);
    public void realmSet$category_name(String value);
    public void realmSet$category_cover(String value);
    public void realmSet$func_type(int value);
    public void realmSet$price(String value);
    public void realmSet$price_origin(String value);
    public void realmSet$category_use(String value);
    public void realmSet$category_icon(String value);
    public void realmSet$category_index(int value);
    public void realmSet$category_subtitle(String value);
    public void realmSet$category_intro(String value);
}
