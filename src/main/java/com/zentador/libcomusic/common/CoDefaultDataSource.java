package com.zentador.libcomusic.common;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/**
 * Routes local URIs (file, asset, content, raw resource, data) to ExoPlayer's local sources and
 * every other scheme to the given upstream, which decrypts the cached HTTP stream.
 */
public final class CoDefaultDataSource {

    private CoDefaultDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
        private final Context context;
        private final DataSource.Factory upstreamFactory;

        public Factory(Context context, DataSource.Factory upstreamFactory) {
            this.context = context.getApplicationContext();
            this.upstreamFactory = upstreamFactory;
        }

        @Override
        public DataSource createDataSource() {
            return new DefaultDataSource(context, upstreamFactory.createDataSource());
        }
    }
}
