/*
 * Plain serializable holder for one day's sleep chart figures: bed and wake times, a score, stage
 * durations, snoring, turning counts and noise levels. Every member is a field with a matching
 * getter and setter, and no method computes, checks or links one value to another. Callers fill it
 * field by field and read it back whole. The class keeps no state beyond its fields and needs no
 * call order.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

/**
 * Implements Serializable with only primitive fields, so default Java serialization covers the
 * whole object without custom hooks.
 */
public class DefaultChartData implements Serializable {
    //今天前几天的时间
    private int date;
    //睡眠打分 分数
    private int sleepScore;
    //上床时间
    private int sleepTime;
    //起床时间
    private int wakeTime;
    //总时长
    private double allDuraion;
    //深睡时长
    private double deepSleepDuraion;
    //浅睡眠时长
    private double lighSleepDuraion;
    //梦的时长
    private double dreamDuraion;
    //未知时长
    private int unknownDuraion;
    //效率
    private double efficien;
    //睡眠总时间
    private double sleepDuraion;
    //打呼噜时间段  比如 2.1 2.2（待定）
    private int voicesarTime;
    /**
     * End partner of voicesarTime above. Both are plain ints, and no code here keeps the end after
     * the start.
     */
    private int voiceendTime;
    //打呼噜总时间
    private double snoringTime;
    //翻身总数
    private int urnphonesar;
    /**
     * Paired with urnphonesar in the same sar/end pattern as the voice fields, with no check
     * relating the two.
     */
    private int urnphoneend;
    //平均噪音
    private int envdbavg;
    //最大噪音
    private int envdbmax;
    /**
     * A double with no accompanying comment. Like every other field, it starts at 0.0 until its
     * setter is called.
     */
    private double napTime;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getWakeTime() {
        return wakeTime;
    }

    public void setWakeTime(int wakeTime) {
        this.wakeTime = wakeTime;
    }

    /**
     * Returned as stored. The class never derives allDuraion from the deep, light, dream and
     * unknown durations, so they agree only if callers set them consistently.
     */
    public double getAllDuraion() {
        return allDuraion;
    }

    public void setAllDuraion(double allDuraion) {
        this.allDuraion = allDuraion;
    }

    public double getDeepSleepDuraion() {
        return deepSleepDuraion;
    }

    public void setDeepSleepDuraion(double deepSleepDuraion) {
        this.deepSleepDuraion = deepSleepDuraion;
    }

    public double getLighSleepDuraion() {
        return lighSleepDuraion;
    }

    public void setLighSleepDuraion(double lighSleepDuraion) {
        this.lighSleepDuraion = lighSleepDuraion;
    }

    public double getDreamDuraion() {
        return dreamDuraion;
    }

    public void setDreamDuraion(double dreamDuraion) {
        this.dreamDuraion = dreamDuraion;
    }

    /**
     * unknownDuraion is an int while the other stage durations are doubles, so summing them with
     * it promotes the result to double.
     */
    public int getUnknownDuraion() {
        return unknownDuraion;
    }

    public void setUnknownDuraion(int unknownDuraion) {
        this.unknownDuraion = unknownDuraion;
    }

    public double getEfficien() {
        return efficien;
    }

    public void setEfficien(double efficien) {
        this.efficien = efficien;
    }

    public double getSleepDuraion() {
        return sleepDuraion;
    }

    public void setSleepDuraion(double sleepDuraion) {
        this.sleepDuraion = sleepDuraion;
    }

    public int getVoicesarTime() {
        return voicesarTime;
    }

    public void setVoicesarTime(int voicesarTime) {
        this.voicesarTime = voicesarTime;
    }

    public int getVoiceendTime() {
        return voiceendTime;
    }

    public void setVoiceendTime(int voiceendTime) {
        this.voiceendTime = voiceendTime;
    }

    public double getSnoringTime() {
        return snoringTime;
    }

    public void setSnoringTime(double snoringTime) {
        this.snoringTime = snoringTime;
    }

    public int getUrnphonesar() {
        return urnphonesar;
    }

    public void setUrnphonesar(int urnphonesar) {
        this.urnphonesar = urnphonesar;
    }

    public int getUrnphoneend() {
        return urnphoneend;
    }

    public void setUrnphoneend(int urnphoneend) {
        this.urnphoneend = urnphoneend;
    }

    public int getEnvdbavg() {
        return envdbavg;
    }

    public void setEnvdbavg(int envdbavg) {
        this.envdbavg = envdbavg;
    }

    public int getEnvdbmax() {
        return envdbmax;
    }

    public void setEnvdbmax(int envdbmax) {
        this.envdbmax = envdbmax;
    }

    public double getNapTime() {
        return napTime;
    }

    public void setNapTime(double napTime) {
        this.napTime = napTime;
    }

}
