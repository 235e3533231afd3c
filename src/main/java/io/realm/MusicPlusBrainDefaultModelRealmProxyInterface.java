/*
 * Defines the Realm accessor contract for a music item. It holds several URL variants, each with
 * its own etag String, plus raw copies of musicurl, resurl and curver, playback floats (speed,
 * pitch, music_volume), and an isLastPlay flag. Unlike MusicPlusBrainListModel, it has no
 * needSync, updated_at or musicurl_flac_etag field. When a list item is copied into this model,
 * those values are therefore not stored.
 */
package io.realm;

public interface MusicPlusBrainDefaultModelRealmProxyInterface {
    public int realmGet$as_music_plus();
    public String realmGet$musicurl();
    public int realmGet$mtype();
    public String realmGet$resurl();
    /**
     * curver, curverRaw and lastCurver are three independent ints; nothing here derives one from
     * another.
     */
    public int realmGet$curver();
    public String realmGet$musicurl_etag_m4a();
    /**
     * speed, pitch and music_volume are plain floats with no range enforced by this contract.
     */
    public float realmGet$speed();
    public String realmGet$musicurlRaw();
    public float realmGet$music_volume();
    public int realmGet$curverRaw();
    public boolean realmGet$isLastPlay();
    public String realmGet$music_secret();
    public String realmGet$musicdesc();
    public float realmGet$pitch();
    public String realmGet$lastMusicurl();
    public int realmGet$id();
    public String realmGet$musicurl_m4a();
    /**
     * needcoin is a String here but an int in HumanListModel.
     */
    public String realmGet$needcoin();
    /**
     * This model names its colour field color, while MusicPlusBrainListModel uses
     * color_music_plus.
     */
    public String realmGet$color();
    public int realmGet$index_music_plus();
    public String realmGet$resurlRaw();
    public String realmGet$musicurl_etag();
    public String realmGet$musicurl_try();
    public String realmGet$musicurl_flac();
    public int realmGet$lastCurver();
    public void realmSet$as_music_plus(int value);
    public void realmSet$musicurl(String value);
    public void realmSet$mtype(int value);
    public void realmSet$resurl(String value);
    public void realmSet$curver(int value);
    public void realmSet$musicurl_etag_m4a(String value);
    public void realmSet$speed(float value);
    public void realmSet$musicurlRaw(String value);
    public void realmSet$music_volume(float value);
    public void realmSet$curverRaw(int value);
    public void realmSet$isLastPlay(boolean value);
    public void realmSet$music_secret(String value);
    public void realmSet$musicdesc(String value);
    public void realmSet$pitch(float value);
    public void realmSet$lastMusicurl(String value);
    public void realmSet$id(int value);
    public void realmSet$musicurl_m4a(String value);
    public void realmSet$needcoin(String value);
    public void realmSet$color(String value);
    public void realmSet$index_music_plus(int value);
    public void realmSet$resurlRaw(String value);
    public void realmSet$musicurl_etag(String value);
    public void realmSet$musicurl_try(String value);
    public void realmSet$musicurl_flac(String value);
    public void realmSet$lastCurver(int value);
}
