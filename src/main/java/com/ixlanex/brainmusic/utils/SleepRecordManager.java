/*
 * Stores sleep sessions of at least six hours in the local database, uploads a user's stored
 * sessions to the server, and deletes them once the server accepts them. insert writes a record
 * and then triggers upload. upload reads the user's records, sends them as JSON, and passes that
 * same list to delRecord. A class-locked isUpLoading flag lets only one upload run at a time, and
 * the success and failure branches shown all clear it.
 */
package com.ixlanex.brainmusic.utils;

import com.fenroren.commonlib.bean.SleepRecordBean;
import com.fenroren.commonlib.bean.db.SleepRecord;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.dao.SleepRecordDao;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.SimpleCompletableObserver;
import com.fenroren.commonlib.utils.SimpleSingleObserver;
import com.google.gson.Gson;
import com.ixlanex.brainmusic.api.MemberApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SleepRecordManager {
    /**
     * 21,600,000 ms is six hours; shorter sessions are dropped before the database is touched.
     */
    static final long LIMIT_DURATION = 21600000;
    private static boolean isUpLoading;

    public static void insert(long startTime, long endTime, final String userId) {
        if (endTime - startTime < LIMIT_DURATION)
            return;
        final SleepRecordDao dao = CoDataBase.getInstance().sleepRecordDao();
        SleepRecord sleepRecord=new SleepRecord();
        // Records hold whole seconds, and the millisecond remainder is truncated, so 1500 ms
        // becomes 1.
        sleepRecord.sTime=startTime/1000;
        sleepRecord.eTime=endTime/1000;
        sleepRecord.userId=userId;
        dao.insert(sleepRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Runs on the main thread after the insert completes, so the new record is
                        // in the query that upload makes.
                        upload(userId);
                    }
                });
    }

    public static void upload(final String userId) {
        if (CommonUtils.isEmpty(userId))
            return;
        // The flag is checked and set under the class lock so that two callers cannot both start
        // an upload. A call made while an upload is running just returns, and its records wait in
        // the database for the next upload.
        synchronized (SleepRecordManager.class) {
            if (isUpLoading)
                return;
            isUpLoading = true;
        }
        final SleepRecordDao dao = CoDataBase.getInstance().sleepRecordDao();
        dao.queryByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSingleObserver<List<SleepRecord>>() {
                    @Override
                    public void onSuccess(List<SleepRecord> sleepRecords) {
                        // An empty result must still clear the flag, or no later upload could
                        // start.
                        if (CommonUtils.isEmpty(sleepRecords)) {
                            synchronized (SleepRecordManager.class) {
                                isUpLoading = false;
                            }
                            return;
                        }
                        List<SleepRecordBean> params = new ArrayList<>();
                        SleepRecordBean bean;
                        for (SleepRecord sleepRecord : sleepRecords) {
                            bean = new SleepRecordBean();
                            bean.st = sleepRecord.sTime;
                            bean.et = sleepRecord.eTime;
                            params.add(bean);
                        }
                        CoHttp.api(MemberApi.class)
                                .uploadSleepRecord(new Gson().toJson(params))
                                .call(new SimpleCallBack<CoInfo>() {
                                    @Override
                                    public void onSuccess(CoInfo coInfo) {
                                        // Only the records that were sent are deleted, so rows
                                        // inserted during the request stay for the next upload;
                                        // the flag is cleared after the delete finishes.
                                        delRecord(dao, sleepRecords);
                                    }

                                    @Override
                                    public void onError(CoApiError coApiError) {
                                        synchronized (SleepRecordManager.class) {
                                            isUpLoading = false;
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchronized (SleepRecordManager.class) {
                            isUpLoading = false;
                        }
                    }
                });
    }

    private static void delRecord(SleepRecordDao dao, List<SleepRecord> sleepRecords) {
        dao.delete(sleepRecords)
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleCompletableObserver() {
                    @Override
                    public void onComplete() {
                        synchronized (SleepRecordManager.class) {
                            isUpLoading = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchronized (SleepRecordManager.class) {
                            isUpLoading = false;
                        }
                    }
                });
    }
}
