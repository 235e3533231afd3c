/*
 * Opens NewAlarmSelectMusicActivity against the list stubs and waits for the "晨光" row from the
 * server's list. It places an empty file at ring 101's path so the ring counts as already
 * downloaded. Clicking the row is expected to start AlarmMusicService with the preview action.
 * Going back is expected to return RESULT_OK with id 101 and leave 101 as AlarmHelper's ring.
 * XinChaoMusicHelper's controller is swapped for a real MusicService binder during the test and
 * restored in tearDown; lists, shows and row search the view tree for the row.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.service.AlarmMusicService;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.fenroren.sleeplist.ListsTestSupport;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.model.IMusicController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** The user opens the alarm sound picker, previews a downloaded ring from the server's list and keeps it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSoundPickerTest {

    /**
     * Collects every RecyclerView with the picker's list id; it does not search inside one it has
     * already collected.
     */
    private static void lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView && view.getId() == R.id.rv_alarm_select_music_all) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Searches the whole subtree for a TextView whose full text equals the given text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the lists' direct children, the bound rows, are checked. It returns null until a
     * matching row is bound, which the wait in the test relies on.
     */
    private static View row(Activity screen, String title) {
        List<RecyclerView> found = new ArrayList<>();
        lists(screen.getWindow().getDecorView(), found);
        for (RecyclerView list : found) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), title)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Holds the controller that was in place before the test, so tearDown can put it back.
     */
    private IMusicController helperController;

    @After
    public void tearDown() {
        // Restores the shared static after every test, so later tests get the original controller.
        XinChaoMusicHelper.musicController = helperController;
    }

    @Test
    public void aDownloadedRingIsPreviewedAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ListsTestSupport.start();
        // The state is set to mounted before the screen opens and checks for downloaded files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the main player, which the preview pauses
        helperController = XinChaoMusicHelper.musicController;
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        // The controller is set from the service's real binder, so calls from the screen reach a
        // working MusicService.
        XinChaoMusicHelper.musicController = IMusicController.Stub.asInterface(music.onBind(new Intent(app, MusicService.class)));

        // as the sleep settings open it; the first tab lists the idol rings (server category 1)
        NewAlarmSelectMusicActivity screen = Robolectric.buildActivity(NewAlarmSelectMusicActivity.class,
                new Intent(app, NewAlarmSelectMusicActivity.class)).setup().get();
        ListsTestSupport.waitFor(screen, () -> row(screen, "晨光") != null);
        // the ring was downloaded before
        AlarmMusicRealm ring = Realm.getDefaultInstance().where(AlarmMusicRealm.class).equalTo("id", 101).findFirst();
        File file = new File(ring.getRealPath());
        file.getParentFile().mkdirs();
        // mkdirs creates any missing folders first, so createNewFile can make the empty file at
        // the ring's path.
        file.createNewFile();
        // Cleared so the search below sees only the services started by the click.
        shadowOf(app).clearStartedServices();
        ListsTestSupport.layout(screen);

        row(screen, "晨光").performClick();
        Intent preview = shadowOf(app).getNextStartedService();
        // Services other than AlarmMusicService are skipped; the loop ends at the first match, or
        // at null when none is left.
        while (preview != null && !AlarmMusicService.class.getName().equals(preview.getComponent().getClassName())) {
            preview = shadowOf(app).getNextStartedService();
        }
        assertNotNull(preview);
        assertEquals("com.fenroren.action.alarmservice.test.music", preview.getAction());

        // Going back is expected to set the result and save the choice.
        screen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The default of 0 makes a missing extra fail the assert.
        assertEquals(101, shadowOf(screen).getResultIntent().getIntExtra("resultSelectAlarmMusicId", 0));
        assertEquals(101, AlarmHelper.getAlarmRingMusic().getId());
    }
}
