/*
 * Robolectric tests of the dark-mode settings screen. Each test builds the activity, taps its
 * views, and checks the values written to the application's shared preferences or the views it
 * updates. A manual theme tap counts only after the timed mode is switched off. The cache row
 * deletes an image cache file and shows "0B". The time picker dialog saves the night end time. The
 * permission guide list fills even when the RxJava io work starts only after the screen is shown.
 * Work that finishes later is awaited by polling the main looper.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.view.TimePickerDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** In the settings the user picks the dark theme by hand (it is kept) and clears the picture cache. */
@RunWith(RobolectricTestRunner.class)
public class NewDarkModeSettingActivityTest {

    /**
     * Polls for at most 200 rounds. Each round runs pending main-looper tasks, then waits about 20
     * ms, so the whole wait lasts roughly 4 seconds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Nothing counts this latch down, so each await below simply times out after 20 ms and
        // acts as a short sleep.
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 200 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        // The condition is checked once more after the loop, so one that turns true in the last
        // round still passes.
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void darkThemeChosenByHandIsSavedAndCacheIsCleared() throws Exception {
        SharedPreferences sp = BaseApplicationLike.getInstance().sp;
        ScreenTestSupport.clicksReady();
        NewDarkModeSettingActivity activity = Robolectric.buildActivity(NewDarkModeSettingActivity.class).setup().get();
        // the default play time row (30 minutes unless set)
        assertEquals("30分钟", ((TextView) activity.findViewById(R.id.tv_default_time)).getText().toString());

        // while the timed mode is on (the default) a tap on a theme card does nothing
        activity.findViewById(R.id.rl_mode_dark).performClick();
        // The default of false means a missing key also counts as "not dark", so this passes
        // whether the tap wrote nothing or wrote false.
        assertFalse(sp.getBoolean("AppDarkMode", false));

        // (the cards' click listener takes one click a main-loop turn)
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.switch_timing).performClick();
        // The default here is true, so the assertion passes only if the switch tap actually wrote
        // false.
        assertFalse(sp.getBoolean("APP_NIGHT_AUTO_MODE", true));
        activity.findViewById(R.id.rl_mode_dark).performClick();
        // The same card tap that did nothing before now stores true, because timed mode is off.
        assertTrue(sp.getBoolean("AppDarkMode", false));

        // The file sits under cacheDir/image_manager_disk_cache, and its 4096 bytes give the cache
        // a non-zero size, so the later "0B" shows that the size was measured again.
        File cached = new File(activity.getCacheDir(), "image_manager_disk_cache/pic.0");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_clear_cache).performClick();
        // The file may still exist when the click returns, so the test polls until it is gone.
        waitFor(() -> !cached.exists());
        TextView size = activity.findViewById(R.id.tv_cache);
        waitFor(() -> "0B".equals(size.getText().toString()));
    }

    @Test
    public void theNightEndTimePickedOnTheWheelIsSaved() throws Exception {
        SharedPreferences sp = BaseApplicationLike.getInstance().sp;
        ScreenTestSupport.clicksReady();
        NewDarkModeSettingActivity activity = Robolectric.buildActivity(NewDarkModeSettingActivity.class).setup().get();
        // The tap shows a dialog fragment tagged "time_pick". The idle lets the fragment
        // transaction commit, so findFragmentByTag below can find it.
        activity.findViewById(R.id.rcrl_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("time_pick");
        TimePicker wheel = picker.getDialog().findViewById(R.id.tp);
        wheel.setHour(7);
        wheel.setMinute(30);
        picker.getDialog().findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The defaults 6 and 0 differ from the picked 7:30, so these pass only if the save wrote
        // both values.
        assertEquals(7, sp.getInt("nightModeEndHour", 6));
        assertEquals(30, sp.getInt("nightModeEndMinute", 0));
        // The start hour is still 22 after saving only the end time.
        assertEquals(22, sp.getInt("nightModeStartHour", 22));
    }

    @Test
    public void thePermissionGuidesShowWhenTheScreenOpens() throws Exception {
        // the guides' file is read after the screen has shown (slow storage)
        CountDownLatch shown = new CountDownLatch(1);
        ExecutorService io = Executors.newSingleThreadExecutor();
        // Every io scheduler the app asks for now runs on the single thread `io`. Each task first
        // blocks until `shown` is released, so loading cannot finish during setup().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(work -> io.execute(() -> {
            try {
                shown.await();
            } catch (InterruptedException e) {
                // shutdownNow interrupts a task still waiting here, and that task is dropped
                // without running.
                return;
            }
            work.run();
        })));
        try {
            NewDarkModeSettingActivity activity = Robolectric.buildActivity(NewDarkModeSettingActivity.class).setup().get();
            // This is released only after setup(), so the guides arrive while the screen is
            // already showing.
            shown.countDown();
            RecyclerView guides = activity.findViewById(R.id.rv_permission);
            // Each round advances the looper's clock by 20 ms and also sleeps 20 ms of real time
            // for the io thread. That gives at most about 4 seconds of real time.
            for (int round = 0; round < 100 && guides.getChildCount() == 0; round++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            assertTrue(guides.getChildCount() > 0);
        } finally {
            // Done in finally so that later tests get the default io scheduler even when an
            // assertion fails.
            RxJavaPlugins.reset();
            io.shutdownNow();
        }
    }
}
