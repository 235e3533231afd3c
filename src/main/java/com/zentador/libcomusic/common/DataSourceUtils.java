/*
 * Builds an ExoPlayer MediaSource.Factory whose URIs carry query parameters and are turned into
 * real audio locations only after an authorization call. Reads pass through a resolver, then
 * CoDefaultDataSource, then CoAesCipherDataSource, then a cache over HTTP. The resolver parses the
 * parameters, settles quality and AI id, calls AuthCache, and records the results in
 * QualityAndAiMapper, notifying MetaUpdateListener when the server's values differ. It then points
 * the spec at a local file if one exists, or else at a remote URL with key data attached. Private
 * helpers derive that local file path from the version and the URL.
 */
package com.zentador.libcomusic.common;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.zentador.libcomusic.data.AnchorRecordStorage;
import com.zentador.libcomusic.data.entity.MusicPlayInfo;
import com.ixlanex.brainmusic.utils.Sinnger;

import java.io.File;
import java.io.IOException;

/**
 * 初始化bind解密的数据源
 */
public class DataSourceUtils {

    /**
     * Query parameter names that the resolver below reads from each media URI.
     */
    public static final String PARAM_ID = "PARAM_ID";
    public static final String PARAM_IDS = "PARAM_IDS";
    public static final String PARAM_PLAYER_ID = "PARAM_PLAYER_ID";
    public static final String PARAM_PLAYER_INDEX = "PARAM_PLAYER_INDEX";
    public static final String PARAM_TASK_ID = "PARAM_TASK_ID";
    public static final String PARAM_SYNCREADY_COUNT = "PARAM_SYNCREADY_COUNT";
    public static final String PARAM_BIND = "PARAM_BIND";
    public static final String PARAM_AIID = "PARAM_AIID";
    public static final String PARAM_QUALITY = "PARAM_QUALITY";
    public static final String PARAM_TYPE = "PARAM_TYPE";


    /**
     * The cache factory sits at the bottom of the chain, so cached or downloaded bytes pass
     * through the cipher and default data sources on their way to the player.
     */
    public static MediaSource.Factory createNormalMediaSourceFactory(Context context, Cache cache, AuthCache authCache, QualityCache qualityCache, final AnchorRecordStorage recordStorage, final QualityAndAiMapper qualityAndAiMapper, final MetaUpdateListener metaUpdateListener) {
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory())
                .setCache(cache);
        CoAesCipherDataSource.Factory upstreamFactory = new CoAesCipherDataSource.Factory(context, cacheDataSourceFactory);
        CoDefaultDataSource.Factory factory = new CoDefaultDataSource.Factory(context, upstreamFactory);
        ResolvingDataSource.Factory customFactory = new ResolvingDataSource.Factory(factory,
                new ResolvingDataSource.Resolver() {

                    @Override
                    public DataSpec resolveDataSpec(
                            DataSpec dataSpec) throws IOException {
                        Uri uri = dataSpec.uri;
                        String strId = uri.getQueryParameter(PARAM_ID);
                        // PARAM_ID, PARAM_PLAYER_INDEX and PARAM_TYPE are required:
                        // Integer.parseInt of a missing (null) parameter throws
                        // NumberFormatException.
                        int id = Integer.parseInt(strId);
                        int index = Integer.parseInt(uri.getQueryParameter(PARAM_PLAYER_INDEX));
                        String sendIds = uri.getQueryParameter(PARAM_IDS);
                        String taskId = uri.getQueryParameter(PARAM_TASK_ID);
                        String strAiid = uri.getQueryParameter(PARAM_AIID);
                        int type = Integer.parseInt(uri.getQueryParameter(PARAM_TYPE));
                        boolean boolBind = uri.getBooleanQueryParameter(PARAM_BIND, false);
                        String strQuality = uri.getQueryParameter(PARAM_QUALITY);
                        // Quality stays 0 for every type other than 2, and also when no quality
                        // parameter is given.
                        int quality = 0;
                        // quality only applies to type 2
                        if (2 == type && strQuality != null) {
                            quality = qualityCache.getQuality(index, id, Integer.parseInt(strQuality));
                            qualityAndAiMapper.put(id, quality);
                        }
                        // An explicit AI id in the URI wins; otherwise the stored id for this (id,
                        // type) is used, narrowed to int.
                        int aiid = strAiid != null ? Integer.parseInt(strAiid) : (int) recordStorage.queryAiIdByFuncId(id, type);
                        qualityAndAiMapper.putAi(id, type, aiid);

                        AuthCache.AuthResult authResult = authCache.auth(taskId, strId, sendIds, type, boolBind, quality, aiid);
                        // Any non-zero reason aborts the load with that reason, before the mapper
                        // sees the authorized values.
                        if (authResult.reason != 0) {
                            throw new DataSourceException(authResult.reason);
                        }
                        // quality
                        if (2 == type) {
                            qualityAndAiMapper.put(id, authResult.info.quality_type);
                        }
                        qualityAndAiMapper.putAi(id, type, authResult.info.ai_id);
                        // The server's AI id is stored in all cases. Example: requested 5 and
                        // returned 7 stores 7, deletes the stored record for (id, type) and calls
                        // update().
                        if (aiid != authResult.info.ai_id) {
                            qualityAndAiMapper.putAi(id, type, authResult.info.ai_id);
                            recordStorage.deleteById(id, type);
                            metaUpdateListener.update();
                        }
                        // Because quality is 0 outside type 2, any non-zero quality_type returned
                        // for another type also triggers update().
                        if (quality != authResult.info.quality_type) {
                            qualityAndAiMapper.put(id, authResult.info.quality_type);
                            metaUpdateListener.update();
                        }
                        MusicPlayInfo info = authResult.info;
                        DataSpec.Builder newBuilder = dataSpec.buildUpon();
                        // A local file is used only when music_url is non-blank and the derived
                        // file exists, and no key data is set for it. Every other case streams
                        // music_url_new with key data from GetKey.
                        if (info.music_url != null && info.music_url.trim().length() > 0) {
                            String fPath = getDecryptionPath(context, info.curver, info.music_url);
                            File encryptAudioFile = new File(fPath);
                            if (encryptAudioFile.exists()) {
                                newBuilder.setUri(Uri.fromFile(encryptAudioFile));
                            } else {
                                newBuilder.setCustomData(Sinnger.GetKey(info.music_secret)).setUri(info.music_url_new);
                            }
                        } else {
                            newBuilder.setCustomData(Sinnger.GetKey(info.music_secret)).setUri(info.music_url_new);
                        }
                        return newBuilder.build();
                    }
                });

