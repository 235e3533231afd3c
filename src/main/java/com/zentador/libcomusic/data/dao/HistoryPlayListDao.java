package com.zentador.libcomusic.data.dao;

import com.zentador.libcomusic.data.entity.HistoryPlayList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Rows are listed newest first by whenTimeMillis.
 */
public interface HistoryPlayListDao {
    List<HistoryPlayList> queryByUser(long userid);

    Single<List<HistoryPlayList>> queryAll();

    Completable clear(long userid);

    void insertList(List<HistoryPlayList> list);

    Completable inserts(List<HistoryPlayList> list);

    Completable insert(HistoryPlayList item);

    /**
     * Removes the row of a function item (funcType > 0), unique by funcType and mediaId.
     */
    Completable delete(int funcType, String mediaId);

    /**
     * Removes the row of a white-noise mix (funcType 0), unique by its sorted cell ids and title.
     */
    Completable delete(int funcType, String whiteNoisesUnique, String title);

    /**
     * The oldest whenTimeMillis, or 0 when the table is empty.
     */
    long early();
}
