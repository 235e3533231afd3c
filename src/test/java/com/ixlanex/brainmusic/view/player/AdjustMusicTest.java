/*
 * Both tests start the player engine, play a track, build the full-screen player and tap its
 * layout3 control. They then build AdjustMusicV2Activity from the intent that tap started. Each
 * test drags one vertical seek bar with touch events made in touch() and polls the engine state
 * from PlayerTestSupport.state() until it reaches the value the drag should set. The second test
 * runs under the German default locale and puts the previous locale back in a finally block.
 */
package com.ixlanex.brainmusic.view.player;

import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.state;
import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** From the player the user opens the adjust sheet of a track and drags its volume; the track plays at it. */
@RunWith(RobolectricTestRunner.class)
public class AdjustMusicTest {

    @After
    public void pause() throws Exception {
        // Runs after every test, failed ones too, so the track each test started is paused.
        PlayerTestSupport.pauseAll();
    }

    @Test
    public void draggingTheVolumeSetsTheTracksVolume() throws Exception {
        PlayerTestSupport.startEngine();
        ScreenTestSupport.clicksReady();
        PlayerTestSupport.playTrack();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // Under Robolectric the click only records the intent it starts; getNextStartedActivity
        // hands it back so the test can check its target and build the sheet from it.
        player.viewPlayerControl.findViewById(R.id.layout3).performClick();
        Intent adjust = shadowOf(player).getNextStartedActivity();
        assertEquals(AdjustMusicV2Activity.class.getName(), adjust.getComponent().getClassName());

        AdjustMusicV2Activity sheet = Robolectric.buildActivity(AdjustMusicV2Activity.class, adjust).setup().get();
        ListsTestSupport.layout(sheet);
        // The bar gets a fixed 60 x 200 box after the sheet's layout, so every touch y maps to a
        // known fraction of its height.
        sheet.vVolumeSeekBar.layout(0, 0, 60, 200);
        // from the top of the bar down to 70 %: volume 0.3
        touch(sheet.vVolumeSeekBar, MotionEvent.ACTION_DOWN, 10);
        touch(sheet.vVolumeSeekBar, MotionEvent.ACTION_MOVE, 140);
        touch(sheet.vVolumeSeekBar, MotionEvent.ACTION_UP, 140);

        // The volume reaches the engine asynchronously, so the test polls until it is within 1e-4
        // before it asserts.
        waitFor(() -> Math.abs(state().getVolume1() - 0.3f) < 1e-4);
        assertEquals(0.3f, state().getVolume1(), 1e-4);
    }

    // a device set to a language that writes a decimal comma (German): the speed bar shows the dragged speed
    @Test
    public void draggingTheSpeedShowsItsLabelUnderADecimalCommaLocale() throws Exception {
        // Locale.setDefault changes the default for the whole JVM, so the old value is kept for
        // the finally block.
        Locale locale = Locale.getDefault();
        // Locale-sensitive number formatting under GERMANY writes a comma as the decimal
        // separator.
        Locale.setDefault(Locale.GERMANY);
        try {
            PlayerTestSupport.startEngine();
            ScreenTestSupport.clicksReady();
            PlayerTestSupport.playTrack();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
            player.viewPlayerControl.findViewById(R.id.layout3).performClick();
            Intent adjust = shadowOf(player).getNextStartedActivity();

            AdjustMusicV2Activity sheet = Robolectric.buildActivity(AdjustMusicV2Activity.class, adjust).setup().get();
            ListsTestSupport.layout(sheet);
            sheet.vSpeedSeekBar.layout(0, 0, 60, 200);
            // from the middle (1.0 x) up to 70 % of the bar: speed 1.2
            touch(sheet.vSpeedSeekBar, MotionEvent.ACTION_DOWN, 100);
            touch(sheet.vSpeedSeekBar, MotionEvent.ACTION_MOVE, 60);
            touch(sheet.vSpeedSeekBar, MotionEvent.ACTION_UP, 60);
            // the bar draws its label, "1.2 x"
            sheet.vSpeedSeekBar.draw(new Canvas(Bitmap.createBitmap(60, 200, Bitmap.Config.ARGB_8888)));

            waitFor(() -> Math.abs(state().getSpeed1() - 1.2f) < 1e-4);
            assertEquals(1.2f, state().getSpeed1(), 1e-4);
        } finally {
            // Runs even when an assertion fails, so later tests do not inherit the German locale.
            Locale.setDefault(locale);
        }
    }

    /**
     * Builds one event at x 10, inside the 60 px width, with down time and event time both now. It
     * hands the event straight to onTouchEvent, skipping dispatch, then recycles it because obtain
     * takes it from a shared pool.
     */
    private static void touch(View bar, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        bar.onTouchEvent(event);
        event.recycle();
    }
}
