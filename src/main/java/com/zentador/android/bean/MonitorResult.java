/*
 * Holds one monitoring result: three counts each paired with an int array (sleepnum and
 * sleepdetail, interuptnum and interuptdetail, remainnum and remainindex), sleep and voice
 * statistics objects and a savedata string. Each count is stored apart from its array, and setters
 * keep the references they are given.
 */
package com.zentador.android.bean;

import java.util.Arrays;

public class MonitorResult {
	public int sleepnum;
	public int[] sleepdetail;
	public SleepStat sleepstatistic;
	public VoiceStat voicestatistic;
	public int interuptnum;
	public int[] interuptdetail;
	public int remainnum;
	public int[] remainindex;
	public String savedata;

	public int[] getInteruptdetail() {
		return interuptdetail;
	}

	public int getInteruptnum() {
		return interuptnum;
	}

	public int[] getRemainindex() {
		return remainindex;
	}

	public int getRemainnum() {
		return remainnum;
	}

	public String getSavedata() {
		return savedata;
	}

	public int[] getSleepdetail() {
		return sleepdetail;
	}

	public int getSleepnum() {
		return sleepnum;
	}

	public SleepStat getSleepstatistic() {
		return sleepstatistic;
	}

	public VoiceStat getVoicestatistic() {
		return voicestatistic;
	}

	public void setInteruptdetail(int[] interuptdetail) {
		this.interuptdetail = interuptdetail;
	}

	public void setInteruptnum(int interuptnum) {
		this.interuptnum = interuptnum;
	}

	public void setRemainindex(int[] remainindex) {
		this.remainindex = remainindex;
	}

	public void setRemainnum(int remainnum) {
		this.remainnum = remainnum;
	}

	public void setSavedata(String savedata) {
		this.savedata = savedata;
	}

	public void setSleepdetail(int[] sleepdetail) {
		this.sleepdetail = sleepdetail;
	}

	public void setSleepnum(int sleepnum) {
		this.sleepnum = sleepnum;
	}

	public void setSleepstatistic(SleepStat sleepstatistic) {
		this.sleepstatistic = sleepstatistic;
	}

	public void setVoicestatistic(VoiceStat voicestatistic) {
		this.voicestatistic = voicestatistic;
	}

	/**
	 * Arrays print their contents through Arrays.toString, the two statistics objects print
	 * through their own toString, and savedata is shown in single quotes, including when it is
	 * null.
	 */
	@Override
	public String toString() {
		return "MonitorResult{sleepnum=" + sleepnum + ", sleepdetail="
				+ Arrays.toString(sleepdetail) + ", sleepstatistic="
				+ sleepstatistic + ", voicestatistic=" + voicestatistic
				+ ", interuptnum=" + interuptnum + ", interuptdetail="
				+ Arrays.toString(interuptdetail) + ", remainnum=" + remainnum
				+ ", remainindex=" + Arrays.toString(remainindex)
				+ ", savedata='" + savedata + "'}";
	}
}
