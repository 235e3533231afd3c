package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HeartMessageList;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.service.LabHeartSoundService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.priteza.fenroren.library.model.LabFinishModel;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.SoundLabGetMusic;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.model.IMusicController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/** Job 42: a signed-in user with a profile picks the sleep test in the sound lab, allows the camera and the measuring starts. */
@RunWith(RobolectricTestRunner.class)
public class SoundLabStartTest {

    /** The music helper's controller, which the finish screen's test sets for the time of the test. */
    private final IMusicController helperController = XinChaoMusicHelper.musicController;

    @After
    public void tearDown() {
        UserInfoRepository.processUpdate(null, 0, false, false, false);
        HttpUtils.sp = null;
        XinChaoMusicHelper.musicController = helperController;
    }

    @Test
    public void theSleepTestStartsOnceTheCameraIsAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        ScreenTestSupport.clicksReady();
        Member member = new Member();
        member.setId(7);
        member.setToken("token-7");
        // the profile has its gender (without it the lab asks for the profile first) and birthday (2000-01-01)
        member.setSex(2);
        member.setBirthday(946684800L);
        BaseApplicationLike.getInstance().saveMember(member);

        SoundLabPrepareActivity lab = Robolectric.buildActivity(SoundLabPrepareActivity.class,
                new Intent(app, SoundLabPrepareActivity.class)).setup().get();
        lab.findViewById(R.id.layout_type_sleep).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(lab).getNextStartedActivityForResult();
        assertEquals(PermissionRequestDialogActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals(1, ask.intent.getIntExtra("permissionType", 0));

        shadowOf(lab).receiveResult(ask.intent, Activity.RESULT_OK, new Intent());
        // the camera is held briefly and the screen fades out before the test screen opens (rx timers, real time)
        CountDownLatch never = new CountDownLatch(1);
        Intent detect = null;
        for (int round = 0; round < 300 && detect == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(lab).getNextStartedActivity();
            if (next != null && SoundLabDetectActivity.class.getName().equals(next.getComponent().getClassName())) {
                detect = next;
            }
        }
        assertEquals(SoundLabDetectActivity.class.getName(), detect.getComponent().getClassName());
        assertEquals(1, detect.getIntExtra("sound.detect.type", 0));
        // the test is measured for the profile's sex and age
        assertEquals(2, detect.getIntExtra("sound.detect.gender", 0));
        assertEquals(FenroRenUtils.getAgeByBirth(new Date(946684800000L)), detect.getIntExtra("sound.detect.age", 0));
        assertTrue(lab.isFinishing());

        // the test screen opens with its heart sound service and asks for the fingertip
        LabHeartSoundService sound = Robolectric.buildService(LabHeartSoundService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LabHeartSoundService.class),
                sound.onBind(new Intent(app, LabHeartSoundService.class)));
        ActivityController<SoundLabDetectActivity> screen = Robolectric.buildActivity(SoundLabDetectActivity.class, detect).setup();
        assertEquals(app.getString(R.string.str_detect_tips_start),
                ((TextView) screen.get().findViewById(R.id.tv_detector_tips)).getText().toString());
        screen.pause().stop().destroy();
    }

    /** Job 42: after a test the user posts a heart message from the finish screen; it gets its password and shows among the user's own. */
    @Test
    public void aPostedHeartMessageShowsAmongTheUsersOwn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ListsTestSupport.start();
        ScreenTestSupport.clicksReady();
        Member member = new Member();
        member.setId(7);
        member.setToken("token-7");
        member.setSex(2);
        BaseApplicationLike.getInstance().saveMember(member);
        // HttpUtils reads the token from these preferences (it keeps those of its first request's test otherwise)
        HttpUtils.sp = BaseApplicationLike.getInstance().sp;
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                music.onBind(new Intent(app, MusicService.class)));
        LabHeartSoundService sound = Robolectric.buildService(LabHeartSoundService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LabHeartSoundService.class),
                sound.onBind(new Intent(app, LabHeartSoundService.class)));

        XinChaoMusicHelper.musicController = IMusicController.Stub.asInterface(music.onBind(new Intent(app, MusicService.class)));
        // the test's three sounds are the app's bundled ones, stored at the start
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(MusicPlusBrainListModel.class,
                "[{\"id\":1,\"musicdesc\":\"Default sound 1\",\"color_music_plus\":\"#6d79fe\"},"
                        + "{\"id\":2,\"musicdesc\":\"Default sound 2\",\"color_music_plus\":\"#6d79fe\"},"
                        + "{\"id\":3,\"musicdesc\":\"Default sound 3\",\"color_music_plus\":\"#6d79fe\"}]"));
        realm.close();
        List<SoundLabGetMusic.MusicListBean> sounds = new ArrayList<>();
        for (int id = 1; id <= 3; id++) {
            SoundLabGetMusic.MusicListBean bean = new SoundLabGetMusic.MusicListBean();
            bean.setId(id);
            bean.setMusic_volume(0.5f);
            bean.setColor_music_plus("#6d79fe");
            sounds.add(bean);
        }
        // the test screen hands its result to the finish screen, where the user leaves a heart message
        Bundle result = new Bundle();
        result.putSerializable("LabFinishModel", new LabFinishModel(1, 55, 1, sounds, 68, new int[]{40, 60, 80, 100}, 60,
                Arrays.asList(72, 70, 68)));
        SoundLabFinishActivity finish = Robolectric.buildActivity(SoundLabFinishActivity.class,
                new Intent(app, SoundLabFinishActivity.class).putExtras(result)).setup().get();
        assertEquals("68", ((TextView) finish.findViewById(R.id.tv_hbr)).getText().toString());
        finish.findViewById(R.id.tv_lab_heart_message).performClick();
        Intent write = shadowOf(finish).getNextStartedActivity();
        assertEquals(PostHeartMessageActivity.class.getName(), write.getComponent().getClassName());
        PostHeartMessageActivity post = Robolectric.buildActivity(PostHeartMessageActivity.class, write).setup().get();
        ((EditText) post.findViewById(R.id.et_heart_message)).setText("晚安，明天见");
        post.findViewById(R.id.tv_lab_post).performClick();
        ListsTestSupport.waitFor(post, () -> shadowOf(post).peekNextStartedActivity() != null);
        Intent shown = shadowOf(post).getNextStartedActivity();
        assertEquals(HeartMessageInfoActivity.class.getName(), shown.getComponent().getClassName());
        HeartMessageList.ActionHeartInfoBean posted = (HeartMessageList.ActionHeartInfoBean) shown.getSerializableExtra("ActionHeartInfo");
        assertEquals("晚安，明天见", posted.getHeart_content());
        assertTrue(posted.getHeart_password() >= 100000 && posted.getHeart_password() <= 999999);
        assertTrue(post.isFinishing());

        HeartMessageInfoActivity info = Robolectric.buildActivity(HeartMessageInfoActivity.class, shown).setup().get();
        assertEquals("晚安，明天见", ((TextView) info.findViewById(R.id.tv_post_content)).getText().toString());
        info.findViewById(R.id.layout_type_attention).performClick();
        Intent list = shadowOf(info).getNextStartedActivity();
        assertEquals(1, list.getIntExtra("type", 0));
        ActivityController<HeartMessageActivity> hearts = Robolectric.buildActivity(HeartMessageActivity.class, list).setup();
        RecyclerView mine = hearts.get().findViewById(R.id.rv_heart_message_list_mine);
        RecyclerView others = hearts.get().findViewById(R.id.rv_heart_message_list);
        ListsTestSupport.waitFor(hearts.get(), () -> mine.getAdapter().getItemCount() == 1 && others.getAdapter().getItemCount() == 2);
        hearts.pause().stop().destroy();
    }
}
