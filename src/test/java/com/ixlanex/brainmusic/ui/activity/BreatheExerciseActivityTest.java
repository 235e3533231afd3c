package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepBreatheMusicModel;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Breathing exercise: opened as the guide module opens it (route with the exercise's id), the exercise
 * loads its guide from the server; the user starts it and, after the 3-2-1 count, the guide leads the breaths
 * (in, hold, out, and round again). The summary comes when the chosen minutes have passed on the wall clock
 * (System.currentTimeMillis, which the test's looper clock does not move), so it is not waited for here.
 */
@RunWith(RobolectricTestRunner.class)
public class BreatheExerciseActivityTest {

    private Application app;
    private final List<File> sounds = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the stand-in server, and ARouter's context: this test's Application (routes opened without a context)
        ListsTestSupport.start();
        // the player service the music helper binds (the screen pauses it when the exercise starts)
        ServiceController<MusicService> music = Robolectric.buildService(MusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                music.get().onBind(new Intent(app, MusicService.class)));
        XinChaoMusicHelper.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        // the exercise's two cadence sounds are on the device's storage already (downloaded on an earlier run)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String name : new String[]{"51_a.wav", "51_b.wav"}) {
            SleepBreatheMusicModel sound = new SleepBreatheMusicModel();
            sound.setCadence_url(StubServer.baseUrl() + "files/breath/" + name);
            File file = new File(sound.getRealPath());
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{'R', 'I', 'F', 'F'});
            }
            sounds.add(file);
        }
    }

    @After
    public void tearDown() {
        for (File file : sounds) {
            file.delete();
        }
        app.getSharedPreferences("last.breathe", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private static void waitFor(BooleanSupplier done, long seconds) throws InterruptedException {
        waitFor(done, seconds, () -> "");
    }

    private static void waitFor(BooleanSupplier done, long seconds, java.util.function.Supplier<String> state) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertTrue("not in time " + state.get(), done.getAsBoolean());
    }

    @Test
    public void theStartedExerciseGuidesTheBreaths() throws Exception {
        ARouter.getInstance().build("/activity/BreatheExerciseActivity").withInt("sleep.prepare.id", 51).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        ActivityController<BreatheExerciseActivity> controller =
                Robolectric.buildActivity(BreatheExerciseActivity.class, started).setup();
        BreatheExerciseActivity screen = controller.get();
        TextView exercise = screen.findViewById(R.id.tv_exercise);

        waitFor(() -> "开始练习".equals(exercise.getText().toString()), 15);
        assertEquals("4-7-8 呼吸", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // 4-7-8 takes 19 s a breath: the chosen 5 minutes hold 15 of them
        assertEquals("15次呼吸", ((TextView) screen.findViewById(R.id.tv_tip)).getText().toString());

        // what the guide tells the user, line by line (the tip switches between its two lines)
        List<String> told = told(screen.findViewById(R.id.tv_content_tip));
        screen.findViewById(R.id.crpv_start).performClick();
        // 3-2-1, then the guide leads the breaths: in 4 s, hold 7 s, out 8 s, and in again
        waitFor(() -> told.size() >= 4, 30, () -> "told=" + told);

        assertEquals("结束练习", exercise.getText().toString());
        assertEquals(java.util.Arrays.asList("用鼻子吸气", "屏住呼吸", "用嘴呼气", "用鼻子吸气"), told.subList(0, 4));
        assertEquals(51, app.getSharedPreferences("last.breathe", Context.MODE_PRIVATE).getInt("last.breathe.id", 0));

        // the summary the presenter shows at the end fills the screen over the guide and lays out
        screen.showFinishDialog();
        ListsTestSupport.layout(screen);
        assertEquals("4-7-8 呼吸", ((TextView) screen.findViewById(R.id.tv_breathe_name)).getText().toString());
        assertEquals(1080, ((android.view.View) screen.findViewById(R.id.tv_breathe_name).getParent()).getWidth());
        controller.pause().stop().destroy();
    }

    /** An exercise the server does not give (gone, or no network) closes its screen with a message instead of staying blank. */
    @Test
    public void anExerciseThatFailsToLoadClosesWithAMessage() throws Exception {
        ARouter.getInstance().build("/activity/BreatheExerciseActivity").withInt("sleep.prepare.id", 999).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<BreatheExerciseActivity> controller =
                Robolectric.buildActivity(BreatheExerciseActivity.class, started).setup();
        waitFor(() -> controller.get().isFinishing(), 15);
        assertEquals("练习加载失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    /** What a guide's text switcher tells the user, line by line (it switches between its two lines). */
    static List<String> told(TextSwitcher switcher) {
        List<String> told = new ArrayList<>();
        for (int i = 0; i < switcher.getChildCount(); i++) {
            ((TextView) switcher.getChildAt(i)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        told.add(s.toString());
                    }
                }
            });
        }
        return told;
    }
}
