package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.ui.activity.AdFreeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** A member who is not VIP sees the ad-free right's price from the server, still on offer; a VIP has it free. */
@RunWith(RobolectricTestRunner.class)
public class AdFreeTest {

    private final Screens screens = new Screens();

    @After
    public void signOut() throws Exception {
        screens.close();
        SignedIn.nobody();
    }

    @Before
    public void setUp() throws Exception {
        SignedIn.nobody();
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
    }

    @Test
    public void priceShowsAndJoiningOffersThePurchase() throws Exception {
        SignedIn.member();
        // code 10038 opens it without extras
        AdFreeActivity activity = screens.open(AdFreeActivity.class);
        TextView price = activity.findViewById(R.id.tv_price);
        LoginFlowTest.waitFor(() -> "6".equals(price.getText().toString()));
        // not a VIP and the right not bought: the join button keeps its offer
        TextView join = activity.findViewById(R.id.tv_go_join_vip);
        assertNotEquals("已开通", join.getText().toString());
        assertNotEquals("你是会员哦，已尊享无广告权益", join.getText().toString());
    }

    @Test
    public void aVipHasTheRightFreeAndIsOfferedNoPurchase() throws Exception {
        SignedIn.serverUser(0).addProperty("is_vip", 1);
        SignedIn.member();
        AdFreeActivity activity = screens.open(AdFreeActivity.class);
        TextView join = activity.findViewById(R.id.tv_go_join_vip);
        LoginFlowTest.waitFor(() -> "你是会员哦，已尊享无广告权益".equals(join.getText().toString()));
        // joining opens no pay dialog for a VIP
        join.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
