/*
 * Resets the user to the signed-out, free state and opens the sound quality screen, where the
 * cellular HQ tick is shown. It then taps the cellular SQ row and expects that tap to start the
 * pay screen while HQ stays ticked and SQ's tick stays hidden.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.pay.FullPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sound quality; SQ on the cellular network is for members: a free user's tap opens the pay screen and HQ stays. */
@RunWith(RobolectricTestRunner.class)
public class MusicQualityTest {

    @Test
    public void aFreeUsersSqTapOpensThePayScreenAndHqStays() throws Exception {
        ListsTestSupport.start();
        ScreenTestSupport.clicksReady();
        // These are the same arguments the other tests use to sign the user out.
        UserInfoRepository.processUpdate(null, 0, false, false, false);
        MusicQualityActivity screen = Robolectric.buildActivity(MusicQualityActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.itv_select_item_no_wifi_hq).getVisibility());

        screen.findViewById(R.id.rl_item_no_wifi_sq).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns null when nothing was started, which the message below
        // reports.
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no pay screen", pay);
        assertEquals(FullPayActivity.class.getName(), pay.getComponent().getClassName());
        // Both ticks are checked after the tap: the selection must not move to SQ.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.itv_select_item_no_wifi_hq).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.itv_select_item_no_wifi_sq).getVisibility());
    }
}
