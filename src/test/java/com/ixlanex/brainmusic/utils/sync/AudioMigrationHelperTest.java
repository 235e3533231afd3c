/*
 * Puts a night's voice file in a temporary folder outside the app, runs
 * AudioMigrationHelper.migration and checks that the file moved under the app's external files
 * folder and that the night's voice JSON now points there. Set-up gives the app context and
 * storage permission and swaps the RxJava IO scheduler for a trampoline, so the migration finishes
 * before the assertions. Tear-down resets the plugins so later tests keep the real schedulers.
 */
package com.ixlanex.brainmusic.utils.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.ContextUtils;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;

/** A night's recorded voices that lie outside the app's folder are moved into it, and the night finds them there. */
@RunWith(RobolectricTestRunner.class)
public class AudioMigrationHelperTest {
    @Rule
    public TemporaryFolder outside = new TemporaryFolder();

    @Before
    public void setUp() {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the migration runs at once on the calling thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aMovedVoiceIsFoundAtItsNewPlace() throws Exception {
        File voice = outside.newFile("snore_1.mp3");
        Files.write(voice.toPath(), "voice".getBytes(StandardCharsets.UTF_8));
        VoiceItem item = new VoiceItem();
        item.setStartTime(60);
        item.setVoicePath(voice.getAbsolutePath());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        SleepRecordRealm record = new SleepRecordRealm();
        record.setLocalID(1);
        record.setStartTime(1000L);
        // Voice items are stored as a JSON array, here of one item starting at 60.
        record.setVoiceItemsJSON(JSON.toJSONString(new VoiceItem[]{item}));
        realm.insertOrUpdate(record);
        realm.commitTransaction();

        AudioMigrationHelper.migration();

        // The record is found only if the migration also set its audioMigration flag.
        SleepRecordRealm migrated = realm.where(SleepRecordRealm.class).equalTo("localID", 1)
                .equalTo("audioMigration", true).findFirst();
        List<VoiceItem> items = JSON.parseArray(migrated.getVoiceItemsJSON(), VoiceItem.class);
        realm.close();
        assertEquals(1, items.size());
        assertEquals(60, items.get(0).getStartTime());
        File moved = new File(items.get(0).getVoicePath());
        assertFalse(voice.exists());
        // The target is sleepAudio under the external files folder, keeping the file name.
        assertEquals(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "sleepAudio/snore_1.mp3").getAbsolutePath(),
                moved.getAbsolutePath());
        // The content survives the move, and the check above shows the old file is gone.
        assertEquals("voice", new String(Files.readAllBytes(moved.toPath()), StandardCharsets.UTF_8));
    }
}
