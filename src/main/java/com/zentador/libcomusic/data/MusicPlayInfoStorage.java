/*
 * Reads, writes and deletes play-info records in the shared media database, synchronously on the
 * caller's thread. Query and delete pick the DAO variant by funcType. For funcType 2 the match
 * uses quality, and for any other value it uses aiId, so the other argument is ignored.
 */
package com.zentador.libcomusic.data;

import android.content.Context;

import com.zentador.libcomusic.data.dao.MusicPlayInfoDao;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.MusicPlayInfo;

public class MusicPlayInfoStorage {
    private final MusicPlayInfoDao mDao;
    public MusicPlayInfoStorage(Context context) {
        CoMediaDatabase mediaDb = CoMediaDatabase.getInstance(context);
        mDao = mediaDb.musicPlayInfoDao();
    }

    /**
     * For example, query(7, 2, u, 3, 9) matches quality 3 and ignores aiId 9. The same call with
     * funcType 1 matches aiId 9 and ignores quality.
     */
    public MusicPlayInfo query(long mediaId, int funcType, long userId, int quality, int aiId) {
        if(2 == funcType) {
            return mDao.query_w(mediaId, funcType, userId, quality);
        }

        return mDao.query(mediaId, funcType, userId, aiId);
    }

    public void insert(MusicPlayInfo info) {
        mDao.insert(info);
    }

    public void update(MusicPlayInfo info) {
        mDao.update(info);
    }

    public void delete(long mediaId, int funcType, long userId, int quality, int aiId) {
        if(2 == funcType) {
            mDao.delete_w(mediaId, funcType, userId, quality);
        } else {
            mDao.delete(mediaId, funcType, userId, aiId);
        }
    }
}
