/*
 * Carries a week's sleep summary for display: average bed, rise and sleep-onset times, the average
 * duration with its unit, an average score, and a result text with a resource id for its symbol.
 * Most values are preformatted strings; only onset time, score and the resource id are ints. All
 * fields are set through the constructor and can be replaced later through setters, with no
 * derivation or validation between them.
 */
package com.ixlanex.brainmusic.model;

public class SleepReportWeekOverviewModel {
    private String averageToBedTime; //平均上床睡觉时间
    private String averageOutOfBedTime; //平均出卧起床时间
    private String averageSleepDuration; //平均睡眠时长
    private String averageSleepDurationUnit; //平均睡眠时长单位
    private int averageToSleepUseTime;  //平均入睡用时
    private String averageToSleepUseTimeUnit; //平均入睡用时单位
    private int averageToSleepScore;  //平均睡眠得分
    private String averageSleepBedTimeResult; //平均睡眠时间结果
    /**
     * An Android resource id, so it has meaning only when resolved against the app's resources.
     */
    private int averageSleepBedTimeResultSymbolResId; //平均睡眠时间结果符号分档资源ID


    /**
     * Nine positional parameters, several adjacent ones all Strings, so swapping two such
     * arguments still compiles and silently mislabels values; keep the argument order aligned with
     * the parameter list.
     */
    public SleepReportWeekOverviewModel(String averageToBedTime, String averageOutOfBedTime,
                                        String averageSleepDuration, String averageSleepDurationUnit,
                                        int averageToSleepUseTime, String averageToSleepUseTimeUnit,
                                        int averageToSleepScore,
                                        String averageSleepBedTimeResult, int averageSleepBedTimeResultSymbolResId) {
        this.averageToBedTime = averageToBedTime;
        this.averageOutOfBedTime = averageOutOfBedTime;
        this.averageSleepDuration = averageSleepDuration;
        this.averageSleepDurationUnit = averageSleepDurationUnit;
        this.averageToSleepUseTime = averageToSleepUseTime;
        this.averageToSleepUseTimeUnit = averageToSleepUseTimeUnit;
        this.averageToSleepScore = averageToSleepScore;
        this.averageSleepBedTimeResult = averageSleepBedTimeResult;
        this.averageSleepBedTimeResultSymbolResId = averageSleepBedTimeResultSymbolResId;
    }

    public String getAverageToBedTime() {
        return averageToBedTime;
    }

    /**
     * Setters let any field change after construction, so an instance is not fixed once built.
     */
    public void setAverageToBedTime(String averageToBedTime) {
        this.averageToBedTime = averageToBedTime;
    }

    public String getAverageOutOfBedTime() {
        return averageOutOfBedTime;
    }

    public void setAverageOutOfBedTime(String averageOutOfBedTime) {
        this.averageOutOfBedTime = averageOutOfBedTime;
    }

    /**
     * Duration and its unit are separate strings, so display code has to join them; this class
     * does no formatting.
     */
    public String getAverageSleepDuration() {
        return averageSleepDuration;
    }

    public void setAverageSleepDuration(String averageSleepDuration) {
        this.averageSleepDuration = averageSleepDuration;
    }

    public String getAverageSleepDurationUnit() {
        return averageSleepDurationUnit;
    }

    public void setAverageSleepDurationUnit(String averageSleepDurationUnit) {
        this.averageSleepDurationUnit = averageSleepDurationUnit;
    }

    /**
     * An int value whose unit lives in averageToSleepUseTimeUnit; the number alone does not say
     * whether it means minutes or hours.
     */
    public int getAverageToSleepUseTime() {
        return averageToSleepUseTime;
    }

    public void setAverageToSleepUseTime(int averageToSleepUseTime) {
        this.averageToSleepUseTime = averageToSleepUseTime;
    }

    public String getAverageToSleepUseTimeUnit() {
        return averageToSleepUseTimeUnit;
    }

    public void setAverageToSleepUseTimeUnit(String averageToSleepUseTimeUnit) {
        this.averageToSleepUseTimeUnit = averageToSleepUseTimeUnit;
    }

    public int getAverageToSleepScore() {
        return averageToSleepScore;
    }

    public void setAverageToSleepScore(int averageToSleepScore) {
        this.averageToSleepScore = averageToSleepScore;
    }

    public String getAverageSleepBedTimeResult() {
        return averageSleepBedTimeResult;
    }

    public void setAverageSleepBedTimeResult(String averageSleepBedTimeResult) {
        this.averageSleepBedTimeResult = averageSleepBedTimeResult;
    }

    public int getAverageSleepBedTimeResultSymbolResId() {
        return averageSleepBedTimeResultSymbolResId;
    }

    public void setAverageSleepBedTimeResultSymbolResId(int averageSleepBedTimeResultSymbolResId) {
        this.averageSleepBedTimeResultSymbolResId = averageSleepBedTimeResultSymbolResId;
    }
}
