/*
 * Writes timestamped lines to a file through a shared LogWorker. init must run before w records
 * anything, since w drops messages while no worker is set. bothLog sends each message to logcat
 * and to the file.
 */
package com.fenroren.sleepmonitor.util;

public class MonitorLog {
    static LogWorker logWorker;

    public static void init(String path) {
        logWorker = LogWorker.getInstance(path);
    }

    public static void w(String msg) {
        if (logWorker != null) {
            logWorker.w("[" + TimeUtils.ptime(System.currentTimeMillis()) + "]" + msg);
        }
    }

    public static void stop(){
        logWorker.stop();
        logWorker = null;
    }

    public static void bothLog(String msg) {
        MLog.o(msg);
        w(msg);
    }
}
