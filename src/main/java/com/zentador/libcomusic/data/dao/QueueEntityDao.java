/*
 * Reads the current queue reactively or as a blocking call, reads the lately queue as an optional
 * value, and writes or clears queue rows reactively.
 */
package com.zentador.libcomusic.data.dao;

import com.zentador.libcomusic.data.entity.QueueEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * The current queue has isCurrent 1, the lately one isCurrent 0.
 */
public interface QueueEntityDao {
    Single<QueueEntity> queryCurrent();

    QueueEntity queryCurrentSync();

    Maybe<QueueEntity> queryLately();

    Completable insert(QueueEntity entity);

    Completable deleteAll();
}
