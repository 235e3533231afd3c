/*
 * Opens the quick-entry sort screen by its route, acts out a drag by calling the ItemTouchHelper
 * callback's onMove itself, presses back, and opens a fresh screen to check that the swapped order
 * was stored. A second test writes an order straight through QuickFuncPresenter and reads the
 * merged list back. Every screen opening goes through open(), which navigates by route, builds the
 * activity from the intent ListsTestSupport.routed() returns, and waits until two rows exist so
 * that name() can read their view holders.
 */
package com.ixlanex.brainmusic.view.home.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncModel;
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncSortInfo;
import com.ixlanex.brainmusic.view.home.quick.presenter.QuickFuncPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The quick entries' sort page (/quick/func/sort): a row dragged to another place keeps it. */
@RunWith(RobolectricTestRunner.class)
public class QuickFuncSortActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so both tests start from what ListsTestSupport.start() sets up;
        // open() later reads the routed intent through the same helper.
        ListsTestSupport.start();
    }

    @Test
    public void aDraggedEntryKeepsItsNewPlace() throws Exception {
        // The starting order has to be checked first, or the reversed order checked at the end
        // would prove nothing.
        QuickFuncSortActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.list);
        assertEquals(Arrays.asList("白噪音", "睡眠监测"), Arrays.asList(name(list, 0), name(list, 1)));

        // the drag: the list's ItemTouchHelper asks its callback to move the first row onto the second
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // The callback is a private field of ItemTouchHelper, so it is read by reflection;
        // getItemDecorationAt(0) works because an attached ItemTouchHelper adds itself to the list
        // as a decoration.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // back after a change saves it
        screen.onBackPressed();
        // The back press only has to finish the screen; whether the order was saved is checked on
        // a new screen.
        assertTrue(screen.isFinishing());

        // A second open() builds a new activity, so the order it shows comes from what was saved,
        // not from the first screen's adapter.
        RecyclerView again = open().findViewById(R.id.list);
        assertEquals(Arrays.asList("睡眠监测", "白噪音"), Arrays.asList(name(again, 0), name(again, 1)));
    }

    /** A saved order leads; a saved type this version lacks drops out, the types it adds follow in their own order. */
    @Test
    public void theSavedOrderLeadsAndUnknownTypesDrop() {
        Context app = RuntimeEnvironment.getApplication();
        // Each presenter is a new instance and they share only the application context, so the
        // order carries over through what saveQuickFuncSortInfo stores for it.
        new QuickFuncPresenter().saveQuickFuncSortInfo(app,
                Arrays.asList(new QuickFuncSortInfo(8), new QuickFuncSortInfo(99), new QuickFuncSortInfo(2)));
        List<Integer> types = new ArrayList<>();
        for (QuickFuncModel entry : new QuickFuncPresenter().getQuickFuncList(app)) {
            types.add(entry.getType());
        }
        // Worked: saved 8, 99, 2 gives 8 and 2 first, in that order; 99 is unknown and dropped; 1,
        // 3, 4, 5, 6 and 7 follow, for eight types in all.
        assertEquals(Arrays.asList(8, 2, 1, 3, 4, 5, 6, 7), types);
    }

    /**
     * Building with the routed intent gives the activity the extras the route would give it.
     * Waiting for at least two children matters because findViewHolderForAdapterPosition returns
     * null for rows that are not laid out.
     */
    private static QuickFuncSortActivity open() throws Exception {
        ARouter.getInstance().build("/quick/func/sort").navigation();
        Intent started = ListsTestSupport.routed();
        QuickFuncSortActivity screen = Robolectric.buildActivity(QuickFuncSortActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        ListsTestSupport.waitFor(screen, () -> list.getChildCount() >= 2);
        return screen;
    }

    /**
     * Reads the R.id.name text of the row at that position. It throws a NullPointerException if
     * the row has no view holder, which the wait in open() prevents for rows 0 and 1.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name))
                .getText().toString();
    }
}
