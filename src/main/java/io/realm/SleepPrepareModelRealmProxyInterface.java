/*
 * Pairs a realmGet$ reader with a realmSet$ writer for each of twenty stored values of a
 * sleep-prepare item. Eleven of them are Strings, eight are ints and user_index is the only float.
 * Every value is read with realmGet$ and written with the matching realmSet$ of the same type.
 */
package io.realm;

public interface SleepPrepareModelRealmProxyInterface {
    public int realmGet$prepare_id();
    public String realmGet$prepare_title();
    public String realmGet$prepare_desc();
    public String realmGet$prepare_icon();
    public String realmGet$prepare_icon_big();
    public String realmGet$prepare_bg();
    /**
     * needcoin is an int, while price and price_origin below are Strings, so the price values are
     * kept as text and not as numbers.
     */
    public int realmGet$needcoin();
    public String realmGet$price();
    public String realmGet$price_origin();
    public String realmGet$prepare_breath();
    public String realmGet$prepare_cadence();
    public String realmGet$prepare_cadence2();
    public int realmGet$prepare_difficult();
    public int realmGet$prepare_index();
    /**
     * user_index is a float, unlike the int prepare_index above, so the two are written by
     * separate setters and hold values of different types.
     */
    public float realmGet$user_index();
    public String realmGet$prepare_help();
    public int realmGet$func_type();
    public int realmGet$prepare_type();
    public int realmGet$func_id();
    public int realmGet$single_auth();
    public void realmSet$prepare_id(int value);
    public void realmSet$prepare_title(String value);
    public void realmSet$prepare_desc(String value);
    public void realmSet$prepare_icon(String value);
    public void realmSet$prepare_icon_big(String value);
    public void realmSet$prepare_bg(String value);
    public void realmSet$needcoin(int value);
    public void realmSet$price(String value);
    public void realmSet$price_origin(String value);
    public void realmSet$prepare_breath(String value);
    public void realmSet$prepare_cadence(String value);
    public void realmSet$prepare_cadence2(String value);
    public void realmSet$prepare_difficult(int value);
    public void realmSet$prepare_index(int value);
    public void realmSet$user_index(float value);
    public void realmSet$prepare_help(String value);
    public void realmSet$func_type(int value);
    public void realmSet$prepare_type(int value);
    public void realmSet$func_id(int value);
    public void realmSet$single_auth(int value);
}
