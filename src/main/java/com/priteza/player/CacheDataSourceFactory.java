/*
 * Builds ExoPlayer data sources that read media through an encrypted on-disk cache placed in front
 * of a network-capable upstream. The constructor prepares a DefaultDataSourceFactory whose HTTP
 * factory reports transfers to a bandwidth meter. Each createDataSource call takes a fresh
 * upstream from it and wraps it in a CacheDataSource. All instances share one static SimpleCache
 * created on first use, so the folder and size limit come from the first caller. Bytes are written
 * to the cache through an AES sink and read back through an AES source built from the same key
 * bytes.
 */
package com.priteza.player;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource;
import com.google.android.exoplayer2.util.Util;
import com.priteza.libmusic.R;

import java.io.File;

public class CacheDataSourceFactory implements DataSource.Factory {

    /**
     * ExoPlayer allows one SimpleCache per folder at a time, so the instance is kept here and
     * reused by every factory.
     */
    private static SimpleCache sharedCache;

    private final Context context;
    private final DefaultDataSourceFactory defaultDatasourceFactory;
    private final long maxCacheSize;
    private final long maxFileSize;

    public CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
        super();
        this.context = context;
        this.maxCacheSize = maxCacheSize;
        this.maxFileSize = maxFileSize;
        // The user agent is built from the app's name string.
        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        defaultDatasourceFactory = new DefaultDataSourceFactory(this.context,
                bandwidthMeter,
                new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(bandwidthMeter));
    }

    @Override
    public DataSource createDataSource() {
        // A new upstream per call, so sources built by one factory share no open connection.
        DataSource defaultDatasource = defaultDatasourceFactory.createDataSource();
        return buildCacheDataSource(context,defaultDatasource);
    }

    /**
     * Synchronized so two first calls cannot each build a cache; once one exists, dir and
     * maxCacheSize are ignored.
     */
    private static synchronized SimpleCache getSharedCache(File dir, long maxCacheSize) {
        if (sharedCache == null) {
            // With no database provider, the key and the two true flags ask for an encrypted
            // legacy index that is preferred.
            sharedCache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(maxCacheSize), null, Util.getUtf8Bytes("YOUR_16BYTE_KEY!"), true, true);
        }
        return sharedCache;
    }

    private CacheDataSource buildCacheDataSource(Context context, DataSource upstream) {
        File cacheDir = context.getCacheDir();
        // Entries go under the "media" subfolder; one shared cache evicts least recently used entries.
        SimpleCache simpleCache = getSharedCache(new File(cacheDir, "media"), maxCacheSize);
        // Reads cached files back through decryption with the same key bytes the sink writes with.
        AesCipherDataSource aesCipherDataSource = new AesCipherDataSource(Util.getUtf8Bytes("YOUR_16BYTE_KEY!"), new FileDataSource());
        // Cache files are split at maxFileSize.
        CacheDataSink cache = new CacheDataSink(simpleCache,maxFileSize);
        // The byte array is the sink's scratch buffer for encrypting data before it reaches the
        // cache.
        AesCipherDataSink aesCipherDataSink = new AesCipherDataSink(Util.getUtf8Bytes("YOUR_16BYTE_KEY!"), cache, new byte[3897]);
        // FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read fall back to upstream; no event
        // listener is given.
        return new CacheDataSource(simpleCache, upstream,aesCipherDataSource,aesCipherDataSink, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

}
