/*
 * Opens the sleep-aid screen, waits for its grid to show three category names in a fixed order,
 * then taps one tile and checks the screen that tap routes to. names reads the name text of each
 * grid child that is laid out.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.fenroren.sleeplist.ui.WhiteNoiseActivity;
import com.ixlanex.brainmusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sleep-aid categories come from newborn/sleeps/complex and open their lists. */
@RunWith(RobolectricTestRunner.class)
public class SleepAIDActivityTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @Test
    public void theCategoriesAreListedAndOpenTheirList() throws Exception {
        SleepAIDActivity screen = Robolectric.buildActivity(SleepAIDActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_type_list);
        // Categories come in later, so the test polls until three tiles are laid out before it
        // compares names.
        ListsTestSupport.waitFor(screen, () -> names(grid).size() == 3);
        assertEquals(Arrays.asList("舒眠引导", "白噪音", "晚安电台"), names(grid));

        // Child 1 is the second tile, whose name is the second one asserted above.
        grid.getChildAt(1).performClick();
        // The intent the tap routed is read back here; its component class must be the white-noise
        // list screen.
        Intent opened = ListsTestSupport.routed();
        assertEquals(WhiteNoiseActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_sleep_aid_name)).getText().toString());
        }
        return names;
    }
}
