/*
 * Checks SyncLikeHumanUtils on liked voices in Realm: hasRawData spots a liked voice missing its
 * text or file, and processAllRawData reports through OnSyncListener. Set-up starts the stub
 * server, points ApiHost.APIHOST at its app path, sets the official channel and opens Realm with
 * schema 149. It then seeds a complete liked voice 1 and an unliked voice 2 without a file. The
 * second test sends a real request to the stub and waits for its callback on the main looper.
 */
package com.ixlanex.brainmusic.utils.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.ixlanex.brainmusic.base.MyRealmMigration;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import stubs.server.StubServer;

/** The liked-voices page: liked voices that lack their text or file are filled in from the voice detail first. */
@RunWith(RobolectricTestRunner.class)
public class SyncLikeHumanUtilsTest {
    /**
     * One Realm instance per test, opened in set-up for seeding and closed in tear-down.
     */
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(149).migration(new MyRealmMigration()).build());
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Voice 1 (likeIndex 2) is liked and complete; voice 2 has likeIndex 0 and no musicurl, so
        // it counts as not liked.
        realm.createOrUpdateAllFromJson(HumanListModel.class,
                "[{\"id\":1,\"likeIndex\":2,\"musicdesc\":\"雨夜\",\"musicurl\":\"a.mp3\"},"
                        + "{\"id\":2,\"likeIndex\":0,\"musicdesc\":\"海边\"}]");
        realm.commitTransaction();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Polls up to 10 seconds, idling the main looper every 20 ms so callbacks posted there run;
     * fails if the condition never holds.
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
    public void onlyLikedVoicesMissingTextOrFileAreRawAndNoneLeftEndsAtOnce() {
        // a voice that is not liked does not count, however incomplete
        assertFalse(SyncLikeHumanUtils.hasRawData(realm));
        AtomicInteger successes = new AtomicInteger();
        SyncLikeHumanUtils.processAllRawData(RuntimeEnvironment.getApplication(), realm, listener(successes, new AtomicInteger()));
        // With nothing raw, success is reported before processAllRawData returns, so no waiting is
        // needed.
        assertEquals(1, successes.get());

        realm.beginTransaction();
        // Voice 101 is liked and has text but no musicurl, which is enough to count as raw.
        realm.createOrUpdateAllFromJson(HumanListModel.class, "[{\"id\":101,\"likeIndex\":1,\"musicdesc\":\"放松入睡\"}]");
        realm.commitTransaction();
        assertTrue(SyncLikeHumanUtils.hasRawData(realm));
    }

    @Test
    public void aDetailWithoutTheFileStopsWithAnErrorInsteadOfAskingAgain() throws Exception {
        // the server's guide 101 has no musicurl
        realm.beginTransaction();
        realm.createOrUpdateAllFromJson(HumanListModel.class, "[{\"id\":101,\"likeIndex\":1}]");
        realm.commitTransaction();
        AtomicInteger successes = new AtomicInteger();
        AtomicInteger errors = new AtomicInteger();
        SyncLikeHumanUtils.processAllRawData(RuntimeEnvironment.getApplication(), realm, listener(successes, errors));
        waitFor(() -> errors.get() > 0);
        // Extra time and a further idle give a repeated request room to report, so the counts
        // below show a single attempt.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.get());
        assertEquals(0, successes.get());
        HumanListModel voice = realm.where(HumanListModel.class).equalTo("id", 101).findFirst();
        assertNull(voice.getMusicurl());
        // The failed fetch leaves the voice unchanged: still no file, and its like index still 1.
        assertEquals(1f, voice.getLikeIndex(), 0f);
    }

    /**
     * Listener counting each callback into the given counters.
     */
    private static OnSyncListener listener(AtomicInteger successes, AtomicInteger errors) {
        return new OnSyncListener() {
            @Override
            public void onSuccess() {
                successes.incrementAndGet();
            }

            @Override
            public void onError() {
                errors.incrementAndGet();
            }
        };
    }
}
