/*
 * Defines the Realm accessor contract for a liked-item record. It holds URL, path, etag and secret
 * Strings, a float index, an int item state, and a needSync flag with a long updateTime. It shares
 * most of its fields with LikeRadioRealmModel, but adds func_type, star and desc.
 */
package io.realm;

public interface LikeCoaxRealmModelRealmProxyInterface {
    public int realmGet$func_type();
    /**
     * star is stored as a String, not a number.
     */
    public String realmGet$star();
    public int realmGet$id();
    public String realmGet$musicUrl();
    public String realmGet$desc();
    public String realmGet$decryptionPath();
    public String realmGet$etag();
    public String realmGet$imgUrl();
    public long realmGet$updateTime();
    public int realmGet$itemState();
    public float realmGet$index();
    public boolean realmGet$needSync();
    public String realmGet$path();
    public String realmGet$secret();
    public void realmSet$func_type(int value);
    public void realmSet$star(String value);
    public void realmSet$id(int value);
    public void realmSet$musicUrl(String value);
    public void realmSet$desc(String value);
    public void realmSet$decryptionPath(String value);
    public void realmSet$etag(String value);
    public void realmSet$imgUrl(String value);
    public void realmSet$updateTime(long value);
    public void realmSet$itemState(int value);
    public void realmSet$index(float value);
    public void realmSet$needSync(boolean value);
    public void realmSet$path(String value);
    public void realmSet$secret(String value);
}
