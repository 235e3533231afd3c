package com.priteza.libmusic.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenroren.commonlib.utils.ContextUtils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownLoadModel;
import com.priteza.libmusic.model.DownloadState;
import com.qiniu.android.utils.Etag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * MusicDownloader's transfer errors: a download the server refuses, every retry too, is reported as failed. In a
 * JVM of its own, as MusicDownloaderTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicDownloaderErrorTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        // free space in the cache (FileDownloader checks it before it writes)
        ShadowStatFs.registerStats(app.getCacheDir(), 1024, 1024, 1024);
        StubServer.start();
        StubServer.reset();
        MusicDownloaderTest.bindDownloadServiceInProcess(app);
        // the music helper's start sets up the downloader, as the app's Application does
        XinChaoMusicHelper.init(app);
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

    @Test
    public void aSoundTheServerDoesNotHaveIsReportedAsFailed() throws Exception {
        // the stand-in answers 404 for it
        String url = StubServer.baseUrl() + "files/music/1_404.cbc";
        File path = new File(app.getCacheDir(), "1_404.cbc");
        AtomicReference<DownloadState> state = new AtomicReference<>();
        MusicDownloader.OnDownLoadStateUpdateListener listener = states -> state.set(stateOf(states, url));
        MusicDownloader.getInstance().addOnDownloadStateUpdateListener(listener);
        try {
            MusicDownloader.getInstance().addDownload(Collections.singletonList(
                    new DownLoadModel(url, path.getAbsolutePath(), Etag.data(new byte[]{1, 2, 3}), 1)));
            waitFor(() -> state.get() != null && (state.get().isComplete() || state.get().isError()));
        } finally {
            MusicDownloader.getInstance().removeOnDownloadStateUpdateListener(listener);
        }

        assertTrue(state.get().isError());
        assertFalse(state.get().isComplete());
    }
}
