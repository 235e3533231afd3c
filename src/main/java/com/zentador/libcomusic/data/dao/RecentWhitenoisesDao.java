package com.zentador.libcomusic.data.dao;

import com.zentador.libcomusic.data.entity.RecentWhiteNoises;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface RecentWhitenoisesDao {
    Completable insert(RecentWhiteNoises item);

    /**
     * The newest row; fails with EmptyResultSetException when there is none.
     */
    Single<RecentWhiteNoises> query();
}
