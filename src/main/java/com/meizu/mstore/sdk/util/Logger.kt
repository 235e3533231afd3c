/*
 * Writes Android log lines under one fixed tag. debug and verbose stay silent until
 * setEnabled(true), while error always logs.
 */
package com.meizu.mstore.sdk.util

import android.util.Log

object Logger {
    private const val TAG = "MzAppCenterPlatform:2.1.1"

    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun debug(msg: String) {
        if (enabled) Log.d(TAG, msg)
    }

    fun verbose(msg: String) {
        if (enabled) Log.v(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
