/*
 * Builds the discover screen under Robolectric, waits for its list to show two rows, clicks the
 * first row and checks that the started intent opens the web view screen at that assessment's
 * address.
 */
package com.ixlanex.brainmusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The assessments of getEvaluate are listed, and one opens its H5 test. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverActivityTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @Test
    public void anAssessmentOpensItsTest() throws Exception {
        DiscoverActivity screen = Robolectric.buildActivity(DiscoverActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_discover);
        // The rows arrive only after the list's load returns, so the test waits for both rows
        // before clicking; clicking earlier would find no child at position 0.
        ListsTestSupport.waitFor(screen, () -> list.getChildCount() == 2);

        list.getChildAt(0).performClick();
        // Robolectric launches nothing here: the shadow only records the intent the click started,
        // and the test reads it back.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.app.example/evaluate/sleep-quality", opened.getStringExtra("webViewUrl"));
    }
}
