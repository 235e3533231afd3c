package com.fenroren.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenroren.commonlib.bean.db.AnchorModel;
import com.fenroren.commonlib.bean.db.GetCouponRecord;
import com.fenroren.commonlib.bean.db.LocalMusicData;
import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.AnchorRepository;
import com.fenroren.commonlib.service.GetCouponRepository;
import com.fenroren.commonlib.service.HistoryRepository;
import com.fenroren.commonlib.service.LocalMusicRepository;
import com.fenroren.commonlib.service.NoiseRepository;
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
import java.util.concurrent.atomic.AtomicBoolean;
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

    @Test
    public void aLockedNoiseIsStoredAndItsLockStateReadBack() throws Exception {
        NoiseRepository noises = NoiseRepository.getInstance();
        AtomicBoolean inserted = new AtomicBoolean();
        noises.insert(31, true, (success, result) -> inserted.set(true));
        noises.insert(32, false, (success, result) -> inserted.set(true));
        waitFor(inserted::get);

        AtomicReference<Integer> locked = new AtomicReference<>();
        noises.queryLockNoisesNum(31, 32, 33, (success, num) -> locked.set(num));
        waitFor(() -> locked.get() != null);
        assertEquals(Integer.valueOf(1), locked.get());
    }

    @Test
    public void aLocalMusicIsSavedOncePerNameAndUser() throws Exception {
        LocalMusicRepository music = LocalMusicRepository.getInstance();
        LocalMusicData song = new LocalMusicData();
        song.setUser_id(3);
        song.setMusic_name("摇篮曲.mp3");
        song.setMusic_url("/sdcard/Music/摇篮曲.mp3");
        song.setDuration(180000);

        assertTrue(onWorker(() -> music.save(song).blockingFirst()));
        assertFalse(onWorker(() -> music.save(song).blockingFirst()));
        List<LocalMusicData> mine = onWorker(() -> music.queryAll(3).blockingFirst());
        assertEquals(1, mine.size());
        assertEquals("/sdcard/Music/摇篮曲.mp3", mine.get(0).getMusic_url());
        assertEquals(0, onWorker(() -> music.queryAll(4).blockingFirst()).size());
    }

    @Test
    public void aTakenCouponIsStoredOncePerActivity() throws Exception {
        GetCouponRepository coupons = GetCouponRepository.getInstance();
        coupons.insertCouponRecord(coupon(9, 40, 501));
        waitFor(() -> couponCount(9) == 1);
        coupons.insertCouponRecord(coupon(9, 40, 502));
        // the second one is looked up (worker), answered (main) and dropped; let that chain run out
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        AtomicReference<Object> unused = new AtomicReference<>();
        coupons.queryAllNoUsedGetCouponRecordsByUID(9, unused::set);
        waitFor(() -> unused.get() != null);
        List<?> records = (List<?>) unused.get();
        assertEquals(1, records.size());
        assertEquals(501, ((GetCouponRecord) records.get(0)).getTicket_id());
    }

    private static int couponCount(int uid) {
        try {
            return onWorker(() -> CoDataBase.getInstance().getCouponRecordDao().queryGetCouponRecordsByUID(uid).size());
        } catch (Exception e) {
            return -1;
        }
    }

    private static GetCouponRecord coupon(int uid, int activityId, int ticketId) {
        GetCouponRecord record = new GetCouponRecord();
        record.setUser_id(uid);
        record.setActivity_id(activityId);
        record.setTicket_id(ticketId);
        return record;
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
