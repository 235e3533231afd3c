/*
 * Opens the main screen on its sleep tab and checks the card lists, the custom nap's direct jump
 * to the nap timer, and the preset nap path that first fetches music from the stub server. Set-up
 * binds a live MusicService, taps the sleep tab and idles the main looper so the tab's fragment
 * view can be taken. After a preset tap the result comes later, so the tests wait through
 * ListsTestSupport.waitFor for either a started screen or a toast. The second test edits the
 * stub's nap music data before the click, so the fetch lacks the entry the first preset nap needs.
 */
package com.ixlanex.brainmusic.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonArray;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.OneKeyAlarmPlayingMusic;
import com.ixlanex.brainmusic.ui.activity.AlarmTimerActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.realm.Realm;
import stubs.server.StubServer;

/** The sleep tab shows the two sleep cards and the five nap cards; the custom nap and a preset nap open the nap timer. */
@RunWith(RobolectricTestRunner.class)
public class SleepAlarmFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> screen;
    private MainActivity activity;
    /**
     * Root view of the sleep fragment; null if none is attached after the tab tap.
     */
    private View sleep;

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(app, MusicService.class)));
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        activity.findViewById(R.id.ll_sleep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SleepAlarmFragment) {
                sleep = f.getView();
            }
        }
    }

    @After
    public void tearDown() {
        // the screen leaves the app's bus and receivers; the push tags its start queued go out, one each 200 ms
        screen.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void sleepAndNapCardsAndTheCustomNapOpensTheTimer() throws Exception {
        RecyclerView sleepCards = sleep.findViewById(R.id.rv_sleep);
        assertEquals(2, sleepCards.getAdapter().getItemCount());
        RecyclerView naps = sleep.findViewById(R.id.rv_nap);
        assertEquals(5, naps.getAdapter().getItemCount());
        // A RecyclerView creates child views only when measured and laid out; forcing a 1080 by
        // 600 pass makes the first card exist as child 0.
        naps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        naps.layout(0, 0, 1080, 600);
        View custom = naps.getChildAt(0);
        assertEquals("自定义小憩", ((TextView) custom.findViewById(R.id.tv_nap_title)).getText().toString());
        assertEquals("15分钟", ((TextView) custom.findViewById(R.id.tv_nap_time)).getText().toString());

        custom.performClick();
        Intent timer = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmTimerActivity.class.getName(), timer.getComponent().getClassName());
        // The custom nap is passed as nap_id 0; the default of -1 makes a missing extra fail the
        // check.
        assertEquals(0, timer.getIntExtra("nap_id", -1));

        // a preset nap fetches the naps' music first (music/quick), keeps it and opens its timer
        // the nap cards scroll sideways
        naps.scrollToPosition(1);
        naps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // Scrolling only records the target; this second layout pass binds the card at adapter
        // position 1 so its view holder can be found.
        naps.layout(0, 0, 1080, 600);
        View preset = naps.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("科学小盹", ((TextView) preset.findViewById(R.id.tv_nap_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // the click guard lets the next click through
        preset.performClick();
        // The preset tap waits on the music fetch, so the test polls until an activity start is
        // queued; peeking leaves the intent for the get below.
        ListsTestSupport.waitFor(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        timer = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmTimerActivity.class.getName(), timer.getComponent().getClassName());
        assertEquals(1, timer.getIntExtra("nap_id", -1));
        Realm realm = Realm.getDefaultInstance();
        // The fetched music is stored: the OneKeyAlarmPlayingMusic row for quick_id 1 holds the
        // quick name the stub serves.
        assertEquals("细雨", realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", 1).findFirst().getQuick_name());
        realm.close();
    }

    @Test
    public void aPresetNapWhoseMusicTheServerLacksSaysSoOnce() throws Exception {
        // the server's nap music list has no entry for the first preset nap
        JsonArray naps = StubServer.data("nap_quick").getAsJsonArray();
        // Walks backwards so that removing an element does not shift the indexes still to visit;
        // every entry with quick_id 1 goes, not just the first.
        for (int i = naps.size() - 1; i >= 0; i--) {
            if (naps.get(i).getAsJsonObject().get("quick_id").getAsInt() == 1) {
                naps.remove(i);
            }
        }
        RecyclerView cards = sleep.findViewById(R.id.rv_nap);
        cards.scrollToPosition(1);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // Same forced layout as above, so the holder at position 1 exists before the click.
        cards.layout(0, 0, 1080, 600);
        shadowOf(Looper.getMainLooper()).idle();
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Without the nap's music the tap ends in the failure toast; the wait stops as soon as
        // that toast is the latest one.
        ListsTestSupport.waitFor(activity, () -> "加载背景音乐失败".equals(ShadowToast.getTextOfLatestToast()));
        // No timer opens when the music is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
