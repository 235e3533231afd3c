/*
 * Java side of the native "report" library, which the static block loads when the class is
 * initialized. Every method except the constructor is implemented natively through JNI.
 */
package com.ixlanex.brainmusic.utils;

public class Report {
    public native void SetSymptomLevel(int type, int lev1, int lev2, int lev3);	    // type 1，2，3，4，5; lev 0，1，2，3
    //设置平日里的评分分布
    public native void SetScoreDb(int star1, int star2);
    public native void SetGoodSleepDays(int days);
    public native void LoadRecommendData(String str);
    public native String LoadSleepReport(String str);

    //0不输出对应的log文件，1表示输出slrpt.log; 2表示接口调试sdklog打开输出调试信息
    public native void SetDebugMode(int num);
    public native void Initial();

    public Report(){

    }

    static {
        System.loadLibrary("report");
    }
}
