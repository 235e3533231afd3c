/*
 * Tests the favourites grid fragment inside a bare AppCompatActivity host. Favourites are written
 * through FavouriteRepository, then the fragment is attached with commitNow and made visible, and
 * the test waits for its rows, which end with an "add" tile after the stored episodes. setUp sets
 * a current user and empties the favourites. tearDown removes the repository listener, empties the
 * favourites again and resets the user, so each test starts from an empty grid. Database calls go
 * through onWorker because Room only answers off the main thread.
 */
package com.fenroren.sleeplist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.sleeplist.ui.MyFavTabFragment;
import com.ixlanex.brainmusic.ui.activity.DrawerMenuPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MyFavTabTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        // Sets a current user with a token and id 7; tearDown resets it with a null token and id
        // 0.
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        // Clearing here as well as in tearDown keeps rows left by any earlier run out of the exact
        // row counts the tests wait for.
        onWorker(() -> {
            FavouriteRepository.getInstance().deleteAll();
            return null;
        });
    }

    @After
    public void tearDown() {
        // the grid's host stays open: its listener goes before the favourites are emptied
        FavouriteRepository.getInstance().setListener(null);
        onWorker(() -> {
            FavouriteRepository.getInstance().deleteAll();
            return null;
        });
        // The user is reset last, after the favourites are gone.
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    // My favourites grid: a liked episode is in the grid with the "add" tile after it, which opens the drawer
    @Test
    public void theLikedEpisodeIsListedAndTheAddTileOpensTheDrawer() throws Exception {
        // as the episode page's like button stores it
        FavouriteRepository.getInstance().addSingleItem2Favourite(41, 12, "雨夜的信", "晚安电台", 0, "0", "0", "", null);
        // Polls for up to 10 seconds, idling the main looper between tries, until queryAllByIndex
        // returns non-null. On timeout the loop just ends, and the waitFor below then fails on the
        // missing row.
        long end = System.currentTimeMillis() + 10000;
        while (onWorker(() -> FavouriteRepository.getInstance().queryAllByIndex()) == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        AppCompatActivity screen = hostScreen();
        MyFavTabFragment grid = new MyFavTabFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the visibility
        // hint is set.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        // shown, as the drawer's pager shows its first page
        grid.setUserVisibleHint(true);
        // Two rows: the liked episode and the add tile.
        ListsTestSupport.waitFor(screen, () -> ListsTestSupport.rowTitles(screen).size() == 2);
        assertEquals(Arrays.asList("雨夜的信", "添加喜欢"), ListsTestSupport.rowTitles(screen));

        RecyclerView list = screen.findViewById(R.id.contentlist);
        // Position 1 is the add tile, which follows the single episode.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = ListsTestSupport.routed();
        assertEquals(DrawerMenuPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1026, started.getIntExtra("menu.code", 0));
    }

    // My favourites grid: an episode liked while the grid is open shows in it
    @Test
    public void anEpisodeLikedWhileTheGridIsOpenShowsInIt() throws Exception {
        AppCompatActivity screen = hostScreen();
        MyFavTabFragment grid = new MyFavTabFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        grid.setUserVisibleHint(true);
        // With no favourites the grid still shows one row, the add tile. Waiting for it confirms
        // the grid has loaded before the like.
        ListsTestSupport.waitFor(screen, () -> ListsTestSupport.rowTitles(screen).size() == 1);

        // Added after the grid has loaded, so the second row can only come from the open grid
        // reacting to the change.
        FavouriteRepository.getInstance().addSingleItem2Favourite(41, 12, "雨夜的信", "晚安电台", 0, "0", "0", "", null);
        ListsTestSupport.waitFor(screen, () -> ListsTestSupport.rowTitles(screen).size() == 2);
        assertEquals(Arrays.asList("雨夜的信", "添加喜欢"), ListsTestSupport.rowTitles(screen));
    }

    private static AppCompatActivity hostScreen() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, so the fragment's views are inflated
        // under it.
        controller.get().setTheme(R.style.FenroRenThemeLight);
        return controller.setup().get();
    }

    /** Room answers off the main thread only. */
    private static <T> T onWorker(Callable<T> query) {
        // Each call uses a fresh single-thread executor, and get() blocks until the callable
        // finishes. Any failure, including one thrown by the callable, becomes an AssertionError
        // that fails the test. The executor is shut down either way.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            worker.shutdown();
        }
    }
}
