/*
 * Holds the download data for one sound: each file form carries a url and a matching etag string,
 * alongside a secret string, curver and three prepare strings. Most fields have a getter and a
 * setter, but zip_url, zip_etag and the three image fields have getters only, so no method of this
 * class writes them and they stay null or 0 unless filled from outside it.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

/**
 * One playable file of an authorised sound: urls, their etags and the decryption secret.
 */
public class MusicMeta implements Serializable {

    /**
     * Fixed at 1L so older serialized instances still load; a field added later reads its default.
     */
    private static final long serialVersionUID = 1L;

    private int func_type;
    private int func_id;
    private String music_url;
    /**
     * etag pairs with music_url and m4a_etag with music_url_m4a; each setter updates one string
     * only, so changing a url leaves its etag as it was.
     */
    private String etag;
    private String music_url_m4a;
    private String m4a_etag;
    private String secret;
    private String zip_url;
    private String zip_etag;
    /**
     * curver is a bare int with no check; an unfilled value reads 0.
     */
    private int curver;
    private String prepare_breath;
    private String prepare_cadence;
    private String prepare_cadence2;
    /** A picture resource (e.g. a splash image): its url and size in pixels. */
    private String image_url;
    private int image_width;
    /**
     * image_width and image_height are ints with no sign check, 0 when unfilled.
     */
    private int image_height;

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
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

    public String getPrepare_cadence2() {
        return prepare_cadence2;
    }

    public void setPrepare_cadence2(String prepare_cadence2) {
        this.prepare_cadence2 = prepare_cadence2;
    }


    public String getZip_url() {
        return zip_url;
    }

    public String getZip_etag() {
        return zip_etag;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getImage_width() {
        return image_width;
    }

    public int getImage_height() {
        return image_height;
    }

}
