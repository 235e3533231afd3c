/*
 * Fixed-value IUserInfoHelper: normal mode, alarm 0 (which SleepMonitor leaves out of the service
 * intent), -1 for user id, age, sex and both times, false for every flag, 0 for counts and
 * version, and null for every string and the list. SleepMonitor's methods take this class, so
 * callers pass it or a subclass that overrides the values they have.
 */
package com.fenroren.sleepmonitor;

import java.util.List;

/**
 * 封装带过来的用户信息
 */
public class SimpleUserInfoHelper implements IUserInfoHelper {

	public SimpleUserInfoHelper() {

	}

	@Override
	public int monitorMode() {
		return MODE_NORMAL;
	}

	@Override
	public long getUserId() {
		// existBreakOffSleep compares the stored user id with the one it is given, so a session
		// saved with -1 matches only a query for -1.
		return -1;
	}

	@Override
	public long getAlarmClock() {
		return 0;
	}

	@Override
	public int getAge() {
		return -1;
	}

	@Override
	public int getSex() {
		return -1;
	}

	@Override
	public String musicPlayData() {
		return null;
	}

	@Override
	public int alarmTime() {
		return -1;
	}

	@Override
	public int musicPlayTime() {
		return -1;
	}

	@Override
	public boolean isOther() {
		return false;
	}

	@Override
	public int sleepGoodCount() {
		return 0;
	}

	@Override
	public boolean sleepPrepare() {
		return false;
	}

	@Override
	public String sleepPrepareData() {
		return null;
	}

	@Override
	public boolean breatheTrain() {
		return false;
	}

	@Override
	public long reportConfigVer() {
		return 0;
	}

	@Override
	public String reportConfigOL() {
		return null;
	}

	@Override public List<String> regularData() {
		return null;
	}
}
