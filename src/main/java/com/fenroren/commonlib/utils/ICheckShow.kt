/*
 * Declares a single play-check callback and a helper that runs a Runnable on the main thread,
 * skipping it when the Activity is finishing.
 */
package com.fenroren.commonlib.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

interface ICheckShow {
    fun checkShowPlay();

    companion object {
        fun defualtClick(context: Context, run: Runnable) {
            if (context is Activity) {
                // The isFinishing check runs inside the UI-thread block, so it sees the Activity's
                // state when the work actually runs.
                context.runOnUiThread {
                    if (!context.isFinishing) {
                        run.run()
                    }
                }
            } else {
                // For other contexts, work is posted to the main Looper when off the main thread;
                // otherwise it runs at once.
                if (Thread.currentThread() != Looper.getMainLooper().thread) {
                    Handler(Looper.getMainLooper()).post {
                        run.run()
                    }
                } else {
                    run.run()
                }
            }
        }
    }
}
