/*
 * Two tests. The first opens the sleep settings as the night screen does before a night (dark, not
 * started). It checks that the detection-mode section shows and snore recording is on, then turns
 * recording off. It then checks the saved preference and that finishing returns RESULT_OK. The
 * second routes /sleep/intro through ARouter, builds the guide from the started intent, checks its
 * three pages, and taps the button that marks it seen, returns RESULT_OK and finishes.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the night screen the user opens the sleep settings and turns snore recording off. */
@RunWith(RobolectricTestRunner.class)
public class SleepSettingActivityTest {

    @Test
    public void turningSnoreRecordingOffIsSaved() {
        // as NewSleepRunActivity opens it before a night: dark, not started
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SleepSettingActivity.class)
                .putExtra("foreDark", true).putExtra("isStart", false);
        SleepSettingActivity activity = Robolectric.buildActivity(SleepSettingActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_detect_mode).getVisibility());
        SwitchCompat snore = activity.findViewById(R.id.switch_dream_audio_record);
        // Snore recording starts out on, so the single click below is what turns it off.
        assertTrue(snore.isChecked());

        snore.performClick();
        // The default passed here is true, so the check passes only if false was actually written.
        assertFalse(BaseApplicationLike.getInstance().sp.getBoolean("sleep.record.snoring", true));

        activity.finish();
        // The result is read after finish, as a caller of the settings screen would receive it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The monitoring intro (/sleep/intro) pages through its three steps; its button marks it seen. */
    @Test
    public void theIntroIsSeenThroughItsButton() throws Exception {
        ScreenTestSupport.routeFromThisApplication();
        ARouter.getInstance().build("/sleep/intro").navigation();
        // The intent ARouter started is read back from the application and used to build the
        // guide, so the guide gets exactly what the route sent.
        Intent intro = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SleepDetectGuideActivity guide = Robolectric.buildActivity(SleepDetectGuideActivity.class, intro).setup().get();
        ViewPager pages = guide.findViewById(R.id.pager);
        assertEquals(3, pages.getAdapter().getCount());

        guide.findViewById(R.id.enter_btn).performClick();
        // The default passed here is false, so only a written true passes.
        assertTrue(BaseApplicationLike.getInstance().sp.getBoolean("sleep_detect_guide_is_show", false));
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertTrue(guide.isFinishing());
    }
}
