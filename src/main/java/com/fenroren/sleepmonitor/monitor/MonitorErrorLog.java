/*
 * Records error codes as "millisecondTime#code#" entries appended to one file under external
 * storage, writing on an RxJava io thread, and reads back the time of the newest entry. Because
 * the write is asynchronous, lastRecordTime can run before a just-recorded entry is on disk;
 * syncCleanUp deletes the file on the caller's thread.
 */
package com.fenroren.sleepmonitor.monitor;

import android.os.Environment;

import com.fenroren.sleepmonitor.util.FileUitls;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Appends entries of the form "time#code#" to one file under external storage and reads the time
 * of the last entry back.
 */
public class MonitorErrorLog {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;

    private static String errorFilePath() {
        return Environment.getExternalStorageDirectory().getPath()
                + File.separator + "FenroRen"
                + File.separator + "monitor"
                + File.separator + "elog";
    }

    public static File errorFile(){
        return new File(errorFilePath());
    }

    public static void recordError(int code) {
        writeLog(code + "");
    }

    public static long lastRecordTime() {
        String errorList = FileUitls.readFile2String(new File(errorFilePath()));
        if (errorList == null || errorList.length() <= 0) {
            // -1 marks a missing or empty log.
            return -1;
        }
        String[] split = errorList.split("#");
        // The second-to-last token is the newest time, since split drops the trailing empty token:
        // "100#1#200#2#" gives [100, 1, 200, 2] and returns 200.
        return Long.parseLong(split[split.length - 2]);
    }

    public static void syncCleanUp() {
        FileUitls.deleteFile(errorFilePath());
    }

    private static void writeLog(final String content){
        Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        FileUitls.writeFileFromString(new File(errorFilePath()), System.currentTimeMillis() + "#" + content + "#", true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
