package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.ui.activity.MineVipCardActivity;
import com.ixlanex.brainmusic.ui.activity.VipCardActivity;
import com.ixlanex.brainmusic.ui.fragment.MineVipCardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Job 57: the gift-card page shows the card plans, the covers of the chosen one and its price to pay. */
@RunWith(RobolectricTestRunner.class)
public class VipCardTest {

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
    public void plansAndTheFirstPlansCoversShow() throws Exception {
        SignedIn.member();
        VipCardActivity activity = screens.open(VipCardActivity.class);
        RecyclerView plans = activity.findViewById(R.id.rv_vip_price);
        ViewPager covers = activity.findViewById(R.id.vp_cards);
        LoginFlowTest.waitFor(() -> plans.getAdapter().getItemCount() == 2
                && covers.getAdapter() != null && covers.getAdapter().getCount() > 0);
        TextView pay = activity.findViewById(R.id.tv_go_join_vip);
        LoginFlowTest.waitFor(() -> activity.getString(R.string.str_vip_join_price, "18").equals(pay.getText().toString()));
    }

    /** "我的礼品卡": the received tab lists the card a friend gave, with its plan's name, to give one back. */
    @Test
    @SuppressWarnings("unchecked")
    public void myGiftCardsListTheCardReceived() throws Exception {
        SignedIn.member();
        MineVipCardActivity activity = screens.open(MineVipCardActivity.class);
        LoginFlowTest.waitFor(() -> received(activity) != null && received(activity).getAdapter().getItemCount() == 1);
        RecyclerView list = received(activity);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("会员卡 1个月", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("回赠礼品卡", ((TextView) row.itemView.findViewById(R.id.tv_go_share)).getText().toString());
    }

    private static RecyclerView received(MineVipCardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineVipCardFragment && f.getArguments().getInt("position") == 2 && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_message);
            }
        }
        return null;
    }
}
