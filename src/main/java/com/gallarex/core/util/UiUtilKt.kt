/*
 * Main-Looper Handler shared by UiUtil for posting to the UI thread.
 */
@file:JvmName("UiUtilKt")

package com.gallarex.core.util

import android.os.Handler
import android.os.Looper

val HANDLER_UI: Handler = Handler(Looper.getMainLooper())
