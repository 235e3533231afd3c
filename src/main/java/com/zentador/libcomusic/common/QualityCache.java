/*
 * Resolves which playback quality to use for a function id. It checks an in-memory map keyed by
 * the caller's id, then asks the server, then falls back to a database row. A successful server
 * answer is written to both the map and the database, so later lookups skip the network. The type
 * is fixed at 2 for both the request and the stored row. getQuality blocks the calling thread on
 * the network call and database queries.
 */
package com.zentador.libcomusic.common;

import android.content.Context;

import com.fenroren.commonlib.service.http.CoHttp;
import com.zentador.libcomusic.bean.QualityInfo;
import com.zentador.libcomusic.data.dao.QualityDao;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.Quality;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class QualityCache {

    private final Map<Integer, Quality> qualityMap;
    private final QualityDao qualityDao;

    public QualityCache(Context context) {
        qualityDao = CoMediaDatabase.getInstance(context).qualityDao();
        qualityMap = new HashMap<>();
    }

    public int getQuality(int id, int funcId, int quality) {
        Quality cache = qualityMap.get(id);
        // A cached entry is used only if it was fetched for the same funcId; otherwise a new
        // id-to-funcId pairing forces a refetch.
        if (cache != null && cache.funcId == funcId) {
            return filterQuality(quality, cache);
        }

        Quality request = requestQulity(funcId, 2);
        if (request != null) {
            qualityMap.put(id, request);
            insertOrUpdate(request, qualityDao);
        } else {
            // Fall back to the locally stored qualities
            request = qualityDao.query(funcId, 2);
            if (request != null) {
                qualityMap.put(id, request);
            }
        }
        return filterQuality(quality, request);
    }

    /**
     * Copies the three flags onto the stored row instead of inserting a second row for the same
     * funcId and type 2.
     */
    private static void insertOrUpdate(Quality quality, QualityDao qualityDao) {
        Quality local = qualityDao.query(quality.funcId, 2);
        if (local == null) {
            qualityDao.insert(quality);
        } else {
            local.hq = quality.hq;
            local.sq = quality.sq;
            local.hires = quality.hires;
            qualityDao.update(local);
        }
    }

    // Picks the best available quality not above the expected one
    private static int filterQuality(int quality, Quality request) {
        if (request == null) {
            return 0;
        }

        // Cases fall through on purpose. Example: an expected quality of 2 with hires 0 and sq 1
        // moves to case 1 and returns 1. Any unknown value, and a miss on every flag, returns 0.
        switch (quality) {
            case 2:
                if (request.hires > 0) {
                    return 2;
                }
            case 1:
                if (request.sq > 0) {
                    return 1;
                }
            case 0:
                if (request.hq > 0) {
                    return 0;
                }
            default:
                return 0;
        }
    }

    /**
     * Returns null on an exception, a null response, or a null or empty body, which makes
     * getQuality use the database.
     */
    private static Quality requestQulity(int funcId, int type) {
        Quality quality = null;
        Response<List<QualityInfo>> response;
        try {
            response = CoHttp.api(MusicApi.class).quality(type, funcId).syncCall();
            if (response == null) {
                return quality;
            }
        } catch (Exception e) {
            return quality;
        }

        List<QualityInfo> body = response.body();
        if (body != null && body.size() > 0) {
            quality = new Quality();
            quality.funcId = funcId;
            quality.type = type;
            // Each listed quality type sets its flag to 1; types other than 0, 1 and 2 are
            // ignored.
            for (QualityInfo info : body) {
                switch (info.getQuality_type()) {
                    case 0:
                        quality.hq = 1;
                        break;
                    case 1:
                        quality.sq = 1;
                        break;
                    case 2:
                        quality.hires = 1;
                        break;
                }
            }
        }

        return quality;
    }
}
