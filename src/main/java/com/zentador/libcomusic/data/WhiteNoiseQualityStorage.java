package com.zentador.libcomusic.data;

import android.content.Context;

import com.zentador.libcomusic.data.dao.QualityDao;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.Quality;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Reads the stored HQ/SQ/Hi-Res availability of white-noise cells (kept by QualityCache).
 */
public class WhiteNoiseQualityStorage {
    private final QualityDao mDao;

    public WhiteNoiseQualityStorage(Context context) {
        CoMediaDatabase mediaDb = CoMediaDatabase.getInstance(context);
        mDao = mediaDb.qualityDao();
    }

    /**
     * The rows stored for any of the three cell ids; cells with no row are simply absent.
     */
    public Single<List<Quality>> queryByIds(long id1, long id2, long id3) {
        return mDao.queryIdsRx(id1, id2, id3);
    }
}
