/*
 * Tests the official-playlist screens and the mix-list adapter. The list tests build
 * OfficialPlayListActivity with a tag_id extra against the stub server and read the selected tab's
 * titles from the ViewPager's current fragment through titles(). The playback test follows the
 * click's routed intent into the detail screen and checks its collect and play buttons against the
 * stub server's live data and the music connection's now-playing item. The `service` field tells
 * tearDown whether that test brought up the service, connection and database, which then have to
 * be stopped and reset. Two adapter tests build models with items() and check saveTop and
 * getListJson without any screen.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;
import com.fenroren.sleeplist.ListsTestSupport;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.adapter.MixPlayListAdapter;
import com.ixlanex.brainmusic.model.playlist.MusicPlayListItem;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.media.CoMusicService;
import com.zentador.libcomusic.media.MediaSessionBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** 奇妙播单 opens on the tag its caller names and lists that tag's official playlists; a playlist opens, is collected and plays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionBridge.Session.class, MediaSessionBridge.Controller.class,
        MediaSessionBridge.Controls.class})
public class OfficialPlayListTest {

    @Test
    public void theNamedTagsPlaylistsAreListed() throws Exception {
        ListsTestSupport.start();
        // Opens on tag_id 2; the titles read afterwards come only from that tab's list.
        OfficialPlayListActivity screen = Robolectric.buildActivity(OfficialPlayListActivity.class,
                new Intent().putExtra("tag_id", 2)).setup().get();

        // the 专注 tab: 林间小憩 (also 助眠) and 咖啡馆
        ListsTestSupport.waitFor(screen, () -> titles(screen).contains("咖啡馆"));
        List<String> shown = titles(screen);
        assertEquals(true, shown.contains("林间小憩"));
        // A playlist of another tag must not appear, so the list is filtered by the tag and does
        // not just hold everything.
        assertEquals(false, shown.contains("雨夜入眠"));
    }

    // Set only by the playback test; tearDown treats null as the sign that no service, connection
    // or database needs cleaning up.
    private ServiceController<CoMusicService> service;

    @After
    public void tearDown() throws Exception {
        // Runs after every test: the playback test signs in through processUpdate, and that user
        // state is kept in UserInfoRepository beyond a single test.
        UserInfoRepository.processUpdate(null, 0, false, false, false);
        if (service != null) {
            // Playback is paused through the connection's controller before the service itself is
            // destroyed.
            CoMusicServiceConnection.getInstance().getController().pause();
            service.destroy();
            // CoMediaDatabase keeps its instance in the static INSTANCE field. It is read
            // reflectively, closed if present and set to null, so the next test opens a fresh
            // database under its own Application.
            Field instance = CoMediaDatabase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            CoMediaDatabase db = (CoMediaDatabase) instance.get(null);
            if (db != null) {
                db.close();
            }
            instance.set(null, null);
        }
    }

    @Test
    public void aPlaylistOpensIsCollectedAndPlays() throws Exception {
        ListsTestSupport.start();
        ScreenTestSupport.clicksReady();
        // Signs in as member 7 with "token-7" before any screen opens, so the collect request
        // carries this member.
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        // the music service as the app's connection binds it (the system's part of bindService)
        Application app = RuntimeEnvironment.getApplication();
        MediaSessionBridge.reset();
        service = Robolectric.buildService(CoMusicService.class).create();
        // Maps the service's component to the binder from onBind with the browser-service action.
        // This must happen before connect() below so that Robolectric gives that binder to the
        // connection's bindService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoMusicService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        CoMusicServiceConnection.init(app, null);
        CoMusicServiceConnection.getInstance().connect();
        ActivityController<OfficialPlayListActivity> listsScreen = Robolectric.buildActivity(OfficialPlayListActivity.class,
                new Intent().putExtra("tag_id", 1)).setup();
        OfficialPlayListActivity lists = listsScreen.get();
        // Clicking needs the row's view, so the test first waits until its title has been bound.
        ListsTestSupport.waitFor(lists, () -> titles(lists).contains("雨夜入眠"));
        // The index into titles() is used as the adapter position; that holds only while every
        // earlier row is bound, because titles() skips rows without a view holder.
        row(lists, titles(lists).indexOf("雨夜入眠")).performClick();
        // The click goes through the app's router, and routed() returns the intent it produced.
        // The detail screen is then built from that same intent so it receives the extras the list
        // passed.
        Intent route = ListsTestSupport.routed();
        assertEquals(OfficialDetailPlayListActivity.class.getName(), route.getComponent().getClassName());

        ActivityController<OfficialDetailPlayListActivity> detail = Robolectric.buildActivity(OfficialDetailPlayListActivity.class, route).setup();
        OfficialDetailPlayListActivity screen = detail.get();
        RecyclerView items = screen.findViewById(R.id.rv_playlists);
        // At least two items are needed, matching the two sounds the play step expects.
        ListsTestSupport.waitFor(screen, () -> items.getAdapter() != null && items.getAdapter().getItemCount() >= 2);
        assertEquals("雨夜入眠", ((TextView) screen.findViewById(R.id.tv_top_titile)).getText().toString());

        // collected: the server keeps the member among its likers
        screen.findViewById(R.id.lsv).performClick();
        // likers() reads the stub server's live JSON, so the wait ends once the collect request
        // has been stored there.
        ListsTestSupport.waitFor(screen, () -> likers(301).size() == 1);

        // played: the music engine gets its two sounds, from the first
        screen.findViewById(R.id.rcrl_play_all).performClick();
        // getNowPlaying is null until the service reports an item, which is why it is checked for
        // null before getMediaId is compared with "501".
        ListsTestSupport.waitFor(screen, () -> CoMusicServiceConnection.getInstance().getNowPlaying() != null
                && "501".equals(CoMusicServiceConnection.getInstance().getNowPlaying().getMediaId()));
        // The detail screen is torn down before the list screen, in the reverse order of opening.
        detail.pause().stop().destroy();
        listsScreen.pause().stop().destroy();
    }

    @Test
    public void topOfAShorterReloadedListStaysInIt() {
        // three sounds, all picked in manage mode; the list then comes back with one
        MixPlayListAdapter adapter = new MixPlayListAdapter(2);
        adapter.setData(items(11, 12, 13));
        adapter.setMode(MixPlayListAdapter.MANAGE_MODE);
        adapter.selectAll();
        List<MixPlayListModel> reloaded = items(11);
        // The selection was made over three items; the data is then replaced by a one-item list
        // before saveTop runs.
        adapter.setData(reloaded);

        adapter.saveTop();
        // saveTop must leave the reloaded list's only item, id 11, at the top, so it works within
        // the current data and not the selection made over the larger list.
        assertEquals(11, reloaded.get(0).getPlaylist_item_id());
    }

    @Test
    public void twoPickedSoundsAreLinkedWhenAdded() {
        MixPlayListAdapter adapter = new MixPlayListAdapter(2);
        adapter.setData(items(11, 12));
        adapter.setMode(MixPlayListAdapter.ADD2PLAYLIST_MODE);
        adapter.selectAll();

        // The adapter's JSON is parsed back into MusicPlayListItem. The first picked sound has
        // head 0 and next 12, and the second has head 11, so each one points to its neighbour in
        // the list.
        List<MusicPlayListItem> sent = JSON.parseArray(adapter.getListJson(), MusicPlayListItem.class);
        assertEquals(0, sent.get(0).getHead());
        assertEquals(12, sent.get(0).getNext());
        assertEquals(11, sent.get(1).getHead());
    }

    // Each model uses its id as both playlist_item_id and func_id (cast to int), with func_type 4,
    // playTime 600 and the name "sound <id>".
    private static List<MixPlayListModel> items(long... ids) {
        List<MixPlayListModel> items = new ArrayList<>();
        for (long id : ids) {
            MixPlayListModel item = new MixPlayListModel();
            item.setPlaylist_item_id(id);
            item.setFunc_id((int) id);
            item.setFunc_type(4);
            item.setPlayTime(600);
            item.setPlayListName("sound " + id);
            items.add(item);
        }
        return items;
    }

    private static JsonArray likers(int id) {
        // Walks official_playlists.playlists in the stub server's data and returns the likers
        // array of the matching entry. The array is the live object, so later calls see the
        // server's updates.
        for (JsonElement e : StubServer.data("official_playlists").getAsJsonObject().getAsJsonArray("playlists")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().getAsJsonArray("likers");
            }
        }
        // No entry with that id fails the test with the id as the message.
        throw new AssertionError(id);
    }

    private static View row(OfficialPlayListActivity screen, int position) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp);
        // Asks the pager's adapter for the fragment at the current position; unlike titles(), this
        // does not call finishUpdate and expects the page's view to exist.
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) pager.getAdapter()
                .instantiateItem(pager, pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.contentlist);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a
        // position outside the bound rows throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The playlist titles of the selected tab's list. */
    private static List<String> titles(OfficialPlayListActivity screen) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp);
        List<String> titles = new ArrayList<>();
        // Returns an empty list while the pager or its adapter is missing, so waitFor conditions
        // can call this during loading.
        if (pager == null || pager.getAdapter() == null) {
            return titles;
        }
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) pager.getAdapter()
                .instantiateItem(pager, pager.getCurrentItem());
        // finishUpdate follows instantiateItem as the PagerAdapter contract requires, completing
        // any fragment transaction that instantiateItem began.
        pager.getAdapter().finishUpdate(pager);
        View root = page.getView();
        RecyclerView list = root == null ? null : root.findViewById(R.id.contentlist);
        // The view and its adapter are checked again on each step, so a missing one gives an empty
        // result. Unbound rows and rows whose title is not a TextView are skipped, so the list can
        // be shorter than the item count.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View title = holder == null ? null : holder.itemView.findViewById(R.id.tv_title);
            if (title instanceof TextView) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }
}
