/*
 * Pairs a realmGet$ reader with a realmSet$ writer for each of seven stored values: a long
 * localId, a boolean hadSync flag and five int statics fields.
 */
package io.realm;

public interface RadioPlayStaticsRealmProxyInterface {
    public long realmGet$localId();
    public int realmGet$statics_broadcast_id();
    /**
     * hadSync is the only boolean here, and localId the only long; the other five values are ints.
     */
    public boolean realmGet$hadSync();
    public int realmGet$statics_music_start();
    public int realmGet$statics_start_time();
    public int realmGet$statics_end_time();
    public int realmGet$statics_play_complete();
    public void realmSet$localId(long value);
    public void realmSet$statics_broadcast_id(int value);
    public void realmSet$hadSync(boolean value);
    public void realmSet$statics_music_start(int value);
    public void realmSet$statics_start_time(int value);
    public void realmSet$statics_end_time(int value);
    public void realmSet$statics_play_complete(int value);
}
