package com.priteza.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The decryption of a downloaded single track, which hands its outcome to the player on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class CoPlayerDecryptTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A downloaded file that is gone reports a failed decryption, so nothing plays from its copy. */
    @Test
    public void aMissingDownloadedFileReportsFailure() throws Exception {
        File from = new File(folder.getRoot(), "track.mp3");
        File to = new File(folder.getRoot(), "track.dec.mp3");
        List<Boolean> results = new ArrayList<>();
        CoPlayer.DescyptThread thread = new CoPlayer.DescyptThread("", from.getPath(), to.getPath(),
                new CoPlayer.TaskListener<Boolean>(0, null) {
                    @Override
                    public void result(int status, Boolean result) {
                        results.add(result);
                    }
                }, new Handler(Looper.getMainLooper()));
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(Boolean.FALSE, results.get(0));
    }
}
