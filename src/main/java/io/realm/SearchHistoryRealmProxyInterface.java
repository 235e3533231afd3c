/*
 * Pairs readers and writers for a long id, a String keyword and a long updateTime.
 */
package io.realm;

public interface SearchHistoryRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$keyword();
    public long realmGet$updateTime();
    public void realmSet$id(long value);
    public void realmSet$keyword(String value);
    public void realmSet$updateTime(long value);
}
