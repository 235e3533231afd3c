/*
 * Records the latest white-noise item in the shared media database and reads it back as a
 * CoMediaItem, converting both ways with LatelyListStorage's static mappers.
 */
package com.zentador.libcomusic.data;

import android.content.Context;

import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.data.dao.RecentWhitenoisesDao;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.RecentWhiteNoises;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RecentWhiteNoisesStorage {
    private final RecentWhitenoisesDao mDao;

    public RecentWhiteNoisesStorage(Context context) {
        CoMediaDatabase mediaDb = CoMediaDatabase.getInstance(context);
        mDao = mediaDb.recentWhitenoisesDao();
    }

    /**
     * The entity is built on the caller's thread, then the insert runs on an io thread. Nothing
     * observes the result, so the caller cannot wait for it, and errors go to RxJava's global
     * error handler.
     */
    public void update(CoMediaItem latelyItem) {
        RecentWhiteNoises whiteNoises = LatelyListStorage.transfromToEntity(new RecentWhiteNoises(), latelyItem);
        mDao.insert(whiteNoises)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * No scheduler is set here, so the subscriber decides where the query runs. map converts only
     * a row the DAO emits.
     */
    public Single<CoMediaItem> queryLastest() {
        return mDao.query().map(new Function<RecentWhiteNoises, CoMediaItem>() {
            @Override
            public CoMediaItem apply(RecentWhiteNoises recentWhiteNoises) throws Throwable {
                return LatelyListStorage.transfromToMedia(recentWhiteNoises);
            }
        });
    }
}
