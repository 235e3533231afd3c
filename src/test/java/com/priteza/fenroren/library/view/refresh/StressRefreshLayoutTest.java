/*
 * Checks that StressRefreshLayout swaps footers when setRefreshFooter is called a second time. The
 * test attaches a SimpleFooterView first, then sets a NoMoreBottomFooter. It asserts that the new
 * footer becomes the layout's child and that the old footer's view has no parent left.
 */
package com.priteza.fenroren.library.view.refresh;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.fenroren.commonlib.view.SimpleFooterView;
import com.gallarex.community.view.NoMoreBottomFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StressRefreshLayoutTest {

    @Test
    public void theCommunityEndOfListFooterReplacesTheLoadingFooter() {
        Context context = RuntimeEnvironment.getApplication();
        StressRefreshLayout layout = new StressRefreshLayout(context);
        SimpleFooterView loading = new SimpleFooterView(context);
        // The loading footer has to be set first for the replacement to be observable.
        layout.setRefreshFooter(loading);

        // As the follower picker does once a page comes back empty.
        NoMoreBottomFooter end = new NoMoreBottomFooter(context);
        layout.setRefreshFooter(end);

        assertSame(layout, end.getParent());
        // The old footer is reached through getView(), and its view must be detached from the
        // layout, not merely hidden.
        assertNull(loading.getView().getParent());
    }
}
