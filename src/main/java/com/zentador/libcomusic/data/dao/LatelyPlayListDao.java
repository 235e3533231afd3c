/*
 * Reactive access to the lately play list, which is written as a batch and read back or cleared as
 * a whole.
 */
package com.zentador.libcomusic.data.dao;

import com.zentador.libcomusic.data.entity.LatelyPlayList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface LatelyPlayListDao {
    Completable insertPlayList(List<LatelyPlayList> items);

    Completable deleteAll();

    Single<List<LatelyPlayList>> queryAll();
}
