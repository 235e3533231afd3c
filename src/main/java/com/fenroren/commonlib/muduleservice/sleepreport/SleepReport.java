package com.fenroren.commonlib.muduleservice.sleepreport;

/**
 * One recorded sound of a night (dream talk, snore...), as a sleep record keeps it in its voice
 * items JSON: when it started and how long it ran (s), its kind, its file; dayTime is the end of
 * the night it belongs to, set when listed.
 */
public class SleepReport {

    private int startTime;
    private int duration;
    private int voiceType;
    private String voicePath;
    private long dayTime;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }
}
