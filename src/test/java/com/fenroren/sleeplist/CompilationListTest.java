/*
 * Checks that the thematic compilation screen, opened against the freshly reset local server,
 * lists the compilations of its first tag, compared by row title.
 */
package com.fenroren.sleeplist;

import static org.junit.Assert.assertEquals;

import com.fenroren.sleeplist.ui.ThematicCompilationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CompilationListTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    // Thematic compilations: the first tag's compilations are listed
    @Test
    public void theCompilationsScreenListsTheCompilationsOfItsFirstTag() throws Exception {
        ThematicCompilationActivity screen = Robolectric.buildActivity(ThematicCompilationActivity.class).setup().get();
        // The wait ends at the first visible row rather than at a count, so the number and order
        // of rows are checked only by the exact-list assertion below.
        ListsTestSupport.waitFor(screen, () -> !ListsTestSupport.rowTitles(screen).isEmpty());

        assertEquals(Arrays.asList("好眠宝藏合辑", "雨声合辑"), ListsTestSupport.rowTitles(screen));
    }
}
