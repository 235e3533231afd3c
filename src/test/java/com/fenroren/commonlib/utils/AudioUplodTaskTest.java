package com.fenroren.commonlib.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.google.gson.JsonObject;
import com.qiniu.android.common.AutoZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Record and upload a sound: AudioUplodTask cuts a clip out of a WAV recording, encodes it (SimpleLame), asks
 * the server for an upload token, uploads the file through the Qiniu SDK to the stand-in storage and registers
 * it as an audio (audio/create), whose id comes back to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioUplodTaskTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        // the SDK asks Qiniu's region service (a fixed host in AutoZone) where to upload: the stand-in answers instead
        Field uc = AutoZone.class.getDeclaredField("ucServer");
        uc.setAccessible(true);
        uc.set(AutoZone.autoZone, StubServer.baseUrl() + "qiniu");
    }

    /** 2 s of 8 kHz mono 16-bit PCM after a 44-byte WAV header; sample i is (short) (i * 7). */
    private File wav() throws Exception {
        int samples = 16000;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + samples * 2));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(8000));
        out.writeInt(Integer.reverseBytes(16000));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(samples * 2));
        for (int i = 0; i < samples; i++) {
            out.writeShort(Short.reverseBytes((short) (i * 7)));
        }
        File f = new File(app.getCacheDir(), "record.wav");
        try (FileOutputStream fo = new FileOutputStream(f)) {
            fo.write(bytes.toByteArray());
        }
        return f;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    // The clip from 0.5 s to 1.5 s is encoded, uploaded and registered; the listener gets the new audio.
    @Test
    public void theClipIsUploadedAndRegisteredAsAnAudio() throws Exception {
        AtomicLong funcId = new AtomicLong();
        AtomicInteger funcType = new AtomicInteger();
        AtomicInteger failed = new AtomicInteger();
        AudioUplodTask task = new AudioUplodTask();
        task.upload(app, wav().getAbsolutePath(), 500, 1000, 3, new AudioUplodTask.Listener() {
            @Override
            public void onSuccess(int func_type, long id) {
                funcType.set(func_type);
                funcId.set(id);
            }

            @Override
            public void onFail(int code) {
                failed.incrementAndGet();
            }
        });
        waitFor(() -> funcId.get() != 0 || failed.get() != 0);
        task.release();

        assertEquals(0, failed.get());
        assertEquals(3, funcType.get());
        JsonObject audio = StubServer.data("audios").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(funcId.get(), audio.get("func_id").getAsLong());
        assertEquals(1, audio.get("duration").getAsLong());
        // the stored file is the encoded clip: one second of samples, starting at sample 4000 of the recording
        byte[] encoded = Files.readAllBytes(new File(app.getCacheDir(), "audio_tmp.mp3").toPath());
        JsonObject stored = StubServer.data("uploads").getAsJsonObject().get(audio.get("key").getAsString()).getAsJsonObject();
        assertEquals(encoded.length, stored.get("size").getAsInt());
        assertEquals(24 + 8000 * 2, encoded.length);
        short first = (short) (4000 * 7);
        assertArrayEquals(new byte[]{(byte) (first >> 8), (byte) first}, Arrays.copyOfRange(encoded, 24, 26));
    }
}
