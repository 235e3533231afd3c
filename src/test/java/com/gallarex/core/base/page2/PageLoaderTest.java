/*
 * Checks `PageLoader` fed by a `SimplePageCall` that returns fixed pages through
 * `Observable.just`, with end detection set by `endDataBySize`. A second test calls
 * `doubleLimiterRun` with different keys and clock times. It moves Robolectric's clock to see when
 * a repeat under the same key runs again.
 */
package com.gallarex.core.base.page2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.fenroren.commonlib.bean.ListRespone;
import com.gallarex.core.ExtensionCoreMethod;
import com.gallarex.core.itf.INeed;
import com.gallarex.core.itf.IBusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/** gallarex core's page loader (pages without a list on screen) and the double-tap limiter. */
@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {

    /** Ended by size, a short page is not the end: only an empty one is; every page reaches the listeners. */
    @Test
    public void pagesUntilAnEmptyOneWhenEndedBySize() {
        // The activity is needed only as the constructor argument of `SimplePageCall`.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Indexed by page number: page 0 holds two items, page 1 holds one and page 2 holds none.
        // A request for page 3 would throw.
        List<List<String>> pages = Arrays.asList(Arrays.asList("a", "b"), Collections.singletonList("c"),
                Collections.<String>emptyList());
        SimplePageCall<String> call = new SimplePageCall<String>(screen) {
            @Override
            public Observable<ListRespone<String>> getRemoteData(int page, int pageSize) {
                return Observable.just(new ListRespone<>(pages.get(page)));
            }
        };
        // With a page size of 2, the one-item page 1 is short. Under `endDataBySize` it must still
        // not end the list.
        call.setPageSize(2);
        PageLoader<String> loader = PageLoader.createInstance(call);
        ExtensionCoreMethod.INSTANCE.endDataBySize(loader);
        List<Integer> requested = new ArrayList<>();
        // Records the page number of every request that reaches the listener.
        loader.getHolderDataChangeListeners2().addOnPageDataChange((list, request) -> requested.add(request.getPage()));

        loader.refresh();
        // Assertions follow with no waiting, so with `Observable.just` each load has finished by
        // the time the call returns.
        loader.next();
        assertEquals(Arrays.asList("a", "b", "c"), loader.realData());
        assertFalse(loader.isEnd());

        loader.next();
        assertTrue(loader.isEnd());
        assertEquals(3, loader.realData().size());
        // One request per call, numbered from 0: `refresh` asks for page 0 and each `next` asks
        // for the following page.
        assertEquals(Arrays.asList(0, 1, 2), requested);
    }

    /** A second run under the same key inside the time is dropped; another key, or a later run, goes through. */
    @Test
    public void doubleLimiterDropsARepeatInsideItsTime() {
        INeed need = new INeed() {
            @Override
            public <Next extends IBusiness> Next getNext(Class<Next> businessClass) {
                return null;
            }
        };
        // A one-element array, so the lambdas can increment a count held outside them.
        int[] runs = new int[1];
        ExtensionCoreMethod.INSTANCE.doubleLimiterRun(need, "send", 1500, () -> { runs[0]++; return null; });
        // Same key "send" within 1500 ms of the first run, so this run is dropped.
        ExtensionCoreMethod.INSTANCE.doubleLimiterRun(need, "send", 1500, () -> { runs[0]++; return null; });
        assertEquals(1, runs[0]);

        ExtensionCoreMethod.INSTANCE.doubleLimiterRun(need, "other", 1500, () -> { runs[0]++; return null; });
        assertEquals(2, runs[0]);

        // 1600 ms is past the 1500 ms window. The result depends on the limiter reading the clock
        // that `ShadowSystemClock` moves.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1600));
        ExtensionCoreMethod.INSTANCE.doubleLimiterRun(need, "send", 1500, () -> { runs[0]++; return null; });
        assertEquals(3, runs[0]);
    }
}
