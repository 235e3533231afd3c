/*
 * Describes one highlighted audio clip recorded during the night: its stored file, length, start
 * time, identifier, score and sound category. It is a plain bean filled by setters, and toString
 * gives a readable line for logs.
 */
package com.fenroren.sleepmonitor.bean;

import com.fenroren.sleepmonitor.util.TimeUtils;

public class VoiceInfo {

    private int cvalue;//音频播放的打分值
    private int ntype;//音频播放的类型
    private String filePath;//音频的存储路径
    private int voiceLenS;//音频的长度
    private long startTime;//音频播放的起始时间
    private int voiceId;//音频的标识，用于唯一表示该音频
    private int voiceType;//1 鼾声，2 语音，3 其它

    public int getCvalue() {
        return cvalue;
    }

    public void setCvalue(int cvalue) {
        this.cvalue = cvalue;
    }

    public int getNtype() {
        return ntype;
    }

    public void setNtype(int ntype) {
        this.ntype = ntype;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getVoiceLenS() {
        return voiceLenS;
    }

    public void setVoiceLenS(int voiceLenS) {
        this.voiceLenS = voiceLenS;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    @Override
    public String toString() {
        // cvalue and ntype are left out of this text, and voiceLenS is printed as a bare number
        // with no unit.
        return "\n[音频信息]路径:" + filePath +
                ",长度:" + voiceLenS +
                ",开始时间:" + TimeUtils.ptime(startTime) +
                ",标识:" + voiceId +
                ",声音类型:" + voicetypedesc(voiceType);
    }

    /**
     * Maps voiceType 1, 2 and 3 to snore, speech and other labels. Any other value, including an
     * unset 0, gives an empty string.
     */
    private static String voicetypedesc(int type) {
        switch (type) {
            case 1:
                return "鼾声";
            case 2:
                return "语音";
            case 3:
                return "其他";
        }
        return "";
    }
}
