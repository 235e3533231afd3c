/*
 * Exercises the app's Room-backed repositories against the real CoDataBase under Robolectric.
 * Writes go through repository methods that finish asynchronously. The tests then poll with
 * waitFor, which idles the main looper between checks so that callbacks posted there run. Reads go
 * straight to the DAOs or the repository queries on a worker thread through onWorker. The small
 * builders fill only the fields each test relies on, and the count helpers turn a failed read into
 * a value that never matches, so polling simply continues.
 */
package com.fenroren.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.db.AnchorModel;
import com.fenroren.commonlib.bean.db.CouponActivityInfo;
import com.fenroren.commonlib.bean.db.GetCouponRecord;
import com.fenroren.commonlib.bean.db.LocalMusicData;
import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.AnchorRepository;
import com.fenroren.commonlib.service.AudioAuthRepository;
import com.fenroren.commonlib.service.CouponActivityRepository;
import com.fenroren.commonlib.service.FavouriteRepository;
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
        // Robolectric gives each test a new application, so it is registered again before any
        // repository is used.
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls for up to 10 seconds; each pass runs the main-looper tasks that are due, then sleeps
     * so worker threads can progress.
     */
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
        // A new single-thread executor per read; the 10-second timeout turns a hung read into an
        // exception instead of a stuck test.
        return Executors.newSingleThreadExecutor().submit(read).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void anAnchorIsStoredAndReadBack() throws Exception {
        AnchorRepository repository = AnchorRepository.getInstance(RuntimeEnvironment.getApplication());
        // The insert is asynchronous, so the DAO is polled until the row exists before the
        // repository's read is checked.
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

        // The callback hands the result over as Object, so it is cast here.
        AnchorModel model = (AnchorModel) read.get();
        assertEquals(7, model.uid);
        assertEquals(21, model.aid);
        assertEquals("{\"position\":95000}", model.anchor);
    }

    @Test
    public void playingTheSameCourseAgainKeepsOneHistoryEntryWithTheLatestTitle() throws Exception {
        HistoryRepository history = HistoryRepository.instance();
        // course() sets func type 4, and every save here is made for user 5.
        history.save(course(12, "放松训练"), 5L);
        waitFor(() -> count(history, 5L) == 1);
        history.save(course(12, "放松训练 第二课"), 5L);
        // Saving func id 12 again keeps the count at 1, so the wait is on the changed title
        // instead.
        waitFor(() -> titles(history, 5L).equals("[放松训练 第二课]"));
        history.save(course(13, "深度睡眠"), 5L);
        waitFor(() -> count(history, 5L) == 2);

        List<PlayHistoryModel> rows = onWorker(() -> history.queryAllByUserId(5L));
        assertEquals(2, rows.size());
        boolean latestKept = false;
        for (PlayHistoryModel row : rows) {
            if (row.getFunc_id() == 12) {
                // The test expects the unique key to join func id 12 and func type 4 as "12_4".
                latestKept = "放松训练 第二课".equals(row.getTitle()) && "12_4".equals(row.getUnique());
            }
        }
        assertTrue(latestKept);
        // Rows belong to their user: user 6 saved nothing and gets an empty list.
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
        // Asks about ids 31, 32 and 33: only 31 was stored as locked, and 33 was never stored, so
        // the count is 1.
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

        // The first save of this name for user 3 reports true; the same song again reports false
        // and adds nothing.
        assertTrue(onWorker(() -> music.save(song).blockingFirst()));
        assertFalse(onWorker(() -> music.save(song).blockingFirst()));
        List<LocalMusicData> mine = onWorker(() -> music.queryAll(3).blockingFirst());
        assertEquals(1, mine.size());
        assertEquals("/sdcard/Music/摇篮曲.mp3", mine.get(0).getMusic_url());
        // Rows are kept per user, so user 4 has none.
        assertEquals(0, onWorker(() -> music.queryAll(4).blockingFirst()).size());
    }

    @Test
    public void aTakenCouponIsStoredOncePerActivity() throws Exception {
        GetCouponRepository coupons = GetCouponRepository.getInstance();
        coupons.insertCouponRecord(coupon(9, 40, 501));
        waitFor(() -> couponCount(9) == 1);
        // Same user 9 and activity 40 as before, with ticket 502 instead of 501.
        coupons.insertCouponRecord(coupon(9, 40, 502));
        // the second one is looked up (worker), answered (main) and dropped; let that chain run out
        long end = System.currentTimeMillis() + 1500;
        // A fixed window rather than a condition: the expected outcome is that nothing changes, so
        // there is no state to wait for.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        AtomicReference<Object> unused = new AtomicReference<>();
        coupons.queryAllNoUsedGetCouponRecordsByUID(9, unused::set);
        waitFor(() -> unused.get() != null);
        List<?> records = (List<?>) unused.get();
        assertEquals(1, records.size());
        // Only the first record, ticket 501, is kept.
        assertEquals(501, ((GetCouponRecord) records.get(0)).getTicket_id());
    }

    /** Coupon offers: one past its end is removed from the store, one past its show time is kept but not shown. */
    @Test
    public void anEndedCouponOfferIsRemovedAndOnlyOffersStillShowingAreListed() throws Exception {
        // Seconds since the epoch, which is the unit the offers' times are given in here.
        int now = (int) (System.currentTimeMillis() / 1000);
        CouponActivityRepository offers = CouponActivityRepository.getInstance();
        // Offer 1 ended 60 s ago and is removed. Offer 2 ends in an hour but stopped showing 60 s
        // ago, so it is kept and not listed. Offer 3 ends in an hour and shows for 10 more
        // minutes, so it is listed.
        offers.insertCouponActivityInfo(offer(12, 1, now - 60, now - 120));
        offers.insertCouponActivityInfo(offer(12, 2, now + 3600, now - 60));
        offers.insertCouponActivityInfo(offer(12, 3, now + 3600, now + 600));
        // All three are stored before the listing query runs, so that the query sees every case.
        waitFor(() -> offerCount(12) == 3);

        AtomicReference<Object> shown = new AtomicReference<>();
        offers.getNotExpiredCouponActivityInfoListByUid(12, shown::set);
        waitFor(() -> shown.get() != null);
        List<?> listed = (List<?>) shown.get();
        assertEquals(1, listed.size());
        assertEquals(3, ((CouponActivityInfo) listed.get(0)).getId());
        // Three were stored and the listing call removed offer 1, leaving 2.
        assertEquals(2, offerCount(12));
    }

    private static CouponActivityInfo offer(int uid, int activityId, int endTime, int showEndTime) {
        CouponActivityInfo offer = new CouponActivityInfo();
        offer.setUser_id(uid);
        offer.setId(activityId);
        offer.setEnd_time(endTime);
        offer.setTicket_show_end_time_millis(showEndTime);
        return offer;
    }

    /**
     * -1 on failure never equals an expected count, so waitFor keeps polling.
     */
    private static int offerCount(int uid) {
        try {
            return onWorker(() -> CoDataBase.getInstance().couponActivityInfoDao().queryAllCouponActivityInfoByUID(uid).size());
        } catch (Exception e) {
            return -1;
        }
    }

    private static int couponCount(int uid) {
        try {
            return onWorker(() -> CoDataBase.getInstance().getCouponRecordDao().queryGetCouponRecordsByUID(uid).size());
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    public void aFavouriteIsStoredOnceAndReadBackWithItsItem() throws Exception {
        FavouriteRepository favourites = FavouriteRepository.getInstance();
        AtomicReference<Boolean> added = new AtomicReference<>();
        favourites.addSingleItem2Favourite(101, 4, "放松训练", "助眠", 1, "6.00", "12.00", "cover.png",
                (success, code) -> added.set(success));
        waitFor(() -> added.get() != null);
        // Cleared so that the next wait is satisfied only by the second add's callback.
        added.set(null);
        favourites.addSingleItem2Favourite(101, 4, "放松训练", "助眠", 1, "6.00", "12.00", "cover.png",
                (success, code) -> added.set(success));
        waitFor(() -> added.get() != null);

        List<FavouriteBean> all = onWorker(favourites::queryAllByIndex);
        int found = 0;
        for (FavouriteBean bean : all) {
            if (bean.getFunc_id() == 101 && bean.getFunc_type() == 4) {
                found++;
                assertEquals("放松训练", bean.getItem().getName());
                assertEquals(6.0f, bean.getItem().getPrice(), 0.001f);
                assertTrue("saved before any sync, so its id is a local one", bean.getFavouriteId() < 0);
            }
        }
        // The duplicate add left exactly one row for func id 101, type 4.
        assertEquals(1, found);
    }

    /** Favourite mixes are listed newest first, as the music pickers show them. */
    @Test
    public void favouriteMixesAreListedNewestFirst() throws Exception {
        FavouriteRepository favourites = FavouriteRepository.getInstance();
        for (String name : new String[]{"雨夜", "海浪"}) {
            // A new holder for each add, so a late callback from the first add cannot end the
            // second wait.
            AtomicReference<Boolean> added = new AtomicReference<>();
            // The first mix gets ids 1 to 3 and the second 4 to 6; they are added in that order,
            // so newest first lists the second mix first.
            int first = "雨夜".equals(name) ? 1 : 4;
            favourites.addGroup2Favourite(name, new int[]{first, first + 1, first + 2}, new String[]{"a", "b", "c"},
                    new String[]{"#FFFFFF", "#FFFFFF", "#FFFFFF"}, new int[3], new float[3], new float[3],
                    new String[]{"", "", ""}, new float[]{1, 1, 1}, new float[]{1, 1, 1}, new float[]{1, 1, 1},
                    new int[]{1, 1, 1}, (success, code) -> added.set(success));
            waitFor(() -> added.get() != null);
        }

        List<String> names = new java.util.ArrayList<>();
        for (FavouriteBean bean : onWorker(favourites::queryNoises)) {
            names.add(bean.getFav_name());
        }
        assertEquals("[海浪, 雨夜]", names.toString());
    }

    @Test
    public void aPlayAuthIsCachedAndOnlyItsOwnerReadsItBack() throws Exception {
        MusicMeta meta = new MusicMeta();
        meta.setFunc_type(2);
        meta.setFunc_id(88);
        meta.setMusic_url("http://127.0.0.1/noise/88.mp3");
        meta.setSecret("k88");
        AudioAuthRepository auth = AudioAuthRepository.getInstance();
        // No products and a single music entry are cached.
        auth.insertAsync(new PayProduct[0], java.util.Collections.singletonList(meta));
        waitFor(() -> {
            try {
                return onWorker(() -> auth.query(2, 88)) != null;
            } catch (Exception e) {
                return false;
            }
        });

        MusicMeta cached = onWorker(() -> auth.query(2, 88));
        assertEquals("http://127.0.0.1/noise/88.mp3", cached.getMusic_url());
        assertEquals("k88", cached.getSecret());
        // cached while signed out (user 0): another user gets nothing unless only the download counts
        assertEquals(null, onWorker(() -> auth.queryByUserInfo(2, 88, 42L, false)));
        // With the download-only flag set, user 42 still gets the entry cached under user 0.
        assertEquals("k88", onWorker(() -> auth.queryByUserInfo(2, 88, 42L, true)).getSecret());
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

    /**
     * "" on failure never equals an expected title list, so polling continues.
     */
    private static String titles(HistoryRepository history, long userId) {
        try {
            List<String> titles = new java.util.ArrayList<>();
            for (PlayHistoryModel row : onWorker(() -> history.queryAllByUserId(userId))) {
                titles.add(row.getTitle());
            }
            return titles.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * -1 on failure never equals an expected count.
     */
    private static int count(HistoryRepository history, long userId) {
        try {
            return onWorker(() -> history.queryAllByUserId(userId).size());
        } catch (Exception e) {
            return -1;
        }
    }
}
