package com.ixlanex.brainmusic.view;

import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.service.HistoryRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.player.PlayerTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The play history lists the recent plays (a track and a three-sound mix), plays the mix and clears them all. */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoryTest {

    @Test
    public void recentPlaysAreListedAndClearedAll() throws Exception {
        PlayerTestSupport.startEngine();
        long user = UserInfoRepository.instance().getUserId();
        PlayHistoryModel track = new PlayHistoryModel();
        track.setFunc_type(4);
        track.setFunc_id(12);
        track.setTitle("晚安故事");
        track.setSec_tltle("睡前");
        HistoryRepository.instance().save(track, user);
        PlayHistoryModel mix = new PlayHistoryModel();
        mix.setFunc_type(2);
        mix.setTitle("雨夜");
        mix.setBid1(15);
        mix.setBname1("红泥小炉");
        mix.setBid2(17);
        mix.setBname2("夜虫啾啾");
        mix.setBid3(19);
        mix.setBname3("溪流");
        HistoryRepository.instance().save(mix, user);
        long end = System.currentTimeMillis() + 10000;
        while (offMain(() -> HistoryRepository.instance().queryAllByUserId(user)).size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        NewPalyHistoryActivity screen = Robolectric.buildActivity(NewPalyHistoryActivity.class).setup().get();
        ListsTestSupport.waitFor(screen, () -> names(screen).size() == 2);
        assertTrue(names(screen).contains("晚安故事"));
        assertTrue(names(screen).contains("雨夜"));
        // the mix's row shows its three sounds, the track's row none (they sit in the row's `items`, hidden for a track)
        assertTrue(row(screen, "雨夜").findViewById(R.id.item_no1).isShown());
        assertFalse(row(screen, "晚安故事").findViewById(R.id.item_no1).isShown());

        // tapping the mix authorises its three sounds in one call and plays it (no audition page)
        row(screen, "雨夜").performClick();
        PlayerTestSupport.waitFor(() -> PlayerTestSupport.state() != null && PlayerTestSupport.state().getId1() == 15);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        PlayerTestSupport.pauseAll();

        screen.findViewById(R.id.bar_opr).performClick();
        ListsTestSupport.waitFor(screen, () -> screen.getSupportFragmentManager().findFragmentByTag("tip") != null);
        DialogFragment tip = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("tip");
        tip.getDialog().findViewById(R.id.tv_sure).performClick();
        // the screen deletes on a worker and reloads at once (a refresh it posts): the delete is let finish before the
        // main looper runs that reload, as it does on a device long before the refresh's pull animation has ended
        long cleared = System.currentTimeMillis() + 10000;
        while (!offMain(() -> HistoryRepository.instance().queryAllByUserId(user)).isEmpty() && System.currentTimeMillis() < cleared) {
            Thread.sleep(20);
        }
        assertEquals(0, offMain(() -> HistoryRepository.instance().queryAllByUserId(user)).size());
        // (the reload runs when the refresh's pull animation ends: the clock moves on)
        ListsTestSupport.waitFor(screen, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return names(screen).isEmpty();
        });
    }

    private static View row(NewPalyHistoryActivity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.contentlist);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tv_hname)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static List<String> names(NewPalyHistoryActivity screen) {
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
