/*
 * Persists one past search keyword as a Realm object, keyed by id, with an update time alongside.
 * Each public getter and setter goes through the realmGet$/realmSet$ methods of the proxy
 * interface. On an unmanaged instance these read and write the plain fields. On a managed instance
 * Realm's generated proxy subclass overrides them to read and write the database.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.SearchHistoryRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * description :  历史搜索记录
 */
public class SearchHistory extends RealmObject implements SearchHistoryRealmProxyInterface {

    /**
     * With copyToRealmOrUpdate, saving a record with an existing id replaces that row. With
     * copyToRealm, a duplicate id throws.
     */
    @PrimaryKey
    private long id;
    private long updateTime;
    private String keyword;

    /**
     * Realm requires a public no-argument constructor to build managed proxies.
     */
    public SearchHistory() {
    }

    /**
     * Assigns through the setters rather than the fields, so the values pass through the realmSet$
     * methods.
     */
    public SearchHistory(long id, long updateTime, String keyword){
        setId(id);
        setUpdateTime(updateTime);
        setKeyword(keyword);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    public String getKeyword() {
        return realmGet$keyword();
    }

    public void setKeyword(String keyword) {
        realmSet$keyword(keyword);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$keyword() {
        return keyword;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$keyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
