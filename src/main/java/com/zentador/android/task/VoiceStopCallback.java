/*
 * Finishes a night of the local monitor service once the listen thread has stopped. stopResult
 * moves the work onto the center's executor, where report builds the MonitorInfo; the StopCallback
 * then posts the result to the service's main thread. report ends the night in the native monitor,
 * writes the end event and builds a NightReport from the monitor and stored files. It copies its
 * arrays and the kept clips into the MonitorInfo. The state becomes finished only after the info
 * is set and the files and unkept clips are wiped.
 */
package com.zentador.android.task;

import com.zentador.android.core.NightReport;
import com.zentador.android.data.MonitorRepository;
import com.zentador.android.service.StopCallback;
import com.zentador.android.user.UserInfo;
import com.zentador.android.util.MLog;
import com.zentador.comonitor.bean.InteruptInfo;
import com.zentador.comonitor.bean.MonitorInfo;
import com.zentador.comonitor.bean.PeriodInfo;
import com.zentador.comonitor.bean.SleepStat;
import com.zentador.comonitor.bean.VoiceInfo;
import com.zentador.comonitor.monitor.MonitorControlCenter;
import com.zentador.comonitor.monitor.VoiceAnalyseHelper;
import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

import java.util.ArrayList;
import java.util.List;

/**
 * Once listening has ended, the night is worked out by the native monitor from the stored files
 * and becomes the center's MonitorInfo (state 4); the session's files and the clips not kept are
 * cleared. Runs on the center's executor.
 */
public class VoiceStopCallback implements VoiceAnalyseHelper.CallBack {
    private final MonitorControlCenter center;
    private final boolean interrupted;
    private final long time;
    private final boolean autoEnd;
    private final StopCallback callback;

    public VoiceStopCallback(MonitorControlCenter center, boolean interrupted, long time, boolean autoEnd,
                             StopCallback callback) {
        this.center = center;
        this.interrupted = interrupted;
        this.time = time;
        this.autoEnd = autoEnd;
        this.callback = callback;
    }

    @Override
    public void stopResult(final int result) {
        // Called on the listen thread; the report runs on the executor, the same one that handles
        // screen events.
        center.executor.execute(new Runnable() {
            @Override
            public void run() {
                report();
                // Runs even when there was no night, so the service still stops and its connection
                // is told.
                callback.onResult(result);
            }
        });
    }

    private void report() {
        MonitorRepository repository = (MonitorRepository) center.repository;
        // With no begin event in opr.txt, the state becomes finished, monitorInfo is left as it
        // was and nothing is cleared.
        if (repository.getSleepStartTime() <= 0) {
            // no night to report
            center.state = MonitorState.STATE_FINISHED;
            return;
        }
        // An interrupted night is only logged; it is reported like any other.
        if (interrupted) {
            MLog.o("stopping an interrupted night");
        }
        center.monitor.SetSleepEnd();
        repository.addOperation(time, 2, false);
        UserInfo user = repository.getUserInfo();
        NightReport night = NightReport.make(center.monitor, repository);

        MonitorInfo info = new MonitorInfo();
        // With no stored user, uId falls back to the center's session id and age and gender become
        // 0.
        info.setuId(user == null ? center.sessionId : user.userId);
        info.setAge(user == null ? 0 : user.age);
        info.setGender(user == null ? 0 : user.gender);
        info.extra = user == null ? null : user.extra;
        info.isAutoEnd = autoEnd;
        List<PeriodInfo> periods = new ArrayList<>();
        // Pairs of type and duration, with types copied as given; an odd trailing element is
        // ignored.
        for (int i = 0; i + 1 < night.sleepDetail.length; i += 2) {
            PeriodInfo p = new PeriodInfo();
            p.setPeriod_type(night.sleepDetail[i]);
            p.setPeriod_duration(night.sleepDetail[i + 1]);
            periods.add(p);
        }
        info.setPeriodInfos(periods);
        List<InteruptInfo> interupts = new ArrayList<>();
        for (int i = 0; i + 1 < night.interupts.length; i += 2) {
            InteruptInfo in = new InteruptInfo();
            in.setInterupt_start_time(night.interupts[i] * 1000L);
            in.setInterupt_duration(night.interupts[i + 1]);
            interupts.add(in);
        }
        info.setInteruptInfos(interupts);
        info.setIntrNum(interupts.size());
        // Read by fixed position, so sleepStat needs at least 14 elements or the copy throws
        // ArrayIndexOutOfBoundsException.
        int[] s = night.sleepStat;
        SleepStat stat = new SleepStat();
        stat.sleepbegintime = s[0];
        stat.sleependtime = s[1];
        stat.fallsleeptime = s[2];
        stat.totalsleeptime = s[3];
        stat.interupttime = s[4];
        stat.deepsleeptime = s[5];
        stat.lightsleeptime = s[6];
        stat.awaketime = s[7];
        stat.unknowtime = s[8];
        stat.deepdesc = s[9];
        stat.lightdesc = s[10];
        stat.dreamdesc = s[11];
        stat.validsleeptime = s[12];
        stat.deepsleepnum = s[13];
        info.sleepStat = stat;
        List<VoiceInfo> voices = new ArrayList<>();
        for (int id : night.keptVoiceIds) {
            // take removes each kept clip's row, so clear below deletes only the files not kept;
            // each clip is copied into the comonitor VoiceInfo.
            com.zentador.android.bean.VoiceInfo v = center.store.take(id);
            if (v != null) {
                voices.add(new VoiceInfo(v.voice_start_time, v.voice_type, v.voice_filepath, v.voice_duration));
            }
        }
        info.VoiceInfoarray = voices;
        info.sleepReportData = night.reportData;
        info.sdkVersion = night.version;

        center.monitorInfo = info;
        repository.cleanData();
        center.store.clear();
        // Set last, once the report and cleanup are done.
        center.state = MonitorState.STATE_FINISHED;
        center.recordSample(MonitorState.STATE_FINISHED);
    }
}
