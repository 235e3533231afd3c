/*
 * Robolectric tests that open the cover screen through CoverShowFragment's static starter, which
 * takes no context, and then act on it. One test taps the community-background control and polls
 * StubServer's "community" data until the signed-in member's bg_img_id becomes the cover's id. The
 * other taps the VIP area and checks that the purchase page is started and that no fragment tagged
 * "haha" was added. setUp signs member 10001 in before each test and signOut clears that state
 * afterwards. Every wait goes through waitFor, which drives the main looper.
 */
package com.fenroren.guidegoodsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.guidegoodsleep.bean.CoverInfo;
import com.fenroren.guidegoodsleep.ui.CoverShowFragment;
import com.fenroren.guidegoodsleep.ui.CovertShowActivity;
import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The cover page, opened by its route, sets the cover as the member's community background. */
@RunWith(RobolectricTestRunner.class)
public class CoverShowTest {

    /**
     * Activities started without a context are queued on this Application's shadow, which is where
     * openCover finds them.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the stand-in server, and ARouter's context: this test's Application (routes opened without a context)
        ListsTestSupport.start();
        UserInfoRepository.processUpdate("token-of-10001", 10001L, false, false, false);
    }

    @After
    public void signOut() {
        UserInfoRepository.processUpdate(null, 0L, false, false, false);
    }

    /**
     * Polls for up to 15 seconds, advancing the main looper's clock 10 ms and sleeping 10 ms of
     * real time per round, so both posted main-thread work and background replies can land; the
     * final assert turns a timeout into a "not in time" failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    /**
     * Returns the bg_img_id of the user whose id equals the data's "me" value, or 0 when that user
     * has no such field or none matches; 0 never equals the 31 the background test waits for.
     */
    private static long backgroundOfMe() {
        JsonObject community = StubServer.data("community").getAsJsonObject();
        long me = community.get("me").getAsLong();
        for (JsonElement u : community.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("id").getAsLong() == me) {
                return user.has("bg_img_id") ? user.get("bg_img_id").getAsLong() : 0L;
            }
        }
        return 0L;
    }

    /**
     * The activity is built from the very Intent the starter queued, so its extras carry the
     * cover; the idle after setup runs work the screen posted while starting.
     */
    private ActivityController<CovertShowActivity> openCover(CoverInfo cover) {
        CoverShowFragment.startCoverShowActivity(cover);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CovertShowActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CovertShowActivity> controller = Robolectric.buildActivity(CovertShowActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void theCoverShownIsSetAsTheCommunityBackground() throws Exception {
        ActivityController<CovertShowActivity> controller =
                openCover(new CoverInfo("https://img.example/cover/31.jpg", 31, 8, "#1A2B3C", "海边的夜晚"));
        CovertShowActivity screen = controller.get();

        TextView setAsBackground = screen.findViewById(R.id.id_save_community_layout);
        setAsBackground.performClick();

        // Polled rather than asserted once, because the save after the click completes
        // asynchronously; the expected 31 is the id passed in the CoverInfo above.
        waitFor(() -> backgroundOfMe() == 31L);
        controller.pause().stop().destroy();
    }

    /** Saving the cover is for VIP members: a member without VIP is sent to the purchase page and nothing is downloaded. */
    @Test
    public void aMemberWithoutVipIsSentToThePurchasePageToSave() throws Exception {
        ActivityController<CovertShowActivity> controller = openCover(
                new CoverInfo("https://img.example/cover/31.jpg", 31, 8, null, "海边的夜晚", "https://img.example/cover/31-full.jpg"));
        CovertShowActivity screen = controller.get();

        screen.findViewById(R.id.id_vip_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Read from the activity's own shadow, since this start comes from the screen rather than
        // from the Application.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.ixlanex.brainmusic.pay.FullPayActivity", next.getComponent().getClassName());
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("haha") == null);
        controller.pause().stop().destroy();
    }
}
