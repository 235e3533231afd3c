/*
 * Defines the Realm accessor contract for a liked-item record that has the same id, path, URL,
 * etag, secret, index, itemState, needSync and updateTime fields as LikeCoaxRealmModel. In place
 * of func_type, star and desc it has vol and name. Code that handles both models must treat those
 * fields separately.
 */
package io.realm;

public interface LikeRadioRealmModelRealmProxyInterface {
    public String realmGet$musicUrl();
    /**
     * vol is a String, so numeric use needs parsing.
     */
    public String realmGet$vol();
    public String realmGet$decryptionPath();
    public String realmGet$name();
    public String realmGet$etag();
    public String realmGet$imgUrl();
    public long realmGet$updateTime();
    public int realmGet$itemState();
    public float realmGet$index();
    public boolean realmGet$needSync();
    public String realmGet$path();
    public int realmGet$id();
    public String realmGet$secret();
    public void realmSet$musicUrl(String value);
    public void realmSet$vol(String value);
    public void realmSet$decryptionPath(String value);
    public void realmSet$name(String value);
    public void realmSet$etag(String value);
    public void realmSet$imgUrl(String value);
    public void realmSet$updateTime(long value);
    public void realmSet$itemState(int value);
    public void realmSet$index(float value);
    public void realmSet$needSync(boolean value);
    public void realmSet$path(String value);
    public void realmSet$id(int value);
    public void realmSet$secret(String value);
}
