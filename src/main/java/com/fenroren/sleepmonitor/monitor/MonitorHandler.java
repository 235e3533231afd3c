/*
 * Forwards sleep-session and voice calls to a Monitor engine object and logs each session
 * lifecycle event as a timestamped operation code in the repository. Operation writes go through
 * one shared single-thread scheduler, so they are stored in call order, and an optional callback
 * then runs on the Android main thread. asynReport later feeds the user's settings and the stored
 * operations and voice data back into the engine on a worker thread. It collects statistics,
 * details, score and a text report into a ReportInfo, saves it as JSON and clears the repository's
 * session data.
 */
package com.fenroren.sleepmonitor.monitor;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.sleepmonitor.bean.CVoiceDetail;
import com.fenroren.sleepmonitor.bean.InteruptDetail;
import com.fenroren.sleepmonitor.bean.ReportInfo;
import com.fenroren.sleepmonitor.bean.SleepDetail;
import com.fenroren.sleepmonitor.bean.SleepStat;
import com.fenroren.sleepmonitor.bean.SleepUserInfo;
import com.fenroren.sleepmonitor.bean.VoiceInfo;
import com.fenroren.sleepmonitor.data.IMonitorRepository;
import com.fenroren.sleepmonitor.util.MonitorLog;
import com.fenroren.sleepmonitor.util.TimeUtils;
import com.ixlanex.brainmusic.utils.Monitor;
import com.ixlanex.brainmusic.utils.Report;

