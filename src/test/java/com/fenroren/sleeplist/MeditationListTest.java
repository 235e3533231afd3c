/*
 * Runs the meditation topic list screen under Robolectric after ListsTestSupport.start has
 * prepared the server data. It waits for the list to fill, taps the first row, then checks through
 * ListsTestSupport.routed which screen the tap launched and with which extra.
 */
package com.fenroren.sleeplist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.guidegoodsleep.ui.GuideGoodSleepCoursesActivity;
import com.fenroren.sleeplist.ui.MeditationListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MeditationListTest {

    @Before
    public void setUp() throws Exception {
        // Called before the screen is built, so the list loads from the prepared data.
        ListsTestSupport.start();
    }

    // Meditation topics: the topics of the server are listed, and a tap opens that topic's course series
    @Test
    public void aTappedTopicOpensItsCourseSeries() throws Exception {
        MeditationListActivity screen = Robolectric.buildActivity(MeditationListActivity.class).setup().get();
        // The rows arrive after setup returns, so the test polls until exactly two titles show;
        // reading them straight away would see an empty list.
        ListsTestSupport.waitFor(screen, () -> ListsTestSupport.rowTitles(screen).size() == 2);
        assertEquals(Arrays.asList("七日正念", "睡前冥想"), ListsTestSupport.rowTitles(screen));

        RecyclerView list = screen.findViewById(R.id.contentlist);
        // Position 0 is the first title asserted above, so the launched course series must belong
        // to that topic.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = ListsTestSupport.routed();
        assertEquals(GuideGoodSleepCoursesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(31L, started.getLongExtra("category_id", 0));
    }
}
