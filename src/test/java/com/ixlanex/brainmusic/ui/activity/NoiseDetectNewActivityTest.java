/*
 * Runs the noise-measuring screen under Robolectric. The first test feeds the AudioRecord shadow a
 * computed sine wave and clicks the start button. It then advances the main looper until the
 * finish board appears, and checks the level, the summary text and the MediaPlayer the screen
 * creates, starts and loops. The second test leaves RECORD_AUDIO ungranted, answers the permission
 * request with a denial, and checks that the failure tips replace the meter. The `masking` field
 * is shared between setUp's create listener and the first test, and tearDown clears the static
 * shadow state that both tests touch.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * From the white-noise tab the user opens the noise test and starts measuring; the microphone
 * (Robolectric's AudioRecord shadow) hears a 440 Hz tone; each second's level shows and the average ends it; then the
 * masking sound the server picks for the sleep scene at that level plays in a loop.
 */
@RunWith(RobolectricTestRunner.class)
public class NoiseDetectNewActivityTest {

    private Application app;
    /**
     * Written by the create listener from setUp with whichever MediaPlayer was built last; it
     * stays null until the screen builds one.
     */
    private MediaPlayer masking;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ScreenTestSupport.clicksReady();
        ListsTestSupport.start();
        // Registered before any activity is built so the screen's player is captured; if several
        // players are created, only the last one remains here.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> masking = player);
    }

    @After
    public void tearDown() {
        // The audio source and the create listener are static on the shadow classes, so without
        // clearing them a later test in the same run would still read this sine wave or keep
        // overwriting `masking`.
        ShadowAudioRecord.clearSource();
        ShadowMediaPlayer.setCreateListener(null);
    }

    @Test
    public void aMeasuredToneShowsItsLevelAndAverage() throws Exception {
        // With the permission granted up front, the click starts measuring directly; the second
        // test leaves it ungranted to reach the request path instead.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // a steady tone of amplitude 8000: root mean square 5657, i.e. 75 dB on the screen's scale
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Running sample index kept across reads, so each buffer continues the same waveform
            // where the previous one stopped, without a phase jump.
            private long sample;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, sample++) {
                    // sample / 8000.0 treats the index as time at 8000 samples a second, so 440
                    // times it is the phase in cycles; the peak of 8000 stays well inside a
                    // short's ±32767.
                    data[offset + i] = (short) Math.round(8000 * Math.sin(2 * Math.PI * 440 * sample / 8000.0));
                }
                // Always reports the whole requested size, so every read comes back full whether
                // or not it was blocking.
                return size;
            }
        });
        // the rain sound's file (a second the player loops)
        String rain = StubServer.baseUrl() + "files/dnr/2.wav";
        // Registers a 1000 ms duration and a zero preparation delay for the rain URL, so the
        // shadow player can prepare on that exact data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(rain), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<NoiseDetectNewActivity> screen = Robolectric.buildActivity(NoiseDetectNewActivity.class,
                new Intent(app, NoiseDetectNewActivity.class)).setup();
        NoiseDetectNewActivity activity = screen.get();

        // The meter must already be visible right after the click, before any looper time has
        // passed.
        activity.findViewById(R.id.tv_select_music_next).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_detect_meter).getVisibility());
        View finished = activity.findViewById(R.id.layout_finish_button_board);
        // The per-second readings advance with looper time, so the test polls instead of checking
        // once.
        waitFor(() -> finished.getVisibility() == View.VISIBLE);

        assertEquals("75", ((TextView) activity.findViewById(R.id.tv_db)).getText().toString());
        assertEquals("平均噪音 75dB，最高 75dB",
                ((TextView) activity.findViewById(R.id.tv_detect_finish)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_detect_fail_tips).getVisibility());

        // 75 dB in the sleep scene: the rain sound (from 50 dB), at 0.9 of the volume, over and over
        waitFor(() -> masking != null && shadowOf(masking).getState() == ShadowMediaPlayer.State.STARTED);
        // DataSource equality means the player must have been given exactly the rain URL and no
        // other source.
        assertEquals(DataSource.toDataSource(rain), shadowOf(masking).getDataSource());
        // Only the left channel's volume is checked, with a tolerance of 0.001.
        assertEquals(0.9f, shadowOf(masking).getLeftVolume(), 0.001f);
        assertTrue(masking.isLooping());
        // Drives the activity through pause, stop and destroy so its lifecycle ends inside the
        // test.
        screen.pause().stop().destroy();
    }

    @Test
    public void withoutTheMicrophoneNothingIsMeasured() throws Exception {
        // No permission is granted here, so the click below has to request it rather than measure.
        NoiseDetectNewActivity activity = Robolectric.buildActivity(NoiseDetectNewActivity.class,
                new Intent(app, NoiseDetectNewActivity.class)).setup().get();

        activity.findViewById(R.id.tv_select_music_next).performClick();
        // the system asked; the user refuses
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestCode > 0);
        // The denial is delivered by calling the callback directly, reusing the same request code
        // so the activity matches it to its own request.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_detect_fail_tips).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_try_again).getVisibility());
        // The meter stays hidden, so no level is ever shown without the microphone.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_detect_meter).getVisibility());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Real-time deadline of 30 s, independent of how far the looper clock has been moved.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock 100 ms and runs what falls due, then sleeps
            // 10 ms so work on other threads can progress; a result due after 5 simulated seconds
            // takes about 50 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The condition is checked again after the loop, so running out of time fails with "not in
        // time" instead of returning quietly.
        assertTrue("not in time", done.getAsBoolean());
    }
}
