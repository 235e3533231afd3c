/*
 * Holds one sleep report as a plain mutable bean: the subject's age and gender, begin and end
 * times, a set of durations, a wake count, a score, lists of interruption, period and voice
 * entries, and environment-noise and symptom objects. Each field has one getter and one setter
 * that read or assign it directly with no checks, so a value stays 0 or null until set and keeps
 * whatever the caller stores. No field is derived from another inside this class, and no call
 * order is required. toString prints all twenty fields for logging.
 */
package com.ixlanex.brainmusic.sleep;

import com.zentador.comonitor.bean.EnvNoiseInfo;
import com.zentador.comonitor.bean.InteruptInfo;
import com.zentador.comonitor.bean.PeriodInfo;
import com.zentador.comonitor.bean.Symptoms;
import com.zentador.comonitor.bean.VoiceInfo;

import java.util.List;

public class FenroRenSleepReport {

    private int age;

    private int gender;

    /**
     * begin_time and end_time are stored independently; nothing here checks that end_time is at or
     * after begin_time.
     */
    private long begin_time;

    private long end_time;

    /**
     * total_duration and valid_sleep_duration are supplied by the caller, not computed from
     * begin_time, end_time or the stage durations below, so the parts need not add up to them.
     */
    private long total_duration;

    private long fallasleep_duration;

    private long interup_duration;

    /**
     * The stage durations (deep, light, rem, awake, unknow) have no range or sum enforced by this
     * class.
     */
    private long deep_sleep_duration;

    private long light_sleep_duration;

    private long rem_sleep_duration;

    private long awake_sleep_duration;

    private long unknow_sleep_duration;

    private long valid_sleep_duration;

    /**
     * awake_count is kept separately from interupt_details, so its value is not tied to the size
     * of that list.
     */
    private int awake_count;
    
    /**
     * score is stored as given; this class enforces no range on it.
     */
    private int score;

    /**
     * The list setters store the caller's list reference and the getters return that same
     * reference, so changes made through either side show up in the report; a list that was never
     * set reads back as null.
     */
    private List<InteruptInfo> interupt_details;

    private List<PeriodInfo> period_details;

    private EnvNoiseInfo env_noise;

    private List<VoiceInfo> voice_infos;

    private Symptoms symptoms;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(long total_duration) {
        this.total_duration = total_duration;
    }

    public long getFallasleep_duration() {
        return fallasleep_duration;
    }

    public void setFallasleep_duration(long fallasleep_duration) {
        this.fallasleep_duration = fallasleep_duration;
    }

    public long getInterup_duration() {
        return interup_duration;
    }

    public void setInterup_duration(long interup_duration) {
        this.interup_duration = interup_duration;
    }

    public long getDeep_sleep_duration() {
        return deep_sleep_duration;
    }

    public void setDeep_sleep_duration(long deep_sleep_duration) {
        this.deep_sleep_duration = deep_sleep_duration;
    }

    public long getLight_sleep_duration() {
        return light_sleep_duration;
    }

    public void setLight_sleep_duration(long light_sleep_duration) {
        this.light_sleep_duration = light_sleep_duration;
    }

    public long getRem_sleep_duration() {
        return rem_sleep_duration;
    }

    public void setRem_sleep_duration(long rem_sleep_duration) {
        this.rem_sleep_duration = rem_sleep_duration;
    }

    public long getAwake_sleep_duration() {
        return awake_sleep_duration;
    }

    public void setAwake_sleep_duration(long awake_sleep_duration) {
        this.awake_sleep_duration = awake_sleep_duration;
    }

    public long getUnknow_sleep_duration() {
        return unknow_sleep_duration;
    }

    public void setUnknow_sleep_duration(long unknow_sleep_duration) {
        this.unknow_sleep_duration = unknow_sleep_duration;
    }

    public long getValid_sleep_duration() {
        return valid_sleep_duration;
    }

    public void setValid_sleep_duration(long valid_sleep_duration) {
        this.valid_sleep_duration = valid_sleep_duration;
    }

    public int getAwake_count() {
        return awake_count;
    }

    public void setAwake_count(int awake_count) {
        this.awake_count = awake_count;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<InteruptInfo> getInterupt_details() {
        return interupt_details;
    }

    public void setInterupt_details(List<InteruptInfo> interupt_details) {
        this.interupt_details = interupt_details;
    }

    public List<PeriodInfo> getPeriod_details() {
        return period_details;
    }

    public void setPeriod_details(List<PeriodInfo> period_details) {
        this.period_details = period_details;
    }

    public EnvNoiseInfo getEnv_noise() {
        return env_noise;
    }

    public void setEnv_noise(EnvNoiseInfo env_noise) {
        this.env_noise = env_noise;
    }

    public List<VoiceInfo> getVoice_infos() {
        return voice_infos;
    }

    public void setVoice_infos(List<VoiceInfo> voice_infos) {
        this.voice_infos = voice_infos;
    }

    public Symptoms getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(Symptoms symptoms) {
        this.symptoms = symptoms;
    }


    @Override
    public String toString() {
        // Uses the label SleepReport rather than the class name and prints voice_infos before
        // period_details, unlike the field order; nested lists and objects appear through their
        // own toString, and null ones appear as the text null.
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
