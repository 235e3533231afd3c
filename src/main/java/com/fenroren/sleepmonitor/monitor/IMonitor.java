package com.fenroren.sleepmonitor.monitor;

import android.content.Context;

import com.fenroren.sleepmonitor.bean.CVoiceDetail;

/**
 * 录音控制接口，主要从三个方面对外提供控制方法
 * 1）状态管理操作
 * 2）功能调用操作
 * 3）外部交互操作
 */
public interface IMonitor {

    //--------------------------------状态管理操作----------------------------

    /**
     * 初始化监听环境和特征集合等
     */
    void Initial(Context context);

    /**
     * 开始睡眠监听
     */
    void SetSleepBegin();

    /**
     * 结束睡眠监听，完成后回调
     */
    void SetSleepEnd(CallBack callBack);

    /**
     * 进入中断
     */
    void interupt();

    /**
     * 恢复中断
     */
    void continu();

    /**
     * 异步生成报告，完成后回调
     */
    void asynReport(CallBack callBack);


    //-----------------------------功能调用操作--------------------------------

    /**
     * 异常退出后重新进入的恢复监听的片段恢复
     *
     * @param state 从数据库获取的监听状态
     */
    void SetSleepRecover(String state);


    /**
     * 系统进入临时的静默期（忽略语音数据流计算）
     */
    void SetMonitorInterupt();


    /**
     * 系统结束静默期，恢复进入监听
     */
    void SetMonitorContinue();


    /**
     * 将采集的分贝数据下发
     *
     * @param time 分贝值对应的时间
     * @param data 分贝值
     */
    void InputData(int[] time,double[] data);


    /**
     * 计算语音，从已有数据计算语音片段
     */
    void calcVoice();


    /**
     * 获取语音特征统计
     */
    void getVoiceStat();


    /**
     * 获得语音片段
     */
    CVoiceDetail[] GetVoiceDetail();


    /**
     * 获取语音片段的数量
     */
    int GetVoiceNum();


    //----------------------------------外部交互操作----------------------------------------

    /**
     * 判断文件的语音类型
     *
     * @param voicePath 语音文件路径
     */
    int IsVoice(String voicePath, int isPlay);

    /**
     * Whether a sleep session is active. MonitorControlCenter checks this before every state
     * change and ignores calls that do not fit.
     */
    boolean isRuning();

    /**
     * 返回结果的回调接口
     */
    public interface CallBack{

        /**
         * Signals that the requested step has finished. MonitorControlCenter may pass a null
         * CallBack through to asynReport.
         */
        void finish();
    }
}
