/*
 * Keeps one anchor record per funcId and type pair in the shared media database, holding the aiId
 * for that pair. Writes go through recordAsync as an insert-or-update on an io thread. The lookup
 * and the delete call the DAO directly on the caller's thread.
 */
package com.zentador.libcomusic.data;

import android.content.Context;

import com.zentador.libcomusic.data.dao.AnchorRecordDao;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.AnchorRecord;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AnchorRecordStorage {
    private final AnchorRecordDao mDao;

    public AnchorRecordStorage(Context context) {
        CoMediaDatabase mediaDb = CoMediaDatabase.getInstance(context);
        mDao = mediaDb.anchorRecordDao();
    }

    /**
     * Looks the pair up first. It inserts a new record when none exists, otherwise it overwrites
     * aiId on the record it found. The work runs on Schedulers.io, and the subscription is not
     * kept, so the caller gets no completion signal. Errors go to RxJava's global error handler.
     */
    public void recordAsync(int funcId, int type, int aiId) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                AnchorRecord anchorRecord = mDao.query(funcId, type);
                if (anchorRecord == null) {
                    AnchorRecord record = new AnchorRecord(funcId, type, aiId);
                    mDao.insert(record);
                } else {
                    anchorRecord.aiId = aiId;
                    mDao.update(anchorRecord);
                }

                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public void deleteById(int funcId, int type) {
        mDao.delete(funcId, type);
    }

    /**
     * Returns 0 when no record exists for the pair, so a missing record reads the same as a stored
     * aiId of 0.
     */
    public long queryAiIdByFuncId(int funcId, int type) {
        AnchorRecord record = mDao.query(funcId, type);
        if (record != null) {
            return record.aiId;
        }

        return 0;
    }
}
