/*
 * Checks the coin-pack wallet against the stub server. The pack list loads two entries and the pay
 * label shows the server's default pack. A goods_id extra makes another pack the one offered. A
 * WeChat top-up of the default pack then shows at the top of the transaction history as unpaid.
 * Setup signs out, resets the server and points the API host at it; teardown closes the screens
 * and signs out.
 */
package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.pay.PayActivity;
import com.ixlanex.brainmusic.ui.activity.RechargeV2Activity;
import com.ixlanex.brainmusic.ui.activity.TransactionRecordV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The wallet lists the coin packs and offers the server's default pack for payment. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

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
    }

    @Test
    public void packsShowWithTheDefaultOneOffered() throws Exception {
        SignedIn.member();
        // Opened without extras, so the wallet offers the server's default pack.
        RechargeV2Activity activity = screens.open(RechargeV2Activity.class);
        RecyclerView packs = activity.findViewById(R.id.rv_price);
        // The adapter is null until the server answers; the list should then hold two packs.
        LoginFlowTest.waitFor(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() == 2);
        TextView pay = activity.findViewById(R.id.tv_value);
        // The pay label is the formatted price string filled with the default pack's price, 30.
        assertEquals(activity.getString(R.string.str_recharge_price, "30"), pay.getText().toString());
    }

    @Test
    public void aPackAskedForByTheCallerIsOfferedInstead() throws Exception {
        SignedIn.member();
        // the pay pages open the wallet with the pack they need
        RechargeV2Activity activity = screens.open(RechargeV2Activity.class,
                new android.content.Intent().putExtra("goods_id", 11));
        TextView pay = activity.findViewById(R.id.tv_value);
        // The label is polled because it changes once pack 11 loads: the expected price is 6, not
        // the default 30.
        LoginFlowTest.waitFor(() -> pay.getText().toString().equals(activity.getString(R.string.str_recharge_price, "6")));
    }

    /** The history: a top-up of the default pack through WeChat, which the stand-in leaves unpaid, is listed first. */
    @Test
    @SuppressWarnings("unchecked")
    public void aTopUpIsInTheHistoryUnpaid() throws Exception {
        SignedIn.member();
        RechargeV2Activity wallet = screens.open(RechargeV2Activity.class);
        TextView price = wallet.findViewById(R.id.tv_value);
        // The default price must be showing before pay is tapped, so the top-up is for that pack.
        LoginFlowTest.waitFor(() -> price.getText().toString().equals(wallet.getString(R.string.str_recharge_price, "30")));
        wallet.findViewById(R.id.rcrl_go_pay).performClick();
        // Tapping pay opens the pay-way dialog, where WeChat is checked before going on.
        Dialog payWay = ShadowDialog.getLatestDialog();
        payWay.findViewById(R.id.icon_wechat_pay_check).performClick();
        payWay.findViewById(R.id.tv_go_pay).performClick();
        // The wallet starts PayActivity to pay, and that intent is reused to open PayActivity.
        android.content.Intent started = org.robolectric.Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        screens.open(PayActivity.class, started);
        Screens.answered();

        TransactionRecordV2Activity history = screens.open(TransactionRecordV2Activity.class);
        RecyclerView rows = history.findViewById(R.id.rv_recharge);
        // The history loads from the server, so rows exist only once it has answered.
        LoginFlowTest.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        // The first row is bound directly through the adapter; it should be the newest order, this
        // top-up.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("充值300睡贝", ((TextView) row.itemView.findViewById(R.id.tv_recharge_detail)).getText().toString());
        // The order's state reads as unpaid because no payment completes here.
        assertEquals("未支付", ((TextView) row.itemView.findViewById(R.id.tv_recharge_state)).getText().toString());
    }
}
