package com.ixlanex.brainmusic.view;

import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.Gson;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.activity.DefaultBrainPlayListActivity;
import com.ixlanex.brainmusic.ui.activity.NewBrainPlayListActivity;
import com.ixlanex.brainmusic.ui.activity.SelectPlayListActivity;
import com.ixlanex.brainmusic.view.player.PlayerTestSupport;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.MusicPlayProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

/**
 * The user creates a white-noise playlist (the server gives it an id; stored and listed), adds two liked mixes
 * to it and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoisePlayListTest {

    @Test
    public void aNewPlaylistIsCreatedOnTheServerAndListed() throws Exception {
        opened();
    }

    /** The new playlist's page, opened with its two mixes. */
    private static NewBrainPlayListActivity opened() throws Exception {
        PlayerTestSupport.startEngine();
        // the store is the process's (the database of its first test): an earlier test's likes and playlists go
        offMain(() -> {
            FavouriteRepository.getInstance().deleteAll();
            PlayListRepository.instance().clearAll();
            return true;
        });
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

        // two liked mixes are added to it from the favourites (SelectPlayListActivity: tick the playlist, add)
        // (a mix liked here is known by the second it was liked in, until it is synced)
        like("雨夜", 15, 17, 19);
        ListsTestSupport.waitFor(screen, () -> liked().size() == 1);
        Thread.sleep(1000);
        like("晨风", 1, 2, 3);
        ListsTestSupport.waitFor(screen, () -> liked().size() == 2);
        List<FavouriteBean> liked = liked();
        SelectPlayListActivity select = Robolectric.buildActivity(SelectPlayListActivity.class, new Intent()
                .putExtra("favourite_list", new Gson().toJson(liked))).setup().get();
        ListsTestSupport.waitFor(select, () -> "午睡".equals(firstTitle(select)));
        ((RecyclerView) select.findViewById(R.id.play_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("已选择1个播单", ((TextView) select.findViewById(R.id.tv_select_title)).getText().toString());
        select.findViewById(R.id.rcrl_add_btn).performClick();
        ListsTestSupport.waitFor(select, () -> offMain(() -> PlayListRepository.instance().queryAllNoDeleteByID(serverId).blockingFirst()).size() == 2);

        // tapping the playlist opens it by its id (NewBrainPlayListActivity), with its name and its mix
        ((RecyclerView) screen.findViewById(R.id.play_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent route = ListsTestSupport.routed();
        assertEquals(NewBrainPlayListActivity.class.getName(), route.getComponent().getClassName());
        NewBrainPlayListActivity list = Robolectric.buildActivity(NewBrainPlayListActivity.class, route).setup().get();
        ListsTestSupport.waitFor(list, () -> ((RecyclerView) list.findViewById(R.id.rv_play_list)).getAdapter().getItemCount() == 2);
        assertEquals("午睡", ((TextView) list.findViewById(R.id.tv_play_list_title)).getText().toString());
        assertEquals(Arrays.asList("雨夜", "晨风"), Arrays.asList(rowTitle(list, 0), rowTitle(list, 1)));
        return list;
    }

    // Times set on the page (manage mode, 设置时间, on one mix and then on the other) keep the two items,
    // on the device after the sync and on the reopened page
    @Test
    public void timesSetOnTheItemsKeepTheirCount() throws Exception {
        NewBrainPlayListActivity page = opened();
        int serverId = page.getIntent().getIntExtra("id", 0);
        setTime(page, 0, 1);
        synced(serverId);
        setTime(page, 1, 3);
        synced(serverId);
        assertEquals(2, offMain(() -> PlayListRepository.instance().queryAllByID(serverId).blockingFirst()).size());
        assertEquals(2, StubServer.data("playlists").getAsJsonObject().getAsJsonArray("items").size());

        NewBrainPlayListActivity reopened = Robolectric.buildActivity(NewBrainPlayListActivity.class, page.getIntent()).setup().get();
        ListsTestSupport.waitFor(reopened, () -> ((RecyclerView) reopened.findViewById(R.id.rv_play_list)).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("雨夜 01:00", "晨风 03:00"), Arrays.asList(rowTitle(reopened, 0) + " " + rowTime(reopened, 0),
                rowTitle(reopened, 1) + " " + rowTime(reopened, 1)));
    }

    // 播放全部 plays the first mix for its minute (its timer runs from the start), then the second for its
    // minute, then the first again
    @Test
    public void playAllPlaysEachMixForItsTime() throws Exception {
        NewBrainPlayListActivity page = opened();
        for (int id : new int[]{1, 2, 3, 15, 17, 19}) {
            PlayerTestSupport.downloaded(2, id);
        }
        setTime(page, 0, 1);
        setTime(page, 1, 1);
        int first = "雨夜".equals(rowTitle(page, 0)) ? 15 : 1;
        try {
            page.findViewById(R.id.rcrl_play_all).performClick();
            PlayerTestSupport.waitPlaying(first);
            for (int step = 0; step < 50; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(2);
            }
            // the mix's own timer (its minute) runs from the start
            MusicPlayProgress progress = XinChaoMusicHelper.musicController.getCurrentPlayProgress();
            assertEquals(60000, progress.getDuration());
            assertTrue("the mix's minute runs", progress.getProgress() > 0);
            int second = first == 15 ? 1 : 15;
            playsItsMinute(first, second);
            playsItsMinute(second, first);
        } finally {
            PlayerTestSupport.pauseAll();
        }
    }

    /** The mix plays out its minute (its timer's last progress), then the next one plays. */
    private static void playsItsMinute(int mix, int next) throws Exception {
        long played = 0;
        long end = System.currentTimeMillis() + 30000;
        while (PlayerTestSupport.state().getId1() == mix && System.currentTimeMillis() < end) {
            played = Math.max(played, XinChaoMusicHelper.musicController.getCurrentPlayProgress().getProgress());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
        }
        assertTrue("played its minute: " + played, played >= 55000);
        PlayerTestSupport.waitPlaying(next);
    }

    /**
     * The user sets a mix's play time: ticks its row (the page turns to manage mode), 设置时间, scrolls the picker, 保存,
     * 完成. The page's animators end at once (their frames move Robolectric's clock on, see README).
     */
    private static void setTime(NewBrainPlayListActivity page, int row, int minutes) throws Exception {
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        RecyclerView rows = page.findViewById(R.id.rv_play_list);
        ListsTestSupport.layout(page);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_set_time).performClick();
        ListsTestSupport.waitFor(page, () -> page.getSupportFragmentManager().findFragmentByTag("select_time") != null);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("select_time");
        shadowOf(Looper.getMainLooper()).idle();
        NumberPicker picker = dialog.getDialog().findViewById(R.id.npr);
        for (int i = 0; i < 100 && picker.getValue() != minutes; i++) {
            picker.scrollBy(0, picker.getValue() > minutes ? 10 : -10);
        }
        dialog.getDialog().findViewById(R.id.tv_save).performClick();
        page.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Until the playlist's items have their server ids and none waits for sync, and a second more for the rest of the
     * sync (its download, whose writes would otherwise land in the next test's store).
     */
    private static void synced(int serverId) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        for (int settle = 0; settle < 20 && System.currentTimeMillis() < end; ) {
            settle = offMain(() -> PlayListRepository.instance().queryAllByID(serverId).blockingFirst()).stream()
                    .anyMatch(item -> item.getNeed_sync() != 0 || item.getItem_id() == -1) ? 0 : settle + 1;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static String rowTime(NewBrainPlayListActivity page, int row) {
        RecyclerView rows = page.findViewById(R.id.rv_play_list);
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_collect_play_time)).getText().toString();
    }

    /** A member with no playlist sees the example lists (from the server); a tap opens one with its mixes. */
    @Test
    public void withNoPlaylistTheExampleListsShowAndOneOpens() throws Exception {
        PlayerTestSupport.startEngine();
        // (another case of this JVM may have stored a playlist)
        offMain(() -> {
            CoDataBase.getInstance().clearAllTables();
            return null;
        });
        NoisePlayListActivity screen = Robolectric.buildActivity(NoisePlayListActivity.class).setup().get();
        RecyclerView examples = screen.findViewById(R.id.play_list_default);
        ListsTestSupport.waitFor(screen, () -> examples.findViewHolderForAdapterPosition(1) != null);
        View first = examples.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("雨夜安眠", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2个白噪音组合 共10分钟", ((TextView) first.findViewById(R.id.tv_sec_title)).getText().toString());
        assertEquals("午后小憩", ((TextView) examples.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());

        first.performClick();
        Intent route = ListsTestSupport.routed();
        assertEquals(DefaultBrainPlayListActivity.class.getName(), route.getComponent().getClassName());
        DefaultBrainPlayListActivity list = Robolectric.buildActivity(DefaultBrainPlayListActivity.class, route).setup().get();
        RecyclerView mixes = list.findViewById(R.id.rv_play_list);
        ListsTestSupport.waitFor(list, () -> mixes.findViewHolderForAdapterPosition(1) != null);
        assertEquals("雨夜安眠", ((TextView) list.findViewById(R.id.tv_play_list_title)).getText().toString());
        assertEquals("播放全部(2)", ((TextView) list.findViewById(R.id.tv_play_all)).getText().toString());
        assertEquals("溪边虫鸣", ((TextView) mixes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_collect_title)).getText().toString());
    }

    private static void like(String name, int... ids) {
        FavouriteRepository.getInstance().addGroup2Favourite(name, ids, new String[]{"", "", ""},
                new String[]{"#000000", "#000000", "#000000"}, new int[3], new float[3], new float[3],
                new String[]{"", "", ""}, new float[]{1, 1, 1}, new float[]{1, 1, 1}, new float[]{1, 1, 1}, new int[]{1, 1, 1}, null);
    }

    private static String rowTitle(NewBrainPlayListActivity page, int row) {
        ListsTestSupport.layout(page);
        RecyclerView rows = page.findViewById(R.id.rv_play_list);
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_collect_title)).getText().toString();
    }

    /** The stored favourites 雨夜 and 晨风 (the repository answers null for none). */
    private static List<FavouriteBean> liked() {
        List<FavouriteBean> all = offMain(() -> FavouriteRepository.getInstance().queryAllByIndex());
        List<FavouriteBean> found = new java.util.ArrayList<>();
        for (FavouriteBean bean : all == null ? found : all) {
            if ("雨夜".equals(bean.getFav_name()) || "晨风".equals(bean.getFav_name())) {
                found.add(bean);
            }
        }
        return found;
    }

    private static List<PlayListModel> offMainList() {
        return offMain(() -> PlayListRepository.instance().queryAll().blockingFirst());
    }

    private static String firstTitle(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.play_list);
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString();
    }
}
