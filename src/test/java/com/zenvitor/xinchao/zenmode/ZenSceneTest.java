package com.zenvitor.xinchao.zenmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

    // Job 1 (zen scene): data/scenes.json has scenes 11 and 12; the one asked for is selected and saved.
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
}
