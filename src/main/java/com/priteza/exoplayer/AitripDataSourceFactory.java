package com.priteza.exoplayer;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Data sources for a sound stored AES-128/CBC (PKCS5 padded) encrypted, read from a file, an asset
 * or the network, with the key and iv of that sound (as the native Base lib gives them, 16
 * characters each).
 */
public class AitripDataSourceFactory implements DataSource.Factory {
    private static final int BLOCK_SIZE = 16;

    private final Context context;
    private final String userAgent;
    @Nullable
    private final TransferListener listener;
    private final byte[] key;
    private final byte[] iv;

    public AitripDataSourceFactory(Context context, String userAgent, @Nullable TransferListener listener,
                                   String key, String iv) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
        this.listener = listener;
        this.key = key.getBytes();
        this.iv = iv.getBytes();
    }

    @Override
    public DataSource createDataSource() {
        DataSource upstream = new DefaultDataSource(context,
                new DefaultHttpDataSource.Factory().setUserAgent(userAgent).createDataSource());
        if (listener != null) {
            upstream.addTransferListener(listener);
        }
        return new CbcDataSource(upstream, key, iv);
    }

    /**
     * Decrypts the upstream; a read from a later position starts at the cipher block before it,
     * which is the iv of the block holding the position.
     */
    static final class CbcDataSource implements DataSource {
        private final DataSource upstream;
        private final byte[] key;
        private final byte[] iv;
        @Nullable
        private DataSourceInputStream upstreamStream;
        @Nullable
        private InputStream cipherStream;
        private long bytesRemaining;

        CbcDataSource(DataSource upstream, byte[] key, byte[] iv) {
            this.upstream = upstream;
            this.key = key;
            this.iv = iv;
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            upstream.addTransferListener(transferListener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            long blockStart = dataSpec.position - dataSpec.position % BLOCK_SIZE;
            DataSpec upstreamSpec = dataSpec.buildUpon()
                    .setPosition(blockStart >= BLOCK_SIZE ? blockStart - BLOCK_SIZE : 0)
                    .setLength(C.LENGTH_UNSET)
                    .build();
            upstreamStream = new DataSourceInputStream(upstream, upstreamSpec);
            upstreamStream.open();
            byte[] blockIv = iv;
            if (blockStart >= BLOCK_SIZE) {
                blockIv = new byte[BLOCK_SIZE];
                int offset = 0;
                while (offset < BLOCK_SIZE) {
                    int read = upstreamStream.read(blockIv, offset, BLOCK_SIZE - offset);
                    if (read < 0) {
                        throw new IOException("Unexpected end of the encrypted stream");
                    }
                    offset += read;
                }
            }
            Cipher cipher;
            try {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(blockIv));
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            cipherStream = new CipherInputStream(upstreamStream, cipher);
            long skip = dataSpec.position - blockStart;
            byte[] scratch = new byte[BLOCK_SIZE];
            while (skip > 0) {
                int read = cipherStream.read(scratch, 0, (int) skip);
                if (read < 0) {
                    throw new IOException("Position beyond the end of " + dataSpec.uri);
                }
                skip -= read;
            }
            bytesRemaining = dataSpec.length;
            return C.LENGTH_UNSET;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            if (bytesRemaining != C.LENGTH_UNSET) {
                length = (int) Math.min(length, bytesRemaining);
            }
            int read = cipherStream.read(buffer, offset, length);
            if (read < 0) {
                return C.RESULT_END_OF_INPUT;
            }
            if (bytesRemaining != C.LENGTH_UNSET) {
                bytesRemaining -= read;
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
            cipherStream = null;
            if (upstreamStream != null) {
                upstreamStream.close();
                upstreamStream = null;
            } else {
                upstream.close();
            }
        }
    }
}
