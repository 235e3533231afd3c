/*
 * Reads and writes a user's locally added music through the LocalMusic DAO, returning RxJava
 * Observables instead of taking callbacks. Each Observable is cold: the DAO work runs on
 * subscription, on whatever thread the subscriber's scheduler provides. It emits one value and
 * then completes. Saving checks the name and user id first, so a given name is stored only once
 * per user.
 */
package com.fenroren.commonlib.service;

import com.fenroren.commonlib.bean.db.LocalMusicData;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.LocalMusicDao;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

public class LocalMusicRepository {

    private LocalMusicDao mDao;
    private static LocalMusicRepository sLocalMusicRepository;

    public LocalMusicRepository(){
        mDao = CoDataBase.getInstance().localMusicDao();
    }

    public static LocalMusicRepository getInstance() {
        synchronized (LocalMusicRepository.class){
            if (sLocalMusicRepository == null) {
                sLocalMusicRepository = new LocalMusicRepository();
            }
        }
        return sLocalMusicRepository;
    }

    /**
     * Emits true once the delete call returns, whether or not a row with that id existed.
     */
    public Observable<Boolean> delete(int id) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                mDao.deleteByID(id);

                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }

    public Observable<Boolean> save(final LocalMusicData localMusicData) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                // Emits false without inserting when a track with this name already exists for the
                // user. Only a new name is inserted and yields true.
                if (!isLocalMusicExistByName(localMusicData.getMusic_name(),localMusicData.getUser_id())) {
                    mDao.insert(localMusicData);
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }

                emitter.onComplete();
            }
        });
    }

    /**
     * Runs the DAO query synchronously on the caller's thread; a null or empty result counts as
     * not existing.
     */
    public boolean isLocalMusicExistByName(String musicName, int user_id) {
        final List<LocalMusicData> query = mDao.queryLocalMusicByName(musicName, user_id);
        return query != null && query.size() > 0;
    }

    public Observable<List<LocalMusicData>> queryAll(final int user_id) {
        return Observable.create(new ObservableOnSubscribe<List<LocalMusicData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalMusicData>> emitter) throws Throwable {
                emitter.onNext(mDao.queryAll(user_id));
                emitter.onComplete();
            }
        });
    }

}
