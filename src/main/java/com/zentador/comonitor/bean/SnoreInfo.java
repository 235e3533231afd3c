/*
 * Holds one snore record as a start time, a duration and a dB level, filled through the
 * constructor or the setters; unlike the other beans here it has no JSON conversion.
 */
package com.zentador.comonitor.bean;

public class SnoreInfo {
	public long startTime;
	public int duration;//persist时间
	public int dB;
	
	public SnoreInfo(){
		
	}
	
	
	/**
	 * Arguments map straight to fields; the no-argument constructor leaves all three at 0.
	 */
	public SnoreInfo(long startTime, int duration, int dB) {
		this.startTime = startTime;
		this.duration = duration;
		this.dB = dB;
	}


	public int getDuration() {
		return duration;
	}
	public long getStartTime() {
		return startTime;
	}
	public int getdB() {
		return dB;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setdB(int dB) {
		this.dB = dB;
	}


	@Override
	public String toString() {
		return "SnoreInfo{" + "startTime=" + startTime + ", duration=" + duration + ", dB=" + dB + '}';
	}
}
