/*
 * Defines the Realm accessor contract for a record model: Realm reads each persisted field through
 * its realmGet$ method and writes it through the matching realmSet$ method, so a managed proxy can
 * back the value with a database row. Each getter has a setter of the same type. On a managed
 * object, the setters must be called inside a Realm write transaction. The record holds three
 * float/boolean pairs numbered 1 to 3, several int counters, one String, one long and a to-many
 * link to MusicPlusBrainListModel.
 */
package io.realm;

public interface BrainMusicCollectTempRealmProxyInterface {
    public float realmGet$volume1();
    public float realmGet$volume2();
    public float realmGet$volume3();
    public boolean realmGet$isPlay1();
    public boolean realmGet$isPlay2();
    public boolean realmGet$isPlay3();
    public float realmGet$indexFloat();
    public int realmGet$state();
    public int realmGet$index();
    public int realmGet$id();
    public int realmGet$idOnline();
    public String realmGet$collectDesc();
    public long realmGet$updateTime();
    public int realmGet$playListMinute();
    public int realmGet$time();
    public int realmGet$playListindex();
    public boolean realmGet$isRealCheck();
    /**
     * On a managed object this RealmList is live: adding or removing entries changes the stored
     * links at once, and the elements are shared rows, not private copies.
     */
    public RealmList<com.ixlanex.brainmusic.model.MusicPlusBrainListModel> realmGet$models();
    public boolean realmGet$needSync();
    public void realmSet$volume1(float value);
    public void realmSet$volume2(float value);
    public void realmSet$volume3(float value);
    public void realmSet$isPlay1(boolean value);
    public void realmSet$isPlay2(boolean value);
    public void realmSet$isPlay3(boolean value);
    public void realmSet$indexFloat(float value);
    public void realmSet$state(int value);
    public void realmSet$index(int value);
    public void realmSet$id(int value);
    public void realmSet$idOnline(int value);
    public void realmSet$collectDesc(String value);
    public void realmSet$updateTime(long value);
    public void realmSet$playListMinute(int value);
    public void realmSet$time(int value);
    public void realmSet$playListindex(int value);
    public void realmSet$isRealCheck(boolean value);
    public void realmSet$models(RealmList<com.ixlanex.brainmusic.model.MusicPlusBrainListModel> value);
    public void realmSet$needSync(boolean value);
}
