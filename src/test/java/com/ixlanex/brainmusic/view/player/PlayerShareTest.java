package com.ixlanex.brainmusic.view.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonArray;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.account.SignedIn;
import com.ixlanex.brainmusic.ui.activity.SendArticleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The player's share sheet of a three-sound mix lists the ways to share, and posting to the community hands the mix on;
 * a mix's and a coax's card are shared as pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerShareTest {

    @After
    public void forgetPreferences() {
        // the share's request kept this test's preferences in HttpUtils (they hold the signed-in member), the card's sharer signs out
        SignedIn.nobody();
    }

    @Test
    public void aMixSharedToTheCommunityOpensThePostWithItsSounds() throws Exception {
        PlayerShareActivity sheet = open(mix());
        RecyclerView ways = sheet.findViewById(R.id.rv_share);
        RecyclerView more = sheet.findViewById(R.id.rv_share_other);
        ListsTestSupport.waitFor(sheet, () -> titles(ways).size() == 6 && titles(more).size() == 2);
        // (微信收藏 has no way for a mix)
        assertEquals("[发到社区, 微信好友, 朋友圈, 微博, QQ, QQ空间]", titles(ways).toString());
        assertEquals("[更多, 分享图片]", titles(more).toString());

        ways.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent post = ListsTestSupport.routed();
        assertEquals(SendArticleActivity.class.getName(), post.getComponent().getClassName());
        FavouriteBean shared = (FavouriteBean) post.getSerializableExtra("sharebean");
        assertEquals("雨夜", shared.getFav_name());
        assertEquals(3, shared.getItems().size());
        assertEquals("雷", shared.getItems().get(1).getName());
        assertEquals(0, shared.getItems().get(2).getPlaying());
        assertTrue(sheet.isFinishing());
        // the server keeps the shared mix
        JsonArray kept = StubServer.data("music_shares").getAsJsonArray();
        assertEquals(1, kept.size());
        assertEquals("风", kept.get(0).getAsJsonObject().getAsJsonArray("sounds").get(2).getAsJsonObject().get("musicdesc").getAsString());
    }

    /** "分享图片" shows a mix's card with its sounds, and a coax's (哄睡) with its title; a share way hands on the card's picture. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, which the waits lay the sheet out on (1080 x 1920)
    public void aMixsAndACoaxsCardsAreSharedAsPictures() throws Exception {
        PlayerShareActivity sheet = open(mix());
        SignedIn.member();
        View card = sharedCard(sheet, R.id.layout_share_brain, R.id.layout_share_view_brain, R.id.layout_shareWechat_brain);
        assertEquals("雨", ((TextView) card.findViewById(R.id.tv_share_music_1_brain)).getText().toString());
        assertEquals("风", ((TextView) card.findViewById(R.id.tv_share_music_3_brain)).getText().toString());
        assertEquals("by Night owl", ((TextView) card.findViewById(R.id.tv_share_user_name_brain)).getText().toString());

        // what a liked coax hands the share route from the favourites (FavouritesFragment: its func type 29 and star id)
        Bundle coax = new Bundle();
        coax.putInt("func_type", 29);
        coax.putInt("id", 1);
        sheet = open(coax);
        card = sharedCard(sheet, R.id.layout_share_coax_2, R.id.layout_share_view_coax_2, R.id.layout_shareWechat_coax_2);
        assertEquals("林夏哄你睡", ((TextView) card.findViewById(R.id.tv_star_name_share_coax_2)).getText().toString());
    }

    /** Taps "分享图片" and the card's WeChat way: the card's panel shows, then closes, and the picture is the card's size. */
    private static View sharedCard(PlayerShareActivity sheet, int panelId, int cardId, int wechat) throws Exception {
        RecyclerView more = sheet.findViewById(R.id.rv_share_other);
        ListsTestSupport.waitFor(sheet, () -> titles(more).size() == 2);
        more.findViewHolderForAdapterPosition(1).itemView.performClick();
        View panel = sheet.findViewById(panelId);
        ListsTestSupport.waitFor(sheet, () -> panel.getVisibility() != View.GONE);
        ScreenTestSupport.fadedIn(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        sheet.findViewById(wechat).performClick();
        ListsTestSupport.waitFor(sheet, () -> panel.getVisibility() == View.GONE);
        View card = sheet.findViewById(cardId);
        ScreenTestSupport.sharedPictureOf(card);
        return card;
    }

    /** The share sheet as the route opens it. */
    private static PlayerShareActivity open(Bundle extras) throws Exception {
        ListsTestSupport.start();
        ScreenTestSupport.clicksReady();
        ARouter.getInstance().build("/player/share").with(extras).navigation();
        Intent route = ListsTestSupport.routed();
        assertEquals(PlayerShareActivity.class.getName(), route.getComponent().getClassName());
        return Robolectric.buildActivity(PlayerShareActivity.class, route).setup().get();
    }

    /** What the player hands its share route for a mix that plays (PlayerActivity, 分享). */
    private static Bundle mix() {
        Bundle mix = new Bundle();
        mix.putInt("func_type", 2);
        mix.putString("name", "雨夜");
        String[] names = {"雨", "雷", "风"};
        String[] colors = {"#3A7BD5", "#00D2FF", "#C471ED"};
        int[] ids = {17, 15, 16};
        String[] n = {"", "2", "3"};
        for (int i = 0; i < 3; i++) {
            mix.putInt(i == 0 ? "id" : "id" + n[i], ids[i]);
            mix.putString("color" + (i + 1), colors[i]);
            mix.putString("name" + (i + 1), names[i]);
            mix.putString("icon" + (i + 1), "");
            mix.putFloat("volume" + (i + 1), 0.5f);
            mix.putBoolean(i == 0 ? "isPlay" : "isPlay" + n[i], i != 2);
            mix.putInt("isVip" + (i + 1), 0);
        }
        return mix;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : firstText(holder.itemView);
            if (name != null) {
                titles.add(name.getText().toString());
            }
        }
        return titles;
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
