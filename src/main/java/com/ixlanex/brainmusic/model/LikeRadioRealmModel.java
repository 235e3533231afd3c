/*
 * Realm-persisted record of a liked radio entry, built like the coax model but with vol and name
 * in place of star, desc and func_type. It holds URLs, local and decryption paths, a secret
 * string, an etag, a float index and a state code, plus needSync and updateTime for syncing.
 * isCheck is marked @Ignore, so only the Java instance holds it and the database never sees it.
 * The accessors read and write fields directly, without validation.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class LikeRadioRealmModel extends RealmObject {
    /**
     * Unique per table under Realm: saving a new object with an id that is already present fails,
     * whereas insert-or-update overwrites the existing row.
     */
    @PrimaryKey
    private int id;
    private String vol;
    private String name;
    private String musicUrl;
    private String path;
    private String decryptionPath;
    private String secret;
    private String imgUrl;
    private String etag;
    private float index;
    private int itemState;

    /**
     * In memory only: dropped when the object is stored and re-read, and not available to Realm
     * queries.
     */
    @Ignore
    private boolean isCheck;
    /**
     * Neither this flag nor updateTime is a constructor argument, so both start at false and 0.
     */
    private boolean needSync;
    private long updateTime;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Realm requires this public no-argument constructor for the objects it builds from the
     * database.
     */
    public LikeRadioRealmModel() {
    }

    /**
     * Copies the eleven arguments into their fields in order. The vol and name Strings come right
     * after id, so swapping them still compiles.
     */
    public LikeRadioRealmModel(int id, String vol, String name, String musicUrl, String path, String decryptionPath, String secret, String imgUrl, String etag, float index, int itemState) {
        this.id = id;
        this.vol = vol;
        this.name = name;
        this.musicUrl = musicUrl;
        this.path = path;
        this.decryptionPath = decryptionPath;
        this.secret = secret;
        this.imgUrl = imgUrl;
        this.etag = etag;
        this.index = index;
        this.itemState = itemState;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDecryptionPath() {
        return decryptionPath;
    }

    public void setDecryptionPath(String decryptionPath) {
        this.decryptionPath = decryptionPath;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public float getIndex() {
        return index;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

}
