/*
 * Realm-persisted record of a liked item: music and image URLs, local file and decryption paths, a
 * secret string, an etag, a float index, an integer state code, and sync bookkeeping in needSync
 * and updateTime. Realm stores every field except isCheck, which the @Ignore annotation keeps out
 * of the database so that it lives only on the Java instance. The long constructor fills the
 * content fields, while the sync pair stays at false and 0 until its setters are called. The
 * accessors read and write fields directly, with no checks.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class LikeCoaxRealmModel extends RealmObject {
    /**
     * Realm keeps id unique within this table, so adding a new object whose id is already stored
     * fails, while an insert-or-update call replaces the stored row.
     */
    @PrimaryKey
    private int id;
    private String star;
    private String desc;
    private String musicUrl;
    private String path;
    private String decryptionPath;
    private String secret;
    private String imgUrl;
    private int func_type;
    private String etag;
    private float index;
    /**
     * Not persisted: the value is lost when the object is saved and read back, and Realm queries
     * cannot filter on it.
     */
    @Ignore
    private boolean isCheck;
    private int itemState;

    private boolean needSync;
    private long updateTime;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Realm needs a public no-argument constructor to build the objects it returns from queries.
     */
    public LikeCoaxRealmModel() {
    }

    /**
     * needSync, updateTime and isCheck are not parameters, so a new instance starts with false, 0
     * and false. Set the sync pair through its own setters if it should differ before the object
     * is saved.
     */
    public LikeCoaxRealmModel(int id, String star, String desc, String musicUrl, String path, String decryptionPath, String secret, String imgUrl, int func_type, String etag, float index, int itemState) {
        this.id = id;
        this.star = star;
        this.desc = desc;
        this.musicUrl = musicUrl;
        this.path = path;
        this.decryptionPath = decryptionPath;
        this.secret = secret;
        this.imgUrl = imgUrl;
        this.func_type = func_type;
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

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public float getIndex() {
        return index;
    }

    public void setIndex(float index) {
        this.index = index;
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

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

}
