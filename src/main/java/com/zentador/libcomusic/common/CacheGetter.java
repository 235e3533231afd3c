/*
 * Resolves play info for one id through three layers: an in-memory map of up to 80 entries, the
 * network API, and a database copy used when the request fails. A successful response fills both
 * memory and the database, while reason 1000001 deletes the matching database row. A stored row is
 * reused only if it was written less than 14 days ago. Every access to the memory map runs under
 * the instance lock.
 */
package com.zentador.libcomusic.common;

import android.content.Context;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.http.CoHttp;
import com.zentador.libcomusic.bean.AuthBean;
import com.zentador.libcomusic.bean.MusicMeta;
import com.zentador.libcomusic.data.MusicPlayInfoStorage;
import com.zentador.libcomusic.data.entity.MusicPlayInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;

public class CacheGetter {
    private final MusicPlayInfoStorage musicPlayInfoStorage;
    /**
     * Insertion-ordered, so removeEldestEntry evicts the entry put first once an 81st key arrives.
     */
    private final LinkedHashMap<String, WarpMusicInfo> memoryCache = new LinkedHashMap<String, WarpMusicInfo>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > 80;
        }
    };

    CacheGetter(Context context) {
        musicPlayInfoStorage = new MusicPlayInfoStorage(context);
    }

    /**
     * Matches on id, type, user, quality and AI version; an existing row receives the new values
     * through copy and update rather than a second insert.
     */
    private void updateOrInsert2Db(MusicPlayInfo musicPlayInfo) {
        MusicPlayInfo query = musicPlayInfoStorage.query(musicPlayInfo.funcId, musicPlayInfo.funcType, musicPlayInfo.userId, musicPlayInfo.quality_type, musicPlayInfo.ai_id);
        if (query == null) {
            musicPlayInfoStorage.insert(musicPlayInfo);
        } else {
            query.copy(musicPlayInfo);
            musicPlayInfoStorage.update(query);
        }
    }
    /**
     * Type 2 keys include quality and ignore aiId, while other types use aiId instead, e.g. ("7",
     * 2, 3, 9) gives "7#2#3" but ("7", 1, 3, 9) gives "7#1#9".
     */
    private static String generateCacheKey(String id, int type, int realQuality, int aiId) {
        return type == 2 ? (id+"#"+type+"#"+realQuality) : (id+"#"+type+"#"+aiId);
    }
    /**
     * A memory hit returns reason 0 at once with no network call.
     */
    public AuthCache.AuthResult auth(String id, int type, long userId, int realQuality, int aiId) {
        MusicPlayInfo cache = memoryCache(generateCacheKey(id, type, realQuality, aiId), userId);
        if (cache == null) {
            WarpMusicInfo responseInfo = requestApi(id, type, userId, realQuality, aiId);

            // 指定音质或AI版本鉴权失败时，回退到默认版本重新请求
            if (1000001 == responseInfo.reason && (aiId > 0 || realQuality > 0)) {
                responseInfo = requestApi(id, type, userId, 0, 0);
                // Resetting these makes the cache key, database row and delete below all refer to
                // the default version that was actually requested.
                realQuality = 0;
                aiId = 0;
            }

            if (responseInfo.reason == 0) {
                synchronized (this) {
                    memoryCache.put(generateCacheKey(id, type, realQuality, aiId), responseInfo);
                }
                updateOrInsert2Db(responseInfo.musicPlayInfo);
                return new AuthCache.AuthResult(0, responseInfo.musicPlayInfo);
            } else if (1000001 == responseInfo.reason) {
                //删除本地缓存
                musicPlayInfoStorage.delete(Long.parseLong(id), type, userId, realQuality, aiId);
                return new AuthCache.AuthResult(1000001, null);
            }
            // Any other reason, 2001 from requestApi, falls back to the database; id must parse as
            // a long here and in the delete above, or NumberFormatException propagates.
            MusicPlayInfo musicPlayInfo = musicPlayInfoStorage.query(Long.parseLong(id), type, userId, realQuality, aiId);
            // A stored row younger than 14 days is promoted into memory and returned as success;
            // otherwise the call fails with 2001.
            if (musicPlayInfo != null && isTimelimit(musicPlayInfo.timeMillis)) {
                synchronized (this) {
                    memoryCache.put(generateCacheKey(id, type, realQuality, aiId), new WarpMusicInfo(musicPlayInfo, 0));
                }
                return new AuthCache.AuthResult(0, musicPlayInfo);
            }
            return new AuthCache.AuthResult(2001, null);
        } else {
            return new AuthCache.AuthResult(0, cache);
        }
    }

    /**
     * 14 * 86400000 ms is 14 days, 1,209,600,000, which still fits in an int before widening to
     * long.
     */
    private boolean isTimelimit(long timeMillis) {
        return System.currentTimeMillis() - timeMillis < 14 * 86400000;
    }

    /**
     * Type 2 sends quality; otherwise aiId > 0 sends aiId, and else the plain endpoint is used.
     * Reason becomes 0 for a non-null response and 1000001 for CoApiError, and stays 2001 for any
     * other exception.
     */
    private WarpMusicInfo requestApi(String id, int type, long userId, int realQulity, int aiId) {
        Response<AuthBean> responseSync = null;
        int reason = 2001;//请求失败
        try {
            if (2 == type) {
                responseSync = CoHttp.api(MusicApi.class).authPlay_w(type, id, realQulity).syncCall();
            } else if (aiId > 0) {
                responseSync = CoHttp.api(MusicApi.class).authPlay_a(type, id, aiId).syncCall();
            } else {
                responseSync = CoHttp.api(MusicApi.class).authPlay(type, id).syncCall();
            }

            if (responseSync != null) {
                reason = 0;
            }
        } catch (Exception e) {
            if (e instanceof CoApiError) {
                reason = 1000001;
            }
        }
        if (reason > 0) {
            return new WarpMusicInfo(null, reason);
        }
        // A successful call with no body or an empty meta list is reported as 1000001; only the
        // first meta entry is used.
        if(responseSync.body() == null || responseSync.body().getPlay_music_meta() == null || responseSync.body().getPlay_music_meta().size() <= 0)
        {
            return new WarpMusicInfo(null, 1000001);
        }
        return new WarpMusicInfo(meta2PlayInfo(responseSync.body().getPlay_music_meta().get(0), userId,realQulity, aiId), 0);
    }

    /**
     * Entries stored for user 0 serve any user; an entry for a different nonzero user is evicted
     * and treated as a miss.
     */
    private synchronized MusicPlayInfo memoryCache(String id, long userId) {
        WarpMusicInfo cache = memoryCache.get(id);
        if (cache == null) {
            return null;
        }
        if (cache.musicPlayInfo.userId != 0 && cache.musicPlayInfo.userId != userId) {
            memoryCache.remove(id);
            return null;
        }
        return cache.musicPlayInfo;
    }

    /**
     * Stamps the current time, which isTimelimit later checks, along with the requested user,
     * quality and aiId rather than values from the response.
     */
    private static MusicPlayInfo meta2PlayInfo(MusicMeta authBean, long userId, int qt, int aiId) {
        MusicPlayInfo musicPlayInfo = new MusicPlayInfo();
        musicPlayInfo.funcId = authBean.getFunc_id();
        musicPlayInfo.funcType = authBean.getFunc_type();
        musicPlayInfo.quality_type = qt;
        musicPlayInfo.curver = authBean.getCurver();
        musicPlayInfo.music_url = authBean.getMusic_url();
        musicPlayInfo.ai_id = aiId;

        MusicMeta.MetaNew metaNew = authBean.getMusic_new();
        if (metaNew != null) {
            musicPlayInfo.music_url_new = metaNew.getMusic();
            musicPlayInfo.music_secret = metaNew.getMusic_secret();
        }
        musicPlayInfo.timeMillis = System.currentTimeMillis();
        musicPlayInfo.userId = userId;
        return musicPlayInfo;
    }

    /**
     * musicPlayInfo is null whenever reason is nonzero.
     */
    private static class WarpMusicInfo {
        MusicPlayInfo musicPlayInfo;
        int reason;

        private WarpMusicInfo(MusicPlayInfo musicPlayInfo, int reason) {
            this.musicPlayInfo = musicPlayInfo;
            this.reason = reason;
        }
    }
}
