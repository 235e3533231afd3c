/*
 * Java side of the native "monitor" library. The static block loads the library when the class is
 * initialized, and every method marked native is implemented there through JNI. Numeric, string
 * and array results come straight from the library, and the Set methods and InputData hand it
 * values such as paths, ages, times and data arrays. printString and addData2File are plain Java
 * methods that write text to the sleep monitor logs.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;

import com.fenroren.sleepmonitor.util.MLog;
import com.fenroren.sleepmonitor.util.MonitorLog;

public class Monitor {
    /**
     * Writes the same "sdk:"-prefixed text to both MonitorLog and MLog, e.g. "start" becomes
     * "sdk:start" in each.
     */
    public void printString(String str){
        MonitorLog.w("sdk:" + str);
        MLog.o("sdk:" + str);
    }

    /**
     * Appends the line to the monitor's log file (dropped while MonitorLog is not set up).
     */
    public void addData2File(String str) {
        MonitorLog.w(str);
    }

    public Monitor(){

    }

    static {
        // If the library cannot be loaded, UnsatisfiedLinkError is thrown during class
        // initialization, and no Monitor can be created.
        System.loadLibrary("monitor");
    }

    public native int GetVersion();
    public native int GetAuthCode(Context context, String key);
    public native int GetVoiceNum();
    /**
     * A [] after the parameter list is Java's older array-return syntax, so these methods return
     * int[].
     */
    public native int GetVoiceDetail()[];
    public native int GetRemainVoiceNum();
    public native int GetRemainVoiceIndex()[];

    public native int GetInteruptNum();
    public native int GetInteruptDetail()[];
    public native int GetSleepNum();
    public native int GetSleepDetail()[];
    public native int GetSleepStat()[];
    public native String GetSleepReportData();
    public native String GetVoiceStatJson();
    public native String GetVoiceStat();
    public native int GetStarNum(int score);
    public native int GetSleepScoreNew(String path);

    public native void Initial();

    //设置模型文件路径
    public native void SetSleepData(String path, String manPath, String womanPath);

    public native void SetSleepSex(int sex);

    //set sleep age
    public native void SetSleepAge(int age);

    //set play time
    public native void SetPlayTime(int begin_hour, int begin_min, int end_hour, int end_min);

    //set sleep begin
    public native void SetSleepBegin();

    public native void CalcVoice();

    //set sleep interrupt
    public native void SetSleepInterupt();

    //set monitor interrupt
    public native void SetMonitorInterupt();

    //set sleep continue
    public native void SetSleepContinue();

    public native void SetSleepRecover(String sleepdata);

    //set monitor continue
    public native void SetMonitorContinue();

    //set sleep end
    public native void SetSleepEnd();

    public native int IsVoice(String path, int type);

    public native void SetAlarmTimes(int times);

    public native void InputData(int data[], double last[]);

    public native void SetDebugOut(int lev, String path);

    public native void AddRegularData(String sleepdata);

}
