package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.SleepRecord;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * The sleep spans waiting to be uploaded (table sleeprecord); each call runs when subscribed.
 */
public interface SleepRecordDao {

    Completable insert(SleepRecord sleepRecord);

    /** The user's spans, oldest first. */
    Single<List<SleepRecord>> queryByUserId(String userId);

    /** Deletes these rows (by id). */
    Completable delete(List<SleepRecord> sleepRecords);
}
