package com.fenroren.commonlib.bean;

import java.io.Serializable;

/**
 * A recording handed to the audio editor ("/audio/edit", extra EXTRA_AUDIO_PARAMS) and on to a
 * post: the file, its voice type, the chosen clip (start and length in ms) within the whole
 * recording, and the loudness the editor measured.
 */
public class AudioEditParams implements Serializable {

    private String filePath;
    private int type;
    private long startPosition;
    private long duration;
    private long totalDuration;
    private int dB;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getdB() {
        return dB;
    }

    public void setdB(int dB) {
        this.dB = dB;
    }
}
