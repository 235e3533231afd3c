/*
 * Reports whether the caller runs on the main thread by comparing the current thread with the main
 * Looper's thread.
 */
package com.fenroren.commonlib.utils;

import android.os.Looper;

/**
 * Description: ThreadUtils<br>
 */

public class ThreadUtils {

  public static boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }
}
