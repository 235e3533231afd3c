package com.zenvitor.xinchao.zenmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.sleeplist.ListsTestSupport;
import com.google.android.exoplayer2.ExoPlayer;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicDownloaderTest;
import com.zenvitor.xinchao.zenmode.presenter.ZenModeSimplePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Zen scene timer: once the scene has loaded, the clock button opens the countdown sheet; a preset picked
 * there starts the countdown, which the clock shows ticking, and is kept as the last chosen time; at its end the
 * clock empties and the scene pauses. The countdown is paused until the scene plays. Its presenter reads the time with
 * System.currentTimeMillis: instrumented here, that is Robolectric's clock, which the test moves. In a JVM of its own
 * (build/app/pom.xml, own-jvm), as the scene's package is downloaded (see ZenSoundsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvitor.xinchao.zenmode.presenter.ZenModeSimplePresenter"})
public class ZenTimerTest {

    // Created and started only: resuming calls Umeng's MobclickAgent (see BabyZoneHomeTest).
    @Test
    public void aPickedPresetCountsDownWhileTheScenePlaysAndPausesItAtTheEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ListsTestSupport.start();
        ShadowStatFs.registerStats(app.getFilesDir(), 1024, 1024, 1024);
        MusicDownloaderTest.bindDownloadServiceInProcess(app);
        XinChaoMusicHelper.init(app);
        SPHelper saved = new SPHelper(app, "zen_mode");
        saved.putLongCommit("zen_mode_scene_id", 0L);
        saved.putLongCommit("zen.mode.last.minute", 25L);
        // the last visit, never, reads as 1 January 1970: Robolectric's clock is put a day on from there
        SystemClock.setCurrentTimeMillis(Duration.ofDays(1).toMillis());
        Intent intent = new Intent(app, ZenModeActivity.class).putExtra("id", 12);
        ActivityController<ZenModeActivity> controller = Robolectric.buildActivity(ZenModeActivity.class, intent).create().start();
        ZenModeActivity screen = controller.get();
        ListsTestSupport.waitFor(screen, () -> saved.getLong("zen_mode_scene_id") == 12L);
        // the day's first visit shows the guide: going in loads the scene, whose countdown (the last chosen 25 minutes)
        // then shows and runs while the scene plays
        screen.findViewById(R.id.intro_circle).performClick();
        TextView clock = screen.findViewById(R.id.tv_countdown);
        waitFor(() -> clock.getText().length() > 0);

        screen.findViewById(R.id.rl_countdown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("countdown.dialog");
        assertNotNull(sheet);
        RecyclerView presets = sheet.getDialog().findViewById(R.id.rv_times);
        ListsTestSupport.waitFor(screen, () -> presets.getAdapter() != null && presets.getAdapter().getItemCount() > 0);
        // the first preset: 20 minutes
        ZenSceneTest.row(presets, 0).performClick();
        assertEquals(20L, saved.getLong("zen.mode.last.minute"));
        // the count takes off the time between its half-second ticks
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(clock.getText().toString().matches("19:5\\d"));
        Map<Integer, ExoPlayer> sounds = ReflectionHelpers.getField(
                ReflectionHelpers.getField(screen, "zenModeContentViewPresenter"), "sceneMusicExoPlayers");
        assertTrue(sounds.values().stream().anyMatch(ExoPlayer::getPlayWhenReady));

        // at the end the clock empties, the play button shows paused and the scene's sounds stop
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertEquals("", clock.getText().toString());
        TextView play = screen.findViewById(R.id.iv_play);
        assertEquals(Html.fromHtml(ZenModeSimplePresenter.Companion.getPAUSE_STR()).toString(), play.getText().toString());
        assertTrue(sounds.values().stream().noneMatch(ExoPlayer::getPlayWhenReady));
        controller.stop().destroy();
    }

    /** Runs the main looper, its clock going (the guide's animation, the count's ticks), until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("not in time", done.getAsBoolean());
    }
}
