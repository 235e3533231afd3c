/*
 * Defines the Realm accessor contract for a small model of int and float values keyed by music_id.
 * Reads and writes go through the realmGet$/realmSet$ pairs.
 */
package io.realm;

public interface BrainMusicTempRealmProxyInterface {
    public int realmGet$music_id();
    public int realmGet$music_index();
    public int realmGet$music_delete();
    /**
     * music_index_float is stored separately from the int music_index. Nothing here keeps the two
     * in step, so a writer must set each one itself.
     */
    public float realmGet$music_index_float();
    public float realmGet$music_rate();
    public float realmGet$music_tone();
    public void realmSet$music_id(int value);
    public void realmSet$music_index(int value);
    public void realmSet$music_delete(int value);
    public void realmSet$music_index_float(float value);
    public void realmSet$music_rate(float value);
    public void realmSet$music_tone(float value);
}
