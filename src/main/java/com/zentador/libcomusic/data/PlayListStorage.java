/*
 * Persists the current play queue in the shared media database, mapping entries through
 * LatelyListStorage's static converters. replaceAll clears the queue and re-inserts the whole
 * list. queryAll and queryAllSync read it back in DAO order, the first as a Single and the second
 * blocking the caller. updateItem runs on an io thread without reporting back: it reloads one
 * stored entry by mediaId and funcType and writes back only per-cell volume, speed and pitch.
 */
package com.zentador.libcomusic.data;

import android.content.Context;

import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.data.dao.CurrentPlayListDao;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.CellItem;
import com.zentador.libcomusic.data.entity.CurrentPlayList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlayListStorage {
    private final CurrentPlayListDao mDao;

    public PlayListStorage(Context context) {
        CoMediaDatabase mediaDb = CoMediaDatabase.getInstance(context);
        mDao = mediaDb.currentPlayListDao();
    }

    /**
     * The entities are built here at call time. The insert starts only after deleteAll completes.
     */
    public Completable replaceAll(List<CoMediaItem> list) {
        return mDao.deleteAll().concatWith(insertCurrentList(list));
    }

    /**
     * Blocks the calling thread on the DAO query, so it should not run where blocking matters. The
     * rows are mapped in storage order.
     */
    public ArrayList<CoMediaItem> queryAllSync() {
        List<CurrentPlayList> playLists = mDao.queryAllSync();
        ArrayList<CoMediaItem> items = new ArrayList<>(playLists.size());
        for (CurrentPlayList playList : playLists) {
            items.add(LatelyListStorage.transfromToMedia(playList));
        }

        return items;
    }

    /**
     * Public, so callers can also add entries without clearing first. The list must be non-null.
     */
    public Completable insertCurrentList(List<CoMediaItem> list) {
        List<CurrentPlayList> entities = new ArrayList<>(list.size());
        for (CoMediaItem item : list) {
            final CurrentPlayList entity = new CurrentPlayList();
            entities.add(LatelyListStorage.transfromToEntity(entity, item));
        }
        return mDao.insertPlayList(entities);
    }

    /**
     * A null item is ignored. Nothing is returned, because the chain is subscribed here.
     */
    public void updateItem(CoMediaItem coMediaItem) {
        if(coMediaItem != null) {
            mDao.query(coMediaItem.getMediaId(), coMediaItem.getFuncType())
                    .concatMapCompletable(new Function<CurrentPlayList, CompletableSource>() {
                        @Override
                        public CompletableSource apply(CurrentPlayList e) throws Throwable {
                            // Cells are matched by position: item cell i updates stored cell i.
                            // The loop runs over the item's cell count, so the stored row needs at
                            // least that many cells.
                            if (e != null) {
                                List<CellMediaItem> items = coMediaItem.getCellMediaItems();
                                List<CellItem> cells = e.cellItems;
                                int size = items.size();
                                for (int i = 0; i < size; i++) {
                                    CellMediaItem mediaItem = items.get(i);
                                    CellItem cellItem = cells.get(i);
                                    cellItem.volume = mediaItem.getVolume();
                                    cellItem.speed = mediaItem.getSpeed();
                                    cellItem.pitch = mediaItem.getPitch();
                                }
                                // Only volume, speed and pitch change on the loaded row. Title,
                                // color, the active and vip flags and the other fields keep their
                                // stored values.
                                return mDao.update(e);
                            } else {
                                return Completable.complete();
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CompletableObserver() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        // The callback is empty, so a failed query or update is dropped silently
                        // and the stored row stays as it was.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    /**
     * Asynchronous counterpart of queryAllSync, with the same mapping and order.
     */
    public Single<List<CoMediaItem>> queryAll() {
        return mDao.queryAll().map(new Function<List<CurrentPlayList>, List<CoMediaItem>>() {
            @Override
            public List<CoMediaItem> apply(List<CurrentPlayList> playLists) throws Throwable {
                List<CoMediaItem> items = new ArrayList<>(playLists.size());
                for (CurrentPlayList playList : playLists) {
                    items.add(LatelyListStorage.transfromToMedia(playList));
                }

                return items;
            }
        });
    }
}
