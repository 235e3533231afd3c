package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.pay.AuditionActivity;
import com.priteza.audition.AuditionManager;
import com.priteza.libmusic.core.MusicDownloaderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * The audition of a paid white noise plays: the page fetches the server's audition, downloads it (checked by the
 * storage's hash), plays it and ends it at a noise audition's 30 s. In a JVM of its own, as MusicDownloaderTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditionPreviewTest {

    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.nobody();
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        // free space where the audition is kept (FileDownloader checks it before it writes)
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1024, 1024, 1024);
        MusicDownloaderTest.bindDownloadServiceInProcess(app);
    }

    @After
    public void signOut() throws Exception {
        screens.close();
        SignedIn.nobody();
    }

    /** Moves the clock in 50 ms steps (the page's progress tick) for at most the given time, until done. */
    private static void play(long millis, BooleanSupplier done) throws InterruptedException {
        for (long t = 0; t < millis && !done.getAsBoolean(); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    @Test
    public void thePreviewPlaysAndEndsAtThirtySeconds() throws Exception {
        SignedIn.member();
        AuditionActivity activity = screens.open(AuditionActivity.class, AuditionTest.paidNoise());
        TextView status = activity.findViewById(R.id.tv_play_status);
        TextView time = activity.findViewById(R.id.tv_time_progress);

        play(10000, () -> "正在试听片段".equals(status.getText().toString()));
        assertEquals("正在试听片段", status.getText().toString());
        assertEquals(7, AuditionManager.getInstance().getCurrentAuditionBeans().get(0).getFunc_id());
        // ten seconds on it still plays, its progress (the players' position, at least the clock's) against 30 s
        play(10000, () -> false);
        assertEquals("正在试听片段", status.getText().toString());
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:1\\d/00:30"));
        // a noise audition ends at 30 s once the player has reported its length: paused, the progress back at 0
        play(20000, () -> "再试听一次".equals(status.getText().toString()));
        assertEquals("再试听一次", status.getText().toString());
        assertEquals("00:00/00:30", time.getText().toString());
    }
}
