/*
 * Gives the rest of the library access to the playlist cache table through one lazily created
 * instance that holds the DAO of the shared database. save hands the insert to RxJava's io
 * scheduler and returns at once, with no completion or error passed back to the caller. The three
 * reads call the DAO directly and so block the calling thread.
 */
package com.priteza.libmusic.db;

import com.priteza.libmusic.dao.PlayListCacheDao;
import com.priteza.libmusic.model.db.PlayListCache;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PlayListCacheRepository {

    private static PlayListCacheRepository sPlayListCacheRepository;

    private PlayListCacheDao dao = PlayServiceDataBase.getInstance().apiCacheDao();

    private PlayListCacheRepository() {
    }

    /**
     * Takes the class lock on every call, so concurrent first callers all receive the same
     * instance.
     */
    public static PlayListCacheRepository instance() {
        synchronized (PlayListCacheRepository.class) {
            if (sPlayListCacheRepository == null) {
                sPlayListCacheRepository = new PlayListCacheRepository();
            }
        }
        return sPlayListCacheRepository;
    }

    /**
     * Returns before the row is written; the insert runs later on an io thread, so a read made
     * right after save may still return the old row or null.
     */
    public void save(PlayListCache playListCache) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                dao.insert(playListCache);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Runs the query on the calling thread. The builder in PlayServiceDataBase does not allow
     * main-thread queries, so a call from the main thread makes Room throw.
     */
    public PlayListCache getCurrentCache() {
        return dao.getCurrentCache();
    }

    public PlayListCache getLastBrain(){
        return dao.getLastBrain();
    }

    public PlayListCache getDefaultBrain(){
        return dao.getDefaultBrain();
    }
}
