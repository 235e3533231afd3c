/*
 * Contract for the user and session settings handed to a monitoring run; MonitorService compares
 * monitorMode results against the MODE_ values.
 */
package com.fenroren.sleepmonitor;

import java.util.List;

interface IUserInfoHelper {

	int MODE_NORMAL = 1;
	int MODE_ROLL = 2;

	int MAN = 1;
	int WOMAN = 2;

	int monitorMode();

	long getUserId();

	int getAge();

	int getSex();

	String musicPlayData();

	int alarmTime();

	int musicPlayTime();

	boolean isOther();

	int sleepGoodCount();

	boolean sleepPrepare();

	String sleepPrepareData();

	boolean breatheTrain();

	long getAlarmClock();

	long reportConfigVer();

	String reportConfigOL();

	List<String> regularData();
}
