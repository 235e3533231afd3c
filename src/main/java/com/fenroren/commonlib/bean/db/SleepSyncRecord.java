/*
 * Plain public-field record of a long id, sync_timestamp and a long userId.
 */
package com.fenroren.commonlib.bean.db;

public class SleepSyncRecord {
    public long id;

    public long sync_timestamp;

    public long userId;
}
