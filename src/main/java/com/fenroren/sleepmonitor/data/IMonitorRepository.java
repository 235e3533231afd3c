/*
 * Declares the storage contract for one sleep-monitoring session: an operation log, the current
 * monitor state, per-voice event records, the final report, user info and preparation data. All
 * reads are synchronous except one asynchronous read of the monitor state.
 */
package com.fenroren.sleepmonitor.data;

import com.fenroren.sleepmonitor.bean.ReportInfo;
import com.fenroren.sleepmonitor.bean.SleepUserInfo;
import com.fenroren.sleepmonitor.bean.VoiceInfo;

import rx.Observable;

/**
 * 数据仓库
 */
public interface IMonitorRepository {

    /**
     * Operation codes passed as type to addOperation; each code is stored next to its time in the
     * operation log.
     */
    int OP_SLEEP_START = 1;//入睡
    int OP_SLEEP_END = 2;//醒来
    int OP_SLEEP_INTERUPT = 3;//手动停止
    int OP_SLEEP_CONTINUE = 4;//手动继续
    int OP_MONITOR_INTERUPT = 5;//监测临时停止
    int OP_MONITOR_CONTINUE = 6;//监测开始
    int OP_BACKGROUND = 7;//切换到后台

    void addOperation(long createTime,int type);

    String getSyncOprs();

    void updateVoiceStat(String strStat);

    String getSyncVoiceStat();

    ReportInfo getSyncReportInfo();

    void saveVoiceInfo(VoiceInfo[] voiceInfos);

    VoiceInfo findAndDel(int voiceId);

    String getSyncVoiceData();

    void saveReport(long endTime,String reportData);

    void cleanData();

    long getSleepStartTime();

    Observable<String> getAsyncVoiceStat();

    void updateUserInfo(SleepUserInfo userInfo);

    SleepUserInfo getUserInfo();

    void savePrepareData(String prepareData);

    String getPrepareData();
}
