/*
 * Reads and writes sleep records in the default Realm. Most query methods filter by userId, a
 * delete flag of 0 and a minimum duration. They copy the matches out with copyFromRealm and close
 * the Realm before returning them in a standalone RealmList, so the results stay usable
 * afterwards. The insert methods take the next localID from the highest stored one and pass it
 * through a process-wide reservation so that overlapping asynchronous writes get distinct ids.
 * They report the new id, or the error, to a TransactionListener once the background transaction
 * ends.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.model.SleepRecord;
import com.ixlanex.brainmusic.model.SleepRecordRealm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;

public class SleepReportDao extends BaseDao<SleepRecordRealm> {
    /**
     * Passes a null Context to BaseDao; none of the methods in this class read a Context, since
     * each opens Realm.getDefaultInstance() itself.
     */
    public SleepReportDao() {
        super(null);
    }

    public SleepReportDao(Context mContext) {
        super(mContext);
    }

    /**
     * Returns true when the user has no record with delete 0 and a duration over ten minutes;
     * deleted or shorter records do not count.
     */
    public boolean isLimitSleepReportByUserIdExist(int userId){
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<SleepRecordRealm> query = realm.where(SleepRecordRealm.class)
                .equalTo("delete", 0).equalTo("userId", userId);
        // 10 * 60 * 1000 = 600,000 ms, and the comparison is strict, so a record of exactly ten
        // minutes is left out here and in every query below that uses this threshold.
        query.greaterThan("duration", 10 * 60 * 1000L);
        boolean isLimitSleepReport = query.findAll().size() == 0;
        realm.close();
        return isLimitSleepReport;
    }

    /**
     * Returns the user's qualifying records that started before startTime, newest first; a
     * startTime of 0 or less drops the time bound and returns all of them.
     */
    public RealmList<SleepRecordRealm> queryLessThanStartTime(long startTime, int userId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<SleepRecordRealm> query = realm.where(SleepRecordRealm.class)
                .equalTo("userId", userId)
                .equalTo("delete", 0);
        query.greaterThan("duration", 10 * 60 * 1000L);
        if (startTime > 0) {
            query.lessThan("startTime", startTime);
        }
        RealmList<SleepRecordRealm> sleepRecordList = new RealmList<>();
        RealmResults<SleepRecordRealm> sleepRecordResults = query.findAllSorted("startTime", Sort.DESCENDING);
        // copyFromRealm detaches the objects; managed objects would become invalid once
        // realm.close() runs on the next line.
        sleepRecordList.addAll(realm.copyFromRealm(sleepRecordResults));
        realm.close();
        return sleepRecordList;
    }

    /**
     * Returns the user's qualifying records whose startTime falls in the calendar month containing
     * startTime, in the default time zone, newest first. For a date in February of a non-leap
     * year, lastDay is 28 and the range runs from the 1st at 00:00:00 to the 28th at 23:59:59,
     * with both ends included by between.
     */
    public RealmList<SleepRecordRealm> queryMonthlyByStartTime(long startTime, int userId) {
        Realm realm = Realm.getDefaultInstance();

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(startTime);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long startTimeOfMonth = calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_MONTH, lastDay);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long endTimeOfMonth = calendar.getTimeInMillis();
        RealmQuery<SleepRecordRealm> query = realm.where(SleepRecordRealm.class)
                .equalTo("userId", userId)
                .equalTo("delete", 0)
                .between("startTime", startTimeOfMonth, endTimeOfMonth);
        query.greaterThan("duration", 10 * 60 * 1000L);
        RealmResults<SleepRecordRealm> sleepRecordlist = query.findAllSorted("startTime", Sort.DESCENDING);

        RealmList<SleepRecordRealm> valueSleepRecordList = new RealmList<>();
        valueSleepRecordList.addAll(realm.copyFromRealm(sleepRecordlist));
        realm.close();
        return valueSleepRecordList;
    }

    /**
     * Returns every stored record of every user, deleted ones included, by localID from highest to
     * lowest; the insert methods use only its size.
     */
    @Override
    public RealmList<SleepRecordRealm> queryAll() {
        Realm realm = Realm.getDefaultInstance();
        RealmList<SleepRecordRealm> sleepRecordList = new RealmList<>();
        RealmResults<SleepRecordRealm> sleepRecordResults = realm.where(SleepRecordRealm.class).findAllSorted("localID", Sort.DESCENDING);
        sleepRecordList.addAll(realm.copyFromRealm(sleepRecordResults));
        realm.close();
        return sleepRecordList;
    }

    /**
     * first() throws on an empty result, so the insert methods call this only after queryAll() has
     * found at least one record.
     */
    public int getLastLocalId() {
        Realm realm = Realm.getDefaultInstance();
        int lastId = realm.where(SleepRecordRealm.class)
                .findAllSorted("localID", Sort.DESCENDING).first().getLocalID();
        realm.close();
        return lastId;
    }

    /**
     * The localID assigned most recently while writes are pending, or 0 when none is; being
     * static, all instances of this DAO share it.
     */
    private static int lastReservedLocalId = 0;
    /**
     * Number of reserved ids whose asynchronous write has not yet reported success or error.
     */
    private static int pendingLocalIds = 0;

    /**
     * Returns the highest localID already handed out in this process or found in the table, and
     * reserves the next one so that writes not yet committed do not receive the same id.
     */
    private static synchronized int reserveLocalId(int lastId) {
        // With 5 as the highest stored id and nothing pending, this sets 6 and returns 5, so the
        // caller assigns 6. A second call before that write commits still reads 5 from the table,
        // but max(5, 6) + 1 gives 7 and it returns 6, so the caller assigns 7.
        pendingLocalIds++;
        lastReservedLocalId = Math.max(lastId, lastReservedLocalId) + 1;
        return lastReservedLocalId - 1;
    }

    /**
     * Called when a reserved id's write ends; once none is pending, the table alone gives the next
     * id again.
     */
    private static synchronized void releaseLocalId() {
        // The pendingLocalIds > 0 check keeps the count from going below zero when
        // insertSleepRecordByString is called directly, because its callbacks release an id that
        // was never reserved.
        if (pendingLocalIds > 0 && --pendingLocalIds == 0) {
            lastReservedLocalId = 0;
        }
    }

    /**
     * Sets the reserved localID on the record, serializes it with fastjson and hands the JSON to
     * insertSleepRecordByString, whose callbacks release the reservation and report the id.
     */
    public void insertSleepRecordByObject(final int userId, final SleepRecord sleepRecord, final TransactionListener listener){
        int lastId = 0;
        if (queryAll().size() > 0) {
            lastId = getLastLocalId();
        }
        lastId = reserveLocalId(lastId);
        sleepRecord.setLocalID(lastId + 1);
        String json = JSON.toJSONString(sleepRecord);
        insertSleepRecordByString(userId, json, listener);
    }

    /**
     * Stores a record built from the reserved id, startTime, endTime, their difference and userId,
     * with fixed values for the other constructor arguments.
     */
    public void insertLittleSleepRecordByObject(final int userId, final long startTime, final long endTime, final TransactionListener listener){
        int lastId = 0;
        if (queryAll().size() > 0) {
            lastId = getLastLocalId();
        }
        lastId = reserveLocalId(lastId);
        final int finalRecordId = lastId + 1;
        // This Realm stays open until a callback runs, because executeTransactionAsync delivers
        // onSuccess and onError on the calling thread; both callbacks close it.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SleepRecordRealm littleRecord = new SleepRecordRealm(finalRecordId, startTime, endTime, endTime - startTime, 1, 0
                        , "", "", 0, 0L, 0L, "[]", "[]", userId, "[]", "[]", "[]", "{}");
                realm.copyToRealmOrUpdate(littleRecord);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                releaseLocalId();
                if (listener != null) {
                    listener.onSuccess(finalRecordId);
                }
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                releaseLocalId();
                if (listener != null) {
                    listener.onError(error);
                }
                realm.close();
            }
        });
    }

    /**
     * Creates a record from JSON in an asynchronous transaction and overrides whatever userId the
     * JSON holds; on success the listener receives the stored localID.
     */
    public void insertSleepRecordByString(final int userId, final String json, final TransactionListener listener) {
        final Realm realm = Realm.getDefaultInstance();
        // One-element holder, because the anonymous Transaction can only capture effectively final
        // locals; execute writes it on the background thread and onSuccess reads it after the
        // commit.
        final int[] recordId = new int[1];
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SleepRecordRealm sleepRecord = realm.createObjectFromJson(SleepRecordRealm.class, json);
                sleepRecord.setUserId(userId);
                realm.insertOrUpdate(sleepRecord);
                recordId[0] = sleepRecord.getLocalID();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                releaseLocalId();
                if (listener != null) {
                    listener.onSuccess(recordId[0]);
                }
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                releaseLocalId();
                if (listener != null) {
                    listener.onError(error);
                }
                realm.close();
            }
        });
    }

    /**
     * Returns the user's non-deleted records longer than 90 minutes (5,400,000 ms) that started
     * within the last 60 days up to now, newest first.
     */
    public RealmList<SleepRecordRealm> query60DayReports(int userId) {
        Realm realm = Realm.getDefaultInstance();
        long endTime = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        if (endTime > 0) {
            calendar.setTimeInMillis(endTime);
        }
        calendar.add(Calendar.DAY_OF_YEAR, -60);
        RealmQuery<SleepRecordRealm> query = realm.where(SleepRecordRealm.class)
                .equalTo("userId", userId)
                .equalTo("delete", 0);
        query.greaterThan("duration", 90 * 60 * 1000L);
        query.between("startTime", calendar.getTimeInMillis(), endTime);

        RealmResults<SleepRecordRealm> sleepRecordlist = query.findAllSorted("startTime", Sort.DESCENDING);

        RealmList<SleepRecordRealm> realmList = new RealmList<>();
        realmList.addAll(realm.copyFromRealm(sleepRecordlist));
        realm.close();
        return realmList;
    }

    /**
     * Applies the same filters with startTime in [startTime, endTime]; no sort is applied, so the
     * order is whatever findAll gives.
     */
    public RealmList<SleepRecordRealm> queryBetweenTimeReports(int userId, long startTime, long endTime) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<SleepRecordRealm> query = realm.where(SleepRecordRealm.class)
                .equalTo("userId", userId)
                .equalTo("delete", 0).between("startTime", startTime, endTime);
        query.greaterThan("duration", 10 * 60 * 1000L);
        RealmResults<SleepRecordRealm> loremRealmResults = query.findAll();
        RealmList<SleepRecordRealm> realmList = new RealmList<>();
        realmList.addAll(realm.copyFromRealm(loremRealmResults));
        realm.close();
        return realmList;
    }

    /**
     * Unlike queryBetweenTimeReports, the range is tested on endTime and the results are ordered
     * longest first, so the first element is the longest record ending in the range.
     */
    public RealmList<SleepRecordRealm> queryBetweenTimePivotalReports(int userId, long startTime, long endTime) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<SleepRecordRealm> query = realm.where(SleepRecordRealm.class)
                .equalTo("userId", userId)
                .equalTo("delete", 0).between("endTime", startTime, endTime);
        query.greaterThan("duration", 10 * 60 * 1000L);
        RealmResults<SleepRecordRealm> sleepRecordResults = query
                .findAllSorted("duration", Sort.DESCENDING);
        RealmList<SleepRecordRealm> sleepRecordList = new RealmList<>();
        sleepRecordList.addAll(realm.copyFromRealm(sleepRecordResults));
        realm.close();
        return sleepRecordList;
    }

    /**
     * Counts every record of the user with startTime at or before endTime, including deleted and
     * short ones, since neither delete nor duration is filtered.
     */
    public int getSleepReportCountByUserId(int userId, long endTime) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<SleepRecordRealm> query = realm.where(SleepRecordRealm.class)
                .equalTo("userId", userId).lessThanOrEqualTo("startTime", endTime);
        int reportCount = query.findAll().size();
        realm.close();
        return reportCount;
    }


    /**
     * Returns an unmanaged copy of the first record whose localID equals id, or null when none
     * matches.
     */
    @Override
    public SleepRecordRealm queryById(int id) {
        SleepRecordRealm sleepRecord = null;
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<SleepRecordRealm> loremRealmQuery = realm.where(SleepRecordRealm.class)
                .equalTo("localID", id);
        RealmResults<SleepRecordRealm> loremRealmResults = loremRealmQuery.findAll();
        if (loremRealmResults.size() > 0) {
            SleepRecordRealm loremRealm = loremRealmResults.first();
            sleepRecord = realm.copyFromRealm(loremRealm);
        }
        realm.close();
        return sleepRecord;
    }

    @Override
    public boolean isIdExist(int id) {
        return queryById(id) != null;
    }

    @Override
    public RealmList<SleepRecordRealm> queryAllDeleted() {
        return null;
    }

    /**
     * Among the user's non-deleted records with sleepType other than 1, longer than 90 minutes and
     * ending in the last seven days (604,800,000 ms), finds the day of the latest end time. It
     * returns a copy of the longest record ending on that day, or null when none qualifies.
     */
    public SleepRecordRealm queryLatestItemIn7DayReports(int userId) {
        SleepRecordRealm sleepRecord = null;
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<SleepRecordRealm> query = realm.where(SleepRecordRealm.class)
                .equalTo("userId", userId)
                .equalTo("delete", 0).notEqualTo("sleepType", 1)
                .between("endTime", System.currentTimeMillis() - 60 * 60 * 24 * 7 * 1000L, System.currentTimeMillis());
        query.greaterThan("duration", 90 * 60 * 1000L);

        if (query.findAll().size() > 0) {
            SleepRecordRealm temp = query.findAllSorted("endTime", Sort.DESCENDING).first();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(temp.getEndTime());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // For a latest record ending at 07:30, the window runs from midnight that day to
            // midnight of the next day.
            long todayStart = calendar.getTimeInMillis();
            long todayEnd = todayStart + 60 * 60 * 24 * 1000L;
            // between adds to the same query, so this range is combined with the seven-day window;
            // calling it again on the next line repeats the same range and does not change the
            // result.
            if (query.between("endTime", todayStart, todayEnd).findAll().size() > 0) {
                temp = query.between("endTime", todayStart, todayEnd)
                        .findAllSorted("duration", Sort.DESCENDING)
                        .first();
                sleepRecord = realm.copyFromRealm(temp);
            }
        }


        realm.close();
        return sleepRecord;
    }
}
