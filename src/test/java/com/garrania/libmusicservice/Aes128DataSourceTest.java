/*
 * Encrypts a 3001-byte pattern with AES/CBC/PKCS5Padding into a temporary file. It then reads the
 * file back through `Aes128DataSource`, with `FileDataSource` as its upstream and the key and iv
 * in the spec's custom data. The data is read twice: once from position 0, and once from position
 * 1000, which is not on a block boundary.
 */
package com.garrania.libmusicservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The lazy-mode player's sound is AES-128/CBC encrypted with the key and iv of its play auth; it
 * decrypts whole, and from a position inside a later block (a seek or a cached range).
 */
@RunWith(RobolectricTestRunner.class)
public class Aes128DataSourceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void decryptsWholeAndFromAPositionInsideABlock() throws Exception {
        // AES-128 needs a 16-byte key, and CBC needs a 16-byte iv; each string is 16 ASCII
        // characters.
        byte[] key = "fedcba9876543210".getBytes("UTF-8");
        byte[] iv = "ivivivivivivivi1".getBytes("UTF-8");
        // 3001 is 187*16+9, so padding adds 7 bytes and the file holds 3008 bytes.
        byte[] plain = new byte[3001];
        for (int i = 0; i < plain.length; i++) {
            // The bytes vary with position (index 1 gives 14), so output read from the wrong
            // offset would not match.
            plain[i] = (byte) (i * 13 + 1);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        File file = folder.newFile("lazy.enc");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(cipher.doFinal(plain));
        }
        DataSource source = new Aes128DataSource.Factory(RuntimeEnvironment.getApplication(),
                new FileDataSource.Factory()).createDataSource();

        assertArrayEquals(plain, readAll(source, file, 0, key, iv));
        // 1000 is 62*16+8, which is 8 bytes into block 62. The expected result is the last 2001
        // plain bytes.
        assertArrayEquals(Arrays.copyOfRange(plain, 1000, plain.length), readAll(source, file, 1000, key, iv));
    }

    private static byte[] readAll(DataSource source, File file, long position, byte[] key, byte[] iv) throws Exception {
        // The key and iv travel as a two-element `Object` array in that order.
        DataSpec spec = new DataSpec.Builder().setUri(Uri.fromFile(file)).setPosition(position)
                .setCustomData(new Object[]{key, iv}).build();
        // `LENGTH_UNSET` means the length is not known, so the loop reads until
        // `RESULT_END_OF_INPUT`.
        assertEquals(C.LENGTH_UNSET, source.open(spec));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 500 is not a multiple of 16, so reads end partway through cipher blocks.
        byte[] buffer = new byte[500];
        int read;
        while ((read = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
            out.write(buffer, 0, read);
        }
        // The source is closed so the same instance can be opened again for the second read.
        source.close();
        return out.toByteArray();
    }
}
