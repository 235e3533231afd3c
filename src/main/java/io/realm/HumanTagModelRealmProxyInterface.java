/*
 * Defines the Realm accessor contract for a tag model. It repeats the category_* Strings, ints and
 * prices of HumanCategoryInfo, and adds tagTypeLocal and two count fields. It holds no link to
 * HumanCategoryInfo, so the shared values are kept as separate copies: changing one model does not
 * change the other.
 */
package io.realm;

public interface HumanTagModelRealmProxyInterface {
    public int realmGet$tagTypeLocal();
    public int realmGet$func_id();
    public String realmGet$category_name();
    public String realmGet$category_cover();
    /**
     * category_count is a String, while category_item_count, declared further down, is an int. The
     * two are separate fields and nothing here keeps them in step.
     */
    public String realmGet$category_count();
    public int realmGet$func_type();
    public String realmGet$price();
    public String realmGet$price_origin();
    public String realmGet$category_use();
    public String realmGet$category_icon();
    public int realmGet$category_index();
    public String realmGet$category_subtitle();
    public String realmGet$category_intro();
    public int realmGet$category_id();
    public int realmGet$category_item_count();
    public void realmSet$tagTypeLocal(int value);
    public void realmSet$func_id(int value);
    public void realmSet$category_name(String value);
    public void realmSet$category_cover(String value);
    public void realmSet$category_count(String value);
    public void realmSet$func_type(int value);
    public void realmSet$price(String value);
    public void realmSet$price_origin(String value);
    public void realmSet$category_use(String value);
    public void realmSet$category_icon(String value);
    public void realmSet$category_index(int value);
    public void realmSet$category_subtitle(String value);
    public void realmSet$category_intro(String value);
    public void realmSet$category_id(int value);
    public void realmSet$category_item_count(int value);
}
