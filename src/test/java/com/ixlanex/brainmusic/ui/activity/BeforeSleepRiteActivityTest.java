/*
 * Signs in member 7, points the main player at a locally built MusicService, then drives the
 * bedtime ritual screen and the step runner it starts. The first test lets the step-choice screen
 * fetch steps into Realm and writes the chosen steps and minutes to preferences. It then places a
 * cadence file on storage and follows the routine through the breathing step to sleep monitoring,
 * checking the JSON handed on at each hop. The other tests seed Realm directly through steps: one
 * checks that an id missing from Realm is skipped, the other that an unbought paid step sends the
 * user back to the choice.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.SleepBreatheMusicModel;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.priteza.fenroren.library.model.Member;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.model.IMusicController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import stubs.server.StubServer;

/**
 * A signed-in user opens the bedtime ritual with the steps chosen earlier (kept as the step screen keeps
 * them: the server's steps in Realm, the choice and minutes in preferences), sees them and starts the routine, which
 * runs its steps and hands over to sleep monitoring.
 */
@RunWith(RobolectricTestRunner.class)
public class BeforeSleepRiteActivityTest {

    private Application app;
    /**
     * Holds the helper's controller from before the test so tearDown can put it back, keeping the
     * locally built service out of later tests.
     */
    private IMusicController helperController;
    /**
     * Set only by the first test; tearDown checks it for null before deleting.
     */
    private File sound;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ScreenTestSupport.clicksReady();
        Member member = new Member();
        member.setId(7);
        member.setToken("t-7");
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        ListsTestSupport.start();
        // the main player, which the routine pauses before its own sounds
        helperController = XinChaoMusicHelper.musicController;
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        // onBind returns the service's binder, and Stub.asInterface wraps it into a controller
        // without any bind connection.
        XinChaoMusicHelper.musicController = IMusicController.Stub.asInterface(music.onBind(new Intent(app, MusicService.class)));
    }

    @After
    public void tearDown() {
        if (sound != null) {
            sound.delete();
        }
        FenroRenUtils.signOut(app, false);
        XinChaoMusicHelper.musicController = helperController;
    }

    private static void steps(String json) {
        Realm realm = Realm.getDefaultInstance();
        // One transaction writes every step in the JSON array.
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(SleepPrepareModel.class, json));
        realm.close();
    }

    private static String text(BeforeSleepRiteActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theChosenStepsShowAndTheRoutineStarts() throws Exception {
        // the server's steps, as the step screen keeps them (a timed one and a breathing one are chosen)
        ActivityController<SleepPrepareActivity> choice = Robolectric.buildActivity(SleepPrepareActivity.class,
                new Intent(app, SleepPrepareActivity.class)).setup();
        // The ritual screen reads the steps from Realm, so this waits until both chosen ids are
        // stored. The choice screen is then torn down so only the ritual screen runs.
        ListsTestSupport.waitFor(choice.get(), () -> stored(51) && stored(22));
        choice.pause().stop().destroy();
        // commit writes synchronously, so the setting is in place before the screen is created.
        // The array's order, 22 then 51, is the order shown.
        BaseApplicationLike.getInstance().sp.edit().putString("user.save.sleep.prepare.setting",
                "[{\"prepare_id\":22,\"time\":20},{\"prepare_id\":51,\"time\":10}]").commit();
        // the breathing step's cadence sound is on the device's storage already (downloaded on an earlier run)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SleepBreatheMusicModel cadence = new SleepBreatheMusicModel();
        cadence.setCadence_url(StubServer.baseUrl() + "files/breath/51_a.wav");
        // getRealPath maps the cadence URL to its storage path. The file only needs to exist
        // there, so it holds just the four RIFF bytes.
        sound = new File(cadence.getRealPath());
        sound.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(sound)) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
        }
        BeforeSleepRiteActivity screen = Robolectric.buildActivity(BeforeSleepRiteActivity.class,
                new Intent(app, BeforeSleepRiteActivity.class)).setup().get();

        // in the chosen order, with the chosen minutes
        assertEquals("轻度阅读", text(screen, R.id.tv_act1));
        assertEquals("20分钟", text(screen, R.id.tv_min1));
        assertEquals("4-7-8 呼吸", text(screen, R.id.tv_act2));
        assertEquals("10分钟", text(screen, R.id.tv_min2));
        // Only two steps are chosen, so the third row stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_act3).getVisibility());
        assertEquals("未关联就寝提醒", text(screen, R.id.tv_sleep_target_or_remind_target));

        screen.findViewById(R.id.iv_start).performClick();
        Intent run = shadowOf(app).getNextStartedActivity();
        assertEquals(SleepPrepareRunActivity.class.getName(), run.getComponent().getClassName());
        // The runner gets the chosen steps as a JSON array under sleep.prepare.ids, in the shown
        // order and with each step's minutes.
        List<SleepPrepareItem> handed = JSON.parseArray(run.getStringExtra("sleep.prepare.ids"), SleepPrepareItem.class);
        assertEquals(2, handed.size());
        assertEquals(22, handed.get(0).getID());
        assertEquals(20, handed.get(0).getSettingTime());
        assertTrue(screen.isFinishing());

        // the routine runs step by step (after the breathing list is fetched): the reading's minutes count down,
        // the breathing step counts in and leads the breaths, and the routine hands over to sleep monitoring
        SleepPrepareRunActivity steps = Robolectric.buildActivity(SleepPrepareRunActivity.class, run).setup().get();
        TextView title = steps.findViewById(R.id.tv_title_title);
        // Keeps running the looper until the first step's title appears, which happens after the
        // breathing list is fetched.
        ListsTestSupport.waitFor(steps, () -> "轻度阅读".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, steps.findViewById(R.id.tv_timer).getVisibility());
        // what the breathing guide tells the user, line by line (the title switches between its two lines)
        List<String> told = BreatheExerciseActivityTest.told(steps.findViewById(R.id.tv_deep_breathe_run_title));
        steps.findViewById(R.id.tv_sleep_prepare_next).performClick();
        assertEquals("4-7-8 呼吸", title.getText().toString());
        assertEquals(View.VISIBLE, steps.findViewById(R.id.layout_breathe_text).getVisibility());
        // three seconds to get ready, then the first breath in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(Arrays.asList("准备", steps.getString(R.string.str_breathe_type_inspiratory_nose2)), told);
        assertEquals(steps.getString(R.string.str_sleep_prepare_stop_and_jump_sleep),
                ((TextView) steps.findViewById(R.id.tv_sleep_prepare_next)).getText().toString());
        steps.findViewById(R.id.tv_sleep_prepare_next).performClick();
        Intent night = shadowOf(app).getNextStartedActivity();
        // Other activities may have been started earlier, so intents are taken in order until the
        // one for NewSleepRunActivity.
        while (night != null && !NewSleepRunActivity.class.getName().equals(night.getComponent().getClassName())) {
            night = shadowOf(app).getNextStartedActivity();
        }
        List<SleepPrepareItem> done = JSON.parseArray(night.getStringExtra("user.sleep.prepare.record"), SleepPrepareItem.class);
        // Both steps are recorded in run order, even though the breathing step was stopped early.
        assertEquals(Arrays.asList(22, 51), Arrays.asList(done.get(0).getID(), done.get(1).getID()));
        assertTrue(steps.isFinishing());
    }

    private static boolean stored(int step) {
        Realm realm = Realm.getDefaultInstance();
        // Each call opens and closes its own Realm instance, so every poll from waitFor sees what
        // the choice screen has written since.
        boolean stored = realm.where(SleepPrepareModel.class).equalTo("prepare_id", step).findFirst() != null;
        realm.close();
        return stored;
    }

    @Test
    public void aStepNoLongerStoredIsLeftOutAndTheNextKeepsItsTitle() throws Exception {
        steps("[{\"prepare_id\":61,\"prepare_title\":\"泡脚\",\"prepare_type\":2},"
                + "{\"prepare_id\":62,\"prepare_title\":\"整理行程\",\"prepare_type\":2}]");
        // Step 69 is not in Realm, so the runner has to pass over it between 61 and 62.
        Intent run = new Intent(app, SleepPrepareRunActivity.class).putExtra("sleep.prepare.ids", JSON.toJSONString(Arrays.asList(
                new SleepPrepareItem(61, 15, null), new SleepPrepareItem(69, 15, null), new SleepPrepareItem(62, 15, null))));
        SleepPrepareRunActivity steps = Robolectric.buildActivity(SleepPrepareRunActivity.class, run).setup().get();
        TextView title = steps.findViewById(R.id.tv_title_title);
        ListsTestSupport.waitFor(steps, () -> "泡脚".equals(title.getText().toString()));

        steps.findViewById(R.id.tv_sleep_prepare_next).performClick();
        // A single click goes from 61 straight to 62, skipping the missing step.
        assertEquals("整理行程", title.getText().toString());
    }

    @Test
    public void aPaidStepNotBoughtSendsTheFreeUserBackToTheChoice() {
        // needcoin 1 with single_auth 0 marks step 5 as paid and not bought for the member set up
        // here.
        steps("[{\"prepare_id\":5,\"prepare_title\":\"冥想\",\"needcoin\":1,\"single_auth\":0}]");
        BaseApplicationLike.getInstance().sp.edit().putString("user.save.sleep.prepare.setting",
                "[{\"prepare_id\":5,\"time\":15}]").commit();
        BeforeSleepRiteActivity screen = Robolectric.buildActivity(BeforeSleepRiteActivity.class,
                new Intent(app, BeforeSleepRiteActivity.class)).setup().get();

        screen.findViewById(R.id.iv_start).performClick();
        // The choice screen is started for a result, so it is read from the activity's shadow
        // rather than the application's.
        ShadowActivity.IntentForResult choice = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SleepPrepareActivity.class.getName(), choice.intent.getComponent().getClassName());
        assertTrue(choice.intent.getBooleanExtra("clearCheck", false));
        // The ritual screen stays open to receive that result.
        assertFalse(screen.isFinishing());
    }
}
