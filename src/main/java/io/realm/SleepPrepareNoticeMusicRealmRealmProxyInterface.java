/*
 * Pairs a realmGet$ reader with a realmSet$ writer for each of twenty-one stored values: seven
 * ints and fourteen Strings. Three values come in both a Raw form and a plain form (curver,
 * musicurl and resurl), and each form has its own getter and setter.
 */
package io.realm;

public interface SleepPrepareNoticeMusicRealmRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$index();
    /**
     * curverRaw and curver are two int values read and written through separate accessor pairs.
     */
    public int realmGet$curverRaw();
    public int realmGet$curver();
    public int realmGet$func_type();
    /**
     * music_play_count is a String, although music_star below is an int.
     */
    public String realmGet$music_play_count();
    /**
     * musicurlRaw, musicurl and musicurl_etag are three separate String values with separate
     * setters.
     */
    public String realmGet$musicurlRaw();
    public String realmGet$musicurl();
    public String realmGet$musicurl_etag();
    public String realmGet$musicdesc();
    public int realmGet$music_star();
    public String realmGet$music_secret();
    public String realmGet$resurlRaw();
    public String realmGet$resurl();
    public String realmGet$share_title();
    public String realmGet$share_desc();
    public String realmGet$share_img();
    public String realmGet$share_link();
    public String realmGet$intro_img();
    public String realmGet$intro_link();
    public int realmGet$huawei_only();
    public void realmSet$id(int value);
    public void realmSet$index(int value);
    public void realmSet$curverRaw(int value);
    public void realmSet$curver(int value);
    public void realmSet$func_type(int value);
    public void realmSet$music_play_count(String value);
    public void realmSet$musicurlRaw(String value);
    public void realmSet$musicurl(String value);
    public void realmSet$musicurl_etag(String value);
    public void realmSet$musicdesc(String value);
    public void realmSet$music_star(int value);
    public void realmSet$music_secret(String value);
    public void realmSet$resurlRaw(String value);
    public void realmSet$resurl(String value);
    public void realmSet$share_title(String value);
    public void realmSet$share_desc(String value);
    public void realmSet$share_img(String value);
    public void realmSet$share_link(String value);
    public void realmSet$intro_img(String value);
    public void realmSet$intro_link(String value);
    public void realmSet$huawei_only(int value);
}
