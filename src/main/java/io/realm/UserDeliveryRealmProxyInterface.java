/*
 * Pairs a realmGet$ reader with a realmSet$ writer for each of ten stored values of a delivery
 * address: seven Strings for the key, contact and address parts, and three ints.
 */
package io.realm;

public interface UserDeliveryRealmProxyInterface {
    public String realmGet$key();
    /**
     * is_choose is an int, not a boolean, so its meaning rests on the number stored.
     */
    public int realmGet$is_choose();
    public int realmGet$hid();
    public String realmGet$tel_number();
    public String realmGet$username();
    public String realmGet$addr();
    public String realmGet$province();
    public String realmGet$city();
    public String realmGet$county();
    public int realmGet$delivery_id();
    public void realmSet$key(String value);
    public void realmSet$is_choose(int value);
    public void realmSet$hid(int value);
    public void realmSet$tel_number(String value);
    public void realmSet$username(String value);
    public void realmSet$addr(String value);
    public void realmSet$province(String value);
    public void realmSet$city(String value);
    public void realmSet$county(String value);
    public void realmSet$delivery_id(int value);
}
