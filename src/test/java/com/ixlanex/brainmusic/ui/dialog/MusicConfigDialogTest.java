/*
 * Drives the now-playing sheet and its follow-on dialogs against a real CoMusicService running in
 * the test process. Each test creates the service, registers its onBind binder with Robolectric's
 * bind shadow, connects the singleton CoMusicServiceConnection and starts a queue. Only then does
 * it build a themed host activity and open a dialog over it. The service controller lives in a
 * field so tearDown can pause playback, destroy the service and close and clear the
 * CoMediaDatabase singleton. Connecting, playing and list loading all finish in posted work, so
 * every check goes through waitFor.
 */
package com.ixlanex.brainmusic.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.activity.GlobalCountDownActivity;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.media.CoMusicService;
import com.zentador.libcomusic.media.MediaSessionBridge;
import com.zentador.libcomusic.media.PlaybackState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The now-playing "more" sheet shows what plays and the server's extra entries, and leads on to the countdown, the share sheet and the AI voices. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionBridge.Session.class, MediaSessionBridge.Controller.class,
        MediaSessionBridge.Controls.class})
public class MusicConfigDialogTest {
    // Assigned near the start of each test and destroyed in tearDown.
    private ServiceController<CoMusicService> service;

    @After
    public void tearDown() throws Exception {
        // Playback is paused through the connection while the service it talks to still exists,
        // before destroy().
        CoMusicServiceConnection.getInstance().getController().pause();
        service.destroy();
        // CoMediaDatabase keeps its instance in a private static INSTANCE field, and reflection
        // reaches it so the database can be closed and the field set back to null, keeping one
        // test's stored data away from the next.
        Field instance = CoMediaDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        CoMediaDatabase db = (CoMediaDatabase) instance.get(null);
        // Null when nothing opened the database during the test, so there is nothing to close.
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
    }

    @Test
    public void theSheetShowsTheTrackAndItsEntriesAndOpensTheCountdown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaSessionBridge.reset();
        ListsTestSupport.start();
        // the music service as the app's connection binds it (the system's part of bindService)
        service = Robolectric.buildService(CoMusicService.class).create();
        // Robolectric performs no real binding, so registering the binder returned by onBind for
        // the service's component is what lets the connect() below receive it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoMusicService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        CoMusicServiceConnection.init(app, null);
        CoMusicServiceConnection connection = CoMusicServiceConnection.getInstance();
        connection.connect();
        // Connecting completes asynchronously, so the looper must run until STATUS_CONNECTED
        // before the controller is used.
        waitFor(() -> connection.getConnectStatus() == CoMusicServiceConnection.STATUS_CONNECTED);
        // The returned list fills with playback states as they arrive and is later checked with
        // contains.
        List<Integer> states = ListsTestSupport.playStates(connection);
        ArrayList<CoMediaItem> items = new ArrayList<>();
        // One track with media id 1_501 wrapping a single cell with id 501 and type 1, and
        // funcType 1 is the same 1 passed as the QueueInfo's second argument.
        items.add(new CoMediaItem.Builder().mediaId("1_501").title("潮汐").funcType(1)
                .addItem(new CellMediaItem.Builder().setId(501).setType(1).setTitle("潮汐").build()).build());
        connection.getController().play(new QueueInfo("queue.test", 1, 0), items, 0);
        waitFor(() -> states.contains(PlaybackState.STATE_PLAYING));

        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme has to be set before setup() creates the views, so the sheet inflates under
        // FenroRenThemeLight.
        screen.get().setTheme(R.style.FenroRenThemeLight);
        AppCompatActivity host = screen.setup().get();
        MusicConfigDialog sheet = new MusicConfigDialog(host, host.getSupportFragmentManager(), null);
        sheet.show();
        // Read straight after show() with no looper run, so the title must be filled from the
        // now-playing item while the sheet is being shown.
        assertEquals("潮汐", sheet.mMusicTitleTextView.getText().toString());
        RecyclerView entries = sheet.mOnLineConfigRecyclerView;
        // A RecyclerView only creates view holders during layout, and nothing lays it out here, so
        // each poll measures and lays it out at 1080x1920 before checking for two entries and a
        // bound first row.
        waitFor(() -> {
            entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            entries.layout(0, 0, 1080, 1920);
            return entries.getAdapter().getItemCount() == 2 && entries.findViewHolderForAdapterPosition(0) != null;
        });
        TextView first = entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("睡前冥想", first.getText().toString());

