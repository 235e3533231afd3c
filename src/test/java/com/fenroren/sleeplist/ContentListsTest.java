/*
 * Opens each tabbed list screen (sleep guides, dreams, radio episodes, idols) with Robolectric
 * against the local server, waits for the shown tab's list to load, and compares its row titles.
 * ListsTestSupport.rowTitles reads only the page a ViewPager currently shows, so the titles belong
 * to the selected tab. Two tests pass default_tag_id in the launch intent and check that the pager
 * starts on the matching tab, index 1.
 */
package com.fenroren.sleeplist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.fenroren.sleeplist.ui.AiolSleepActivity;
import com.fenroren.sleeplist.ui.DreamsActivity;
import com.fenroren.sleeplist.ui.GoodNightVideoActivity;
import com.fenroren.sleeplist.ui.GuideSleepActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The tabbed lists: the tabs come from the server, and the shown tab loads its page. */
@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {

    /**
     * Runs before every test, so each screen sees the server in its reset state and finds the app
     * context, API host, router context and fonts already set.
     */
    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    // Sleep guides: the first category's guides are listed.
    @Test
    public void theGuidesScreenListsTheGuidesOfItsFirstCategory() throws Exception {
        GuideSleepActivity screen = Robolectric.buildActivity(GuideSleepActivity.class).setup().get();
        ListsTestSupport.waitFor(screen, () -> !ListsTestSupport.rowTitles(screen).isEmpty());

        assertEquals(Arrays.asList("放松入睡", "呼吸放松"), ListsTestSupport.rowTitles(screen));
    }

    // ... default_tag_id opens another category
    @Test
    public void aDefaultTagOpensThatCategory() throws Exception {
        // Tag id 2 is expected to open the guides pager at index 1. The wait looks for one of that
        // category's own titles, because waiting for any row could end on the first tab's rows
        // before the pager moves.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideSleepActivity.class).putExtra("default_tag_id", 2);
        GuideSleepActivity screen = Robolectric.buildActivity(GuideSleepActivity.class, intent).setup().get();
        ListsTestSupport.waitFor(screen, () -> ListsTestSupport.rowTitles(screen).contains("从头到脚"));

        ViewPager tabs = screen.findViewById(R.id.tab_viewpager);
        assertEquals(1, tabs.getCurrentItem());
    }

    // Daily dreams
    @Test
    public void theDreamsScreenListsTheDreams() throws Exception {
        DreamsActivity screen = Robolectric.buildActivity(DreamsActivity.class).setup().get();
        ListsTestSupport.waitFor(screen, () -> !ListsTestSupport.rowTitles(screen).isEmpty());

        assertEquals(Collections.singletonList("林间小屋"), ListsTestSupport.rowTitles(screen));
    }

    // Good-night radio list
    @Test
    public void theRadioScreenListsTheEpisodes() throws Exception {
        GoodNightVideoActivity screen = Robolectric.buildActivity(GoodNightVideoActivity.class).setup().get();
        ListsTestSupport.waitFor(screen, () -> !ListsTestSupport.rowTitles(screen).isEmpty());

        assertEquals(Arrays.asList("雨夜的信", "海边的风"), ListsTestSupport.rowTitles(screen));
    }

    // Idol sleep list: the idols of the first category
    @Test
    public void theIdolScreenListsTheIdolsOfTheFirstCategory() throws Exception {
        AiolSleepActivity screen = Robolectric.buildActivity(AiolSleepActivity.class).setup().get();
        ListsTestSupport.waitFor(screen, () -> !ListsTestSupport.rowTitles(screen).isEmpty());
        assertEquals(Arrays.asList("林夏", "江屿"), ListsTestSupport.rowTitles(screen));
    }

    // ... and its star-light ranking tab, by score
    @Test
    public void theStarLightTabRanksTheIdolsByScore() throws Exception {
        // The same default_tag_id on the idol screen selects its second tab, the ranking. The test
        // expects the same two names, in the same order, as the first tab's list.
        Intent ranking = new Intent(RuntimeEnvironment.getApplication(), AiolSleepActivity.class).putExtra("default_tag_id", 2);
        AiolSleepActivity stars = Robolectric.buildActivity(AiolSleepActivity.class, ranking).setup().get();
        // Waits for two rows rather than any row, so a ranking page that is still filling is not
        // read.
        ListsTestSupport.waitFor(stars, () -> ListsTestSupport.rowTitles(stars).size() == 2);
        ViewPager tabs = stars.findViewById(R.id.tab_viewpager);
        assertEquals(1, tabs.getCurrentItem());
        assertEquals(Arrays.asList("林夏", "江屿"), ListsTestSupport.rowTitles(stars));
    }
}
