/*
 * Schedules, delays and cancels runnables on the main-thread HANDLER_UI; each method quietly
 * ignores a null runnable.
 */
package com.gallarex.core.util

import kotlin.jvm.JvmStatic

object UiUtil {

    @JvmStatic
    fun post(runnable: Runnable?) {
        runnable?.run {
            HANDLER_UI.post(this)
        }
    }

    @JvmStatic
    fun post(time: Long, runnable: Runnable?) {
        runnable?.run {
            HANDLER_UI.postDelayed(this, time)
        }
    }

    @JvmStatic
    fun remove(runnable: Runnable?) {
        runnable?.run {
            HANDLER_UI.removeCallbacks(this)
        }
    }

    @JvmStatic
    fun removeALl() {
        // Passing null drops every pending callback and message on the shared handler, including
        // ones posted outside UiUtil.
        HANDLER_UI.removeCallbacksAndMessages(null)
    }
}
