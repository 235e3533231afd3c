/*
 * Tests two VIP subscription paths against the stub server. monthlyRenewalIsTurnedOff seeds the
 * server user with an auto-renew cycle, vendor and expiry, and sets the account member's
 * vip_auto_renew to 1. It then opens the subscription page, switches renewal off, taps the give-up
 * button in the confirm dialog and waits until the server's flag reads 0.
 * anUnpaidCheckoutIsInTheVipRecords starts a one-month checkout from a blank activity and lets the
 * pay screen finish without paying. It then binds the first row of the VIP order list and reads
 * its name, status and amount. withText finds a dialog's button by its label.
 */
package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenroren.commonlib.api.ApiHost;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.FuncTypeUtils;
import com.ixlanex.brainmusic.copaylib.CoPayActivity;
import com.ixlanex.brainmusic.copaylib.CoPayManager;
import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.ui.activity.CancelSubscribeV2Activity;
import com.ixlanex.brainmusic.ui.activity.NewVipOrderListActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** A member with monthly VIP renewal turns it off from the subscription page. */
@RunWith(RobolectricTestRunner.class)
public class CancelSubscribeTest {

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
        ScreenTestSupport.routeFromThisApplication();
    }

    /**
     * Searches the view tree depth-first, children in index order, so with duplicate labels the
     * first match wins. It returns null when no TextView has exactly this text, including an empty
     * group.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void monthlyRenewalIsTurnedOff() throws Exception {
        // the member's renewal as the server knows it (WeChat, monthly)
        JsonObject user = SignedIn.serverUser(0);
        // These fields are set on the server user before SignedIn.member() is called, the same
        // order AdFreeTest uses for its VIP case.
        user.addProperty("auto_renew_cycle", 1);
        user.addProperty("auto_renew_vendor_id", 1);
        user.addProperty("auto_renew_expires", 1798675200);
        SignedIn.member();
        // The account member's flag starts at 1 here; the test ends by waiting for the server to
        // set it to 0.
        StubServer.data("account").getAsJsonObject().getAsJsonObject("member").addProperty("vip_auto_renew", 1);

        CancelSubscribeV2Activity activity = screens.open(CancelSubscribeV2Activity.class);
        CompoundButton renewal = activity.findViewById(R.id.switch_unsubscribe);
        assertEquals(View.VISIBLE, renewal.getVisibility());
        assertEquals("小睡眠会员包月自动续费", renewal.getText().toString());

        // Checking and then unchecking always ends in a change to off, whatever state the page
        // left the switch in. That means the change listener fires for off, and its confirm dialog
        // is the latest one.
        renewal.setChecked(true);
        renewal.setChecked(false);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The button is looked up by its label because the test holds no id for it; a null result
        // here means the label text changed.
        View giveUp = withText(confirm.getWindow().getDecorView(), "放弃优惠");
        assertNotNull(giveUp);
        giveUp.performClick();
        // The account data is fetched again, and the wait polls it until the cancel request has
        // written 0.
        JsonObject accountMember = StubServer.data("account").getAsJsonObject().getAsJsonObject("member");
        LoginFlowTest.waitFor(() -> accountMember.get("vip_auto_renew").getAsInt() == 0);
    }

    /** Orders: a checkout of the monthly plan that ends unpaid is on the VIP records tab, as not paid. */
    @Test
    @SuppressWarnings("unchecked")
    public void anUnpaidCheckoutIsInTheVipRecords() throws Exception {
        SignedIn.member();
        // A plain Activity is enough to host the checkout; startCoPay starts the pay screen for a
        // result from it, which startedForResult picks up.
        Activity payPage = screens.open(Activity.class);
        // as the VIP tab starts its checkout (BasePayFragment.goSubscribe): WeChat, the one-month plan
        CoPayManager.startCoPay(payPage, new CoPayInfo.Builder().setFunc_id(1)
                .setFunc_type(FuncTypeUtils.FUNC_TYPE_PAY).setPay_platform(1)
                .setUid(UserInfoRepository.instance().getUserId()).build());
        // The pay screen is opened with exactly the intent the start produced, then the test waits
        // until it finishes by itself with no payment made.
        CoPayActivity pay = screens.open(CoPayActivity.class, LoginFlowTest.startedForResult(payPage).intent);
        LoginFlowTest.waitFor(pay::isFinishing);

        NewVipOrderListActivity orders = screens.open(NewVipOrderListActivity.class);
        RecyclerView[] list = new RecyclerView[1];
        // The list and its adapter may not exist until the orders request returns, so each poll
        // looks the view up again. It stores the view in a one-element array, which the lambda can
        // write to.
        LoginFlowTest.waitFor(() -> {
            list[0] = orders.findViewById(R.id.contentlist);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1;
        });
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list[0].getAdapter();
        // The row is built and bound by hand through the adapter, so position 0 can be read
        // whether or not the RecyclerView has laid out any children.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list[0], adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("1个月", ((TextView) row.itemView.findViewById(R.id.tv_record_name)).getText().toString());
        assertEquals("未支付", ((TextView) row.itemView.findViewById(R.id.tv_pay_status)).getText().toString());
        // The paid-amount text still shows the plan's amount even though the order is unpaid.
        assertEquals("实付款 ¥ 18", ((TextView) row.itemView.findViewById(R.id.tv_record_pay)).getText().toString());
    }
}
