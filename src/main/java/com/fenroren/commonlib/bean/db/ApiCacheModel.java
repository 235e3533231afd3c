/*
 * Holds one cached API response: its lookup key, the stored content text and the time it was
 * cached. The constructor leaves id at 0.
 */
package com.fenroren.commonlib.bean.db;

public class ApiCacheModel {

    public int id;

    public String cacheKey;

    public String cacheContent;

    public long cacheTime;

    public ApiCacheModel(String cacheKey, String cacheContent, long cacheTime) {
        this.cacheKey = cacheKey;
        this.cacheContent = cacheContent;
        this.cacheTime = cacheTime;
    }
}
