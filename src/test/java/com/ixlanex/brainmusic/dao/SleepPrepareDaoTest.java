/*
 * Syncs breathing-exercise JSON into Realm through SleepPrepareDao, then reads it back with
 * queryByIds and checks titles, ids and the user_index values the dao assigns. setUp sets the
 * default Realm configuration before it builds the dao. Each test loads data through sync, which
 * starts the dao's transaction and drains the main looper so the listener can run. It then asserts
 * that the save succeeded before the test looks at the stored rows.
 */
package com.ixlanex.brainmusic.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlanex.brainmusic.base.MyRealmMigration;
import com.ixlanex.brainmusic.model.SleepPrepareModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/** The breathing exercises synced from the server are kept in Realm and listed in the user's order. */
@RunWith(RobolectricTestRunner.class)
public class SleepPrepareDaoTest {
    private SleepPrepareDao dao;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        // The default configuration is installed before the dao is constructed on the next step,
        // so the dao is built against this schema version and migration.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(149).migration(new MyRealmMigration()).build());
        dao = new SleepPrepareDao(RuntimeEnvironment.getApplication());
    }

    /**
     * The listener only records into atomic references. idle() runs the work queued on the main
     * looper so the callbacks fire before the asserts. The failure is checked first, so a failed
     * transaction reports its Throwable instead of only showing done as false.
     */
    private void sync(String json) {
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        final AtomicReference<Boolean> done = new AtomicReference<>(false);
        dao.createOrUpdateAllFromJson(json, new BaseDao.TransactionListener() {
            @Override
            public void onSuccess(Object data) {
                done.set(true);
            }

            @Override
            public void onError(Throwable error) {
                failure.set(error);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure.get());
        assertEquals(true, done.get());
    }

    /**
     * Builds one exercise object from the id, title and server index. Titles go in unescaped, so
     * they must not contain quotes or backslashes.
     */
    private static String item(int id, String title, int prepareIndex) {
        return "{\"prepare_id\":" + id + ",\"prepare_title\":\"" + title + "\",\"prepare_index\":" + prepareIndex + "}";
    }

    @Test
    public void firstSyncOrdersTheExercisesByTheServerIndex() {
        // The JSON order is 30, 10, 20, but the server indices are 9, 2 and 5. Sorted ascending
        // they give Box breathing (2), 4-7-8 (5) and Body scan (9), which get user_index 1, 2 and
        // 3.
        sync("[" + item(30, "Body scan", 9) + "," + item(10, "Box breathing", 2) + "," + item(20, "4-7-8", 5) + "]");

        // The list comes back in user_index order, and the asserts check that order rather than
        // the order of the ids passed in.
        List<SleepPrepareModel> list = dao.queryByIds(new Integer[]{10, 20, 30});
        assertEquals(3, list.size());
        assertEquals("Box breathing", list.get(0).getPrepare_title());
        assertEquals(1f, list.get(0).getUser_index(), 0f);
        assertEquals("4-7-8", list.get(1).getPrepare_title());
        assertEquals(2f, list.get(1).getUser_index(), 0f);
        assertEquals("Body scan", list.get(2).getPrepare_title());
        assertEquals(3f, list.get(2).getUser_index(), 0f);
    }

    @Test
    public void laterSyncUpdatesByIdAndPutsNewExercisesAfterTheUsersOrder() {
        sync("[" + item(10, "Box breathing", 2) + "," + item(20, "4-7-8", 5) + "]");
        // the next answer renames one exercise and brings a new one that the server ranks first
        sync("[" + item(10, "Square breathing", 2) + "," + item(40, "Sigh", 1) + "]");

        // After the first sync, 10 has user_index 1 and 20 has 2. The second answer renames 10 but
        // keeps its index. 20 is missing from that answer and is still kept. 40 is new, and
        // although its server index 1 is the lowest, it gets user_index 3, after the existing
        // entries.
        List<SleepPrepareModel> list = dao.queryByIds(new Integer[]{10, 20, 40});
        assertEquals(3, list.size());
        assertEquals(10, list.get(0).getPrepare_id());
        assertEquals("Square breathing", list.get(0).getPrepare_title());
        assertEquals(1f, list.get(0).getUser_index(), 0f);
        assertEquals(20, list.get(1).getPrepare_id());
        assertEquals(40, list.get(2).getPrepare_id());
        assertEquals(3f, list.get(2).getUser_index(), 0f);
    }
}
