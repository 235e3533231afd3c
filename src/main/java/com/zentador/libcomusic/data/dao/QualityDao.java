/*
 * Declares Quality lookups by id and funcType in blocking and Single forms, a list lookup by user
 * and ai ids, plus insert and update.
 */
package com.zentador.libcomusic.data.dao;

import com.zentador.libcomusic.data.entity.Quality;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface QualityDao {
    Single<Quality> queryRx(long id, int funcType);

    Quality query(long id, int funcType);

    Single<List<Quality>> queryIdsRx(long id, long userid, long aiid);

    void insert(Quality quality);

    int update(Quality quality);
}
