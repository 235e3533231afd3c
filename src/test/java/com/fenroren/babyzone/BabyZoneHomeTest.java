package com.fenroren.babyzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.babyzone.home.ui.activity.BabyZoneHomeActivity;
import com.fenroren.babyzone.home.ui.fragment.BabyZoneHomeFragment;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Baby zone home: shown (as the home pager shows its tab), it loads the baby music categories, the
 * animations and the evaluations from the server and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyZoneHomeTest {

    @Before
    public void setUp() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    // Created and started only: resuming calls Umeng's MobclickAgent, whose served bytecode fails the
    // JVM's verifier once Robolectric instruments it.
    @Test
    public void theTabShowsCategoriesAnimationsAndEvaluations() throws Exception {
        BabyZoneHomeActivity screen = Robolectric.buildActivity(BabyZoneHomeActivity.class).create().start().get();
        shadowOf(Looper.getMainLooper()).idle();
        BabyZoneHomeFragment home = (BabyZoneHomeFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(BabyZoneHomeFragment.class.getSimpleName());
        assertNotNull(home);
        home.setUserVisibleHint(true);

        RecyclerView evaluations = screen.findViewById(R.id.baby_evaluation_module_list);
        RecyclerView animations = screen.findViewById(R.id.baby_zone_zen_mode_module_list);
        ViewPager categories = screen.findViewById(R.id.music_category_view_pager);
        // data/scenes.json: one evaluation, two animations, two music categories
        waitFor(() -> evaluations.getAdapter() != null && evaluations.getAdapter().getItemCount() == 1
                && categories.getAdapter() != null && categories.getAdapter().getCount() == 2
                && animations.getAdapter() != null && animations.getAdapter().getItemCount() >= 2);
        assertEquals(2, categories.getAdapter().getCount());
    }
}
