/*
 * Plain public-field record: a long id, sTime and eTime, and a String userId.
 */
package com.fenroren.commonlib.bean.db;

public class SleepRecord {
    public long id;

    public long sTime;
    public long eTime;

    public String userId;
}
