package com.ixlanex.brainmusic.view;

import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.offMain;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.player.PlayerTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServer;

/** Job 22: the user creates a white-noise playlist; the server gives it an id and it is stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class NoisePlayListTest {

    @Test
    public void aNewPlaylistIsCreatedOnTheServerAndListed() throws Exception {
        PlayerTestSupport.startEngine();
        NoisePlayListActivity screen = Robolectric.buildActivity(NoisePlayListActivity.class).setup().get();

        screen.findViewById(R.id.bar_opr).performClick();
        ListsTestSupport.waitFor(screen, () -> screen.getSupportFragmentManager().findFragmentByTag("add_new") != null);
        DialogFragment name = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("add_new");
        ((EditText) name.getDialog().findViewById(R.id.et_name)).setText("午睡");
        name.getDialog().findViewById(R.id.tv_sure).performClick();

        ListsTestSupport.waitFor(screen, () -> !offMainList().isEmpty());
        List<PlayListModel> stored = offMainList();
        assertEquals("午睡", stored.get(0).getName());
        int serverId = StubServer.data("playlists").getAsJsonObject().getAsJsonArray("item_list")
                .get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals(serverId, stored.get(0).getPlaylist_id());
        // the list of the screen shows it (its row's title)
        ListsTestSupport.waitFor(screen, () -> "午睡".equals(firstTitle(screen)));
    }

    private static List<PlayListModel> offMainList() {
        return offMain(() -> PlayListRepository.instance().queryAll().blockingFirst());
    }

    private static String firstTitle(NoisePlayListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.play_list);
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString();
    }
}
