package com.zenvitor.xinchao.zenmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The zen scene screen: opened with a scene id, it loads the scenes and takes that one as the chosen scene. */
@RunWith(RobolectricTestRunner.class)
public class ZenSceneTest {

    @Before
    public void setUp() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        // the music helper's start (its downloader), which the app's Application is to make
        XinChaoMusicHelper.init(RuntimeEnvironment.getApplication());
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    // Zen scene: data/scenes.json has scenes 11 and 12; the one asked for is selected and saved.
    // Created and started only: resuming calls Umeng's MobclickAgent (see BabyZoneHomeTest).
    @Test
    public void theSceneAskedForIsSelectedAndSaved() throws Exception {
        SPHelper saved = new SPHelper(RuntimeEnvironment.getApplication(), "zen_mode");
        saved.putLongCommit("zen_mode_scene_id", 0L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZenModeActivity.class).putExtra("id", 12);
        ActivityController<ZenModeActivity> controller = Robolectric.buildActivity(ZenModeActivity.class, intent).create().start();

        waitFor(() -> saved.getLong("zen_mode_scene_id") == 12L);
        assertEquals("海边篝火", saved.getString("zen_mode_select_name"));
        controller.stop().destroy();
    }

    // Switch scene: the scene button opens the scene sheet; the scene tapped there becomes the chosen scene
    // and is saved.
    @Test
    public void aSceneTappedInTheSheetBecomesTheChosenScene() throws Exception {
        SPHelper saved = new SPHelper(RuntimeEnvironment.getApplication(), "zen_mode");
        saved.putLongCommit("zen_mode_scene_id", 0L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZenModeActivity.class).putExtra("id", 12);
        ActivityController<ZenModeActivity> controller = Robolectric.buildActivity(ZenModeActivity.class, intent).create().start();
        ZenModeActivity screen = controller.get();
        waitFor(() -> saved.getLong("zen_mode_scene_id") == 12L);

        screen.findViewById(R.id.iv_scene).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("select.scene");
        assertNotNull(sheet);
        RecyclerView scenes = sheet.getDialog().findViewById(R.id.rv_scenes);
        assertEquals(2, scenes.getAdapter().getItemCount());
        // data/scenes.json: the first scene, 雨夜小屋
        row(scenes, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(11L, saved.getLong("zen_mode_scene_id"));
        assertEquals("雨夜小屋", saved.getString("zen_mode_select_name"));
        controller.stop().destroy();
    }

    // The scene list cannot be fetched (the server fails the request): loading still ends, the clock shows the
    // last chosen countdown (25 minutes) and runs, as when there are no scenes.
    @Test
    public void aFailedSceneListStillEndsTheLoading() throws Exception {
        SPHelper saved = new SPHelper(RuntimeEnvironment.getApplication(), "zen_mode");
        saved.putLongCommit("zen.mode.last.minute", 25L);
        StubServer.data("scenes").getAsJsonObject().remove("zen_scenes");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZenModeActivity.class).putExtra("id", 12);
            ActivityController<ZenModeActivity> controller = Robolectric.buildActivity(ZenModeActivity.class, intent).create().start();
            TextView clock = controller.get().findViewById(R.id.tv_countdown);

            waitFor(() -> clock.getText().length() > 0);
            assertTrue(clock.getText().toString().matches("2[45]:\\d\\d"));
            controller.stop().destroy();
        } finally {
            StubServer.reset();
        }
    }

    /** The list's row at a position, as the list makes and fills it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