import java.util.List;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MonitorHandler implements IMonitor {
    private IMonitorRepository repository;
    private Monitor cmonitor;
    /**
     * True after SetSleepBegin or continu and false after SetSleepEnd; interupt and the monitor
     * pause calls leave it unchanged.
     */
    private boolean mIsRuning;
    /** One thread, so the operations are stored in the order they happen. */
    private static final Scheduler OPERATIONS = Schedulers.from(Executors.newSingleThreadExecutor());

    public MonitorHandler(IMonitorRepository repository) {
        this.repository = repository;
        this.cmonitor = new Monitor();
    }

    @Override
    public void Initial(Context context) {
        cmonitor.SetDebugOut(1, "");
        cmonitor.Initial();
    }

    @Override
    public void SetSleepBegin() {
        mIsRuning = true;
        cmonitor.SetSleepBegin();
        // Code 1 marks the session start; codes 2 to 6 below mark end, interrupt, continue,
        // monitor interrupt and monitor continue.
        operation(1);
    }

    @Override
    public void calcVoice() {
        cmonitor.CalcVoice();
    }

    @Override
    public void getVoiceStat() {
        repository.updateVoiceStat(cmonitor.GetVoiceStat());
    }

    @Override
    public int GetVoiceNum() {
        return cmonitor.GetVoiceNum();
    }

    @Override
    public CVoiceDetail[] GetVoiceDetail() {
        return CVoiceDetail.parse(cmonitor.GetVoiceDetail());
    }

    @Override
    public int IsVoice(String s, int i) {
        return cmonitor.IsVoice(s, i);
    }

    @Override
    public void InputData(int[] is, double[] ds) {
        cmonitor.InputData(is, ds);
    }

    @Override
    public void SetSleepEnd(CallBack callBack) {
        mIsRuning = false;
        cmonitor.SetSleepEnd();
        // The callback fires on the main thread only after operation 2 has been stored in the
        // repository.
        operation(2, callBack);
    }

    @Override
    public void interupt() {
        cmonitor.SetSleepInterupt();
        operation(3);
    }

    @Override
    public void continu() {
        mIsRuning = true;
        cmonitor.SetSleepContinue();
        operation(4);
    }

    @Override
    public boolean isRuning() {
        return mIsRuning;
    }

    @Override
    public void SetSleepRecover(String s) {
        // A null recovery string is ignored rather than passed to the engine.
        if (null != s) {
            cmonitor.SetSleepRecover(s);
        }
    }

    @Override
    public void SetMonitorInterupt() {
        cmonitor.SetMonitorInterupt();
        operation(5);
    }

    @Override
    public void SetMonitorContinue() {
        cmonitor.SetMonitorContinue();
        operation(6);
    }

    @Override
    public void asynReport(CallBack callBack) {
        // Each call starts its own thread. Settings and stored session data go into the engine
        // before any result is read from it.
        new Thread() {
            public void run() {
                // getUserInfo must not return null, because its result is dereferenced at once.
                SleepUserInfo userInfo = repository.getUserInfo();
                cmonitor.SetSleepAge(userInfo.getAge());
                cmonitor.SetSleepSex(userInfo.getSex());
                cmonitor.SetPlayTime(userInfo.getMusicPlayTime(),
                        userInfo.isBreatheTrain() ? 1 : 0,
                        userInfo.isSleepPrepare() ? 1 : 0, userInfo.isOther() ? 1 : 0);
                cmonitor.SetAlarmTimes(userInfo.getAlarmTime());

                String oprs = repository.getSyncOprs();
                String voicesData = repository.getSyncVoiceData();
                String voice_stat = repository.getSyncVoiceStat();

                MonitorLog.w("Oprs:" + oprs);
                MonitorLog.w("VoiceData:" + voicesData);
                MonitorLog.w("VoiceStat:" + voice_stat);

                List<String> regularData = userInfo.getRegularData();
                if (regularData != null && regularData.size() > 0) {
                    for (String regular : regularData) {
                        cmonitor.AddRegularData(notNUllString(regular));
                    }
                }
                // Missing stored data is passed as empty strings via notNUllString.
                cmonitor.SetSleepData(notNUllString(oprs), notNUllString(voicesData), notNUllString(voice_stat));

                SleepStat sleepStat = SleepStat.parse(cmonitor.GetSleepStat());
                SleepDetail[] sleepDetails = SleepDetail.parse(cmonitor.GetSleepDetail(), cmonitor.GetSleepNum());
                int score = cmonitor.GetSleepScoreNew("");
                // The star count is derived from the score just computed.
                int stars = cmonitor.GetStarNum(score);

                int interuptNum = cmonitor.GetInteruptNum();
                InteruptDetail[] interuptDetails = InteruptDetail.parse(cmonitor.GetInteruptDetail(), interuptNum);
                int voiceNum = cmonitor.GetRemainVoiceNum();
                int[] voiceIndex = cmonitor.GetRemainVoiceIndex();
                VoiceInfo[] voiceInfos = null;
                // The array has voiceNum slots, but only indices the repository still finds are
                // filled, packed from the start. For example, voiceNum 3 with one index not found
                // leaves the last slot null. findAndDel also removes each entry it finds.
                if (voiceNum > 0) {
                    voiceInfos = new VoiceInfo[voiceNum];
                    int i = 0;
                    for (int index : voiceIndex) {
                        VoiceInfo voiceInfo = repository.findAndDel(index);
                        if (null != voiceInfo) {
                            voiceInfos[i] = voiceInfo;
                            i++;
                        }
                    }
                }
                String voicestat_json = cmonitor.GetVoiceStatJson();
                String reportData = cmonitor.GetSleepReportData();
                Report cReport = new Report();
                cReport.Initial();
                String reportConfigData = userInfo.getReportConfig();
                if (reportConfigData != null && reportConfigData.length() > 0) {
                    MonitorLog.w("LoadRecommendData V:" + userInfo.getReportConfigVer());
                    cReport.LoadRecommendData(reportConfigData);
                }
                cReport.SetGoodSleepDays(userInfo.getSleepGoodCount());
                String reportString = cReport.LoadSleepReport(reportData);
                String prepareData = repository.getPrepareData();

                // The snoring chart is the same stored voice stat string that was passed to
                // SetSleepData.
                String snoring_chart = voice_stat;

                ReportInfo reportInfo = new ReportInfo(
                        score, stars, interuptNum, sleepStat, sleepDetails, interuptDetails,
                        voiceInfos, voicestat_json, reportData, snoring_chart, reportString,
                        prepareData, cmonitor.GetVersion());

                // The report is saved under the current time before the repository is cleared, and
                // the callback runs last on this worker thread, not the main thread.
                repository.saveReport(System.currentTimeMillis(), JSON.toJSONString(reportInfo));
                repository.cleanData();
                if (callBack != null) callBack.finish();
            }
        }.start();
    }


    /**
     * Stores the operation on the shared OPERATIONS thread, then moves to the main thread to call
     * the optional callback; the caller returns immediately.
     */
    private void operation(final int oprValue, final CallBack callBack) {
        Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        final long now_time = TimeUtils.curSec();
                        repository.addOperation(now_time, oprValue);
                        // Emits a single value and never completes; that emission triggers the
                        // main-thread callback.
                        subscriber.onNext(true);
                    }
                })
                .subscribeOn(OPERATIONS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (callBack != null) callBack.finish();
                    }
                });
    }

    private void operation(int oprValue){
        operation(oprValue, null);
    }

    /**
     * Returns the value unchanged, or an empty string for null.
     */
    String notNUllString(String value) {
        if (null == value) {
            return "";
        }
        return value;
    }
}
