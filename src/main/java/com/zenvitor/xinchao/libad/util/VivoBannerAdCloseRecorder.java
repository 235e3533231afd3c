/*
 * Times a vivo banner ad. startRecord stamps the load time in shared static state, and stopRecord
 * reports whether more than 500 ms have passed.
 */
package com.zenvitor.xinchao.libad.util;

/**
 * vivo banner广告秒关记录器
 */
public class VivoBannerAdCloseRecorder {
    private VivoBannerAdCloseRecorder() {

    }

    private static long sAdLoadTime;

    public static void startRecord() {
        sAdLoadTime = System.currentTimeMillis();
    }

    public static boolean stopRecord() {
        // Before any startRecord the stamp is 0, so this returns true.
        return Math.abs(System.currentTimeMillis() - sAdLoadTime) > 500;
    }
}
