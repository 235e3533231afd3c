package com.zentador.libcomusic.common;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.crypto.AesFlushingCipher;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Decrypts an AES/CTR encrypted stream read from the upstream (cache over HTTP) source. The key
 * comes with each DataSpec as its custom data (the resolver in DataSourceUtils puts the item's key
 * there); a spec without a key is read as it is. The counter starts at the byte position of the
 * spec, so a seek or a cached range decrypts from the right block. The nonce is taken from the
 * spec's cache key (0 when it has none, as the resolver builds it).
 */
public final class CoAesCipherDataSource implements DataSource {

    public static final class Factory implements DataSource.Factory {
        private final Context context;
        private final DataSource.Factory upstreamFactory;

        public Factory(Context context, DataSource.Factory upstreamFactory) {
            this.context = context.getApplicationContext();
            this.upstreamFactory = upstreamFactory;
        }

        @Override
        public DataSource createDataSource() {
            return new CoAesCipherDataSource(upstreamFactory.createDataSource());
        }
    }

    private final DataSource upstream;
    @Nullable
    private AesFlushingCipher cipher;

    public CoAesCipherDataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        byte[] key = dataSpec.customData instanceof byte[] ? (byte[]) dataSpec.customData : null;
        if (key != null && key.length != 16 && key.length != 24 && key.length != 32) {
            throw new IOException("Invalid AES key length: " + key.length);
        }
        long dataLength = upstream.open(dataSpec);
        cipher = key == null ? null : new AesFlushingCipher(Cipher.DECRYPT_MODE, key, dataSpec.key,
                dataSpec.uriPositionOffset + dataSpec.position);
        return dataLength;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        int read = upstream.read(buffer, offset, length);
        if (read == C.RESULT_END_OF_INPUT) {
            return C.RESULT_END_OF_INPUT;
        }
        if (cipher != null) {
            cipher.updateInPlace(buffer, offset, read);
        }
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        cipher = null;
        upstream.close();
    }
}
