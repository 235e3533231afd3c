/*
 * Declares blocking lookups and deletes of musicplayinfo rows by function id, function type and
 * user, narrowed either by quality or by ai id, plus insert and update.
 */
package com.zentador.libcomusic.data.dao;

import com.zentador.libcomusic.data.entity.MusicPlayInfo;

public interface MusicPlayInfoDao {
    MusicPlayInfo query_w(long id, int ftype, long userid, int quality);

    MusicPlayInfo query(long id, int ftype, long userid, int aiId);

    void insert(MusicPlayInfo info);

    void update(MusicPlayInfo info);

    void delete_w(long id, int type, long uid, int quality);

    void delete(long id, int type, long uid, int aiId);
}
