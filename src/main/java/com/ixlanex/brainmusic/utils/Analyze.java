/*
 * Binds to the native "analyze" library. Its native methods give the library version, switch its
 * debug logging and build a sleep report string, and printString logs any text it receives under
 * the SO_LOG tag.
 */
package com.ixlanex.brainmusic.utils;

import android.util.Log;

/**
 * 睡眠分析算法SO库接口，提供给Java层调用
 */
public class Analyze {
    static {
        // Runs once, when the class is first initialized; if the library cannot be loaded,
        // UnsatisfiedLinkError is raised at that point.
        System.loadLibrary("analyze");
    }

    /**
     * 获取so的版本号
     *
     * @return 返回版本号，整型
     */
    public native int GetVersion();

    /**
     * 设置调试状态，通过日志打印调试信息，debug：1；否则：0
     */
    public native void SetDebugOut(int type);

    /**
     * 生成睡眠报告，返回的是生成的睡眠报告字符串
     */
    public native String GetSleepReport(String data, String py,
                                        String infos, int apptype);

    /**
     * 打印字符串
     *
     * @param msg 需要打印的内容
     */
    public void printString(String msg) {
        Log.d("SO_LOG", "receive msg=" + msg);
    }
}
