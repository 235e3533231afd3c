/*
 * Opens the "my invites" screen against the stub server and checks its two rows. The activated
 * friend shows a masked number, a 已激活 ending and +7天. The friend still activating shows 激活中 and
 * hides the VIP days. The test also checks that the empty view is gone and the title reads 我的邀请.
 * setUp points the API host at the stub server, and tearDown closes the screens that were opened.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The user opens "my invites" and sees the friends invited and the VIP days they earned. */
@RunWith(RobolectricTestRunner.class)
public class MyInviteActivityTest {

    private final Screens screens = new Screens();

    @After
    public void tearDown() throws Exception {
        screens.close();
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // counted rounds of real waits: inside the test the clock and Thread.sleep may be Robolectric's
        CountDownLatch never = new CountDownLatch(1);
        // Allows up to 500 rounds of 20 ms, about ten seconds, and asserts once at the end.
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void invitedFriendsAreListedWithTheirState() throws Exception {
        MyInviteActivity activity = screens.open(MyInviteActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Runs any updates posted after the count changed before the rows are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at 1080 by 1920 creates the row views that getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View first = list.getChildAt(0);
        assertEquals("138****0001", ((TextView) first.findViewById(R.id.tv_number)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_active_day)).getText().toString().endsWith("已激活"));
        assertEquals("+7天", ((TextView) first.findViewById(R.id.tv_vip_day)).getText().toString());
        View second = list.getChildAt(1);
        assertTrue(((TextView) second.findViewById(R.id.tv_active_day)).getText().toString().endsWith("激活中"));
        // INVISIBLE rather than GONE, so the cell still keeps its space in the row.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_vip_day).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("我的邀请", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
