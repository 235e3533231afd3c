package com.zenvitor.xinchao.zenmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicDownloaderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Zen scene sounds: once the scene's package is downloaded and unpacked, the volume button opens the sounds
 * sheet with the scene's sounds; the volume a sound's bar is dragged to is kept for the scene when the sheet closes.
 * In a JVM of its own (build/app/pom.xml, own-jvm): FileDownloader's service connection is process-wide and the test
 * binds the service in-process, which it can only do first.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenSoundsTest {

    // Created and started only: resuming calls Umeng's MobclickAgent (see BabyZoneHomeTest).
    @Test
    public void theSoundsSheetListsTheSceneSoundsAndKeepsAVolumeSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ShadowStatFs.registerStats(app.getFilesDir(), 1024, 1024, 1024);
        MusicDownloaderTest.bindDownloadServiceInProcess(app);
        XinChaoMusicHelper.init(app);
        SPHelper saved = new SPHelper(app, "zen_mode");
        Intent intent = new Intent(app, ZenModeActivity.class).putExtra("id", 12);
        ActivityController<ZenModeActivity> controller = Robolectric.buildActivity(ZenModeActivity.class, intent).create().start();
        ZenModeActivity screen = controller.get();
        waitFor(() -> saved.getLong("zen_mode_scene_id") == 12L);
        // the day's first visit shows the guide: going in starts the scene
        screen.findViewById(R.id.intro_circle).performClick();
        waitFor(() -> {
            screen.findViewById(R.id.iv_volume).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return screen.getSupportFragmentManager().findFragmentByTag("show_music_set") != null;
        });
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("show_music_set");
        RecyclerView sounds = sheet.getDialog().findViewById(R.id.rv_scene_musics);
        // data/scenes.json: scene 12, 海边篝火, with two sounds
        assertEquals(2, sounds.getAdapter().getItemCount());
        assertEquals("海边篝火", ((TextView) sheet.getDialog().findViewById(R.id.tv_scene_title)).getText().toString());

        View bar = ZenSceneTest.row(sounds, 1).findViewById(R.id.zmsb);
        bar.layout(0, 0, 200, 40);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 20, 0));
        sheet.getDialog().findViewById(R.id.rl_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String kept = new SPHelper(app, "scene.music.data.12").getString("scene.music.data.json");
        JsonObject fire = JsonParser.parseString(kept).getAsJsonArray().get(1).getAsJsonObject();
        assertEquals(122, fire.get("mid").getAsInt());
        assertEquals(0.25f, fire.get("volume").getAsFloat(), 0.001f);
        controller.stop().destroy();
    }

    /** Runs the main looper, its clock going (the guide's animation), until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("not in time", done.getAsBoolean());
    }
}
