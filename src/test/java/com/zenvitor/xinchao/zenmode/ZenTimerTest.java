package com.zenvitor.xinchao.zenmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.sleeplist.ListsTestSupport;
import com.priteza.libmusic.app.XinChaoMusicHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Zen scene timer (job 3): the clock button opens the countdown sheet; a preset picked there starts the countdown,
 * which the clock shows, and is kept as the last chosen time.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenTimerTest {

    // Created and started only: resuming calls Umeng's MobclickAgent (see BabyZoneHomeTest).
    @Test
    public void aPickedPresetStartsTheCountdownOnTheClock() throws Exception {
        ListsTestSupport.start();
        XinChaoMusicHelper.init(RuntimeEnvironment.getApplication());
        SPHelper saved = new SPHelper(RuntimeEnvironment.getApplication(), "zen_mode");
        saved.putLongCommit("zen_mode_scene_id", 0L);
        saved.putLongCommit("zen.mode.last.minute", 25L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZenModeActivity.class).putExtra("id", 12);
        ActivityController<ZenModeActivity> controller = Robolectric.buildActivity(ZenModeActivity.class, intent).create().start();
        ZenModeActivity screen = controller.get();
        ListsTestSupport.waitFor(screen, () -> saved.getLong("zen_mode_scene_id") == 12L);

        screen.findViewById(R.id.rl_countdown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("countdown.dialog");
        assertNotNull(sheet);
        RecyclerView presets = sheet.getDialog().findViewById(R.id.rv_times);
        ListsTestSupport.waitFor(screen, () -> presets.getAdapter() != null && presets.getAdapter().getItemCount() > 0);
        // the first preset: 20 minutes
        ZenSceneTest.row(presets, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        String shown = ((TextView) screen.findViewById(R.id.tv_countdown)).getText().toString();
        assertTrue(shown, shown.matches("20:00|19:5\\d"));
        assertEquals(20L, saved.getLong("zen.mode.last.minute"));
        controller.stop().destroy();
    }
}
