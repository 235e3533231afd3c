package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/**
 * Job 38: a signed-in user opens the bedtime ritual with the steps chosen earlier (kept as the step screen keeps
 * them: the server's steps in Realm, the choice and minutes in preferences), sees them and starts the routine, which
 * runs its steps and hands over to sleep monitoring.
 */
@RunWith(RobolectricTestRunner.class)
public class BeforeSleepRiteActivityTest {

    private Application app;
    private IMusicController helperController;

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
        XinChaoMusicHelper.musicController = IMusicController.Stub.asInterface(music.onBind(new Intent(app, MusicService.class)));
    }

    @After
    public void tearDown() {
        FenroRenUtils.signOut(app, false);
        XinChaoMusicHelper.musicController = helperController;
    }

    private static void steps(String json) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(SleepPrepareModel.class, json));
        realm.close();
    }

    private static String text(BeforeSleepRiteActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theChosenStepsShowAndTheRoutineStarts() throws Exception {
        steps("[{\"prepare_id\":1,\"prepare_type\":2,\"prepare_title\":\"睡前洗漱\",\"prepare_icon\":\"https://res.example/p1.png\"},"
                + "{\"prepare_id\":22,\"prepare_type\":2,\"prepare_title\":\"轻度阅读\",\"prepare_icon\":\"https://res.example/p22.png\"}]");
        BaseApplicationLike.getInstance().sp.edit().putString("user.save.sleep.prepare.setting",
                "[{\"prepare_id\":22,\"time\":20},{\"prepare_id\":1,\"time\":10}]").commit();
        BeforeSleepRiteActivity screen = Robolectric.buildActivity(BeforeSleepRiteActivity.class,
                new Intent(app, BeforeSleepRiteActivity.class)).setup().get();

        // in the chosen order, with the chosen minutes
        assertEquals("轻度阅读", text(screen, R.id.tv_act1));
        assertEquals("20分钟", text(screen, R.id.tv_min1));
        assertEquals("睡前洗漱", text(screen, R.id.tv_act2));
        assertEquals("10分钟", text(screen, R.id.tv_min2));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_act3).getVisibility());
        assertEquals("未关联就寝提醒", text(screen, R.id.tv_sleep_target_or_remind_target));

        screen.findViewById(R.id.iv_start).performClick();
        Intent run = shadowOf(app).getNextStartedActivity();
        assertEquals(SleepPrepareRunActivity.class.getName(), run.getComponent().getClassName());
        List<SleepPrepareItem> handed = JSON.parseArray(run.getStringExtra("sleep.prepare.ids"), SleepPrepareItem.class);
        assertEquals(2, handed.size());
        assertEquals(22, handed.get(0).getID());
        assertEquals(20, handed.get(0).getSettingTime());
        assertTrue(screen.isFinishing());

        // the routine runs step by step (after the breathing list is fetched) and hands over to sleep monitoring
        SleepPrepareRunActivity steps = Robolectric.buildActivity(SleepPrepareRunActivity.class, run).setup().get();
        TextView title = steps.findViewById(R.id.tv_title_title);
        ListsTestSupport.waitFor(steps, () -> "轻度阅读".equals(title.getText().toString()));
        steps.findViewById(R.id.tv_sleep_prepare_next).performClick();
        assertEquals("睡前洗漱", title.getText().toString());
        assertEquals(steps.getString(R.string.str_sleep_prepare_stop_and_jump_sleep),
                ((TextView) steps.findViewById(R.id.tv_sleep_prepare_next)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // the click guard lets the next click through
        steps.findViewById(R.id.tv_sleep_prepare_next).performClick();
        Intent night = shadowOf(app).getNextStartedActivity();
        assertEquals(NewSleepRunActivity.class.getName(), night.getComponent().getClassName());
        List<SleepPrepareItem> done = JSON.parseArray(night.getStringExtra("user.sleep.prepare.record"), SleepPrepareItem.class);
        assertEquals(Arrays.asList(22, 1), Arrays.asList(done.get(0).getID(), done.get(1).getID()));
        assertTrue(steps.isFinishing());
    }

    @Test
    public void aPaidStepNotBoughtSendsTheFreeUserBackToTheChoice() {
        steps("[{\"prepare_id\":5,\"prepare_title\":\"冥想\",\"needcoin\":1,\"single_auth\":0}]");
        BaseApplicationLike.getInstance().sp.edit().putString("user.save.sleep.prepare.setting",
                "[{\"prepare_id\":5,\"time\":15}]").commit();
        BeforeSleepRiteActivity screen = Robolectric.buildActivity(BeforeSleepRiteActivity.class,
                new Intent(app, BeforeSleepRiteActivity.class)).setup().get();

        screen.findViewById(R.id.iv_start).performClick();
        ShadowActivity.IntentForResult choice = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SleepPrepareActivity.class.getName(), choice.intent.getComponent().getClassName());
        assertTrue(choice.intent.getBooleanExtra("clearCheck", false));
        assertFalse(screen.isFinishing());
    }
}
