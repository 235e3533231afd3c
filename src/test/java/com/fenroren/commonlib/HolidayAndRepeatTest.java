/*
 * Tests the holiday calendar, repeat-text and no-pain-wake helpers inside a Robolectric app. The
 * holiday test downloads a calendar file from the stub server through HolidayHelper, reads it
 * back, and checks how days are classified. Both holiday calls answer asynchronously, so waitFor
 * pumps the main looper between the steps. The other two tests call text helpers directly and
 * compare the strings they build.
 */
package com.fenroren.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.type.RepeatType;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.NoPainWakeUtil;
import com.fenroren.commonlib.utils.WeekRepeatUtil;
import com.fenroren.commonlib.utils.holiday.HolidayHelper;
import com.fenroren.commonlib.utils.holiday.HolidayModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HolidayAndRepeatTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    /**
     * This is the same polling loop as in the HTTP tests: up to ten seconds, idling the main
     * looper and sleeping 20 ms each pass, then a final assert.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    /**
     * Turns a date into epoch millis at 07:30 in the JVM's default time zone. For "2026-02-17" it
     * gives that morning, a moment well inside the day.
     */
    private static long day(String date) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date + " 07:30").getTime();
    }

    @Test
    public void theDownloadedHolidayCalendarTellsDaysOffAndMakeUpWorkDays() throws Exception {
        AtomicReference<Object> saved = new AtomicReference<>();
        // The second argument is null, and the URL points at the stub's 2026 file. Any of the
        // three callbacks ends the wait, but only Boolean.TRUE, from onSuccess, passes the assert.
        HolidayHelper.downloadHolidayData2Local(context, null, StubServer.baseUrl() + "files/holiday/2026.json",
                new HolidayHelper.SaveDataCallback() {
                    @Override
                    public void onHolidayFileExistNoNeedDownload() {
                        saved.set("exists");
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        saved.set(data);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        saved.set(t);
                    }
                });
        waitFor(() -> saved.get() != null);
        assertEquals(Boolean.TRUE, saved.get());

        AtomicReference<List<HolidayModel>> days = new AtomicReference<>();
        // The data is read back from local storage after the download, again through a callback.
        HolidayHelper.getHolidayData(context, new HolidayHelper.Callback<List<HolidayModel>>() {
            @Override
            public void onSuccess(List<HolidayModel> data) {
                days.set(data);
            }

            @Override
            public void onFail(Throwable t) {
            }
        });
        waitFor(() -> days.get() != null);

        // The test expects five entries in the file. 17 Feb must be an off day and not a make-up
        // day, 28 Feb must be a make-up work day, and 2 Mar must be neither an off day.
        assertEquals(5, days.get().size());
        assertTrue(HolidayHelper.dayIsOffDay(days.get(), day("2026-02-17")));
        assertFalse(HolidayHelper.dayIsNeedFillWorkDay(days.get(), day("2026-02-17")));
        assertTrue(HolidayHelper.dayIsNeedFillWorkDay(days.get(), day("2026-02-28")));
        assertFalse(HolidayHelper.dayIsOffDay(days.get(), day("2026-03-02")));
    }

    @Test
    public void repeatTextsNameTheChosenDays() {
        // 0 is passed as the repeat type for plain weekly days. The JSON holds seven flags, and
        // the third one alone gives 每周三, so the first flag is Monday.
        int weekly = 0;
        assertEquals("周一至周五", WeekRepeatUtil.repeatJson2TextEn(weekly, "[true,true,true,true,true,false,false]"));
        assertEquals("每天", WeekRepeatUtil.repeatJson2TextEn(weekly, "[true,true,true,true,true,true,true]"));
        assertEquals("周末", WeekRepeatUtil.repeatJson2TextEn(weekly, "[false,false,false,false,false,true,true]"));
        assertEquals("每周三", WeekRepeatUtil.repeatJson2TextEn(weekly, "[false,false,true,false,false,false,false]"));
        // With no day chosen, the text is the one-time text rather than an empty weekday list.
        assertEquals("只响一次", WeekRepeatUtil.repeatJson2TextEn(weekly, "[false,false,false,false,false,false,false]"));
        // the legal work-day rule is named by its own title, whatever days are stored
        assertEquals(RepeatType.COUNTRIES_RULES_WORK_DAY.getTitle(),
                WeekRepeatUtil.repeatJson2TextEn(RepeatType.COUNTRIES_RULES_WORK_DAY.getType(), "[]"));
    }

    @Test
    public void noPainWakeTextIsClosedForZeroAndCarriesTheMinutesOtherwise() {
        // For 0 minutes the text must not contain a 0, so it is a closed text and not a minute
        // count. For 15 minutes the number must appear in the text.
        String closed = NoPainWakeUtil.getNoPainWakeTimeDesc(context, 0);
        String fifteen = NoPainWakeUtil.getNoPainWakeTimeDesc(context, 15);
        assertNotNull(closed);
        assertFalse(closed.contains("0"));
        assertTrue(fifteen.contains("15"));
    }
}
