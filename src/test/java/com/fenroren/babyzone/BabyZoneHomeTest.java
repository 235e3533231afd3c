package com.fenroren.babyzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.babyzone.home.ui.activity.BabyZoneHomeActivity;
import com.fenroren.sleeplist.ListsTestSupport;
import com.fenroren.guidegoodsleep.ui.GuideGoodSleepItemDetailActivity;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.pay.FullPayActivity;
import com.zenvitor.xinchao.zenmode.BabyZenModeActivity;
import com.fenroren.babyzone.home.ui.fragment.BabyZoneHomeFragment;
import com.fenroren.commonlib.api.ApiHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Baby zone home: shown (as the home pager shows its tab), it loads the baby music categories, the
 * animations and the evaluations from the server and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyZoneHomeTest {

    private String webHost;

    @Before
    public void setUp() throws Exception {
        // the stand-in server, and ARouter's context (the screens the tab opens are routes without a context)
        ListsTestSupport.start();
        webHost = ApiHost.CP_WEBHOST;
        ApiHost.CP_WEBHOST = StubServer.baseUrl() + "cp/";
    }

    @After
    public void tearDown() {
        ApiHost.CP_WEBHOST = webHost;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    // Created and started only: resuming calls Umeng's MobclickAgent, whose served bytecode fails the
    // JVM's verifier once Robolectric instruments it.
    @Test
    public void theTabShowsCategoriesAnimationsAndEvaluations() throws Exception {
        BabyZoneHomeActivity screen = Robolectric.buildActivity(BabyZoneHomeActivity.class).create().start().get();
        shadowOf(Looper.getMainLooper()).idle();
        BabyZoneHomeFragment home = (BabyZoneHomeFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(BabyZoneHomeFragment.class.getSimpleName());
        assertNotNull(home);
        home.setUserVisibleHint(true);

        RecyclerView evaluations = screen.findViewById(R.id.baby_evaluation_module_list);
        RecyclerView animations = screen.findViewById(R.id.baby_zone_zen_mode_module_list);
        ViewPager categories = screen.findViewById(R.id.music_category_view_pager);
        // data/scenes.json: one evaluation, two animations, two music categories
        waitFor(() -> evaluations.getAdapter() != null && evaluations.getAdapter().getItemCount() == 1
                && categories.getAdapter() != null && categories.getAdapter().getCount() == 2
                && animations.getAdapter() != null && animations.getAdapter().getItemCount() >= 2);
        assertEquals(2, categories.getAdapter().getCount());
    }

    private static BabyZoneHomeActivity shownTab() throws Exception {
        BabyZoneHomeActivity screen = Robolectric.buildActivity(BabyZoneHomeActivity.class).create().start().get();
        shadowOf(Looper.getMainLooper()).idle();
        BabyZoneHomeFragment home = (BabyZoneHomeFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(BabyZoneHomeFragment.class.getSimpleName());
        home.setUserVisibleHint(true);
        return screen;
    }

    /** The list's row at a position, as the list makes and fills it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    // tapping an animation of the row opens the baby animation mode with that animation
    @Test
    public void tappingAnAnimationOpensItsBabyAnimationMode() throws Exception {
        BabyZoneHomeActivity screen = shownTab();
        RecyclerView animations = screen.findViewById(R.id.baby_zone_zen_mode_module_list);
        ListsTestSupport.waitFor(screen, () -> animations.getAdapter() != null && animations.getAdapter().getItemCount() >= 2);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        row(animations, 1).performClick();

        Intent started = ListsTestSupport.routed();
        assertNotNull(started);
        assertEquals(BabyZenModeActivity.class.getName(), started.getComponent().getClassName());
        // data/scenes.json: the second animation, 月亮摇篮
        assertEquals(22, started.getIntExtra("id", 0));
    }

    // "more" of the evaluations opens the evaluation list web page; the baby card button opens the pay screen
    @Test
    public void moreEvaluationsOpensTheWebListAndTheBabyCardButtonThePayScreen() throws Exception {
        BabyZoneHomeActivity screen = shownTab();
        RecyclerView evaluations = screen.findViewById(R.id.baby_evaluation_module_list);
        ListsTestSupport.waitFor(screen, () -> evaluations.getAdapter() != null && evaluations.getAdapter().getItemCount() == 1);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        screen.findViewById(R.id.baby_evaluation_module_more).performClick();
        Intent web = ListsTestSupport.routed();
        assertNotNull(web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(StubServer.baseUrl() + "cp/list", web.getStringExtra("webViewUrl"));

        screen.findViewById(R.id.pay_baby_card_btn).performClick();
        Intent pay = ListsTestSupport.routed();
        assertNotNull(pay);
        assertEquals(FullPayActivity.class.getName(), pay.getComponent().getClassName());
    }

    // the first category's page lists its songs (the server's, by category and tag); tapping one opens the
    // song's player page with the page's whole list to play
    @Test
    public void tappingABabySongOpensItsPlayerWithTheList() throws Exception {
        // shown (attached to its window): a ViewPager makes no pages before it has a window
        BabyZoneHomeActivity screen = Robolectric.buildActivity(BabyZoneHomeActivity.class).create().start().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BabyZoneHomeFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(BabyZoneHomeFragment.class.getSimpleName())).setUserVisibleHint(true);
        // the pagers make their pages on layout (waitFor lays the screen out)
        RecyclerView[] songs = new RecyclerView[1];
        ListsTestSupport.waitFor(screen, () -> (songs[0] = songList(screen.getWindow().getDecorView())) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        row(songs[0], 0).performClick();

        Intent started = ListsTestSupport.routed();
        assertNotNull(started);
        assertEquals(GuideGoodSleepItemDetailActivity.class.getName(), started.getComponent().getClassName());
        // data/scenes.json: category 1 (哄睡; both its tag pages, all and 摇篮曲): 小星星摇篮曲 then 月光催眠
        assertEquals(301L, started.getLongExtra("music_id", 0));
        assertEquals(1L, started.getLongExtra("category_id", 0));
        assertEquals(0, started.getIntExtra("position", -1));
        String list = started.getStringExtra("list_json");
        assertTrue(list, list.contains("小星星摇篮曲") && list.contains("月光催眠") && !list.contains("夜虫啾啾"));
    }

    // the fragment's view made again (detached and attached, as a pager or the home tabs do) shows the
    // new layout with its pull-up footer
    @Test
    public void aRecreatedViewShowsTheFooterInItsNewLayout() throws Exception {
        BabyZoneHomeActivity screen = shownTab();
        BabyZoneHomeFragment home = (BabyZoneHomeFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(BabyZoneHomeFragment.class.getSimpleName());
        View first = home.getView();

        screen.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(home).commitNow();

        View again = home.getView();
        assertNotNull(again);
        assertTrue(again != first);
        SmartRefreshLayout refresh = again.findViewById(R.id.refresh_layout);
        assertTrue(refresh.getRefreshFooter().getView().getParent() == refresh);
    }

    /** A song page's list that holds songs of category 1 (its rows are songs, not placeholders). */
    private static RecyclerView songList(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.list_layout) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            if (adapter != null && adapter.getItemCount() == 2 && adapter.getItemViewType(0) == 0) {
                return list;
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = songList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
