/*
 * Encrypts 5000 bytes with AES/CTR under a 16-byte key and an all-zero IV, writes them to a file,
 * and reads the file back through CoAesCipherDataSource. The key travels to the source as the
 * DataSpec's custom data. The plaintext has to come back both from offset 0 and from a position
 * inside a cipher block.
 */
package com.zentador.libcomusic.common;

import static org.junit.Assert.assertArrayEquals;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A protected track is stored AES/CTR encrypted; the engine's data source decrypts it with the
 * item's key, also when playback starts or seeks into the middle of the file.
 */
@RunWith(RobolectricTestRunner.class)
public class CoAesCipherDataSourceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void decryptsFromTheStartAndFromASeekPosition() throws Exception {
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        byte[] plain = new byte[5000];
        for (int i = 0; i < plain.length; i++) {
            // A byte pattern that changes from one position to the next, so a read shifted by a
            // few bytes would not compare equal.
            plain[i] = (byte) (i * 31 + 7);
        }
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        File file = folder.newFile("track.enc");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(cipher.doFinal(plain));
        }
        DataSource source = new CoAesCipherDataSource.Factory(RuntimeEnvironment.getApplication(),
                new FileDataSource.Factory()).createDataSource();

        assertArrayEquals(plain, readAll(source, file, 0, key));
        // 1234 = 77 * 16 + 2, so opening at this position means starting the counter at block 77
        // and dropping the first 2 bytes of its keystream.
        assertArrayEquals(Arrays.copyOfRange(plain, 1234, plain.length), readAll(source, file, 1234, key));
    }

    private static byte[] readAll(DataSource source, File file, long position, byte[] key) throws Exception {
        DataSpec spec = new DataSpec.Builder().setUri(Uri.fromFile(file)).setPosition(position).setCustomData(key).build();
        source.open(spec);
        // CTR does not change the length, so the bytes left after the position are exactly what is
        // expected back.
        byte[] out = new byte[(int) (file.length() - position)];
        int offset = 0;
        int read;
        // Each read asks for at most 700 bytes, which is not a multiple of 16, so reads start and
        // end inside blocks. The loop ends when the buffer is full or read returns 0 or less.
        while (offset < out.length && (read = source.read(out, offset, Math.min(700, out.length - offset))) > 0) {
            offset += read;
        }
        // Closed after each read so that the same source can be opened again for the second
        // position.
        source.close();
        return out;
    }
}
