package com.ixlanex.brainmusic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonParser;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.player.PlayerTestSupport;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicDownloaderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** The content the user bought (here: set paid by the test itself) is listed under 我购买的 and, tapped, reaches the player. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListTest {

    @Test
    public void boughtContentIsListed() throws Exception {
        MusicDownloaderTest.bindDownloadServiceInProcess(RuntimeEnvironment.getApplication());
        PlayerTestSupport.startEngine();
        StubServer.putData("purchases", JsonParser.parseString("[{\"order_id\": 31, \"order_func_type\": 4,"
                + " \"order_func_id\": 12, \"order_func_info\": {\"name\": \"晚安故事\", \"icon\": \"\", \"category\": \"哄睡\","
                + " \"needcoin\": 1, \"category_music\": []}}]"));
        PurchaseListActivity screen = Robolectric.buildActivity(PurchaseListActivity.class).setup().get();

        ListsTestSupport.waitFor(screen, () -> titles(screen).size() == 1);
        assertEquals("晚安故事", titles(screen).get(0));
        assertEquals("我购买的", ((TextView) screen.findViewById(R.id.big_title)).getText().toString());

        // tapped, the story is fetched and handed to the player (which decrypts it): its file passes the engine's
        // check against the storage's "?stat" (a file that fails it is deleted and never reaches the player)
        // in repeat, as the stand-in's one-second tone plays through at once (see IdolSleepTest)
        XinChaoMusicHelper.musicController.setLoopPlayModel(1);
        ((RecyclerView) screen.findViewById(R.id.contentlist)).findViewHolderForAdapterPosition(0).itemView.performClick();
        String url = StubServer.baseUrl() + "files/music/4_12.cbc";
        PlayerTestSupport.waitFor(() -> new File(BasePlayAudioAdapter.getDecryptionPath(1, url)).exists());
        assertTrue(new File(BasePlayAudioAdapter.getRealPath(1, url, "secret")).exists());
        try {
            PlayerTestSupport.waitPlaying(12);
        } finally {
            PlayerTestSupport.pauseAll();
        }
    }

    private static List<String> titles(PurchaseListActivity screen) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.contentlist);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View title = holder == null ? null : holder.itemView.findViewById(R.id.tv_pcrtitile);
            if (title instanceof TextView) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }
}