        sheet.mCountDownIconTextView.performClick();
        Intent countdown = ListsTestSupport.routed();
        assertEquals(GlobalCountDownActivity.class.getName(), countdown.getComponent().getClassName());
        // The countdown tap both routes to GlobalCountDownActivity and dismisses the sheet.
        assertFalse(sheet.isShowing());

        // a member shares the track: the share sheet opens with the track's picture
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
        // A new sheet is built because the first one closed itself on the countdown tap.
        MusicConfigDialog again = new MusicConfigDialog(host, host.getSupportFragmentManager(), null);
        again.show();
        again.mShareIconTextView.performClick();
        // Idled so any work posted by the tap runs before ShadowDialog is asked for the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MusicShareToDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so the voice picker opened next is not stacked on a still-showing share
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // the voice picker lists the built-in voice and the server's two; picking 晚风 plays its reading
        MusicConfigDialog third = new MusicConfigDialog(host, host.getSupportFragmentManager(), null);
        third.show();
        third.mMusicVoiceLinearLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectSoundVoiceDialog voices = (SelectSoundVoiceDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = voices.mVoicesRecyclerView;
        waitFor(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            // Waits for three rows and a bound row at position 1, the first of the server's
            // voices, which the next line expects to be 晚风.
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3 && rows.findViewHolderForAdapterPosition(1) != null;
        });
        assertEquals("晚风", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        // Cleared so the wait below needs a STATE_PLAYING reported after the pick, not the one
        // left from the first play.
        states.clear();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_use).performClick();
        // The pick counts as done only when the now-playing item's first cell carries AI id 3 and
        // playback is again reported as playing.
        waitFor(() -> connection.getNowPlaying().getCellMetadataList().get(0).getAiId() == 3
                && states.contains(PlaybackState.STATE_PLAYING));
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    /** The sound-quality picker opens over a white-noise mix of two sounds. */
    @Test
    public void theQualityPickerOpensOverATwoSoundMix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaSessionBridge.reset();
        ListsTestSupport.start();
        service = Robolectric.buildService(CoMusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoMusicService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        CoMusicServiceConnection.init(app, null);
        CoMusicServiceConnection connection = CoMusicServiceConnection.getInstance();
        connection.connect();
        waitFor(() -> connection.getConnectStatus() == CoMusicServiceConnection.STATUS_CONNECTED);
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(new CoMediaItem.Builder().mediaId("2_1_2").title("雨声 壁炉").funcType(2)
                .addItem(new CellMediaItem.Builder().setId(1).setType(2).setTitle("雨声").build())
                .addItem(new CellMediaItem.Builder().setId(2).setType(2).setTitle("壁炉").build()).build());
        connection.getController().play(new QueueInfo("queue.test", 2, 0), items, 0);
        waitFor(() -> connection.getPlaybackState().getState() == PlaybackState.STATE_PLAYING);
        // The two-sound mix must have reached the service with both cells before the picker is
        // opened over it.
        assertEquals(2, connection.getNowPlaying().getCellMetadataList().size());

        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        screen.get().setTheme(R.style.FenroRenThemeLight);
        AppCompatActivity host = screen.setup().get();
        // Only checks that the picker shows over the mix, with 0 as its second argument.
        SelectSoundQualityDialog picker = new SelectSoundQualityDialog(host, 0);
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isShowing());
    }

    /** Runs the main looper (and the clock with it) until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Wall-clock bound of 15 seconds, and each round advances the looper's clock by 10 ms and
        // also sleeps 10 ms so work on other threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Evaluated once more after the loop, so a timeout fails here with "not in time" instead
        // of letting the test go on.
        assertTrue("not in time", done.getAsBoolean());
    }
}
