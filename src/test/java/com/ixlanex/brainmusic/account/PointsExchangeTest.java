/*
 * Drives the points-exchange list against the stub server. A member with a chosen point balance is
 * written both into the server's seeded data and into the app's saved member. The screen then
 * loads two rights, and the first row is bound and clicked by hand to open the exchange dialog.
 * The dialog's confirm button makes the server take the points and record one exchange. Setup
 * signs out, resets the server and points the API host at it; teardown closes the screens and
 * signs out again.
 */
package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.api.ApiHost;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.PointExchangeMoreActivity;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Exchanges: the member spends points on a right from the exchange list; the server takes them. */
@RunWith(RobolectricTestRunner.class)
public class PointsExchangeTest {

    /**
     * Opens the test's screens; they are closed again in signOut.
     */
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        SignedIn.nobody();
        StubServer.start();
        // Resetting after start returns the seeded data to its starting values, so points deducted
        // by an earlier test do not carry into this one.
        StubServer.reset();
        // Set before any screen opens, so that screen's requests reach the stub server under its
        // app/ path.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
    }

    @After
    public void signOut() throws Exception {
        screens.close();
        SignedIn.nobody();
    }

    /** The points centre's member (its token) with the points the server holds for it. */
    private static void pointsMember(int points) {
        // The balance goes into the server's seeded member, and the app's member is built from
        // that same id and token, so the request signed with this token reaches the member whose
        // points are taken.
        JsonObject seeded = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        seeded.addProperty("point", points);
        Member member = new Member();
        member.setId(seeded.get("id").getAsInt());
        member.setToken(seeded.get("token").getAsString());
        member.setPoint(points);
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        // As in SignedIn.user, HttpUtils is pointed at the preferences just written, so its
        // requests carry this member's token.
        HttpUtils.sp = BaseApplicationLike.getInstance().sp;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRightIsExchangedForItsPoints() throws Exception {
        // 100 points cover the 30-point right; after the exchange the server should hold 100 - 30
        // = 70.
        pointsMember(100);
        PointExchangeMoreActivity activity = screens.open(PointExchangeMoreActivity.class);
        RecyclerView gifts = activity.findViewById(R.id.rv_point_exchange);
        // The adapter is null until the server's list arrives, so the wait checks for both an
        // adapter and its two rights.
        LoginFlowTest.waitFor(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2);
        // the first right, 3 days of VIP for 30 points
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = gifts.getAdapter();
        // The row is created and bound directly through the adapter, so its item view exists and
        // can be clicked without a layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(gifts, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        assertEquals("3天会员", ((TextView) exchange.findViewById(R.id.tv_good_title)).getText().toString());
        assertEquals("30", ((TextView) exchange.findViewById(R.id.tv_need_pay_integral)).getText().toString());

        exchange.findViewById(R.id.tv_go_exchange).performClick();
        // This is the same seeded object pointsMember changed; its point value is read only after
        // the dialog has closed.
        JsonObject member = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        // The dialog closing is taken as the sign that the exchange request has finished.
        LoginFlowTest.waitFor(() -> !exchange.isShowing());
        assertEquals(70, member.get("point").getAsInt());
        // Exactly one exchange is recorded, so the single click sent a single request.
        assertEquals(1, StubServer.data("points").getAsJsonObject().getAsJsonArray("exchanges").size());
    }
}
