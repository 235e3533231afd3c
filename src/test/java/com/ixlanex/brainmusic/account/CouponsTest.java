/*
 * Tests the coupon list page and the VIP page's time-limited offer against the stub server's
 * seeded member. The first test waits until the list holds two coupons, then checks that the empty
 * layout is hidden. The second asks LimitTimeController for the membership tab's offer and claims
 * it by its id. It checks that a newly opened coupon page lists three coupons, then asks for the
 * offer again and gets none. Unlike the other account tests, signOut also runs
 * SignedIn.noLocalOffers before clearing the member.
 */
package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.model.CouponInfo;
import com.ixlanex.brainmusic.model.CouponTicket;
import com.ixlanex.brainmusic.ui.activity.CouponsListTabActivity;
import com.ixlanex.brainmusic.utils.LimitTimeController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The coupon page's first tab lists the member's usable coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    private final Screens screens = new Screens();

    @After
    public void signOut() throws Exception {
        screens.close();
        SignedIn.noLocalOffers();
        SignedIn.nobody();
    }

    @Before
    public void setUp() throws Exception {
        SignedIn.nobody();
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
        ScreenTestSupport.routeFromThisApplication();
    }

    @Test
    public void usableCouponsAreListed() throws Exception {
        SignedIn.member();
        CouponsListTabActivity activity = screens.open(CouponsListTabActivity.class);
        // The view is looked up inside each poll because the list and its adapter may be absent
        // until the coupons arrive; 2 is the seeded member's count of usable coupons.
        LoginFlowTest.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        assertEquals(View.GONE, activity.findViewById(R.id.empty_coupon_layout).getVisibility());
    }

    /** The VIP page's time-limited offer is claimed once: its ticket joins the usable coupons, the offer is gone. */
    @Test
    public void aClaimedOfferIsAUsableCouponAndNotOfferedAgain() throws Exception {
        SignedIn.member();
        CouponsListTabActivity activity = screens.open(CouponsListTabActivity.class);
        Screens.answered();
        // Slot 0 takes the offer, or the string none, from the listener; slot 1 takes the claimed
        // ticket. An array lets the anonymous listener and the lambdas write to it, and null in a
        // slot means no answer yet.
        Object[] got = new Object[2];
        LimitTimeController.OnRequestListener offered = new LimitTimeController.OnRequestListener() {
            @Override
            public void onResult(CouponInfo couponInfo) {
                got[0] = couponInfo;
            }

            @Override
            public void onNoShowData() {
                got[0] = "none";
            }
        };
        // position 2: the membership tab
        LimitTimeController.requestTimeLimitCoupons(activity, 2, offered);
        LoginFlowTest.waitFor(() -> got[0] != null);
        CouponInfo offer = (CouponInfo) got[0];
        assertEquals("限时会员立减6元", offer.getTicket().getTicket_title());

        // The claim uses the id from the first answer, so the two requests must run in this order;
        // the null argument and the success flag are not checked.
        LimitTimeController.getTimeLimitCoupon(activity, offer.getId(), null, (ok, ticket) -> got[1] = ticket);
        LoginFlowTest.waitFor(() -> got[1] != null);
        assertEquals("限时会员立减6元", ((CouponTicket) got[1]).getTicket().getTicket_title());
        // the coupon page now lists it with the two usable ones
        CouponsListTabActivity again = screens.open(CouponsListTabActivity.class);
        LoginFlowTest.waitFor(() -> {
            RecyclerView list = again.findViewById(R.id.rv_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        });

        // Slot 0 is cleared first, otherwise the wait below would pass at once on the old answer.
        got[0] = null;
        LimitTimeController.requestTimeLimitCoupons(activity, 2, offered);
        LoginFlowTest.waitFor(() -> got[0] != null);
        // Only onNoShowData stores this string, so this proves the claimed offer is not returned
        // again.
        assertEquals("none", got[0]);
    }
}
