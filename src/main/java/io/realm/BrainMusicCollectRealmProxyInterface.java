/*
 * Declares the typed getter and setter through which each stored field of the model is read and
 * written, the 22 getters first and the 22 setters after them in the same field order. Every field
 * is a primitive, a String or, for models, a RealmList.
 */
package io.realm;

/**
 * Accessor pairs of the BrainMusicCollect model, which BrainMusicCollectRealmProxy implements: one
 * realmGet$/realmSet$ pair per stored field.
 */
public interface BrainMusicCollectRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$idOnline();
    /**
     * A list of linked MusicPlusBrainListModel objects, held as a RealmList rather than a plain
     * java.util.List.
     */
    public RealmList<com.ixlanex.brainmusic.model.MusicPlusBrainListModel> realmGet$models();
    public float realmGet$volume1();
    public float realmGet$volume2();
    public float realmGet$volume3();
    public boolean realmGet$isPlay1();
    public boolean realmGet$isPlay2();
    public boolean realmGet$isPlay3();
    public int realmGet$time();
    public String realmGet$collectDesc();
    public int realmGet$index();
    public int realmGet$state();
    public int realmGet$playListindex();
    /**
     * A float field kept beside the int playListindex; each has its own getter and setter, so
     * writing one leaves the other unchanged.
     */
    public float realmGet$playListindexFloat();
    public int realmGet$playListMinute();
    public boolean realmGet$isRealCheck();
    public long realmGet$updateTime();
    public boolean realmGet$needSync();
    public String realmGet$articleTitle();
    public String realmGet$articleContent();
    /**
     * Likewise a float beside the int index, read and written on its own.
     */
    public float realmGet$indexFloat();
    public void realmSet$id(int value);
    public void realmSet$idOnline(int value);
    public void realmSet$models(RealmList<com.ixlanex.brainmusic.model.MusicPlusBrainListModel> value);
    public void realmSet$volume1(float value);
    public void realmSet$volume2(float value);
    public void realmSet$volume3(float value);
    public void realmSet$isPlay1(boolean value);
    public void realmSet$isPlay2(boolean value);
    public void realmSet$isPlay3(boolean value);
    public void realmSet$time(int value);
    public void realmSet$collectDesc(String value);
    public void realmSet$index(int value);
    public void realmSet$state(int value);
    public void realmSet$playListindex(int value);
    public void realmSet$playListindexFloat(float value);
    public void realmSet$playListMinute(int value);
    public void realmSet$isRealCheck(boolean value);
    public void realmSet$updateTime(long value);
    public void realmSet$needSync(boolean value);
    public void realmSet$articleTitle(String value);
    public void realmSet$articleContent(String value);
    /**
     * Every realmSet$ method takes the same type that its realmGet$ counterpart returns.
     */
    public void realmSet$indexFloat(float value);
}
