package com.fenroren.sleeplist;

import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ui.WhiteNoiseActivity;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.SplashActivity;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.ixlanex.brainmusic.view.player.PlayerTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseListTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    // White noise: the screen opens on its mix tab, whose "all" page lists every noise of the server
    @Test
    public void theMixTabListsAllNoises() throws Exception {
        WhiteNoiseActivity screen = Robolectric.buildActivity(WhiteNoiseActivity.class).setup().get();
        ListsTestSupport.waitFor(screen, () -> shownNoises(screen).size() == 3);

        assertEquals("白噪音", ((TextView) screen.findViewById(R.id.big_title)).getText().toString());
        assertEquals(Arrays.asList("雨打琵琶", "红泥小炉", "夜虫啾啾"), shownNoises(screen));
    }

    // White noise: a preset named by recomm_id is fetched and its three sounds play; a tap on a playing
    // noise of the list pauses its slot
    @Test
    public void aPresetPlaysItsThreeSoundsAndATapPausesOne() throws Exception {
        PlayerTestSupport.startEngine();
        for (int id : new int[]{13, 15, 17}) {
            PlayerTestSupport.downloaded(2, id);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhiteNoiseActivity.class).putExtra("recomm_id", 61L);
        WhiteNoiseActivity screen = Robolectric.buildActivity(WhiteNoiseActivity.class, intent).setup().get();
        try {
            // data/lists.json: preset 61, 雨夜炉边
            PlayerTestSupport.waitFor(() -> state() != null && state().isPlay1() && state().isPlay2() && state().isPlay3());
            assertEquals(Arrays.asList(13, 15, 17), Arrays.asList(state().getId1(), state().getId2(), state().getId3()));

            // the page shows the noise playing (a tap before the page has the playing mix loads it into a slot again)
            PlayerTestSupport.waitFor(() -> {
                ListsTestSupport.layout(screen);
                return shownNoises(screen).size() == 3 && circleShown(screen, "红泥小炉")
                        && noiseRow(screen, "红泥小炉").findViewById(R.id.circle2).getAlpha() == 1f;
            });
            noiseRow(screen, "红泥小炉").performClick();
            PlayerTestSupport.waitFor(() -> !state().isPlay2());
            assertTrue(state().isPlay1() && state().isPlay3());
        } finally {
            PlayerTestSupport.pauseAll();
        }
    }

    // White noise: after the app's start, which stores its default mix, noises tapped on the page take the
    // mix's slots one after another and all play
    @Test
    public void tappedNoisesFillTheMixAfterTheStartAndPlay() throws Exception {
        PlayerTestSupport.startEngine();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(com.ixlanex.brainmusic.R.id.tv_commit).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                ScreenTestSupport.mainScreenStartedBy(splash)).setup();
        // the sounds on disk (the start clears the sounds' folder of an earlier install)
        for (int id : new int[]{1, 2, 3, 13, 15, 17}) {
            PlayerTestSupport.downloaded(2, id);
        }
        WhiteNoiseActivity screen = Robolectric.buildActivity(WhiteNoiseActivity.class).setup().get();
        try {
            ListsTestSupport.waitFor(screen, () -> shownNoises(screen).size() == 3);
            noiseRow(screen, "雨打琵琶").performClick();
            PlayerTestSupport.waitFor(() -> state() != null && state().isPlay1());
            // the page takes the playing mix (its other slots the stored ones) before the next tap
            ListsTestSupport.waitFor(screen, () -> !circleShown(screen, "红泥小炉"));
            noiseRow(screen, "红泥小炉").performClick();
            PlayerTestSupport.waitFor(() -> state().isPlay2());
            ListsTestSupport.waitFor(screen, () -> circleShown(screen, "红泥小炉"));
            noiseRow(screen, "夜虫啾啾").performClick();
            PlayerTestSupport.waitFor(() -> state().isPlay3());

            assertEquals(Arrays.asList(13, 15, 17), Arrays.asList(state().getId1(), state().getId2(), state().getId3()));
            assertTrue(state().isPlay1() && state().isPlay2());
        } finally {
            PlayerTestSupport.pauseAll();
            main.destroy();
            // the engine's three players stay for the process: what they still post to the main looper runs now, as
            // Robolectric empties its queue after the test and a player missing an answer stays silent for good
            for (int i = 0; i < 20; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Whether a noise's row shows its slot circle (playing or paused in the mix). */
    private static boolean circleShown(WhiteNoiseActivity screen, String name) {
        return noiseRow(screen, name).findViewById(R.id.circle2).getVisibility() == View.VISIBLE;
    }

    /** The shown row of a noise. */
    private static View noiseRow(WhiteNoiseActivity screen, String name) {
        List<View> rows = new ArrayList<>();
        collectRows(screen.getWindow().getDecorView(), name, rows);
        return rows.get(0);
    }

    private static void collectRows(View view, String name, List<View> rows) {
        if (view instanceof RecyclerView && view.getId() == R.id.contentlist) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                TextView shown = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
                if (shown != null && name.contentEquals(shown.getText())) {
                    rows.add(holder.itemView);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), name, rows);
            }
        }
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
