/*
 * Fills a SoberPageDataModel with a greeting, three labelled time items and button text, then
 * opens the "/sober/page" route through ARouter with it. goSoberPageByLittleSleep takes
 * caller-given stamps, and goSoberPageByLittleSleepOrSleepDetect reads them from a stored sleep
 * record found by id. goSoberPageByPureClock asks the clock module service for an alarm and shows
 * the time passed since its clock time. The first two share the private builder, all three end in
 * goSoberPage, and only the record path can carry a challenge extra.
 */
package com.ixlanex.brainmusic.sober;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.utils.RandomUtil;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.sleep.bean.SleepChallengeMonitorExtra;
import com.ixlanex.brainmusic.sober.model.SoberPageDataModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SoberPageUtil {
    private SoberPageUtil() {
    }

    /**
     * Spend time is the absolute gap, so stamps 1000 and 4000 give 3000 whichever order they come
     * in; no challenge extra is attached.
     */
    public static void goSoberPageByLittleSleep(Context context, long startStamp, long endStamp) {
        goSoberPageByLittleSleep(context, startStamp, endStamp, Math.abs(endStamp - startStamp),
                SoberConstant.SOURCE_TYPE_LITTLE_SLEEP, null);
    }

    /**
     * Uses the record's stored duration rather than end minus start, and does nothing when no
     * record has that id.
     */
    public static void goSoberPageByLittleSleepOrSleepDetect(Context context, int recordId, SleepChallengeMonitorExtra extra) {
        SleepRecordRealm record = new SleepReportDao().queryById(recordId);
        if (record == null) {
            return;
        }

        goSoberPageByLittleSleep(context, record.getStartTime(), record.getEndTime(), record.getDuration(),
                SoberConstant.SOURCE_TYPE_SLEEP_DETECT_LITTLE_SLEEP, extra);
    }

    private static void goSoberPageByLittleSleep(Context context, long startStamp, long endStamp,
                                                 long spendTime, int sourceType, SleepChallengeMonitorExtra extra) {
        SoberPageDataModel model = new SoberPageDataModel();
        model.setSourceType(sourceType);
        Calendar calendar = Calendar.getInstance();
        // Greeting and its date come from the current time, not from the sleep stamps.
        model.setGreetingsTip(FenroRenUtils.getRespectText(calendar.get(Calendar.HOUR_OF_DAY)));
        model.setGreetingsDate(calendar.getTimeInMillis());
        // A stamp of 0 or less is shown as "--" instead of being formatted as a clock time.
        model.setTimeItem1(new SoberPageDataModel.TimeItem("就寝", startStamp > 0 ? getTimeFormat(startStamp) : "--"));
        model.setTimeItem2(new SoberPageDataModel.TimeItem("起床", endStamp > 0 ? getTimeFormat(endStamp) : "--"));
        // Index 0 of the duration text array is shown as the value, and index 1, passed through
        // Utils.timeUnitToEn, as its unit.
        String[] spendTimes = Utils.getDurationTextArr3(spendTime);
        model.setTimeItem3(new SoberPageDataModel.TimeItem("总时长", spendTimes[0], Utils.timeUnitToEn(spendTimes[1]), 18));
        model.setBtnText("来点提神醒脑白噪音");

        goSoberPage(context, model, extra);
    }

    /**
     * When the clock module service cannot be resolved, this returns without calling back.
     * Otherwise callback reports true only after the page was opened for a found clock.
     */
    public static void goSoberPageByPureClock(final Context context, long clockId, final ResultCallback<Void> callback) {
        ClockRemindModuleService service = (ClockRemindModuleService) ARouter.getInstance()
                .build("/clock_remind/module")
                .navigation();
        if (service == null) {
            return;
        }
        service.getClockOrRemindInfo(clockId, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean success, AlarmClockOrRemindModel model) {
                if (success && model != null) {
                    long curTime = System.currentTimeMillis();
                    // Measured from the nearest clock time (yesterday's when today's is more than half
                    // a day ahead), so delta is negative when that time is still ahead.
                    // For example, a 07:00 clock opened at 07:03:30 gives 210000 ms.
                    long delta = curTime - SoberPageUtil.getTodayClockTime(model.getClockTimeHour(), model.getClockTimeMinute());
                    long dayMillis = 24L * 60 * 60 * 1000;
                    // A clock time more than 12 hours ahead is taken as yesterday's. A 23:50 clock
                    // checked at 00:10 gives -23h40m, which becomes +20 minutes.
                    if (-delta > dayMillis / 2) {
                        delta += dayMillis;
                    }
                    // 闹钟时间之后一分钟之内算作没赖床
                    boolean firstClockCount = delta <= 60000;

                    SoberPageDataModel pageDataModel = new SoberPageDataModel();
                    pageDataModel.setSourceType(SoberConstant.TYPE_PURE_ALARM_CLOCK);
                    Calendar calendar = Calendar.getInstance();
                    pageDataModel.setGreetingsTip(FenroRenUtils.getRespectText(calendar.get(Calendar.HOUR_OF_DAY)));
                    pageDataModel.setGreetingsDate(calendar.getTimeInMillis());
                    // The luck figure is a fresh random percentage on each call, and the wake time
                    // shown is now, not the clock time.
                    pageDataModel.setTimeItem1(new SoberPageDataModel.TimeItem("幸运值", RandomUtil.getRandomInt(51, 99) + "%"));
                    pageDataModel.setTimeItem2(new SoberPageDataModel.TimeItem("起床", getTimeFormat(System.currentTimeMillis())));
                    if (firstClockCount) {
                        pageDataModel.setTimeItem3(new SoberPageDataModel.TimeItem("赖床", "没赖床"));
                    } else {
                        // The full delta is shown, grace minute included, so 210000 ms is passed
                        // whole to Utils.getDurationTextArr.
                        String[] durationTextArr = Utils.getDurationTextArr(delta);
                        pageDataModel.setTimeItem3(new SoberPageDataModel.TimeItem("赖床",
                                durationTextArr[0], Utils.timeUnitToEn(durationTextArr[1])));
                    }

                    pageDataModel.setBtnText("来点提神醒脑白噪音");

                    goSoberPage(context, pageDataModel, null);
                    if (callback != null) {
                        callback.onResult(true, null);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                }
            }
        });
    }

    /**
     * The challenge extra is added only when present. The data model always goes under
     * KEY_DATA_MODEL, and the fade-in transition applies when navigation(context) opens the page.
     */
    private static void goSoberPage(Context context, SoberPageDataModel dataModel, SleepChallengeMonitorExtra extra) {
        Postcard postcard = ARouter.getInstance()
                .build("/sober/page");
        if (extra != null) {
            postcard.withSerializable("sleep_challenge_extra", extra);
        }
        postcard.withSerializable(SoberConstant.KEY_DATA_MODEL, dataModel)
                .withTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(context);
    }

    /**
     * Today's date at the given hour and minute, with seconds and milliseconds zeroed, in the
     * default time zone; it may lie before or after now.
     */
    private static long getTodayClockTime(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * New formatter per call, giving 24-hour text such as 07:03.
     */
    private static String getTimeFormat(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Parses HH:mm:ss onto the formatter's base date of 1 January 1970 in the default time zone
     * and returns its epoch millis, or -1 when the text does not parse.
     */
    private static long parseTime(String timeString) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        java.util.Date formatedDate = null;

        try {
            formatedDate = format.parse(timeString);
            return formatedDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

}
