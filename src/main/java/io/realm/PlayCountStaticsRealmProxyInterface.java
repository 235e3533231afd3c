/*
 * Pairs an int getter with an int setter for each of three stored values, all reached through
 * realmGet$ and realmSet$ calls.
 */
package io.realm;

public interface PlayCountStaticsRealmProxyInterface {
    public int realmGet$music_id();
    public int realmGet$func_type();
    public int realmGet$music_count();
    public void realmSet$music_id(int value);
    public void realmSet$func_type(int value);
    public void realmSet$music_count(int value);
}
