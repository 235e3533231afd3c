/*
 * Defines the Realm accessor contract for the music item that BrainMusicCollectTemp and
 * BrainTagModel link to in their RealmLists. Changes to a managed instance are therefore seen
 * through every list that holds it. It has the URL variants and raw copies of
 * MusicPlusBrainDefaultModel and adds flac and its etag, price Strings, indexes, an item state,
 * and a needSync flag with updated_at. It has no music_volume, color or isLastPlay field.
 */
package io.realm;

public interface MusicPlusBrainListModelRealmProxyInterface {
    public int realmGet$func_id();
    public String realmGet$musicurl();
    public boolean realmGet$newItem();
    public int realmGet$mtype();
    public float realmGet$indexFloat();
    public float realmGet$speed();
    public String realmGet$musicurlRaw();
    public int realmGet$indexPerson();
    public String realmGet$music_secret();
    public String realmGet$lastMusicurl();
    public float realmGet$pitch();
    public String realmGet$musicurl_etag_m4a();
    /**
     * musicurl_flac_etag has no counterpart in MusicPlusBrainDefaultModel.
     */
    public String realmGet$musicurl_flac_etag();
    public int realmGet$id();
    public int realmGet$lastCurver();
    public int realmGet$index_music_plus();
    public int realmGet$func_type();
    public int realmGet$curverRaw();
    /**
     * needcoin is a String here, matching the default model but not HumanListModel's int.
     */
    public String realmGet$needcoin();
    public int realmGet$music_tag_smallsleep();
    public String realmGet$resurl();
    public int realmGet$single_auth();
    public String realmGet$musicurl_etag();
    public int realmGet$as_music_plus();
    public String realmGet$color_music_plus();
    public String realmGet$musicurl_m4a();
    public String realmGet$musicurl_flac();
    /**
     * realExist is a boxed Boolean, the only nullable flag in this model. Assigning a null result
     * to a primitive boolean throws NullPointerException, so callers must check for null first.
     */
    public Boolean realmGet$realExist();
    public long realmGet$updated_at();
    public String realmGet$music_animation();
    public String realmGet$musicurl_try();
    public boolean realmGet$needSync();
    public int realmGet$itemState();
    public String realmGet$musicdesc();
    public String realmGet$price_origin();
    public String realmGet$resurlRaw();
    /**
     * price and price_origin are Strings and must be parsed before arithmetic.
     */
    public String realmGet$price();
    public int realmGet$curver();
    public void realmSet$func_id(int value);
    public void realmSet$musicurl(String value);
    public void realmSet$newItem(boolean value);
    public void realmSet$mtype(int value);
    public void realmSet$indexFloat(float value);
    public void realmSet$speed(float value);
    public void realmSet$musicurlRaw(String value);
    public void realmSet$indexPerson(int value);
    public void realmSet$music_secret(String value);
    public void realmSet$lastMusicurl(String value);
    public void realmSet$pitch(float value);
    public void realmSet$musicurl_etag_m4a(String value);
    public void realmSet$musicurl_flac_etag(String value);
    public void realmSet$id(int value);
    public void realmSet$lastCurver(int value);
    public void realmSet$index_music_plus(int value);
    public void realmSet$func_type(int value);
    public void realmSet$curverRaw(int value);
    public void realmSet$needcoin(String value);
    public void realmSet$music_tag_smallsleep(int value);
    public void realmSet$resurl(String value);
    public void realmSet$single_auth(int value);
    public void realmSet$musicurl_etag(String value);
    public void realmSet$as_music_plus(int value);
    public void realmSet$color_music_plus(String value);
    public void realmSet$musicurl_m4a(String value);
    public void realmSet$musicurl_flac(String value);
    public void realmSet$realExist(Boolean value);
    public void realmSet$updated_at(long value);
    public void realmSet$music_animation(String value);
    public void realmSet$musicurl_try(String value);
    public void realmSet$needSync(boolean value);
    public void realmSet$itemState(int value);
    public void realmSet$musicdesc(String value);
    public void realmSet$price_origin(String value);
    public void realmSet$resurlRaw(String value);
    public void realmSet$price(String value);
    public void realmSet$curver(int value);
}
