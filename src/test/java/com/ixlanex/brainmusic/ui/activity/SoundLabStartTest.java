package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.priteza.fenroren.library.model.Member;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Job 42: a signed-in user with a profile picks the sleep test in the sound lab, allows the camera and the measuring starts. */
@RunWith(RobolectricTestRunner.class)
public class SoundLabStartTest {

    @After
    public void tearDown() {
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    @Test
    public void theSleepTestStartsOnceTheCameraIsAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        Member member = new Member();
        member.setId(7);
        member.setToken("token-7");
        // the profile has its gender (without it the lab asks for the profile first)
        member.setSex(2);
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
        assertTrue(lab.isFinishing());
    }
}
