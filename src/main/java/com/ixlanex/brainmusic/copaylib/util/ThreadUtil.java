package com.ixlanex.brainmusic.copaylib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread: at once when already there, else posted to the main looper.
 */
public enum ThreadUtil {
    INST;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void executeInMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
