/*
 * Wraps an upstream DataSource so that callers read plaintext. open checks the custom data,
 * reopens upstream with no length limit from the block before the wanted one, builds the cipher
 * and skips forward to the exact position. read caps each read by what remains of the requested
 * length. close drops the cipher stream and releases upstream through the wrapper stream.
 */
package com.garrania.libmusicservice;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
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
 * Decrypts an AES-128/CBC (PKCS5 padded) stream read from the upstream (cache over HTTP) source.
 * The key and iv come with each DataSpec as its custom data, {key, iv}, put there by the
 * service's resolver. A read from a later position starts at the block before it, whose
 * cipher text is the iv of the block that holds the position.
 */
public final class Aes128DataSource implements DataSource {

    public static final class Factory implements DataSource.Factory {
        private final Context context;
        private final DataSource.Factory upstreamFactory;

        public Factory(Context context, DataSource.Factory upstreamFactory) {
            this.context = context.getApplicationContext();
            this.upstreamFactory = upstreamFactory;
        }

        @Override
        public DataSource createDataSource() {
            return new Aes128DataSource(upstreamFactory.createDataSource());
        }
    }

    /**
     * AES works on 16-byte blocks, so every seek is rounded down to a multiple of this size.
     */
    private static final int BLOCK_SIZE = 16;

    private final DataSource upstream;
    @Nullable
    private DataSourceInputStream upstreamStream;
    @Nullable
    private InputStream cipherStream;
    /**
     * Bytes still owed to the caller, or C.LENGTH_UNSET when the spec gave no length, in which
     * case reads stop only at end of input.
     */
    private long bytesRemaining;

    public Aes128DataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Custom data must be an Object array holding at least {key, iv}; anything else fails the
        // open before upstream is touched.
        if (!(dataSpec.customData instanceof Object[]) || ((Object[]) dataSpec.customData).length < 2) {
            throw new IOException("No AES key and iv for " + dataSpec.uri);
        }
        Object[] keyAndIv = (Object[]) dataSpec.customData;
        byte[] key = (byte[]) keyAndIv[0];
        byte[] iv = (byte[]) keyAndIv[1];
        // For example, position 40 gives blockStart 32 and upstreamStart 16, so bytes 16 to 31 are
        // read as the iv, decryption starts at byte 32, and 8 bytes are then skipped. Position 5
        // gives blockStart 0, so upstream opens at 0 with the iv from the custom data.
        long blockStart = dataSpec.position - dataSpec.position % BLOCK_SIZE;
        long upstreamStart = blockStart >= BLOCK_SIZE ? blockStart - BLOCK_SIZE : 0;
        // Upstream is read to its end, because it starts up to 31 bytes before the wanted position
        // and the caller's length counts plaintext bytes.
        DataSpec upstreamSpec = dataSpec.buildUpon()
                .setPosition(upstreamStart)
                .setLength(C.LENGTH_UNSET)
                .build();
        upstreamStream = new DataSourceInputStream(upstream, upstreamSpec);
        upstreamStream.open();
        if (blockStart >= BLOCK_SIZE) {
            iv = new byte[BLOCK_SIZE];
            readFully(upstreamStream, iv, BLOCK_SIZE);
        }
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        cipherStream = new CipherInputStream(upstreamStream, cipher);
        // skip is always below 16, so the int cast is exact and scratch is large enough.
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
        // The length is always reported as unknown, even when the spec gave one.
        return C.LENGTH_UNSET;
    }

    private static void readFully(InputStream in, byte[] buffer, int length) throws IOException {
        int offset = 0;
        while (offset < length) {
            int read = in.read(buffer, offset, length - offset);
            if (read < 0) {
                throw new IOException("Unexpected end of the encrypted stream");
            }
            offset += read;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // A zero-length read returns 0 even after the end, and an exhausted length returns end of
        // input.
        if (length == 0 || bytesRemaining == 0) {
            return length == 0 ? 0 : C.RESULT_END_OF_INPUT;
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
        // DataSourceInputStream closes the upstream source itself; the else branch closes upstream
        // directly when open never created the wrapper.
        if (upstreamStream != null) {
            upstreamStream.close();
            upstreamStream = null;
        } else {
            upstream.close();
        }
    }
}
