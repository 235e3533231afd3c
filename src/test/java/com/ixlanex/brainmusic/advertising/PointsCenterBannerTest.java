package com.ixlanex.brainmusic.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.PointsCenterActivity;
import com.ixlanex.brainmusic.view.ClearAdDialog;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * The banner of the points centre: the house ad the server books (point/ad), else a network banner (Pangle), which
 * never fills. A banner with no fill leaves its slot empty; closing a banner offers the clear-ad dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsCenterBannerTest {

    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.routeFromThisApplication();
        ScreenTestSupport.clicksReady();
        // HttpUtils keeps the preferences it first sends with for the process: pointed at this test's
        HttpUtils.sp = BaseApplicationLike.getInstance().sp;
        JsonObject seeded = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        Member member = new Member();
        member.setId(seeded.get("id").getAsInt());
        member.setToken(seeded.get("token").getAsString());
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
    }

    @After
    public void tearDown() throws Exception {
        screens.close();
        UserInfoRepository.processUpdate(null, 0, false, false, false);
        UserInfoRepository.instance().setMemberStr(null);
        HttpUtils.sp = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /**
     * Opens the points centre and waits for its tasks and for all its own requests to be answered: the member's
     * reload (user/info) shows the banner's slot again when it comes in, so a close before it would be undone.
     */
    private PointsCenterActivity open() throws Exception {
        PointsCenterActivity activity = screens.open(PointsCenterActivity.class);
        TextView total = activity.findViewById(R.id.tv_total_task_point);
        waitFor(() -> "40".equals(total.getText().toString()));
        Screens.answered();
        return activity;
    }

    /** No house ad booked: the network banner is asked for, does not fill, and the slot stays empty and takes no room. */
    @Test
    public void aBannerWithNoFillLeavesItsSlotEmpty() throws Exception {
        PointsCenterActivity activity = open();
        ViewGroup slot = activity.findViewById(R.id.layout_banner_container);
        // the house-ad request failed and the network's answer (no fill) came on the main thread
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 25; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }

        assertEquals(0, slot.getChildCount());
        assertEquals(0, slot.getHeight());
    }

    /** The booked house banner shows; its close button hides the slot and offers the clear-ad dialog, which leads to VIP. */
    @Test
    public void closingTheBannerOffersTheClearAdDialog() throws Exception {
        JsonObject houseAd = new JsonObject();
        houseAd.addProperty("img", "");
        houseAd.addProperty("img_apng", "0");
        houseAd.addProperty("link", "");
        StubServer.data("ad_plan").getAsJsonObject().getAsJsonArray("points_center").add(houseAd);
        PointsCenterActivity activity = open();
        ViewGroup slot = activity.findViewById(R.id.layout_banner_container);
        waitFor(() -> slot.getChildCount() == 1);
        assertEquals(View.VISIBLE, slot.getVisibility());

        slot.findViewById(R.id.icon_close_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, slot.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ClearAdDialog);
        assertTrue(dialog.isShowing());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // screens the page opened before
        }
        dialog.findViewById(R.id.tv_qg1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent started = app.getNextStartedActivity();
        assertEquals(NewVipJoinActivity.class.getName(), started.getComponent().getClassName());
    }
}
