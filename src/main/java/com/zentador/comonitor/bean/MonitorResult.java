/*
 * Carries the outcome of one monitoring pass: counts and int arrays for sleep periods,
 * interruptions and remaining periods, the sleep and voice statistic objects, and a string of
 * saved data. Everything is public with plain getters and setters, and toString prints the whole
 * state.
 */
package com.zentador.comonitor.bean;

import java.util.Arrays;

/**
 * 监测返回的结果
 *
 */
public class MonitorResult {
    /**
     * Each count is stored apart from its array; no setter here checks that sleepnum matches
     * sleepdetail.length, and the same holds for interuptnum and remainnum.
     */
    public int sleepnum;// 睡眠期数
    public int[] sleepdetail;// 睡眠期内容
    public SleepStat sleepstatistic;// 睡眠统计内容
    public VoiceStat voicestatistic;// 声音统计内容
    public int interuptnum;// 中断期数
    public int[] interuptdetail;// 中断期内容
    public int remainnum;// 剩余期数
    public int[] remainindex;// 剩余期索引
    public String savedata;// 内部结果数据

    public int getInteruptnum() {
        return interuptnum;
    }

    public void setInteruptnum(int interuptnum) {
        this.interuptnum = interuptnum;
    }

    public int getRemainnum() {
        return remainnum;
    }

    public void setRemainnum(int remainnum) {
        this.remainnum = remainnum;
    }

    public int getSleepnum() {
        return sleepnum;
    }

    public void setSleepnum(int sleepnum) {
        this.sleepnum = sleepnum;
    }

    public SleepStat getSleepstatistic() {
        return sleepstatistic;
    }

    public void setSleepstatistic(SleepStat sleepstatistic) {
        this.sleepstatistic = sleepstatistic;
    }

    public VoiceStat getVoicestatistic() {
        return voicestatistic;
    }

    public void setVoicestatistic(VoiceStat voicestatistic) {
        this.voicestatistic = voicestatistic;
    }

    public String getSavedata() {
        return savedata;
    }

    public void setSavedata(String savedata) {
        this.savedata = savedata;
    }

    public int[] getInteruptdetail() {
        return interuptdetail;
    }

    public void setInteruptdetail(int[] interuptdetail) {
        this.interuptdetail = interuptdetail;
    }

    public int[] getRemainindex() {
        return remainindex;
    }

    public void setRemainindex(int[] remainindex) {
        this.remainindex = remainindex;
    }

    public int[] getSleepdetail() {
        return sleepdetail;
    }

    public void setSleepdetail(int[] sleepdetail) {
        this.sleepdetail = sleepdetail;
    }

    /**
     * Arrays print by content through Arrays.toString, the two stat objects through their own
     * toString, and savedata inside single quotes, so a null there shows as 'null'.
     */
    @Override
    public String toString() {
        return "MonitorResult{" +
                "sleepnum=" + sleepnum +
                ", sleepdetail=" + Arrays.toString(sleepdetail) +
                ", sleepstatistic=" + sleepstatistic +
                ", voicestatistic=" + voicestatistic +
                ", interuptnum=" + interuptnum +
                ", interuptdetail=" + Arrays.toString(interuptdetail) +
                ", remainnum=" + remainnum +
                ", remainindex=" + Arrays.toString(remainindex) +
                ", savedata='" + savedata + '\'' +
                '}';
    }
}
