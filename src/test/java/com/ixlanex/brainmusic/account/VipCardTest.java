package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.api.ApiHost;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.pay.PayActivity;
import com.ixlanex.brainmusic.ui.activity.MineVipCardActivity;
import com.ixlanex.brainmusic.ui.activity.VipCardActivity;
import com.ixlanex.brainmusic.ui.fragment.MineVipCardFragment;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.zenvitor.xinchao.zenmode.ZenSceneTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * The gift-card page shows the card plans, the covers of the chosen one and its price to pay; a card is bought
 * from the coin balance, and one of the member's cards is given away by its share link.
 */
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
        ScreenTestSupport.clicksReady();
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
    public void myGiftCardsListTheCardReceived() throws Exception {
        SignedIn.member();
        MineVipCardActivity activity = screens.open(MineVipCardActivity.class);
        LoginFlowTest.waitFor(() -> cards(activity, 2) != null && cards(activity, 2).getAdapter().getItemCount() == 1);
        View row = ZenSceneTest.row(cards(activity, 2), 0);
        assertEquals("会员卡 1个月", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("回赠礼品卡", ((TextView) row.findViewById(R.id.tv_go_share)).getText().toString());
    }

    /**
     * "赠送好友": the share panel's QR code carries the card's link, a share way hands on the card's picture, and the
     * card shows as given ("继续赠送").
     */
    @Test
    public void aCardIsGivenAwayByItsLink() throws Exception {
        SignedIn.member();
        MineVipCardActivity activity = screens.open(MineVipCardActivity.class);
        LoginFlowTest.waitFor(() -> cards(activity, 0) != null && cards(activity, 0).getAdapter().getItemCount() == 1);
        TextView give = ZenSceneTest.row(cards(activity, 0), 0).findViewById(R.id.tv_go_share);
        assertEquals("赠送好友", give.getText().toString());
        give.performClick();
        TextView card = activity.findViewById(R.id.tv_share_card_title);
        LoginFlowTest.waitFor(() -> "会员卡 1个月18元".equals(card.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_share).getVisibility());
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_share_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("https://example.com/card/301", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
        // the card with its title and code is drawn into the picture that a share way hands on; the panel closes
        View shareView = activity.findViewById(R.id.layout_share_view);
        assertEquals(shareView, card.getParent());
        assertEquals(shareView, activity.findViewById(R.id.img_share_qrcode).getParent().getParent());
        activity.findViewById(R.id.layout_shareWechatMoment).performClick();
        LoginFlowTest.waitFor(() -> activity.findViewById(R.id.layout_share).getVisibility() == View.GONE);
        ScreenTestSupport.sharedPictureOf(shareView);

        MineVipCardActivity again = screens.open(MineVipCardActivity.class);
        LoginFlowTest.waitFor(() -> cards(again, 0) != null && cards(again, 0).getAdapter().getItemCount() == 1);
        assertEquals("继续赠送", ((TextView) ZenSceneTest.row(cards(again, 0), 0).findViewById(R.id.tv_go_share)).getText().toString());
    }

    /**
     * With 30 coins the month card (18, less the 5 of the best coupon) is paid from the balance and is the member's;
     * then the year card is short: the coin pack that covers the rest opens to pay, and nothing more is bought.
     */
    @Test
    public void aCardIsBoughtFromTheBalanceAndAShortOneOpensTheTopUp() throws Exception {
        coinMember(30);
        VipCardActivity activity = screens.open(VipCardActivity.class);
        TextView pay = activity.findViewById(R.id.tv_go_join_vip);
        ViewPager covers = activity.findViewById(R.id.vp_cards);
        LoginFlowTest.waitFor(() -> covers.getAdapter() != null && covers.getAdapter().getCount() > 0
                && activity.getString(R.string.str_vip_join_price, "18").equals(pay.getText().toString()));
        activity.findViewById(R.id.tv_switch_share_count).performClick();
        Dialog checkout = checkout(pay, "13.00", "立即支付");
        LoginFlowTest.waitFor(() -> !checkout.isShowing());
        JsonObject account = StubServer.data("account").getAsJsonObject().getAsJsonObject("member");
        assertEquals(17, account.get("shell_count").getAsInt());
        assertEquals(17f, BaseApplicationLike.getInstance().getMember().getShell_count_total(), 0f);
        JsonArray records = StubServer.data("vip").getAsJsonObject().getAsJsonArray("card_records");
        assertEquals(4, records.size());
        assertEquals(41, records.get(3).getAsJsonObject().get("goods_id").getAsInt());

        ZenSceneTest.row(activity.findViewById(R.id.rv_vip_price), 1).performClick();
        LoginFlowTest.waitFor(() -> covers.getAdapter().getCount() > 0);
        checkout(pay, "165.00", "充值并购买");
        Intent topUp = InviteFriendTest.started(activity);
        assertEquals(PayActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals(12, ((VipPrice) topUp.getSerializableExtra("vipPrice")).getGoods_id());
        assertEquals(17, account.get("shell_count").getAsInt());
        assertEquals(4, records.size());
    }

    /** Pay tapped while the plan just chosen still loads its covers opens no checkout; the covers then show. */
    @Test
    public void payWhileTheChosenPlansCoversLoadOpensNoCheckout() throws Exception {
        coinMember(30);
        VipCardActivity activity = screens.open(VipCardActivity.class);
        TextView pay = activity.findViewById(R.id.tv_go_join_vip);
        ViewPager covers = activity.findViewById(R.id.vp_cards);
        LoginFlowTest.waitFor(() -> covers.getAdapter() != null && covers.getAdapter().getCount() > 0
                && activity.getString(R.string.str_vip_join_price, "18").equals(pay.getText().toString()));
        activity.findViewById(R.id.tv_switch_share_count).performClick();
        Dialog before = ShadowDialog.getLatestDialog();
        ZenSceneTest.row(activity.findViewById(R.id.rv_vip_price), 1).performClick();
        assertEquals(0, covers.getAdapter().getCount());
        pay.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        LoginFlowTest.waitFor(() -> covers.getAdapter().getCount() > 0);
    }

    /** Pays for the chosen card in its checkout once the price (after the best coupon) and the button show. */
    private static Dialog checkout(TextView pay, String price, String go) throws Exception {
        pay.performClick();
        Dialog checkout = ShadowDialog.getLatestDialog();
        TextView button = checkout.findViewById(R.id.tv_go_pay);
        LoginFlowTest.waitFor(() -> price.equals(((TextView) checkout.findViewById(R.id.tv_price)).getText().toString()));
        assertEquals(go, button.getText().toString());
        button.performClick();
        return checkout;
    }

    /** The server's member 1001 (its mobile bound), whose coin balance the shell payments spend, signed in with the coins. */
    private static void coinMember(int coins) {
        StubServer.data("account").getAsJsonObject().getAsJsonObject("member").addProperty("shell_count", coins);
        JsonObject seeded = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        seeded.addProperty("mobile", "13800001001");
        Member member = JSON.parseObject(seeded.toString(), Member.class);
        member.setShell_count_total(coins);
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        HttpUtils.sp = BaseApplicationLike.getInstance().sp;
    }

    private static RecyclerView cards(MineVipCardActivity activity, int tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineVipCardFragment && f.getArguments().getInt("position") == tab && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_message);
            }
        }
        return null;
    }
}
