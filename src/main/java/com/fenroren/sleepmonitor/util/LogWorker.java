package com.fenroren.sleepmonitor.util;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Appends log lines to one file per day (monitor_yyyyMMdd.log) under a directory, on its own
 * thread, so callers never wait for the disk.
 */
class LogWorker {

    private static LogWorker sInstance;

    private final String mDirPath;
    private ExecutorService mExecutor;

    private LogWorker(String dirPath) {
        mDirPath = dirPath;
        mExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * One worker per directory; a worker that was stopped or writes elsewhere is replaced.
     */
    static synchronized LogWorker getInstance(String dirPath) {
        if (sInstance == null || sInstance.mExecutor == null
                || (dirPath != null && !dirPath.equals(sInstance.mDirPath))) {
            if (sInstance != null) {
                sInstance.stop();
            }
            sInstance = new LogWorker(dirPath);
        }
        return sInstance;
    }

    /**
     * Without a directory the line is dropped.
     */
    synchronized void w(final String msg) {
        if (mExecutor == null || mDirPath == null) {
            return;
        }
        final String name = "monitor_" + TimeUtils.ptime(System.currentTimeMillis(), "yyyyMMdd") + ".log";
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                FileUitls.writeFileFromString(new File(mDirPath, name), msg + "\n", true);
            }
        });
    }

    /**
     * Lines already queued are still written.
     */
    synchronized void stop() {
        if (mExecutor != null) {
            mExecutor.shutdown();
            mExecutor = null;
        }
    }
}
