/*
 * Holds the data for one voice clip: start, end and duration times, a type, a repeat count, a
 * value, a remote URL and a local file path. Callers set the path directly or pass just a file
 * name to setVoicePathAbsolute, which places it under one fixed folder on external storage.
 */
package com.ixlanex.vocalrecognitionlibrary.bean;

import android.os.Environment;

public class VoiceItem {
    /**
     * Built once, when the class is first loaded, by adding a fixed subfolder to the external
     * storage root.
     */
    public static final String MY_MUSIC_PATH = Environment.getExternalStorageDirectory().getPath() + "/FenroRen/SleepVoice";

    private int startTime;
    private int endTime;
    private int duration;
    private int voiceType;
    private int repeatCount;
    private int cvalue;

    private String fileUrl;
    private String voicePath;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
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

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    /**
     * Joins the name to MY_MUSIC_PATH with a slash, so "a.wav" becomes MY_MUSIC_PATH + "/a.wav"; a
     * null name becomes the text "null".
     */
    public void setVoicePathAbsolute(String fileName) {
        setVoicePath(MY_MUSIC_PATH + "/" + fileName);
    }

    public int getCvalue() {
        return cvalue;
    }

    public void setCvalue(int cvalue) {
        this.cvalue = cvalue;
    }

    @Override
    public String toString() {
        // cvalue is not part of this text.
        return "VoiceItem{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", duration=" + duration +
                ", voiceType=" + voiceType +
                ", repeatCount=" + repeatCount +
                ", fileUrl='" + fileUrl + '\'' +
                ", voicePath='" + voicePath + '\'' +
                '}';
    }
}
