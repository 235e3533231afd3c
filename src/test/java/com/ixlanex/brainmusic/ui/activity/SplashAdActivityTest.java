package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The cold-start ad screen above the main screen; no network fills it, so it closes to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @Test
    public void noAdFillsTheSlotAndTheScreenCloses() throws Exception {
        // the start-up settings the last start kept: ads on, no house ad of the app's own, so the networks are asked
        BaseApplicationLike.getInstance().sp.edit()
                .putString("last.hot.scrollpic.data", "{\"smallsleep_audit_android\":0,\"launch_screen\":{\"img\":\"\"}}").apply();
        // as the launcher starts it after the main screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class).putExtra("downShowSplash", true);
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        // the clock stands still: the screen's 3-second fallback does not run, only the networks' no-fill answers do
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 250 && !ad.isFinishing(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(ad.isFinishing());
        // the main screen below is told to drop its own splash delay
        assertTrue(BaseApplicationLike.getInstance().needSplashClearDelay);
    }
}
