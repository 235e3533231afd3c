/*
 * Starts MainActivity with an in-process MusicService bound to it, then finds the home fragment's
 * view. Each test acts on part of that view and checks the component and extras of the next
 * activity the app or the activity started. Robolectric does not lay out RecyclerViews by itself,
 * so the tests measure and lay them out at fixed sizes before reading their children. waitFor
 * pumps the main looper until the server's data has reached an adapter. tearDown destroys the
 * screen and moves the looper clock on so that work it queued does not run in a later test.
 */
package com.ixlanex.brainmusic.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The home tab shows the server's big cards; a tapped card or category opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its binder is handed to the shadow application, so MainActivity's bindService connects to
     * this instance.
     */
    private ServiceController<MusicService> music;
    private ActivityController<MainActivity> screen;
    private MainActivity activity;
    /**
     * Root view of MainHomeFragment. It stays null if setUp finds no such fragment, and every test
     * that reads it then fails.
     */
    private View home;

    @Before
    public void setUp() throws Exception {
        // the stand-in server, and routes opened without a context start screens from this test's application
        ListsTestSupport.start();
        music = Robolectric.buildService(MusicService.class).create();
        // Registers the binder for that component, so a bindService call for MusicService gets
        // this service's onBind result.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                music.get().onBind(new Intent(app, MusicService.class)));
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        // Runs posted work such as fragment transactions, so getFragments already includes the
        // home fragment.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment) {
                home = f.getView();
            }
        }
    }

    /**
     * At most 500 rounds of a real 20 ms wait (about ten seconds), idling the main looper before
     * each wait.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @After
    public void tearDown() {
        // the screen leaves the app's bus and receivers; the push tags its start queued go out, one each 200 ms
        screen.destroy();
        // Five seconds of looper time leaves room for about 25 sends at that spacing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void bigCardsFromTheServerAndATapOpensTheCardsScreen() throws Exception {
        ViewPager cards = home.findViewById(R.id.vp_main_pager);
        // three cards (the fourth names a radio episode that is gone), each twice for the endless carousel
        waitFor(() -> cards.getAdapter().getCount() == 6);
        shadowOf(Looper.getMainLooper()).idle();
        // The carousel starts on position 1, not 0.
        assertEquals(1, cards.getCurrentItem());
        // Asks the adapter for the fragment at the current position so its views can be read
        // directly.
        CardFragment first = (CardFragment) cards.getAdapter().instantiateItem(cards, cards.getCurrentItem());
        assertEquals("雨夜的信", ((TextView) first.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("一封写给失眠的人的信", ((TextView) first.getView().findViewById(R.id.tv_desc)).getText().toString());
        first.getView().findViewById(R.id.layout_top).performClick();
        // Routes start screens from the application, so the intent is queued on the app's shadow
        // rather than the activity's.
        Intent radio = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenroren.goodnightradio.ui.GoodNightRadioActivity", radio.getComponent().getClassName());
        assertEquals(41L, radio.getLongExtra("broadcast_id", 0));
    }

    @Test
    public void aCategoryOfTheTopRowOpensItsList() throws Exception {
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        waitFor(() -> menu.getAdapter().getItemCount() > 0);
        // With an exact 1080 by 1920 measure and a layout pass, the RecyclerView creates its child
        // views. Without them, getChildAt(0) returns null.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        // The first menu row holds the fixed category list somewhere inside it. findRecycler digs
        // it out.
        RecyclerView row = findRecycler(menu.getChildAt(0));
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 600);
        // the first entry of the fixed row: the sleep guides
        row.getChildAt(0).performClick();
        Intent guides = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenroren.sleeplist.ui.GuideSleepActivity", guides.getComponent().getClassName());
    }

    // ... and its breathing entry reaches the breathing list by the path the code names (/sleeplist/breath)
    @Test
    public void theBreathingEntryOfTheTopRowOpensTheBreathingList() throws Exception {
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        waitFor(() -> menu.getAdapter().getItemCount() > 0);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        RecyclerView row = findRecycler(menu.getChildAt(0));
        // The scroll request waits for the next layout pass, so position 5 is bound only after the
        // measure and layout below.
        row.scrollToPosition(5);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 600);
        row.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent breathing = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenroren.sleeplist.ui.BreatheExerciseListActivity", breathing.getComponent().getClassName());
    }

    // ... and below the fixed row, the menu's sections (HomeMenuItem0.json) with their cards; a card opens its idol
    @Test
    public void theMenuSectionsShowTheirCards() throws Exception {
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        // Waits for exactly 3 rows: the fixed row and the two sections checked below.
        waitFor(() -> menu.getAdapter().getItemCount() == 3);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        View idols = menu.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("爱豆哄睡", ((TextView) idols.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("晚安电台", ((TextView) menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title)).getText().toString());
        // The section's inner card list needs its own layout pass before its children exist.
        RecyclerView cards = idols.findViewById(R.id.rv_child);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 600);
        assertEquals(2, cards.getAdapter().getItemCount());
        cards.getChildAt(0).performClick();
        Intent idol = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenroren.idolsleep.ui.IdolSleepActivity", idol.getComponent().getClassName());
        assertEquals(1L, idol.getLongExtra("coax_id", 0));
    }

    /** The quick entry "focus, relax, sleep aid" opens the white-noise mixer. */
    @Test
    public void theWhiteNoiseQuickEntryOpensTheMixer() {
        // The entry starts the mixer from the activity, so this test reads the activity's shadow.
        home.findViewById(R.id.bt_brain).performClick();
        assertEquals("com.fenroren.sleeplist.ui.WhiteNoiseActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** ... but a finger drawn down across that entry, scrolling the page, opens nothing. */
    @Test
    public void aVerticalDragAcrossTheWhiteNoiseEntryOpensNothing() {
        View entry = home.findViewById(R.id.bt_brain);
        // Every event of the gesture shares this down time, as one touch sequence must.
        long down = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            // x stays at 100 while y goes from 300 to 100, a 200-pixel vertical drag ending with
            // the finger up.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), step[0], 100, step[1], 0);
            entry.dispatchTouchEvent(event);
            event.recycle();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Depth-first search in child order. It returns v itself if v is a RecyclerView, otherwise the
     * first one found among its descendants, or null when there is none.
     */
    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
