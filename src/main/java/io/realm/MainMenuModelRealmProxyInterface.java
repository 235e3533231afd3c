/*
 * Defines the Realm accessor contract for a menu entry: an int id, an int index, and String title
 * and icon fields numbered up to 3.
 */
package io.realm;

public interface MainMenuModelRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$title();
    public String realmGet$icon();
    public String realmGet$title2();
    public String realmGet$icon3();
    public String realmGet$icon2();
    public int realmGet$index();
    public void realmSet$id(int value);
    public void realmSet$title(String value);
    public void realmSet$icon(String value);
    public void realmSet$title2(String value);
    public void realmSet$icon3(String value);
    public void realmSet$icon2(String value);
    public void realmSet$index(int value);
}
