/*
 * Drives SelectMusicActivity in scene 3 through Robolectric. The test waits for a three-row ring
 * list, reads the row titles by binding rows off-screen, and clicks the second row. It then waits
 * for the detail sheet, reaches the preview player through reflection to confirm it is playing the
 * bundled asset, taps "use" and parses the JSON result. The static helpers rows and detail search
 * the view tree and the fragment managers recursively; IdolRingShareTest reuses them.
 */
package com.zenvitor.xinchao.selectmusicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.sleeplist.ListsTestSupport;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.priteza.player.CoPlayer;
import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;
import com.zenvitor.xinchao.selectmusicmodule.fragment.AlarmMusicFragment;
import com.zenvitor.xinchao.selectmusicmodule.fragment.MusicBaseFragment;
import com.zenvitor.xinchao.selectmusicmodule.ui.SelectMusicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * For a wake-up alarm the picker opens on the exclusive rings (the two built in, then the server's);
 * the user opens the Doppler ring's details and uses it, and the picker hands it back to the alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingPickerTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @Test
    public void theChosenRingGoesBackToTheAlarm() throws Exception {
        // Scene 3 and the title extra are read by the activity when it is created, so they must be
        // set before buildActivity.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectMusicActivity.class)
                .putExtra("select.music.scene", 3).putExtra(SelectMusicActivity.SELECT_MUSIC_TITLE, "闹钟铃声");
        SelectMusicActivity screen = Robolectric.buildActivity(SelectMusicActivity.class, open).setup().get();
        // The decor view is searched again on each poll because the list may be attached, or
        // filled, after the activity has started; the wait ends only at exactly three rows.
        ListsTestSupport.waitFor(screen, () -> rows(screen.getWindow().getDecorView()) != null
                && rows(screen.getWindow().getDecorView()).getAdapter().getItemCount() == 3);
        RecyclerView rows = rows(screen.getWindow().getDecorView());
        assertEquals("无声版", title(rows, 0));
        assertEquals("多普勒", title(rows, 1));
        assertEquals("海浪", title(rows, 2));

        // Adapter position 1 is the second row, the one checked as "多普勒" above.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ListsTestSupport.waitFor(screen, () -> detail(screen.getSupportFragmentManager()) != null);
        // the sheet opens with the ring's preview: the list's player plays the bundled Doppler file
        Fragment list = detail(screen.getSupportFragmentManager()).getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlarmMusicFragment).findFirst().get();
        // getDeclaredField sees only the fields declared on the class it is given, so the owner
        // passed is MusicBaseFragment, where mCoPlayer is declared, not AlarmMusicFragment.
        CoPlayer preview = (CoPlayer) field(MusicBaseFragment.class, list, "mCoPlayer");
        ExoPlayer track = (ExoPlayer) field(CoPlayer.class, preview, "mPlayer1");
        // The media item and playWhenReady are asserted only once the player reports STATE_READY,
        // so the assertions do not race the prepare step.
        ListsTestSupport.waitFor(screen, () -> track.getPlaybackState() == Player.STATE_READY);
        assertEquals("多普勒", preview.getAudioBean().getName());
        assertEquals("asset:///audio/alarm_duopule.mp3", track.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(track.getPlayWhenReady());
        assertNull(track.getPlayerError());
        // The "use" button lives in the sheet's dialog view, not in the activity's view tree.
        detail(screen.getSupportFragmentManager()).getDialog().findViewById(R.id.rcrl_use).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result comes back as a JSON string extra, parsed with fastjson into
        // SelectMusicResult.
        SelectMusicResult ring = JSON.parseObject(
                shadowOf(screen).getResultIntent().getStringExtra("resultSelectAlarmMusicJsonStr"), SelectMusicResult.class);
        assertEquals("多普勒", ring.getName());
        assertEquals(-1, ring.getId());
        assertEquals(106, ring.getTab());
    }

    /**
     * setAccessible lets private fields be read; a renamed field throws NoSuchFieldException and
     * the test fails.
     */
    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Creates and binds a new holder for the position instead of looking for an on-screen one, so
     * rows outside the laid-out area still give their text from tv_name.
     */
    private static String title(RecyclerView rows, int position) {
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** The shown list of rings (view id contentlist). */
    static RecyclerView rows(View view) {
        // Matches only a RecyclerView with the contentlist id and a non-empty adapter; an empty
        // list is passed over, so a waitFor using this keeps polling.
        if (view instanceof RecyclerView && view.getId() == com.fenroren.commonlib.R.id.contentlist
                && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        // Depth-first over children; the first match found is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The ring's detail sheet, wherever among the screen's fragments it was shown. */
    static DialogFragment detail(FragmentManager manager) {
        // The "music_detail" tag is tried first; a non-null dialog means the sheet has been shown,
        // not only added.
        Fragment sheet = manager.findFragmentByTag("music_detail");
        if (sheet instanceof DialogFragment && ((DialogFragment) sheet).getDialog() != null) {
            return (DialogFragment) sheet;
        }
        // Otherwise each fragment's child manager is searched depth-first, so a sheet shown from a
        // nested fragment is also found.
        for (Fragment child : manager.getFragments()) {
            DialogFragment found = detail(child.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
