/*
 * Checks the favourites screen end to end. A logged-in user adds a single track and a three-sound
 * group through FavouriteRepository, and the test waits until both are stored. It then opens
 * MyFavouritesActivity through its ARouter route and reads the row titles. Next it deletes the
 * track through row selection, the delete button and the confirm dialog, and checks that the
 * screen and the repository both hold only the group. The helpers read titles only from rows that
 * have a bound view holder, so every check first polls until the rows exist.
 */
package com.ixlanex.brainmusic.ui.fragment;

import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.offMain;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.view.player.PlayerTestSupport;
import com.ixlanex.brainmusic.ui.activity.MyFavouritesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** What the user liked (a track and a three-sound mix) is listed under 我喜欢的 and can be deleted there. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Runs even when the test fails, so the login made in the test never carries over to another
     * test.
     */
    @After
    public void logOut() {
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    @Test
    public void likedItemsAreListedAndOneIsDeleted() throws Exception {
        PlayerTestSupport.startEngine();
        ScreenTestSupport.clicksReady();
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        FavouriteRepository.getInstance().addSingleItem2Favourite(12, 4, "晚安故事", "睡前", 0, "0", "0", "", null);
        // The group's arrays are parallel with one slot per sound, so every array has length 3,
        // lining up ids 1, 2, 3 with names 雨, 雷, 风.
        FavouriteRepository.getInstance().addGroup2Favourite("雨夜", new int[]{1, 2, 3}, new String[]{"雨", "雷", "风"},
                new String[]{"#000000", "#000000", "#000000"}, new int[]{0, 0, 0}, new float[]{0, 0, 0}, new float[]{0, 0, 0},
                new String[]{"", "", ""}, new float[]{1, 1, 1}, new float[]{1, 1, 1}, new float[]{1, 1, 1}, new int[]{1, 1, 1}, null);
        // The adds are not assumed to be stored at once, so the looper is idled in 20 ms steps for
        // up to 10 seconds until the repository holds both entries.
        long end = System.currentTimeMillis() + 10000;
        while (liked() < 2 && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // the Mine tab opens it by its route
        ARouter.getInstance().build("/mys/favourite").navigation();
        // The Intent produced by the navigation is checked for its target and then reused to build
        // the screen itself.
        Intent route = ListsTestSupport.routed();
        assertEquals(MyFavouritesActivity.class.getName(), route.getComponent().getClassName());
        MyFavouritesActivity screen = Robolectric.buildActivity(MyFavouritesActivity.class, route).setup().get();
        ListsTestSupport.waitFor(screen, () -> names(screen).size() == 2);
        assertEquals(2, names(screen).size());
        assertEquals(true, names(screen).contains("晚安故事") && names(screen).contains("雨夜"));
        // the mix's row shows its three sounds, the track's row none (they sit in the row's `items`, hidden for a track)
        RecyclerView rows = screen.findViewById(R.id.contentlist);
        // position() looks each row up by its visible title, since the adapter order of the track
        // and the group is not fixed by the test.
        assertEquals(true, rows.findViewHolderForAdapterPosition(position(rows, "雨夜")).itemView.findViewById(R.id.item_no3).isShown());
        assertEquals(false, rows.findViewHolderForAdapterPosition(position(rows, "晚安故事")).itemView.findViewById(R.id.item_no1).isShown());

        // select the track's row (edit mode), delete, confirm
        RecyclerView list = screen.findViewById(R.id.contentlist);
        list.findViewHolderForAdapterPosition(position(list, "晚安故事")).itemView.findViewById(R.id.select_icon).performClick();
        ListsTestSupport.waitFor(screen, () -> screen.findViewById(R.id.del_btn) != null);
        screen.findViewById(R.id.del_btn).performClick();
        // The confirm prompt is a DialogFragment added under the tag "tip", and its tv_sure button
        // confirms the delete.
        ListsTestSupport.waitFor(screen, () -> screen.getSupportFragmentManager().findFragmentByTag("tip") != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("tip")).getDialog().findViewById(R.id.tv_sure).performClick();

        // The row count and the stored count are polled together, so neither the screen nor the
        // repository is checked before the other has caught up.
        ListsTestSupport.waitFor(screen, () -> names(screen).size() == 1
                && liked() == 1);
        assertEquals("雨夜", names(screen).get(0));
        // Read again from the repository, not the screen, to prove that the remaining stored item
        // is the group.
        List<FavouriteBean> left = offMain(() -> FavouriteRepository.getInstance().queryAllByIndex());
        assertEquals("雨夜", left.get(0).getFav_name());
    }

    /** The stored favourites (the repository answers null for none). */
    private static int liked() {
        // The query runs through offMain, and the helper's result feeds the polling loops above.
        List<FavouriteBean> all = offMain(() -> FavouriteRepository.getInstance().queryAllByIndex());
        return all == null ? 0 : all.size();
    }

    /**
     * Returns the adapter position whose bound row shows name in tv_hname; rows without a view
     * holder are skipped, and -1 comes back when no row matches.
     */
    private static int position(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View title = holder == null ? null : holder.itemView.findViewById(R.id.tv_hname);
            if (title instanceof TextView && name.equals(((TextView) title).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Collects the tv_hname texts of rows that currently have a view holder, in adapter order, and
     * a missing list or adapter yields an empty list, so waitFor can poll it before the screen has
     * loaded.
     */
    private static List<String> names(MyFavouritesActivity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.contentlist);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View name = holder == null ? null : holder.itemView.findViewById(R.id.tv_hname);
            if (name instanceof TextView) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }
}
