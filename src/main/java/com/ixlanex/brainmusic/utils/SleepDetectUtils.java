/*
 * Turns stored sleep records into chart data and weekly summaries. toDrawDatas flattens stage
 * items into status and minute pairs. getThisWeekSleepReportModel reads seven days of a member's
 * records from the DAO and averages them, using the private helpers that work in minutes of the
 * local day.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepReportModel;
import com.ixlanex.brainmusic.model.SleepStatusItem;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.priteza.fenroren.library.model.Member;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SleepDetectUtils {
    /**
     * sleepdata 睡眠记录
     * 将SleepDetail的记录转换为用于绘图的数组
     * */
    public static int[] toDrawDatas(List<SleepStatusItem> sleepdata){
        // A null list throws, and an empty one gives an empty array. Example: items (status 2,
        // 1800 s) and (3, 90 s) give [2, 30, 3, 1], with 90 s truncated to 1 minute.
        int n=sleepdata.size();
        int[] drawData=new int[n*2];
        for(int i=0;i<n;i++){
            drawData[i*2]=sleepdata.get(i).getStatus();
            drawData[i*2+1]= (int) (sleepdata.get(i).getDuration()/60L);
        }
        return drawData;
    }

    /**
     * The overview of the signed-in member's nights of the week from weekStart (ms) on, counting
     * nights of 90 minutes or more: average bedtime and wake-up time ("HH:mm", local time), average
     * length in hours ("7.5"), average minutes to fall asleep and score (nights the analysis
     * measured), and the regularity level of the bedtimes (their spread: up to 30 minutes 1, 60
     * minutes 2, 90 minutes 3, 120 minutes 4, more 5). Null when nobody is signed in or no night
     * counts.
     */
    public static SleepReportModel getThisWeekSleepReportModel(Context context, long weekStart) {
        Member member = BaseApplicationLike.getInstance().getMember();
        if (member == null) {
            return null;
        }
        List<SleepRecordRealm> nights = new ArrayList<>();
        for (SleepRecordRealm record : new SleepReportDao(context).queryBetweenTimeReports(member.getId(),
                weekStart, weekStart + 7 * 24 * 3600 * 1000L - 1)) {
            if (record.getDuration() >= 90 * 60 * 1000L) {
                nights.add(record);
            }
        }
        if (nights.isEmpty()) {
            return null;
        }
        double[] bedtimes = new double[nights.size()];
        double bedSum = 0;
        double wakeSum = 0;
        double durationSum = 0;
        long fallAsleepSum = 0;
        int fallAsleepCount = 0;
        long scoreSum = 0;
        int scoreCount = 0;
        for (int i = 0; i < nights.size(); i++) {
            SleepRecordRealm night = nights.get(i);
            // bedtimes are counted from noon, so 23:30 and 00:30 are an hour apart
            bedtimes[i] = minutesFromNoon(night.getStartTime());
            bedSum += bedtimes[i];
            wakeSum += minutesOfDay(night.getEndTime());
            durationSum += night.getDuration();
            VoiceAnalyzeItem analyze = JSON.parseObject(night.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class);
            if (analyze != null && analyze.getSleepTime() > 0) {
                // getSleepTime() is in seconds, so the start time is converted from milliseconds
                // first. A start of 23:10:00 and a sleep time of 23:25:00 give 900 s, or 15
                // minutes. A sleep time before the start counts as 0.
                fallAsleepSum += Math.max(0, analyze.getSleepTime() - night.getStartTime() / 1000) / 60;
                fallAsleepCount++;
            }
            if (analyze != null && analyze.getSleepScore() > 0) {
                scoreSum += analyze.getSleepScore();
                scoreCount++;
            }
        }
        int n = nights.size();
        // Example: bedtimes 23:00 and 01:00 are 660 and 780 minutes from noon, averaging 720.
        // Adding 12 hours back gives 1440, which clock wraps to "00:00". The spread is sqrt((60² +
        // 60²) / 2) = 60, so the regularity level is 2.
        double bedAverage = bedSum / n;
        double spread = 0;
        for (double bedtime : bedtimes) {
            spread += (bedtime - bedAverage) * (bedtime - bedAverage);
        }
        spread = Math.sqrt(spread / n);
        SleepReportModel model = new SleepReportModel();
        model.setAvgfallsleep(clock(bedAverage + 12 * 60));
        model.setAvgwakeuptime(clock(wakeSum / n));
        // Durations are in milliseconds, so an average of 27,000,000 ms prints as "7.5". Locale.US
        // keeps the dot as the decimal separator.
        model.setAvgsleeptime(String.format(Locale.US, "%.1f", durationSum / n / 3600000d));
        // A count of zero gives 0 rather than dividing by zero. Integer division truncates, e.g.
        // 47 minutes over 3 nights gives 15.
        model.setAvgfallasleeptime(fallAsleepCount == 0 ? 0 : (int) (fallAsleepSum / fallAsleepCount));
        model.setAvgsleepscore(scoreCount == 0 ? 0 : (int) (scoreSum / scoreCount));
        model.setRegularitylevel(spread <= 30 ? 1 : spread <= 60 ? 2 : spread <= 90 ? 3 : spread <= 120 ? 4 : 5);
        return model;
    }

    private static double minutesOfDay(long time) {
        // Uses the device's default time zone, so the same record can give different minutes in
        // another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    private static double minutesFromNoon(long time) {
        // 23:30 (1410) becomes 690 and 00:30 (30) becomes 750.
        return (minutesOfDay(time) + 12 * 60) % (24 * 60);
    }

    private static String clock(double minutes) {
        // Rounds first, then wraps past midnight: 1439.6 rounds to 1440 and prints "00:00", while
        // 90 prints "01:30".
        int m = (int) Math.round(minutes) % (24 * 60);
        return String.format(Locale.US, "%02d:%02d", m / 60, m % 60);
    }
}
