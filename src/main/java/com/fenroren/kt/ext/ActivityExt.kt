/*
 * Exposes an Activity as a Context by returning the receiver itself.
 */
package com.fenroren.kt.ext

import android.app.Activity
import android.content.Context

fun Activity.getContext(): Context {
    return this
}
