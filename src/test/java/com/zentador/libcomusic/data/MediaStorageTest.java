/*
 * Checks the stored state of the music engine through its storage classes: the play queue, the
 * play history and the migration of an old database file. Room refuses the main thread, so
 * synchronous queries go to a single worker thread through onWorker, and Rx calls run on the io
 * scheduler and block until done. CoMediaDatabase is a static singleton; after each test it is
 * closed and its INSTANCE field set back to null through reflection, so the next test opens the
 * database anew.
 */
package com.zentador.libcomusic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.MusicPlayInfo;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The music engine's stored state in CoMediaDatabase ("CoMedia.db"), through its storages. Room
 * refuses the main thread, so every call runs on a worker.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaStorageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A single thread, so database calls made through onWorker run one after another, in the order
     * they were submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void closeDatabase() throws Exception {
        // Reached through reflection because the storages share this static instance and no other
        // way to reset it is used.
        Field instance = CoMediaDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        CoMediaDatabase db = (CoMediaDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
        // shutdownNow also interrupts a call that is still running if the test failed while
        // waiting on it.
        worker.shutdownNow();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        // Blocks until the call has run on the worker; a failure inside it comes back as an
        // ExecutionException.
        return worker.submit(call).get();
    }

    /** Switching to a new play queue keeps it as current and the one before as lately. */
    @Test
    public void replacingTheQueueKeepsCurrentAndLately() throws Exception {
        QueueInfoStorage storage = new QueueInfoStorage(app);
        // The first argument comes back from lately() and the second from current(), as the
        // assertions below show.
        storage.replace(new QueueInfo("album-7", 1, 2), new QueueInfo("tag-3", 3, 4, "{\"page\":2}"))
                .subscribeOn(Schedulers.io()).blockingAwait();

        QueueInfo current = onWorker(storage::currentSync);
        assertEquals("tag-3", current.getQuqueId());
        assertEquals(3, current.getTagId());
        assertEquals("{\"page\":2}", current.getExtra());
        assertEquals("album-7", storage.lately().subscribeOn(Schedulers.io()).blockingGet().getQuqueId());

        // With null as the first argument, lately() afterwards returns null while the new queue
        // becomes current.
        storage.replace(null, new QueueInfo("tag-9", 9, 9)).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals("tag-9", storage.current().subscribeOn(Schedulers.io()).blockingGet().getQuqueId());
        assertNull(storage.lately().subscribeOn(Schedulers.io()).blockingGet());
    }

    private static CellMediaItem cell(long id) {
        return new CellMediaItem.Builder().setId(id).setType(2).setTitle("cell " + id).setVolume(0.5f).build();
    }

    /** A replayed item replaces its history row; a mix is the same mix whatever the order of its cells. */
    @Test
    public void replayingReplacesTheHistoryRow() throws Exception {
        HistoryListStorage storage = new HistoryListStorage(app);
        // mix and sameMix hold the same two cells in opposite order, 12 then 3 and 3 then 12.
        CoMediaItem mix = new CoMediaItem.Builder().funcType(0).title("Rain").addItem(cell(12)).addItem(cell(3)).build();
        CoMediaItem sameMix = new CoMediaItem.Builder().funcType(0).title("Rain").addItem(cell(3)).addItem(cell(12)).build();
        CoMediaItem story = new CoMediaItem.Builder().mediaId("88").funcType(4).title("Story").addItem(cell(88)).build();
        // Inserted for user 7 in the order mix, story, sameMix, story: sameMix replaces mix's row
        // and the second story replaces the first, so two rows are left.
        for (CoMediaItem item : new CoMediaItem[]{mix, story, sameMix, story}) {
            storage.insertOrUpdate(item, 7).subscribeOn(Schedulers.io()).blockingAwait();
            Thread.sleep(2); // the history is ordered by the play's millisecond
        }

        // The newest play comes first: story, then the mix row as sameMix wrote it, with cell 3
        // first.
        List<CoMediaItem> history = onWorker(() -> storage.queryByUser(7));
        assertEquals(2, history.size());
        assertEquals("Story", history.get(0).getTitle());
        assertEquals(3, history.get(1).getCellMediaItems().get(0).getId());
        // The history is kept per user, so user 8 has none.
        assertEquals(0, onWorker(() -> storage.queryByUser(8)).size());
    }

    /** A version 1 file is migrated to version 3 and keeps its rows. */
    @Test
    public void version1DatabaseIsMigrated() throws Exception {
        // The version 1 tables are written by hand at the path Room opens, before any storage
        // touches the database.
        File file = app.getDatabasePath("CoMedia.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE musicplayinfo (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, funcId INTEGER NOT NULL, funcType INTEGER NOT NULL, userId INTEGER NOT NULL, curver INTEGER NOT NULL, music_url TEXT, music_url_new TEXT, music_secret TEXT, timeMillis INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE queueInfo (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, queueId TEXT, isCurrent INTEGER NOT NULL, categoryId INTEGER NOT NULL, tagId INTEGER NOT NULL)");
        for (String table : new String[]{"currentplaylist", "latelylist", "recentwhitenoises"}) {
            v1.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, mediaId TEXT, funcType INTEGER NOT NULL, title TEXT, subtitle TEXT, cover TEXT, duration INTEGER NOT NULL, author TEXT, cellItems TEXT)");
        }
        v1.execSQL("CREATE TABLE historyplaylist (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, mediaId TEXT, funcType INTEGER NOT NULL, title TEXT, subtitle TEXT, cover TEXT, duration INTEGER NOT NULL, author TEXT, cellItems TEXT, isWhiteNoises INTEGER NOT NULL, userId INTEGER NOT NULL, whiteNoisesUnique TEXT, whenTimeMillis INTEGER NOT NULL)");
        // Only music_url_new is set; music_url stays null.
        v1.execSQL("INSERT INTO musicplayinfo (funcId, funcType, userId, curver, music_url_new, music_secret, timeMillis) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{5, 1, 9, 2, "http://127.0.0.1/a.mp3", "s1", 100});
        v1.execSQL("INSERT INTO queueInfo (queueId, isCurrent, categoryId, tagId) VALUES (?, ?, ?, ?)",
                new Object[]{"old-queue", 1, 0, 0});
        // Sets the file's user_version to 1, so Room opening it runs its migrations up to version
        // 3.
        v1.setVersion(1);
        v1.close();

        // The first three arguments match the inserted funcId 5, funcType 1 and userId 9; the
        // migrated row reads ai_id as 0.
        MusicPlayInfo info = onWorker(() -> new MusicPlayInfoStorage(app).query(5, 1, 9, 0, 0));
        assertNotNull(info);
        assertEquals("s1", info.music_secret);
        assertEquals(0, info.ai_id);
        QueueInfo queue = onWorker(() -> new QueueInfoStorage(app).currentSync());
        assertEquals("old-queue", queue.getQuqueId());
        // The queue row from version 1 has no extra value, so it reads back as null.
        assertNull(queue.getExtra());
        AnchorRecordStorage anchors = new AnchorRecordStorage(app);
        // The anchor table holds no rows after the migration, and the query for funcId 5 returns
        // 0.
        assertEquals(0L, (long) onWorker(() -> anchors.queryAiIdByFuncId(5, 1)));
    }
}
