/*
 * Stores the queue being played and the one before it as QueueEntity rows, told apart by isCurrent
 * being 1 or 0. replace wipes the table and writes the previous queue, then the current one.
 * current, currentSync and lately read the rows back and convert each entity to a QueueInfo.
 */
package com.zentador.libcomusic.data;

import android.content.Context;

import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.data.dao.QueueEntityDao;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.QueueEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public class QueueInfoStorage {
    private final QueueEntityDao mDao;

    public QueueInfoStorage(Context context) {
        CoMediaDatabase mediaDb = CoMediaDatabase.getInstance(context);
        mDao = mediaDb.queueEntityDao();
    }

    /**
     * Copies the four shared fields. isCurrent is left unset here, and replace sets it right
     * after.
     */
    private QueueEntity transform(QueueInfo queueInfo) {
        QueueEntity entity = new QueueEntity();
        entity.queueId = queueInfo.getQuqueId();
        entity.tagId = queueInfo.getTagId();
        entity.categoryId = queueInfo.getCategoryId();
        entity.extra = queueInfo.getExtra();
        return entity;
    }

    private QueueInfo transformEntity(QueueEntity entity) {
        return new QueueInfo(entity.queueId, entity.tagId,entity.categoryId, entity.extra);
    }

    /**
     * map runs only on an entity the DAO emits. What an empty table produces is decided by the
     * DAO's query.
     */
    public Single<QueueInfo> current() {
        return mDao.queryCurrent()
                .map(new Function<QueueEntity, QueueInfo>() {
                    @Override
                    public QueueInfo apply(QueueEntity queueEntity) throws Throwable {
                        return transformEntity(queueEntity);
                    }
                });
    }

    /**
     * Runs on the caller's thread and returns null when there is no current row.
     */
    public QueueInfo currentSync() {
        QueueEntity entity = mDao.queryCurrentSync();
        if(entity != null) {
            return transformEntity(entity);
        }

        return null;
    }

    /**
     * A Maybe, so a missing previous queue completes empty instead of emitting a value.
     */
    public Maybe<QueueInfo> lately() {
        return mDao.queryLately()
                .map(new Function<QueueEntity, QueueInfo>() {
                    @Override
                    public QueueInfo apply(QueueEntity queueEntity) throws Throwable {
                        return transformEntity(queueEntity);
                    }
                });
    }

    /**
     * Chains deleteAll, then old with isCurrent 0, then replace with isCurrent 1, each step
     * starting after the one before completes. A null argument skips its insert, so replace(null,
     * null) only clears the table. For example, replace(a, b) leaves a as the lately entry and b
     * as the current one. Nothing runs until the caller subscribes.
     */
    public Completable replace(QueueInfo old, QueueInfo replace) {
        Completable completable = mDao.deleteAll();
        //旧的放在最近，即isCurrent = 0
        if (old != null) {
            QueueEntity entity = transform(old);
            entity.isCurrent = 0;
            completable = completable.concatWith(mDao.insert(entity));
        }
        
        if (replace != null) {
            QueueEntity entity = transform(replace);
            entity.isCurrent = 1;
            completable = completable.concatWith(mDao.insert(entity));
        }

        return completable;
    }
}
