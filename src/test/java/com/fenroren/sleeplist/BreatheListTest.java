/*
 * Opens the breathing-exercise list screen with Robolectric against the local server that
 * ListsTestSupport.start resets before each test, then checks the screen's heading and the row
 * titles filled in from the server's data.
 */
package com.fenroren.sleeplist;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenroren.sleeplist.ui.BreatheExerciseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BreatheListTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    // Breathing exercises list: the screen lists the exercises the server has, by title.
    @Test
    public void theBreathingScreenListsTheExercisesOfTheServer() throws Exception {
        BreatheExerciseListActivity screen = Robolectric.buildActivity(BreatheExerciseListActivity.class).setup().get();
        // The rows load asynchronously, so waitFor runs the main looper and lays the screen out
        // until exactly two rows have views; asserting earlier would read an empty list.
        ListsTestSupport.waitFor(screen, () -> ListsTestSupport.rowTitles(screen).size() == 2);

        assertEquals("呼吸练习", ((TextView) screen.findViewById(R.id.big_title)).getText().toString());
        assertEquals(Arrays.asList("4-7-8 呼吸", "腹式呼吸"), ListsTestSupport.rowTitles(screen));
    }
}
