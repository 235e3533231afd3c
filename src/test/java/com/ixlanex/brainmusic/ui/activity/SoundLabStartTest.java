package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HBDetectorView;
import com.ixlanex.brainmusic.model.HeartMessageList;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.service.AlarmService;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubs.server.StubServer;

/**
 * A signed-in user with a profile picks the sleep test in the sound lab, allows the camera, measures the pulse
 * and gets the server's sounds. The screen and its detector read the time with System.currentTimeMillis: instrumented
 * here, that is Robolectric's clock, which also runs the step timers (SystemClock) and the detector's reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ixlanex.brainmusic.ui.activity.SoundLabDetectActivity", "com.ixlanex.brainmusic.model.HBDetectorView"})
public class SoundLabStartTest {

    /** The music helper's controller, which the tests set for their time. */
    private final IMusicController helperController = XinChaoMusicHelper.musicController;

    @After
    public void tearDown() {
        UserInfoRepository.processUpdate(null, 0, false, false, false);
        HttpUtils.sp = null;
        XinChaoMusicHelper.musicController = helperController;
    }

    @Test
    public void theSleepTestMeasuresThePulseAndEndsWithTheServersSounds() throws Exception {
        Application app = signedIn();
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

        // the test screen asks for the fingertip; 1.5 s later (rx timer, real time) it opens the camera
        SoundLabDetectActivity screen = Robolectric.buildActivity(SoundLabDetectActivity.class, detect).setup().get();
        TextView tips = screen.findViewById(R.id.tv_detector_tips);
        assertEquals(app.getString(R.string.str_detect_tips_start), tips.getText().toString());
        HBDetectorView detector = screen.findViewById(R.id.detectorView);
        ListsTestSupport.waitFor(screen, () -> ReflectionHelpers.getField(detector, "camera") != null);
        Camera camera = ReflectionHelpers.getField(detector, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height + 2];
        // the choreographer runs an animation through in one step of the clock, and the camera's frames miss the
        // beats of that time: the screen's animators (the pulse's number, the sounds' icons) end at once
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        // step 1 (30 s) runs from the first pulse after 5 s; its end asks the server for the sounds; step 2 starts
        // 0.5 s (real time) later with the code rain (1 s)
        feed(camera, frame, () -> app.getString(R.string.str_detect_step_2).equals(tips.getText().toString()));
        LottieAnimationView rain = screen.findViewById(R.id.anim_code_rain);
        ListsTestSupport.waitFor(screen, () -> rain.getFrame() > 0);
        // step 2 (60 s) ends with the two code rain animations, then the result is posted
        feed(camera, frame, () -> app.getString(R.string.str_detect_step_post_data).equals(tips.getText().toString()));
        ListsTestSupport.waitFor(screen, () -> shadowOf(screen).peekNextStartedActivity() != null);

        SoundLabFinishActivity finish = Robolectric.buildActivity(SoundLabFinishActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // the pulse after the music (a beat is lost while the code rain runs through in one step)
        assertEquals(72, Integer.parseInt(((TextView) finish.findViewById(R.id.tv_hbr)).getText().toString()), 1);
        // the server's sounds, tempo nearest the pulse first (72, 66, 60 bpm)
        assertEquals(Arrays.asList("Default sound 3", "Default sound 2", "Default sound 1"), Arrays.asList(
                ((TextView) finish.findViewById(R.id.tv_music_desc2)).getText().toString(),
                ((TextView) finish.findViewById(R.id.tv_music_desc)).getText().toString(),
                ((TextView) finish.findViewById(R.id.tv_music_desc3)).getText().toString()));
    }

    /** The measuring fails after the three sounds have shown; the user taps to measure again and the sounds show again. */
    @Test
    public void aRetryAfterAFailureShowsTheSoundsAgain() throws Exception {
        Application app = signedIn();
        Intent detect = new Intent(app, SoundLabDetectActivity.class).putExtra("sound.detect.type", 1)
                .putExtra("sound.detect.gender", 2).putExtra("sound.detect.age", 26);
        SoundLabDetectActivity screen = Robolectric.buildActivity(SoundLabDetectActivity.class, detect).setup().get();
        HBDetectorView detector = screen.findViewById(R.id.detectorView);
        ListsTestSupport.waitFor(screen, () -> ReflectionHelpers.getField(detector, "camera") != null);
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        // step 2 (with the code rain, 0.5 s real time after step 1) shows the server's sounds one by one, 5 s apart:
        // the first in the *2 place, the third (its ring tinted with the sound's colour) in the *3 place
        View first = screen.findViewById(R.id.layout_dw_music_brain_icon2);
        ImageView thirdRing = screen.findViewById(R.id.img_cycle_outside3);
        Camera camera = ReflectionHelpers.getField(detector, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height + 2];
        TextView tips = screen.findViewById(R.id.tv_detector_tips);
        feed(camera, frame, () -> app.getString(R.string.str_detect_step_2).equals(tips.getText().toString()));
        LottieAnimationView rain = screen.findViewById(R.id.anim_code_rain);
        ListsTestSupport.waitFor(screen, () -> rain.getFrame() > 0);
        feed(camera, frame, () -> thirdRing.getColorFilter() != null);
        // the detector reports the measuring failed: the sounds are hidden until the user taps
        ((HBDetectorView.DetectorListener) ReflectionHelpers.getField(detector, "listener")).onDetectFail();
        assertEquals(View.INVISIBLE, first.getVisibility());
        screen.findViewById(R.id.layout_lab_detect1).performClick();
        ListsTestSupport.waitFor(screen, () -> ReflectionHelpers.getField(detector, "camera") != null);
        // measured again through step 1, the first sound shows again in step 2
        feed(ReflectionHelpers.getField(detector, "camera"), frame, () -> first.getVisibility() == View.VISIBLE);
    }

    /** Frames of a fingertip on the lens, its red chroma beating 72 times a minute, one each 33 ms of the clock. */
    private static void feed(Camera camera, byte[] frame, BooleanSupplier until) {
        for (int i = 0; i < 6000 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
            frame[frame.length - 2] = (byte) (200 + 40 * Math.sin(2 * Math.PI * SystemClock.uptimeMillis() * 72 / 60000));
            shadowOf(camera).invokePreviewCallback(frame);
        }
        assertTrue(until.getAsBoolean());
    }

    /** After a test the user posts a heart message from the finish screen; it gets its password and shows among the user's own. */
    @Test
    public void aPostedHeartMessageShowsAmongTheUsersOwn() throws Exception {
        Application app = signedIn();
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
        // its share sheet opens by itself; its picture is the card with the message and its password
        ListsTestSupport.waitFor(info, () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu) != null);
        ScreenTestSupport.sharedCard(info.getWindow().getDecorView(), R.id.layout_share_view, R.id.layout_shareWechat, R.id.tv_post_content_share, R.id.password_view_share);
        assertEquals("晚安，明天见", ((TextView) info.findViewById(R.id.tv_post_content_share)).getText().toString());
        info.findViewById(R.id.layout_type_attention).performClick();
        Intent list = shadowOf(info).getNextStartedActivity();
        assertEquals(1, list.getIntExtra("type", 0));
        ActivityController<HeartMessageActivity> hearts = Robolectric.buildActivity(HeartMessageActivity.class, list).setup();
        RecyclerView mine = hearts.get().findViewById(R.id.rv_heart_message_list_mine);
        RecyclerView others = hearts.get().findViewById(R.id.rv_heart_message_list);
        ListsTestSupport.waitFor(hearts.get(), () -> mine.getAdapter().getItemCount() == 1 && others.getAdapter().getItemCount() == 2);
        // a message of the list shared as a picture: the card with its text
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_share).performClick();
        ScreenTestSupport.sharedCard(hearts.get().getWindow().getDecorView(), R.id.layout_share_view, R.id.layout_shareQQ, R.id.tv_post_content_share);
        assertEquals("晚安，明天见", ((TextView) hearts.get().findViewById(R.id.tv_post_content_share)).getText().toString());
        hearts.pause().stop().destroy();
    }

    /** In edit mode the user deletes their newest heart message, then the one that moved up into its place: that one goes. */
    @Test
    public void deletingTwoOwnHeartMessagesInTurnDeletesTheTappedOnes() throws Exception {
        Application app = signedIn();
        JsonArray hearts = StubServer.data("lab").getAsJsonObject().getAsJsonArray("hearts");
        for (int id = 11; id <= 13; id++) {
            JsonObject heart = new JsonObject();
            heart.addProperty("heart_id", id);
            heart.addProperty("heart_content", "message " + id);
            heart.addProperty("heart_password", 600000 + id);
            heart.addProperty("heart_audio", "[72,70,68]");
            heart.addProperty("created_at", 1796200000L + id);
            heart.addProperty("token", "token-7");
            JsonObject poster = new JsonObject();
            poster.addProperty("name", "Me");
            poster.addProperty("avatar", "");
            poster.addProperty("sex", 2);
            poster.addProperty("birthday", 946684800L);
            heart.add("heart_user_info", poster);
            hearts.add(heart);
        }
        ActivityController<HeartMessageActivity> screen = Robolectric.buildActivity(HeartMessageActivity.class,
                new Intent(app, HeartMessageActivity.class).putExtra("type", 1)).setup();
        RecyclerView mine = screen.get().findViewById(R.id.rv_heart_message_list_mine);
        ListsTestSupport.waitFor(screen.get(), () -> mine.getAdapter().getItemCount() == 3);
        // newest first: 13, 12, 11; in edit mode the user looks at the second card and comes back
        mine.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ListsTestSupport.waitFor(screen.get(), () -> mine.findViewHolderForAdapterPosition(0) != null);
        mine.scrollToPosition(1);
        ListsTestSupport.waitFor(screen.get(), () -> mine.findViewHolderForAdapterPosition(1) != null);
        mine.scrollToPosition(0);
        ListsTestSupport.waitFor(screen.get(), () -> mine.findViewHolderForAdapterPosition(0) != null);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_delete).performClick();
        ListsTestSupport.waitFor(screen.get(), () -> mine.getAdapter().getItemCount() == 2);
        // the card of message 12 moves up into the first place without being bound again
        ListsTestSupport.waitFor(screen.get(), () -> mine.findViewHolderForAdapterPosition(0) != null);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_delete).performClick();
        ListsTestSupport.waitFor(screen.get(), () -> mine.getAdapter().getItemCount() == 1);
        List<String> kept = new ArrayList<>();
        for (JsonElement e : hearts) {
            if ("token-7".equals(e.getAsJsonObject().get("token").getAsString())) {
                kept.add(e.getAsJsonObject().get("heart_content").getAsString());
            }
        }
        assertEquals(Arrays.asList("message 11"), kept);
        screen.pause().stop().destroy();
    }

    /** The user leaves a heart message's page at once: the share sheet, due half a second after the opening, stays shut. */
    @Test
    public void aHeartMessageLeftAtOnceOpensNoShareSheet() throws Exception {
        Application app = signedIn();
        HeartMessageList.ActionHeartInfoBean heart = new HeartMessageList.ActionHeartInfoBean();
        heart.setHeart_content("晚安，明天见");
        heart.setHeart_password(600011);
        HeartMessageList.ActionHeartInfoBean.HeartUserInfoBean poster = new HeartMessageList.ActionHeartInfoBean.HeartUserInfoBean();
        poster.setName("Me");
        heart.setHeart_user_info(poster);
        heart.setShare_info(new HeartMessageList.ActionHeartInfoBean.ShareInfoBean());
        ActivityController<HeartMessageInfoActivity> info = Robolectric.buildActivity(HeartMessageInfoActivity.class,
                new Intent(app, HeartMessageInfoActivity.class).putExtra("ActionHeartInfo", heart)).setup();
        info.get().findViewById(R.id.tv_title_back).performClick();
        assertTrue(info.get().isFinishing());
        info.pause().stop().destroy();
        // the sheet's timer (rx, real time) has run out
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A signed-in member with a profile (sex, born 2000-01-01), the stand-in server, the lab's services and the app's bundled sounds. */
    private static Application signedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ListsTestSupport.start();
        ScreenTestSupport.clicksReady();
        Member member = new Member();
        member.setId(7);
        member.setToken("token-7");
        // without the gender the lab asks for the profile first
        member.setSex(2);
        member.setBirthday(946684800L);
        BaseApplicationLike.getInstance().saveMember(member);
        // HttpUtils reads the token from these preferences (it keeps those of its first request's test otherwise)
        HttpUtils.sp = BaseApplicationLike.getInstance().sp;
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        XinChaoMusicHelper.musicController = IMusicController.Stub.asInterface(bound(app, music));
        bound(app, Robolectric.buildService(LabHeartSoundService.class).create().get());
        bound(app, Robolectric.buildService(AlarmService.class).create().get());
        // the lab's sounds are the app's bundled ones, stored at the start
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(MusicPlusBrainListModel.class,
                "[{\"id\":1,\"musicdesc\":\"Default sound 1\",\"color_music_plus\":\"#6d79fe\"},"
                        + "{\"id\":2,\"musicdesc\":\"Default sound 2\",\"color_music_plus\":\"#6d79fe\"},"
                        + "{\"id\":3,\"musicdesc\":\"Default sound 3\",\"color_music_plus\":\"#6d79fe\"}]"));
        realm.close();
        return app;
    }

    /** The service's binder, which the screens get when they bind it. */
    private static IBinder bound(Application app, Service service) {
        Intent intent = new Intent(app, service.getClass());
        IBinder binder = service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        return binder;
    }
}
