/*
 * Defines the Realm accessor contract for a quick-play record: an int quick_id, String name, music
 * and etag fields, a play count kept as a String, a func_type, and a defaultPlay flag.
 */
package io.realm;

public interface OneKeyAlarmPlayingMusicRealmProxyInterface {
    public String realmGet$quick_music_etag();
    public boolean realmGet$defaultPlay();
    public String realmGet$quick_name();
    public int realmGet$quick_id();
    public String realmGet$quick_music();
    /**
     * quick_play_count is a String, not a number.
     */
    public String realmGet$quick_play_count();
    public int realmGet$func_type();
    public void realmSet$quick_music_etag(String value);
    public void realmSet$defaultPlay(boolean value);
    public void realmSet$quick_name(String value);
    public void realmSet$quick_id(int value);
    public void realmSet$quick_music(String value);
    public void realmSet$quick_play_count(String value);
    public void realmSet$func_type(int value);
}
