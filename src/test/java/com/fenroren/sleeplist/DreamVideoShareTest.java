/*
 * Drives the dream-talk video share page with Robolectric. A tap on its icon asks a permission
 * page for recording rights, and the grant that page returns starts ScreenRecordService. The
 * service records into an mp4 named from date_timestamp_s. After the clip has played, the page
 * shows a dialog tagged update_addr; its confirm button copies that mp4 into the public DCIM
 * folder and finishes the page with a toast. playedToTheExportDialog brings a page up to that
 * dialog, and export taps it and waits for the finish, so the tests differ only in what happens in
 * between and in how the copy ends.
 */
package com.fenroren.sleeplist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenroren.sleeplist.service.ScreenRecordService;
import com.fenroren.sleeplist.ui.DreamVideoShareActiviy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DreamVideoShareTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    // Dream-talk video share: the page asks for the recording permissions, and once granted it starts
    // recording the screen into the clip's video while the clip plays
    @Test
    public void aGrantedRecordingStartsTheScreenRecorderForTheClip() throws Exception {
        // The clip only has to exist at video_path; no assertion reads its sixteen bytes.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "talk.aac");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[16]);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DreamVideoShareActiviy.class)
                .putExtra("uname", "晚睡的猫").putExtra("date_timestamp_s", 1700000000L)
                .putExtra("video_path", clip.getPath());
        ActivityController<DreamVideoShareActiviy> controller = Robolectric.buildActivity(DreamVideoShareActiviy.class, open).setup();
        DreamVideoShareActiviy screen = controller.get();
        assertEquals("晚睡的猫", ((TextView) screen.findViewById(R.id.uname)).getText().toString());

        // The icon tap opens the permission page instead of recording at once. The test takes that
        // started activity and checks the permission types it was asked for.
        screen.findViewById(R.id.icon).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertArrayEquals(new int[]{3, 6, 15}, asked.getIntArrayExtra("permissionTypes"));

        // the permission page answers with the screen-capture grant
        Intent grant = new Intent().putExtra("sc_code", Activity.RESULT_OK).putExtra("sc_intent", new Intent("capture"));
        // receiveResult delivers the grant as the permission page's result. Idling the main looper
        // then runs what the page posted in response, which is expected to include starting the
        // recorder.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, grant);
        shadowOf(Looper.getMainLooper()).idle();

        // (the page's base screen also starts the music service)
        Intent recorder = shadowOf(screen).getNextStartedService();
        // Started services are queued in order, and the music service started by the base screen
        // can come first. The loop skips services until it reaches ScreenRecordService.
        while (recorder != null && !ScreenRecordService.class.getName().equals(recorder.getComponent().getClassName())) {
            recorder = shadowOf(screen).getNextStartedService();
        }
        assertEquals(ScreenRecordService.class.getName(), recorder.getComponent().getClassName());
        // Expects command 1 in the extra spelled commond and the grant's result code passed
        // through as code. The mp4path must end in fenroren_ plus the launch's date_timestamp_s.
        assertEquals(1, recorder.getIntExtra("commond", 0));
        assertEquals(Activity.RESULT_OK, recorder.getIntExtra("code", 0));
        assertTrue(recorder.getStringExtra("mp4path").endsWith("/fenroren_1700000000.mp4"));
        controller.pause().stop().destroy();
    }

    // The export dialog stays open while the user looks at another app: back on the page, export still copies
    // the recording to the phone's album
    @Test
    public void aRecordingIsStillExportedAfterTheUserLeftThePageAndCameBack() throws Exception {
        // Each test passes its own stamp so their mp4 names differ; 1700000001 gives
        // fenroren_1700000001.mp4, the name checked in DCIM below.
        ActivityController<DreamVideoShareActiviy> controller = playedToTheExportDialog(1700000001L);
        controller.pause().stop();
        // Leaves the page stopped for a short real-time while, as if the user were in another app.
        // It is then restarted and resumed with the dialog still attached.
        Thread.sleep(300);
        controller.restart().resume();

        assertEquals("已导出，请在手机相册中查看", export(controller.get()));
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "fenroren_1700000001.mp4");
        // The copy must hold the three bytes that playedToTheExportDialog wrote into the
        // recording, which shows the exported file is that recording.
        assertEquals(3, copy.length());
        controller.pause().stop().destroy();
    }

    // An export that the album folder refuses is told as failed, and nothing is handed to the media scanner
    @Test
    public void anExportTheAlbumRefusesIsToldAsFailed() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // A directory created at the export's target name makes copying to that file fail, so the
        // page has to report a failed export.
        assertTrue(new File(dcim, "fenroren_1700000002.mp4").mkdirs());
        ActivityController<DreamVideoShareActiviy> controller = playedToTheExportDialog(1700000002L);

        assertEquals("导出失败", export(controller.get()));
        // No broadcast sent during the test may be a media-scanner scan, since no file reached the
        // album.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertFalse(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()));
        }
        controller.destroy();
    }

    /** Grants the recording, lets the recorder write its video and the clip play to its end: the export dialog shows. */
    private static ActivityController<DreamVideoShareActiviy> playedToTheExportDialog(long stamp) throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "talk.aac");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[16]);
        }
        // Registers the clip with ShadowMediaPlayer as 1000 ms long with no preparation delay, so
        // it can play to its end within the ten seconds idled below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DreamVideoShareActiviy.class)
                .putExtra("date_timestamp_s", stamp).putExtra("video_path", clip.getPath());
        ActivityController<DreamVideoShareActiviy> controller = Robolectric.buildActivity(DreamVideoShareActiviy.class, open).setup();
        DreamVideoShareActiviy screen = controller.get();
        screen.findViewById(R.id.icon).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("sc_code", Activity.RESULT_OK).putExtra("sc_intent", new Intent("capture")));
        // Robolectric only records the started service, so the test itself writes the recording
        // where the page expects it. The file is fenroren_<stamp>.mp4 in the app's own DCIM files
        // folder, three bytes long so the export's copy can be measured.
        File video = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DCIM), "fenroren_" + stamp + ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[3]);
        }
        // Creates the public DCIM folder so the export target's parent exists; only the failing
        // test's directory then makes the copy fail.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();
        // Advancing the looper's clock by ten seconds lets the one-second clip finish, after which
        // the page must show the export dialog tagged update_addr.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("update_addr") instanceof DialogFragment);
        return controller;
    }

    /** Taps the dialog's export and answers the toast the page shows once the copy has ended. */
    private static String export(DreamVideoShareActiviy screen) throws Exception {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("update_addr");
        // tv_sure comes from the common library's resources, not this module's R.
        dialog.requireDialog().findViewById(com.fenroren.commonlib.R.id.tv_sure).performClick();
        // Idles the main looper every 20 ms, for up to ten seconds of real time, until the page is
        // finishing, which it does once the copy has ended. Only after that is the latest toast
        // the export's answer.
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }
}
