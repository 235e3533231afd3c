/*
 * Carries one sleep session's report: subject age and gender, session bounds, per-stage durations,
 * awake count, score, and nested detail objects and lists for interruptions, voices, periods,
 * environment noise and symptoms. Every field is public and mirrored by a plain getter and setter,
 * so it can be filled either way, and toString renders it as text.
 */
package com.zentador.android.bean;

import java.util.List;

public class SleepReport {

    /**
     * Age and gender are stored as bare ints; nothing here limits their range or defines the
     * gender codes.
     */
    public int age;//年纪
    public int gender;//性别
    public long begin_time;//开始时间
    public long end_time;//结束时间
    /**
     * Durations and times are stored exactly as set: nothing here checks that the stage durations
     * add up to total_duration or that end_time is after begin_time.
     */
    public long total_duration;//总时长
    public long fallasleep_duration;//入睡时长
    public long interup_duration;//中断时长
    public long deep_sleep_duration;//深度睡眠时长
    public long light_sleep_duration;//浅度睡眠时长
    public long rem_sleep_duration;//眼动睡眠时长
    public long awake_sleep_duration;//醒睡眠时长
    public long unknow_sleep_duration;//未知时长
    public long valid_sleep_duration;//有效睡眠时长
    /**
     * Unset numeric fields stay at zero, so a zero score or count cannot be told apart from a
     * missing one.
     */
    public int awake_count;//醒来次数
    public int score;//分数
    /**
     * Reference fields stay null until set, and every getter below returns them as they are, so
     * callers must check for null.
     */
    public SleepMerge sleepMerge;
    /**
     * The list fields hold the caller's own list: the setters store the reference and the getters
     * hand it back, so changes through either side show in this report.
     */
    public List<InteruptInfo> interupt_details;
    public List<VoiceInfo> voice_infos;
    public List<PeriodInfo> period_details;
    public EnvNoiseInfo env_noise;
    public Symptoms symptoms;

    /**
     * Getters return the fields unchanged and derive nothing from other fields, so
     * valid_sleep_duration, for example, is whatever was last set, not a sum of stages.
     */
    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getTotal_duration() {
        return total_duration;
    }

    public long getFallasleep_duration() {
        return fallasleep_duration;
    }

    public long getInterup_duration() {
        return interup_duration;
    }

    public long getDeep_sleep_duration() {
        return deep_sleep_duration;
    }

    public long getLight_sleep_duration() {
        return light_sleep_duration;
    }

    public long getRem_sleep_duration() {
        return rem_sleep_duration;
    }

    public long getAwake_sleep_duration() {
        return awake_sleep_duration;
    }

    public long getUnknow_sleep_duration() {
        return unknow_sleep_duration;
    }

    public long getValid_sleep_duration() {
        return valid_sleep_duration;
    }

    public int getAwake_count() {
        return awake_count;
    }

    public int getScore() {
        return score;
    }

    public SleepMerge getSleepMerge() {
        return sleepMerge;
    }

    public List<InteruptInfo> getInterupt_details() {
        return interupt_details;
    }

    public List<PeriodInfo> getPeriod_details() {
        return period_details;
    }

    public List<VoiceInfo> getVoice_infos() {
        return voice_infos;
    }

    public EnvNoiseInfo getEnv_noise() {
        return env_noise;
    }

    public Symptoms getSymptoms() {
        return symptoms;
    }

    /**
     * Setters do no validation or conversion; since the fields are public, code may also assign
     * them directly and skip these methods.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setTotal_duration(long total_duration) {
        this.total_duration = total_duration;
    }

    public void setFallasleep_duration(long fallasleep_duration) {
        this.fallasleep_duration = fallasleep_duration;
    }

    public void setInterup_duration(long interup_duration) {
        this.interup_duration = interup_duration;
    }

    public void setDeep_sleep_duration(long deep_sleep_duration) {
        this.deep_sleep_duration = deep_sleep_duration;
    }

    public void setLight_sleep_duration(long light_sleep_duration) {
        this.light_sleep_duration = light_sleep_duration;
    }

    public void setRem_sleep_duration(long rem_sleep_duration) {
        this.rem_sleep_duration = rem_sleep_duration;
    }

    public void setAwake_sleep_duration(long awake_sleep_duration) {
        this.awake_sleep_duration = awake_sleep_duration;
    }

    public void setUnknow_sleep_duration(long unknow_sleep_duration) {
        this.unknow_sleep_duration = unknow_sleep_duration;
    }

    public void setValid_sleep_duration(long valid_sleep_duration) {
        this.valid_sleep_duration = valid_sleep_duration;
    }

    public void setAwake_count(int awake_count) {
        this.awake_count = awake_count;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSleepMerge(SleepMerge sleepMerge) {
        this.sleepMerge = sleepMerge;
    }

    public void setInterupt_details(List<InteruptInfo> interupt_details) {
        this.interupt_details = interupt_details;
    }

    public void setPeriod_details(List<PeriodInfo> period_details) {
        this.period_details = period_details;
    }

    public void setVoice_infos(List<VoiceInfo> voice_infos) {
        this.voice_infos = voice_infos;
    }

    public void setEnv_noise(EnvNoiseInfo env_noise) {
        this.env_noise = env_noise;
    }

    public void setSymptoms(Symptoms symptoms) {
        this.symptoms = symptoms;
    }

    /**
     * Lists every field except sleepMerge; lists and nested objects print through their own
     * toString, and null ones print as "null" by string concatenation.
     */
    @Override
    public String toString() {
        return "SleepReport{" +
                "age=" + age +
                ", gender=" + gender +
                ", begin_time=" + begin_time +
                ", end_time=" + end_time +
                ", total_duration=" + total_duration +
                ", fallasleep_duration=" + fallasleep_duration +
                ", interup_duration=" + interup_duration +
                ", deep_sleep_duration=" + deep_sleep_duration +
                ", light_sleep_duration=" + light_sleep_duration +
                ", rem_sleep_duration=" + rem_sleep_duration +
                ", awake_sleep_duration=" + awake_sleep_duration +
                ", unknow_sleep_duration=" + unknow_sleep_duration +
                ", valid_sleep_duration=" + valid_sleep_duration +
                ", awake_count=" + awake_count +
                ", score=" + score +
                ", interupt_details=" + interupt_details +
                ", voice_infos=" + voice_infos +
                ", period_details=" + period_details +
                ", env_noise=" + env_noise +
                ", symptoms=" + symptoms +
                '}';
    }
}
