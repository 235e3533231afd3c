/*
 * Wraps a native calculator from the library "sleep". The static block loads it once, when the
 * class is first initialized. The Java side only declares methods: setters for age, sex and light
 * limit, Add for a value and long time sample, a start call, and getters returning int, double or
 * an int array.
 */
package com.ixlanex.brainmusic.utils;

public class HBCalc {

    static{
        // On Android this resolves to libsleep.so. If loading fails, class initialization throws
        // UnsatisfiedLinkError and no method here can be used.
        System.loadLibrary("sleep");
    }


    public native void InitData();//初始化数据
    public native void Add(double v, long time);//添加计算数据
    public native void StartCalc();//开始计算
    public native void SetAge(int age);//设置年龄
    public native void SetSex(int sex);//设置性别
    public native void SetLightLimit(int lightlimit);//设置光敏感度
    public native int  IsDataValid();//数据是否合法


    public native int  GetSleepNum();//睡着的次数
    public native int  GetFocusNum();//专注的次数
    public native int  GetLight();//环境亮度
    public native int  GetFingerRemoveTimes();//手指移开次数
    public native int Getelast();
    public native int Getestate();
    public native int GetVersion();
    public native int GetHbr();
    public native int GetState();

    public native int GetKeepLightOnTime();
    public native int GetHbrMark();

    public native double GetHRV();
    public native double GetRmssd();
    public native double GetMaxd();
    public native double GetPeace();
    public native double GetMind();

    public native int GetX();
    public native int GetY();
    public native int GetpNN50();

    public native int[] GetHeartRange();

}
