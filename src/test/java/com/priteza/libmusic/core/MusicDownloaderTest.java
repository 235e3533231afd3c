package com.priteza.libmusic.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.fenroren.commonlib.utils.ContextUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownLoadModel;
import com.priteza.libmusic.model.DownloadState;
import com.qiniu.android.utils.Etag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Downloading a sound to the cache (the legacy music service's MusicDownloader on FileDownloader): the file is
 * kept and reported complete only when its Qiniu hash is the one the catalogue gives.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicDownloaderTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        // free space in the cache (FileDownloader checks it before it writes)
        ShadowStatFs.registerStats(app.getCacheDir(), 1024, 1024, 1024);
        StubServer.start();
        StubServer.reset();
        bindDownloadServiceInProcess(app);
        // the music helper's start sets up the downloader, as the app's Application does
        XinChaoMusicHelper.init(app);
    }

    /**
     * FileDownloader downloads in its own service, which Robolectric does not bind by itself: binds it in-process
     * (only before anything has used the downloader).
     */
    public static void bindDownloadServiceInProcess(Application app) {
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(intent));
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // the downloader hands its callbacks to the main thread a few milliseconds later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    private static DownloadState stateOf(List<DownloadState> states, String url) {
        for (DownloadState state : states) {
            if (state.getUrl().equals(url)) {
                return state;
            }
        }
        return null;
    }

    // A sound (encrypted, as served) is downloaded to the cache and, its hash checked, reported complete.
    @Test
    public void aSoundIsDownloadedToTheCacheAndCheckedByItsHash() throws Exception {
        String url = StubServer.baseUrl() + "files/music/1_501.cbc";
        byte[] served = fetch(url);
        File path = new File(app.getCacheDir(), "1_501.cbc");
        AtomicReference<DownloadState> state = new AtomicReference<>();
        MusicDownloader.OnDownLoadStateUpdateListener listener = states -> state.set(stateOf(states, url));
        MusicDownloader.getInstance().addOnDownloadStateUpdateListener(listener);
        try {
            MusicDownloader.getInstance().addDownload(Collections.singletonList(
                    new DownLoadModel(url, path.getAbsolutePath(), Etag.data(served), 1)));
            waitFor(() -> state.get() != null && (state.get().isComplete() || state.get().isError()));
        } finally {
            MusicDownloader.getInstance().removeOnDownloadStateUpdateListener(listener);
        }

        assertTrue(state.get().isComplete());
        assertFalse(state.get().isError());
        assertEquals(1f, state.get().getPercent(), 0f);
        assertArrayEquals(served, Files.readAllBytes(path.toPath()));
    }
}
