/*
 * Two tests of RecommendMusicListFragment. One adds the fragment for scene 1 to a bare
 * FragmentActivity, with the API host pointed at StubServer, and waits for three rows. The other
 * calls musicMsgModel2AudioBean directly to check that each layer's prices land in the bean's own
 * numbered fields.
 */
package com.zenvitor.xinchao.selectmusicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.priteza.libmusic.model.AudioBean;
import com.zenvitor.xinchao.selectmusicmodule.alarm.MusicMsgModel;
import com.zenvitor.xinchao.selectmusicmodule.fragment.MusicBaseFragment;
import com.zenvitor.xinchao.selectmusicmodule.fragment.RecommendMusicListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SleepAidPickerTest {

    @Before
    public void setUp() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        // start() then reset() in every test, so server data left by an earlier test is cleared
        // first.
        StubServer.start();
        StubServer.reset();
        // APIHOST is static, so it is set again in each test to follow the stub server's current
        // base URL.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    /**
     * Polls for up to 10000 ms, running queued main-looper tasks and sleeping 20 ms each round to
     * let background threads progress; the final assert fails with "not done in time" if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    /**
     * The picker's recommend tab for a scene lists the built-in night-rain mix first, then the
     * server's recommendations for that scene.
     */
    @Test
    public void theRecommendTabListsTheBuiltInMixThenTheScenesSounds() throws Exception {
        Bundle args = new Bundle();
        args.putInt(MusicBaseFragment.SELECT_MUSIC_SCENE, 1);
        RecommendMusicListFragment tab = new RecommendMusicListFragment();
        tab.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView() on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView rows = tab.getView().findViewById(com.fenroren.commonlib.R.id.contentlist);
        // Three rows: the built-in mix followed by the two sounds the server gives for the scene.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        assertEquals("夜雨助眠", title(rows, 0));
        assertEquals("雨声", title(rows, 1));
        assertEquals("炉火", title(rows, 2));
    }

    /**
     * A three-layer mix picked from the list keeps each layer's own price for its purchase.
     */
    @Test
    public void eachLayerOfAMixKeepsItsOwnPrice() {
        MusicMsgModel mix = new MusicMsgModel();
        mix.setTitle("林间");
        List<MusicMsgModel.Music_list> layers = new ArrayList<>();
        // Layer prices "1", "2" and "3", with original prices "10", "20" and "30" made by
        // appending "0".
        for (String price : new String[]{"1", "2", "3"}) {
            MusicMsgModel.Music_list layer = new MusicMsgModel.Music_list();
            layer.setPrice(price);
            layer.setPrice_origin(price + "0");
            layers.add(layer);
        }
        mix.setMusic_list(layers);

        // A new fragment that is never attached is enough, since only the conversion method is
        // called.
        AudioBean bean = new RecommendMusicListFragment().musicMsgModel2AudioBean(mix);

        assertEquals("1", bean.getPrice());
        assertEquals("2", bean.getPrice2());
        assertEquals("3", bean.getPrice3());
        // The third layer's original price "30" lands in origin_price3, so layers are not merged
        // or reordered.
        assertEquals("30", bean.getOrigin_price3());
    }

    /**
     * Same off-screen binding as in AlarmRingPickerTest, but it reads the tv_item_title view.
     */
    private static String title(RecyclerView rows, int position) {
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_item_title)).getText().toString();
    }
}
