package com.zentador.android.core;

import com.ixlanex.brainmusic.utils.Monitor;
import com.zentador.android.data.MonitorRepository;
import com.zentador.android.user.UserInfo;

/**
 * The night worked out by the native monitor from the session's stored files: stages, phone
 * interruptions, the sound events kept, the minute levels and the report data.
 */
public class NightReport {
    public int[] sleepStat;
    /** runs of (stage, minutes) */
    public int[] sleepDetail;
    /** pairs of (start s, length s) */
    public int[] interupts;
    public int[] keptVoiceIds;
    public String voiceStat;
    public String reportData;
    public int version;

    public static NightReport make(Monitor monitor, MonitorRepository repository) {
        UserInfo user = repository.getUserInfo();
        if (user != null) {
            monitor.SetSleepAge(user.age);
            monitor.SetSleepSex(user.gender);
        }
        NightReport r = new NightReport();
        r.voiceStat = notNull(repository.getVoiceStat());
        monitor.SetSleepData(notNull(repository.getOprs()), notNull(repository.getVoices()), r.voiceStat);
        r.sleepStat = monitor.GetSleepStat();
        r.sleepDetail = monitor.GetSleepDetail();
        r.interupts = monitor.GetInteruptDetail();
        r.keptVoiceIds = monitor.GetRemainVoiceIndex();
        r.reportData = monitor.GetSleepReportData();
        r.version = monitor.GetVersion();
        return r;
    }

    private static String notNull(String s) {
        return s == null ? "" : s;
    }
}
