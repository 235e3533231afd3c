/*
 * Tests the main screen's tab pager. One test builds the screen, checks that the home, sleep and
 * mine fragments all exist, and taps each bottom navigation item to confirm the pager shows the
 * matching fragment. The other sends a jump to the sleep tab through the main module service,
 * catches the intent it starts, and opens the screen with that intent. setUp points the API host
 * at the stub server and registers a created music service as the bind target. tearDown destroys
 * the screen and runs the looper clock forward so queued posts finish. Each test must assign
 * screen, because tearDown uses it.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.muduleservice.MainModuleService;
import com.fenroren.commonlib.muduleservice.main.enums.MainTab;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.fragment.NewMineFragment;
import com.ixlanex.brainmusic.ui.fragment.SleepAlarmFragment;
import com.ixlanex.brainmusic.view.home.MainHomeFragment;
import com.priteza.libmusic.core.MusicService;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

/** The main screen holds the three tabs and the bottom navigation switches between them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<MusicService> music;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        // APIHOST is static, so every request made after this line goes to the stub server under
        // its app/ path.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        // the pages bind the player service on resume
        music = Robolectric.buildService(MusicService.class).create();
        // Registers this service's binder for the MusicService component, so a bind from the pages
        // connects to the instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                music.get().onBind(new Intent(app, MusicService.class)));
    }

    private ActivityController<MainActivity> screen;

    @After
    public void tearDown() {
        // the screen leaves the app's bus and receivers; the push tags its start queued go out, one each 200 ms
        screen.destroy();
        // Five seconds of looper time covers up to 25 posts spaced 200 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void threeTabsAndTheNavigationSwitchesThem() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        // Runs the work posted during setup before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(0, pager.getCurrentItem());
        // the pager keeps all its pages: home, sleep and mine are made at once
        List<Class<?>> tabs = new ArrayList<>();
        // The check ignores order and extra fragments; it only needs the three tab classes to be
        // present in the activity's manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            tabs.add(f.getClass());
        }
        assertTrue(tabs.containsAll(Arrays.asList(MainHomeFragment.class, SleepAlarmFragment.class, NewMineFragment.class)));

        // Each tap is followed by an idle, because the page switch can be posted to the main
        // looper instead of done at once.
        activity.findViewById(R.id.ll_sleep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep tab sits at pager index 1, after home at 0.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pagerFragment(activity, pager) instanceof SleepAlarmFragment);
        activity.findViewById(R.id.ll_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pagerFragment(activity, pager) instanceof NewMineFragment);
        activity.findViewById(R.id.ll_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pagerFragment(activity, pager) instanceof MainHomeFragment);
    }

    /** A jump to the sleep tab (the main module's jumpMain) opens the main screen on that tab. */
    @Test
    public void aJumpToTheSleepTabShowsIt() throws Exception {
        ScreenTestSupport.routeFromThisApplication();
        ARouter.getInstance().navigation(MainModuleService.class).jumpMain(MainTab.SLEEP);
        Intent jump = null;
        // Polls for up to 250 rounds of 20 ms real sleep, about five seconds, idling the main
        // looper each round so routing work posted there can run. It stops at the first started
        // activity.
        for (int i = 0; i < 250 && (jump = shadowOf(app).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The captured intent carries the requested tab into the new screen.
        screen = Robolectric.buildActivity(MainActivity.class, jump).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pagerFragment(screen.get(), screen.get().findViewById(R.id.vp_main)) instanceof SleepAlarmFragment);
    }

    /** The page the pager shows: FragmentPagerAdapter tags its pages with the pager id and the position. */
    private static Fragment pagerFragment(MainActivity activity, ViewPager pager) {
        // The tag is the pager id and the item id, which equal the positions while the adapter
        // keeps the default item ids. With position 1 it names the sleep page. A null result fails
        // the instanceof checks in the tests.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }
}
