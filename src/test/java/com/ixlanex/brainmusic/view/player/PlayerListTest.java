/*
 * Both tests load the two-track queue from PlayerTestSupport.queue() into the engine in loop mode
 * 1, starting at index 0. They wait for 501 to play, then open PlayerListActivity with an
 * aid.status extra of 0. The first test reads the rows through names(), scrolls to row 1, clicks
 * it and waits for 502. The second counts the children of the liked page's frame with
 * likedLists(), before and after controller.recreate(), and expects one each time.
 */
package com.ixlanex.brainmusic.view.player;

import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.state;
import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.waitFor;
import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.waitPlaying;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.view.player.fragment.PlayerCurrentListFragment;
import com.ixlanex.brainmusic.view.player.fragment.PlayerLikeListFragment;
import com.priteza.libmusic.app.XinChaoMusicHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The now-playing list shows the queue, and picking another item plays it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerListTest {

    @After
    public void pause() throws Exception {
        PlayerTestSupport.pauseAll();
    }

    @Test
    public void theQueueIsListedAndAnotherItemIsPlayed() throws Exception {
        PlayerTestSupport.startEngine();
        ScreenTestSupport.clicksReady();
        // a list screen (官方推荐, one page) plays its queue from 潮汐, as PlayAudioHelper hands it to the engine
        XinChaoMusicHelper.musicController.setLoopPlayModel(1);
        XinChaoMusicHelper.musicController.playMusicByPositionInFunction(PlayerTestSupport.queue(), 0,
                PlayerCurrentListFragment.FP_ID_RECOMMEND, 0, 0, null, false);
        // 501 is the queue's first entry and 502 its second, so this waits until playback has
        // started at index 0.
        waitPlaying(501);
        // the player opens it with the bubble state it was given
        PlayerListActivity screen = Robolectric.buildActivity(PlayerListActivity.class,
                new android.content.Intent().putExtra("aid.status", 0)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // (the list fills on the engine's first state report)
        waitFor(() -> {
            ListsTestSupport.layout(screen);
            return list.getAdapter().getItemCount() == 2 && !names(screen).isEmpty();
        });
        assertEquals("潮汐", names(screen).get(0));

        // the user scrolls to the next item and picks it
        list.scrollToPosition(1);
        ListsTestSupport.layout(screen);
        assertEquals("月光", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_hname)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // After the click, 502, the second entry, must be the one playing, and the state's name
        // must match the row that was clicked.
        waitPlaying(502);
        assertEquals("月光", state().getName());
    }

    // the list screen is built again (the device turned, or the app restored after the system ended it): its liked page holds one list
    @Test
    public void theLikedPageShowsOneListAfterTheScreenIsRebuilt() throws Exception {
        PlayerTestSupport.startEngine();
        ScreenTestSupport.clicksReady();
        XinChaoMusicHelper.musicController.setLoopPlayModel(1);
        XinChaoMusicHelper.musicController.playMusicByPositionInFunction(PlayerTestSupport.queue(), 0,
                PlayerCurrentListFragment.FP_ID_RECOMMEND, 0, 0, null, false);
        waitPlaying(501);
        // The controller is kept because recreate() needs it. controller.get() then returns the
        // rebuilt activity, so every check reads the current screen.
        ActivityController<PlayerListActivity> controller = Robolectric.buildActivity(PlayerListActivity.class,
                new android.content.Intent().putExtra("aid.status", 0)).setup();
        ListsTestSupport.layout(controller.get());
        assertEquals(1, likedLists(controller.get()));

        controller.recreate();
        ListsTestSupport.layout(controller.get());
        // The rebuilt screen must show the same single list as the first one.
        assertEquals(1, likedLists(controller.get()));
    }

    /**
     * Returns the child count of R.id.frame in the first PlayerLikeListFragment that has a view.
     * It returns -1 when no such page exists, so a missing page fails the check against 1 instead
     * of passing.
     */
    private static int likedLists(PlayerListActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof PlayerLikeListFragment && page.getView() != null) {
                return ((ViewGroup) page.getView().findViewById(R.id.frame)).getChildCount();
            }
        }
        return -1;
    }

    /**
     * Collects the tv_hname text of each position that has a bound view holder. Rows that are not
     * laid out are skipped, so the result can be shorter than the item count, or empty while the
     * adapter is unset.
     */
    private static List<String> names(PlayerListActivity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.rv_list);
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
