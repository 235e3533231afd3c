/*
 * A row with a numeric id, a keyword and a last-search time as a long; once Realm manages an
 * instance, its setters must run inside a write transaction or Realm throws.
 */
package com.priteza.fenroren.library.model;

import io.realm.RealmObject;

/**
 * One searched keyword kept in Realm, with when it was last searched (for the newest-first list).
 */
public class SearchHistory extends RealmObject {
    private long id;
    private long updateTime;
    private String keyword;

    /**
     * Realm needs this public no-argument constructor to create objects it reads back.
     */
    public SearchHistory() {
    }

    public SearchHistory(long id, long updateTime, String keyword) {
        this.id = id;
        this.updateTime = updateTime;
        this.keyword = keyword;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
