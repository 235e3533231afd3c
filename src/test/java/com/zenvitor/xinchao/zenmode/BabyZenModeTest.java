package com.zenvitor.xinchao.zenmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonArray;
import com.priteza.libmusic.app.XinChaoMusicHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Baby animation mode: opened with an animation, it plays its intro animation; when that ends it loads
 * the animations and takes the one asked for as the chosen scene; its play check (members only, the user is not one)
 * puts the join-VIP lock over it.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyZenModeTest {

    // Created, started and shown, not resumed: resuming calls Umeng's MobclickAgent (see BabyZoneHomeTest).
    @Test
    public void afterTheIntroTheAnimationAskedForIsChosenAndChecked() throws Exception {
        ListsTestSupport.start();
        XinChaoMusicHelper.init(RuntimeEnvironment.getApplication());
        SPHelper saved = new SPHelper(RuntimeEnvironment.getApplication(), "zen_mode_baby");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyZenModeActivity.class).putExtra("id", 22);
        ActivityController<BabyZenModeActivity> controller = Robolectric.buildActivity(BabyZenModeActivity.class, intent)
                .create().start().visible();
        BabyZenModeActivity screen = controller.get();
        View intro = screen.findViewById(R.id.pag_guide);

        // data/scenes.json: animation 22, 月亮摇篮, for members only
        waitFor(screen, () -> saved.getLong("zen_mode_baby_scene_id") == 22L && locked(screen));
        assertEquals(View.GONE, intro.getVisibility());
        assertEquals("月亮摇篮", saved.getString("zen_mode_baby_select_name"));
        assertEquals("开会员免费解锁动画", ((TextView) screen.findViewById(R.id.tv_join_title)).getText().toString());
        controller.stop().destroy();
    }

    // With no animations to choose from, the scene button opens an empty sheet.
    @Test
    public void withNoAnimationsTheSceneButtonOpensAnEmptySheet() throws Exception {
        ListsTestSupport.start();
        XinChaoMusicHelper.init(RuntimeEnvironment.getApplication());
        StubServer.data("scenes").getAsJsonObject().add("baby_animations", new JsonArray());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyZenModeActivity.class).putExtra("id", 22);
        ActivityController<BabyZenModeActivity> controller = Robolectric.buildActivity(BabyZenModeActivity.class, intent)
                .create().start().visible();
        BabyZenModeActivity screen = controller.get();
        View intro = screen.findViewById(R.id.pag_guide);
        waitFor(screen, () -> intro.getVisibility() == View.GONE);

        screen.findViewById(R.id.itv_scene).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("select.baby.scene");
        RecyclerView scenes = sheet.getDialog().findViewById(R.id.rv_scenes);
        assertEquals(0, scenes.getAdapter().getItemCount());
        controller.stop().destroy();
    }

    /** As ListsTestSupport.waitFor, with the clock running: the intro lasts its animation's time. */
    private static void waitFor(BabyZenModeActivity screen, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            ListsTestSupport.layout(screen);
            Thread.sleep(20);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    /** The lock (inflated from its stub when first shown) is shown. */
    private static boolean locked(BabyZenModeActivity screen) {
        View button = screen.findViewById(R.id.rl_lock_button);
        return button != null && ((View) button.getParent()).getVisibility() == View.VISIBLE;
    }
}
