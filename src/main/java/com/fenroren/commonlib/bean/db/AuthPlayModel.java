/*
 * Stored row for one piece of audio, found by func_id and func_type, holding its links, etags,
 * secret, version and preparation fields as last received. AudioAuthRepository writes it and also
 * records which user last wrote it and whether access was granted. It checks those two fields
 * before handing data to a specific user.
 */
package com.fenroren.commonlib.bean.db;

public class AuthPlayModel {

    /**
     * Left at 0 on new models, which AudioAuthRepository passes straight to insert.
     */
    private int id;

    /**
     * A long here, but AudioAuthRepository narrows it to int when copying into MusicMeta.
     */
    private long func_id;
    private int func_type;
    private String music_url;
    private String etag;
    private String music_url_m4a;
    private String m4a_etag;
    private String secret;
    private int curver;
    private String prepare_breath;
    private String prepare_cadence;
    /**
     * Set to System.currentTimeMillis() each time AudioAuthRepository refreshes the row.
     */
    private long cache_time;
    /**
     * Id of the user current when the row was last written. queryByUserInfo returns the row only
     * to that same user.
     */
    private long last_userId;
    /**
     * Set to 1 after a metadata refresh and 0 after a purchase is reported as not authed.
     * queryByUserInfo treats any value above 0 as granted.
     */
    private int accept;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public long getFunc_id() {
        return func_id;
    }

    public void setFunc_id(long func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getMusic_url_m4a() {
        return music_url_m4a;
    }

    public void setMusic_url_m4a(String music_url_m4a) {
        this.music_url_m4a = music_url_m4a;
    }

    public String getM4a_etag() {
        return m4a_etag;
    }

    public void setM4a_etag(String m4a_etag) {
        this.m4a_etag = m4a_etag;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public int getCurver() {
        return curver;
    }

    public void setCurver(int curver) {
        this.curver = curver;
    }

    public String getPrepare_breath() {
        return prepare_breath;
    }

    public void setPrepare_breath(String prepare_breath) {
        this.prepare_breath = prepare_breath;
    }

    public String getPrepare_cadence() {
        return prepare_cadence;
    }

    public void setPrepare_cadence(String prepare_cadence) {
        this.prepare_cadence = prepare_cadence;
    }

    public long getCache_time() {
        return cache_time;
    }

    public void setCache_time(long cache_time) {
        this.cache_time = cache_time;
    }

    public long getLast_userId() {
        return last_userId;
    }

    public void setLast_userId(long last_userId) {
        this.last_userId = last_userId;
    }

    public int getAccept() {
        return accept;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }
}
