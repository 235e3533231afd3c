package com.zentador.libcomusic.data.dao;

import com.zentador.libcomusic.data.entity.CurrentPlayList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Rows come back in insertion order, which is the order of the play list.
 */
public interface CurrentPlayListDao {
    Completable insertPlayList(List<CurrentPlayList> items);

    Completable deleteAll();

    Single<List<CurrentPlayList>> queryAll();

    List<CurrentPlayList> queryAllSync();

    Maybe<CurrentPlayList> query(String mediaId, int funcType);

    Completable update(CurrentPlayList item);
}
