package com.fenroren.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenroren.commonlib.bean.db.AnchorModel;
import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.AnchorRepository;
import com.fenroren.commonlib.service.HistoryRepository;
import com.fenroren.commonlib.utils.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CoDataBaseTest {

    @Before
    public void setUp() {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    /** Room refuses the main thread, so reads run on a worker as the app's callers do. */
    private static <T> T onWorker(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void anAnchorIsStoredAndReadBack() throws Exception {
        AnchorRepository repository = AnchorRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.insert(7, 21, "{\"position\":95000}");
        waitFor(() -> {
            try {
                return onWorker(() -> CoDataBase.getInstance().anchorDao().queryAnchorModel(7, 21)) != null;
            } catch (Exception e) {
                return false;
            }
        });

        AtomicReference<Object> read = new AtomicReference<>();
        repository.getAnchorModel(7, 21, (success, result) -> read.set(result));
        waitFor(() -> read.get() != null);

        AnchorModel model = (AnchorModel) read.get();
        assertEquals(7, model.uid);
        assertEquals(21, model.aid);
        assertEquals("{\"position\":95000}", model.anchor);
    }

    @Test
    public void playingTheSameCourseAgainKeepsOneHistoryEntryWithTheLatestTitle() throws Exception {
        HistoryRepository history = HistoryRepository.instance();
        history.save(course(12, "放松训练"), 5L);
        waitFor(() -> count(history, 5L) == 1);
        history.save(course(12, "放松训练 第二课"), 5L);
        history.save(course(13, "深度睡眠"), 5L);
        waitFor(() -> count(history, 5L) == 2);

        List<PlayHistoryModel> rows = onWorker(() -> history.queryAllByUserId(5L));
        assertEquals(2, rows.size());
        boolean latestKept = false;
        for (PlayHistoryModel row : rows) {
            if (row.getFunc_id() == 12) {
                latestKept = "放松训练 第二课".equals(row.getTitle()) && "12_4".equals(row.getUnique());
            }
        }
        assertTrue(latestKept);
        assertEquals(0, onWorker(() -> history.queryAllByUserId(6L)).size());
    }

    private static PlayHistoryModel course(int id, String title) {
        PlayHistoryModel model = new PlayHistoryModel();
        model.setFunc_type(4);
        model.setFunc_id(id);
        model.setTitle(title);
        return model;
    }

    private static int count(HistoryRepository history, long userId) {
        try {
            return onWorker(() -> history.queryAllByUserId(userId).size());
        } catch (Exception e) {
            return -1;
        }
    }
}
