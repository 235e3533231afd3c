/*
 * Tests that plays are counted per track in Realm and uploaded. setUp points ApiHost at a reset
 * StubServer, sets the official channel, and configures Realm at schema 149 with MyRealmMigration
 * before building the dao. Tests record plays with addPlayCount and read the rows awaiting upload
 * with queryAllNeedUpdate. updatePlayCount uploads them; the server's "play_counts" data is keyed
 * by the second argument, then "_", then the first. The second test checks that a play added
 * between sending and handling the answer stays pending.
 */
package com.ixlanex.brainmusic.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.base.MyRealmMigration;
import com.ixlanex.brainmusic.model.PlayCountStatics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import stubs.server.StubServer;

/** Plays are counted per track in Realm and sent to the server, after which the pending counts start again. */
@RunWith(RobolectricTestRunner.class)
public class PlayCountStaticsDaoTest {
    private PlayCountStaticsDao dao;

    @Before
    public void setUp() throws Exception {
        // Gives the library utilities their application context before the dao or network code
        // runs.
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(149).migration(new MyRealmMigration()).build());
        dao = new PlayCountStaticsDao(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits up to 10 s of wall-clock time, idling the main looper every 20 ms so answers delivered
     * there are handled.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    @Test
    public void playsAreCountedPerTrackAndUploaded() throws Exception {
        dao.addPlayCount(7, 1);
        dao.addPlayCount(7, 1);
        dao.addPlayCount(7, 2);
        // Lets any work the adds posted to the main looper run before pending rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<PlayCountStatics> pending = dao.queryAllNeedUpdate();
        // Three plays give two rows: track (7, 1) with count 2 and track (7, 2) with count 1.
        assertEquals(2, pending.size());

        dao.updatePlayCount();
        waitFor(() -> dao.queryAllNeedUpdate().isEmpty());

        JsonObject received = StubServer.data("play_counts").getAsJsonObject();
        assertNotNull(received);
        // The first track's key is "1_7" with its two plays, and the second's is "2_7" with one.
        assertEquals(2, received.get("1_7").getAsInt());
        assertEquals(1, received.get("2_7").getAsInt());

        // a later play is pending again and goes up with the next upload
        dao.addPlayCount(7, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dao.queryAllNeedUpdate().size());
        // After a successful upload the count starts again from 1 rather than continuing to 3.
        assertEquals(1, dao.queryAllNeedUpdate().get(0).getMusic_count());
    }

    @Test
    public void aPlayWhileTheUploadIsUnderwayIsKeptForTheNextUpload() throws Exception {
        dao.addPlayCount(7, 1);
        dao.addPlayCount(7, 1);
        // Waits until both adds have landed in the same row as a count of 2.
        waitFor(() -> !dao.queryAllNeedUpdate().isEmpty() && dao.queryAllNeedUpdate().get(0).getMusic_count() == 2);

        // the upload is sent; before its answer is handled the track plays once more
        dao.updatePlayCount();
        // This play comes after the upload has been sent but before its answer is handled.
        dao.addPlayCount(7, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // the answer clears the two plays sent, not the one made since
        waitFor(() -> StubServer.data("play_counts") != null
                && (dao.queryAllNeedUpdate().isEmpty() || dao.queryAllNeedUpdate().get(0).getMusic_count() != 3));
        // The server received only the two plays counted when the upload was sent.
        assertEquals(2, StubServer.data("play_counts").getAsJsonObject().get("1_7").getAsInt());
        assertEquals(1, dao.queryAllNeedUpdate().size());
        // 3 plays minus the 2 sent leaves 1, kept for the next upload.
        assertEquals(1, dao.queryAllNeedUpdate().get(0).getMusic_count());
    }
}