        // Every media source from this factory uses a DefaultLoadErrorHandlingPolicy built with 1,
        // its minimum loadable retry count.
        return new DefaultMediaSourceFactory(context).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(1))
                .setDataSourceFactory(customFactory);
    }

    /**
     * Example: "a/b/song-abc.mp3?x=1" gives the last segment "song-abc.mp3?x=1", then
     * "song-abc.mp3", then "song-abc", then "song". Its bytes in the default charset are
     * Base64-encoded with the newlines removed.
     */
    private static String url2FileName(String url) {
        String[] split_url = url.trim().split("/");
        String end_item = split_url[split_url.length - 1];
        if (end_item.contains("?")) {
            end_item = end_item.split("\\?")[0];
        }
        String s = end_item.trim().split("\\.")[0];
        String str_patter = removeAntiStealingLink(s);
        String encode = Base64.encodeToString(str_patter.getBytes(), Base64.DEFAULT);
        return encode.replace("\n", "");
    }

    private static String removeAntiStealingLink(String fileName) {
        // A name with no hyphen comes back unchanged. Otherwise every occurrence of "-" plus the
        // last hyphen-separated part is removed.
        String[] split = fileName.split("-");
        if (split.length > 1) {
            int length = split.length;
            fileName = fileName.replace("-" + split[length - 1], "");
        }
        return fileName;
    }

    private static String getDecryptionPath(Context context, int curver, String url) {
        String verPath = "v" + curver;
        String path = context.getExternalFilesDir(null).getPath();
        String pathName = path + "/tinysleep/audio";
        // The result has the form "<external files dir>/tinysleep/audio/v<curver>_<encoded name>",
        // so the same URL under a different curver maps to a different file.
        return pathName + "/" + verPath + "_" + url2FileName(url);
    }


    /**
     * Called from the resolver when the authorized AI id or quality differs from the value the
     * request used.
     */
    public interface MetaUpdateListener {
        void update();
    }

}
