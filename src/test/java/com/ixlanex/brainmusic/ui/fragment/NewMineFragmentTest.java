/*
 * Opens the main screen as a signed-out user, switches to the mine tab and checks its header texts
 * and where two of its entries lead. Set-up hands the app a live MusicService binder before the
 * screen starts, then taps the tab and drains the main looper so the tab's fragment exists, and
 * the test reads that fragment's view. Tear-down destroys the screen and runs the delayed work it
 * left queued.
 */
package com.ixlanex.brainmusic.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.ixlanex.brainmusic.ui.activity.MessageV2Activity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.priteza.libmusic.core.MusicService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The mine tab of a signed-out user offers the sign-in in its header; its entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> screen;
    private MainActivity activity;
    /**
     * Root view of the mine fragment, found in set-up; it stays null if no NewMineFragment is
     * attached, and the test then fails on its first lookup.
     */
    private View mine;

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Any bindService the screen makes for MusicService receives this service's binder, so the
        // player is bound without a real service connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(app, MusicService.class)));
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        activity.findViewById(R.id.ll_my).performClick();
        // The tab switch is posted; idling runs it so the fragment manager holds the mine fragment
        // before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                mine = f.getView();
            }
        }
    }

    @After
    public void tearDown() {
        // the screen leaves the app's bus and receivers; the push tags its start queued go out, one each 200 ms
        screen.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void signedOutHeaderAndEntriesOpenTheirScreens() {
        assertEquals("登录账号", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("登录查看详情", ((TextView) mine.findViewById(R.id.tv_sleep_report_detail)).getText().toString());
        assertEquals("立即开通", ((TextView) mine.findViewById(R.id.tv_member_card_recharge)).getText().toString());

        mine.findViewById(R.id.layout_member_card_join_vip).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // message entry's intent.
        assertEquals(NewVipJoinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the taps' guard against double taps lets the next one through on the next frame
        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.ll_message).performClick();
        assertEquals(MessageV2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Runs what the last tap queued before tear-down destroys the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
