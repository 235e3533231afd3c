/*
 * Checks that the hot-ranking view model keeps its page index across instances through the
 * Context: a model that has nothing saved reads 0 after checkDefuatIndexPage. Setting page 2 and
 * calling saveDefuatIndexPage lets a second model read 2 back, but only once it calls
 * checkDefuatIndexPage itself.
 */
package com.gallarex.community;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.gallarex.community.viewmodel.RealTimeHotPostsViewModelModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hot ranking: the ranking page a person left is the one shown when the ranking opens again. */
@RunWith(RobolectricTestRunner.class)
public class HotRankingPageTest {

    @Test
    public void theRankingOpensAgainOnThePageLeftLastTime() {
        Context context = RuntimeEnvironment.getApplication();
        RealTimeHotPostsViewModelModel first = new RealTimeHotPostsViewModelModel();
        first.checkDefuatIndexPage(context);
        // Robolectric starts each test with a fresh Application, so no page has been saved yet and
        // the check yields 0.
        assertEquals(0, first.getPage());
        first.setPage(2);
        first.saveDefuatIndexPage(context);

        RealTimeHotPostsViewModelModel again = new RealTimeHotPostsViewModelModel();
        // A new model holds -1 until it reads the saved page, so the 2 asserted below comes from
        // the save and not from the constructor.
        assertEquals(-1, again.getPage());
        again.checkDefuatIndexPage(context);
        assertEquals(2, again.getPage());
    }
}
