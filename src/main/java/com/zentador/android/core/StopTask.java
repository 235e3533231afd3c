/*
 * Turns a running or interrupted session into the manager's final MonitorInfo JSON. It marks the
 * manager as finishing, stops listening unless the session was interrupted, closes the night in
 * the native monitor and builds a NightReport. The report's flat arrays become period,
 * interruption and clip lists. The kept clips are taken out of the store before the files and
 * remaining clips are wiped and the listener hears STATE_FINISHED.
 */
package com.zentador.android.core;

import com.zentador.android.bean.InteruptInfo;
import com.zentador.android.bean.MonitorInfo;
import com.zentador.android.bean.PeriodInfo;
import com.zentador.android.bean.SleepStat;
import com.zentador.android.bean.VoiceInfo;
import com.zentador.android.bean.VoiceStat;
import com.zentador.android.monitor.MonitorState;
import com.zentador.android.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Ends the night: the microphone stops (after its last minute is analysed), the native monitor
 * works out the night, and the MonitorInfo becomes the result; the session's files and the clips
 * not kept are cleared.
 */
public class StopTask implements Runnable {
    private final StopRequest request;

    public StopTask(StopRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        SessionManager manager = request.manager;
        // Any other state, such as nothing to stop or already finishing, is reported back to the
        // listener unchanged.
        if (manager.state != MonitorState.STATE_RUNNING && manager.state != MonitorState.STATE_INTERRUPT) {
            manager.changeState(manager.state, request.listener);
            return;
        }
        // The listener is null here; only the final state goes to the request's listener.
        manager.changeState(MonitorState.STATE_FINISHING, null);
        if (!request.interrupted) {
            manager.stopListening();
        }
        manager.monitor.SetSleepEnd();
        manager.storage.repository.addOperation(request.time, 2, false);
        UserInfo user = manager.storage.repository.getUserInfo();
        NightReport night = NightReport.make(manager.monitor, manager.storage.repository);

        List<PeriodInfo> periods = new ArrayList<>();
        // sleepDetail holds pairs of type and duration, and an odd last element is dropped;
        // {1,30,4,10} gives type 1 for 30 and UNKNOW for 10.
        for (int i = 0; i + 1 < night.sleepDetail.length; i += 2) {
            PeriodInfo p = new PeriodInfo();
            // the monitor's 4 (not monitored) is the SDK's UNKNOW
            p.setPeriod_type(night.sleepDetail[i] == 4 ? PeriodInfo.UNKNOW : night.sleepDetail[i]);
            p.setPeriod_duration(night.sleepDetail[i + 1]);
            periods.add(p);
        }
        List<InteruptInfo> interupts = new ArrayList<>();
        for (int i = 0; i + 1 < night.interupts.length; i += 2) {
            InteruptInfo info = new InteruptInfo();
            // Start times come in seconds; the long multiply keeps large values from overflowing
            // int.
            info.setInterupt_start_time(night.interupts[i] * 1000L);
            info.setInterupt_duration(night.interupts[i + 1]);
            interupts.add(info);
        }
        List<VoiceInfo> voices = new ArrayList<>();
        for (int id : night.keptVoiceIds) {
            // take removes the row, so store.clear below leaves this clip's file in place.
            VoiceInfo v = manager.storage.store.take(id);
            if (v != null) {
                voices.add(v);
            }
        }
        MonitorInfo info = new MonitorInfo(user == null ? 0 : user.age, user == null ? 0 : user.gender,
                interupts.size(), SleepStat.parse(night.sleepStat), periods, interupts, voices,
                VoiceStat.fromLevels(night.voiceStat, voices.size()), night.reportData, night.version,
                request.autoEnd, user == null ? null : user.extra);
        manager.result = MonitorInfo.obj2json(info);
        // Without these files, a later service finds no interrupted night to resume.
        manager.storage.repository.cleanData();
        manager.storage.store.clear();
        manager.changeState(MonitorState.STATE_FINISHED, request.listener);
    }
}
