package com.fenroren.sleeplist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ui.WhiteNoiseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseListTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    // Job 7 (white noise): the screen opens on its mix tab, whose "all" page lists every noise of the server
    @Test
    public void theMixTabListsAllNoises() throws Exception {
        WhiteNoiseActivity screen = Robolectric.buildActivity(WhiteNoiseActivity.class).setup().get();
        ListsTestSupport.waitFor(screen, () -> shownNoises(screen).size() == 2);

        assertEquals("白噪音", ((TextView) screen.findViewById(R.id.big_title)).getText().toString());
        assertEquals(Arrays.asList("雨打琵琶", "红泥小炉"), shownNoises(screen));
    }

    /** The noise names of the lists on screen (the pagers keep their next pages laid out beside it). */
    private static List<String> shownNoises(WhiteNoiseActivity screen) {
        List<String> names = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), names);
        return names;
    }

    private static void collect(View view, List<String> names) {
        if (view instanceof RecyclerView && view.getId() == R.id.contentlist) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; at[0] >= 0 && at[0] < 1080 && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
                if (name != null) {
                    names.add(name.getText().toString());
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }
}
