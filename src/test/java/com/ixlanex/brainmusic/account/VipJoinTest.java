/*
 * Drives the membership screen against the stub server. A signed-in member opens it, and the test
 * waits until the goods list holds the server's two plans, then reads each plan's label by binding
 * a row by hand. It then taps pay and replays the intent of the pay screen that was started for a
 * result. Last, it checks that the stub server recorded one unpaid order and that the member is
 * still not VIP. setUp and signOut bracket each test, so no open screen, local offer or signed-in
 * member carries over to the next one.
 */
package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.brainmusic.copaylib.GlobalConst;
import com.fenroren.commonlib.api.ApiHost;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.copaylib.CoPayActivity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** The membership centre shows the server's plans; paying for one with the pay stand-ins ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipJoinTest {

    /**
     * Holds every screen the test opens, so signOut can close them all afterwards.
     */
    private final Screens screens = new Screens();

    @After
    public void signOut() throws Exception {
        // Screens are closed before the local offers and the member are cleared, so the next test
        // starts with nothing open and nobody signed in.
        screens.close();
        SignedIn.noLocalOffers();
        SignedIn.nobody();
    }

    @Before
    public void setUp() throws Exception {
        // Starts signed out; the test signs its own member in before opening the screen.
        SignedIn.nobody();
        StubServer.start();
        StubServer.reset();
        // The API host points at the stub server's app/ path, and it must be set before any screen
        // sends a request.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
        ScreenTestSupport.routeFromThisApplication();
    }

    /** The plan name that the goods list shows at position. */
    @SuppressWarnings("unchecked")
    private static String planName(RecyclerView goods, int position) {
        // Builds and binds a throwaway holder for the position instead of looking for a laid-out
        // row, so the label can be read even if the list was never laid out. The view type is
        // asked for first so the right row layout is inflated.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = goods.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(goods, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_vip_mode)).getText().toString();
    }

    @Test
    public void plansShowAndPayingEndsUnpaid() throws Exception {
        SignedIn.member();
        // as ARouter's /vip/main starts it, without extras
        NewVipJoinV2Activity activity = screens.open(NewVipJoinV2Activity.class);
        RecyclerView goods = activity.findViewById(R.id.rv_goods);
        // Waits for the adapter to exist and hold both plans; binding any earlier would index into
        // an empty list.
        LoginFlowTest.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
        assertEquals("1个月", planName(goods, 0));
        assertEquals("连续包月", planName(goods, 1));

        // the default plan (one month) is paid through the pay screen, which the WeChat stand-in can't pay
        activity.findViewById(R.id.rcrl_pay).performClick();
        // The pay tap only records a start for a result, so the intent is taken here and opened as
        // a real CoPayActivity below.
        ShadowActivity.IntentForResult started = LoginFlowTest.startedForResult(activity);
        assertEquals(CoPayActivity.class.getName(), started.intent.getComponent().getClassName());
        CoPayActivity pay = screens.open(CoPayActivity.class, started.intent);
        // The pay screen finishes by itself when paying fails, so the test waits for that instead
        // of tapping anything.
        LoginFlowTest.waitFor(pay::isFinishing);
        Intent result = shadowOf(pay).getResultIntent();
        // The default of -99 makes a missing extra fail the assertion rather than pass as
        // cancelled.
        assertEquals(Activity.RESULT_CANCELED, result.getIntExtra(GlobalConst.PAY_RESULT, -99));

        // The stub server keeps the orders it received. One order with func_id 1 and order_status
        // 0 means the order was made but never marked paid.
        JsonArray orders = StubServer.data("account").getAsJsonObject().getAsJsonArray("orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("1", order.get("func_id").getAsString());
        assertEquals(0, order.get("order_status").getAsInt());
        assertFalse(BaseApplicationLike.getInstance().getMember().isVip());
    }
}
