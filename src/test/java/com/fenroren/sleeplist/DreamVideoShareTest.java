package com.fenroren.sleeplist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenroren.sleeplist.service.ScreenRecordService;
import com.fenroren.sleeplist.ui.DreamVideoShareActiviy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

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

        screen.findViewById(R.id.icon).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertArrayEquals(new int[]{3, 6, 15}, asked.getIntArrayExtra("permissionTypes"));

        // the permission page answers with the screen-capture grant
        Intent grant = new Intent().putExtra("sc_code", Activity.RESULT_OK).putExtra("sc_intent", new Intent("capture"));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, grant);
        shadowOf(Looper.getMainLooper()).idle();

        // (the page's base screen also starts the music service)
        Intent recorder = shadowOf(screen).getNextStartedService();
        while (recorder != null && !ScreenRecordService.class.getName().equals(recorder.getComponent().getClassName())) {
            recorder = shadowOf(screen).getNextStartedService();
        }
        assertEquals(ScreenRecordService.class.getName(), recorder.getComponent().getClassName());
        assertEquals(1, recorder.getIntExtra("commond", 0));
        assertEquals(Activity.RESULT_OK, recorder.getIntExtra("code", 0));
        assertTrue(recorder.getStringExtra("mp4path").endsWith("/fenroren_1700000000.mp4"));
        controller.pause().stop().destroy();
    }
}
