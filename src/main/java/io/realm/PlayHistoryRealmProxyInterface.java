/*
 * Pairs a realmGet$ reader with a realmSet$ writer for each of eight stored values: a long id,
 * four int ids, a String title, a long updateTime and an int func_type.
 */
package io.realm;

public interface PlayHistoryRealmProxyInterface {
    public long realmGet$id();
    public int realmGet$func_id();
    public int realmGet$func_id2();
    public int realmGet$func_id3();
    public int realmGet$tag_id();
    public String realmGet$title();
    public long realmGet$updateTime();
    public int realmGet$func_type();
    public void realmSet$id(long value);
    public void realmSet$func_id(int value);
    public void realmSet$func_id2(int value);
    public void realmSet$func_id3(int value);
    public void realmSet$tag_id(int value);
    public void realmSet$title(String value);
    public void realmSet$updateTime(long value);
    public void realmSet$func_type(int value);
}
