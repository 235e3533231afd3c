/*
 * Wraps one Analyze instance and forwards each call to it, so the instance's state is shared by
 * every method here. The apparent flow is initData, then setWeekMode or setMonthMode, then
 * addSleepData once per night, and finally getSleepRegularity, which runs the calculation over
 * what has been added. The quality, ratio and report methods take their inputs as arguments. The
 * three ratio getters cut their results to two decimals.
 */
package com.ixlanex.brainmusic.utils;

import com.ixlanex.brainmusic.model.SleepData;

public class SleepManager {
    /**
     * Created with the manager and never replaced, so the mode and data persist across calls until
     * initData is called again.
     */
    private Analyze analyzeCalc = new Analyze();

    /**
     * 初始化数据
     */
    public void initData() {
        analyzeCalc.InitData();
    }

    /**
     * 设置模式，按周统计
     */
    public void setWeekMode() {
        // Week mode always uses a fixed 7-day span with mode flag 1. Month mode passes flag 0 and
        // lets the caller give the day count, for example 30 or 31.
        analyzeCalc.SetMode(1, 7);//week
    }

    /**
     * 设置模式，按月统计
     */
    public void setMonthMode(int days) {
        analyzeCalc.SetMode(0, days);//month
    }

    /**
     * 添加数据
     */
    public void addSleepData(SleepData sleepData) {
        // Unpacks the record into its start, end and wake-up times.
        analyzeCalc.AddData(sleepData.getStarTime(), sleepData.getEndTime(), sleepData.getWakeUpTime());
    }

    /**
     * 计算并返回睡眠规律性分数
     */
    public double getSleepRegularity() {
        // The calculation must run before the score is read. Otherwise GetSleepRegularity would
        // see results from the previous run, or none at all.
        analyzeCalc.StartCalc();
        return analyzeCalc.GetSleepRegularity();
    }

    public int getVersion() {
        return analyzeCalc.GetVersion();
    }

    /**
     * 总的睡眠质量分数--int
     */
    public int getSleepQuality(int[] star_arr, int count, float other) {
        return analyzeCalc.CalcSleepquality(star_arr, count, other);
    }

    /**
     * 总的梦睡眠比--float，保留两位小数
     */
    public float getAvgOfDreamRatio(float[] ratio_arr, int count) {
        // Truncates toward zero rather than rounding: 0.4567 becomes 45.67, then the int 45, then
        // 0.45. The ratio helpers below use the same pattern.
        return (int)(analyzeCalc.AvgRemSleepratio(ratio_arr, count) * 100.0) / 100.0f;
    }

    /**
     * 一段时间内轻睡眠比--float，保留两位小数
     */
    public float getAvgOfLightSleepRatio(float[] ratio_arr, int count) {
        return (int)(analyzeCalc.AvgLightSleepratio(ratio_arr, count) * 100.0) / 100.0f;
    }

    /**
     * 总的深层睡眠比，保留两位小数
     */
    public float getAvgOfDeepSleepRatio(float[] ratio_arr, int count) {
        return (int)(analyzeCalc.AvgDeepSleepratio(ratio_arr, count) * 100.0) / 100.0f;
    }

    /**
     * 输出新版本的报告
     */
    public String getNewSleepReport(int time_mode, int lg_mode, int data_mode, int level,
                                    float rs_ratio, float ls_ratio, float ds_ratio,
                                    int umtime, float ef, float sr, int fs, int wt, int ts) {
        return analyzeCalc.OutputNewfile(time_mode, lg_mode, data_mode, level, rs_ratio, ls_ratio, ds_ratio, umtime, ef, sr, fs, wt, ts);
    }

    /**
     * 输出老版本的报告
     */
    public String getOldSleepReport(int time_mode, int lg_mode, int data_mode, int umtime, float ef, float sr, int fs, int wt, int ts) {
        return  analyzeCalc.OutputOldfile(time_mode, lg_mode, data_mode, umtime, ef, sr, fs, wt, ts);
    }
}
