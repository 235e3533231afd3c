/*
 * Returns the running Application as a Context by reflectively calling the static
 * ActivityThread.currentApplication method, which is looked up once on first use and invoked with
 * a null receiver.
 */
package com.fenroren.commonlib

import android.content.Context
import java.lang.reflect.Method

object ActivityThreadHelp {

    @JvmStatic
    val currentApplication: Context @JvmName("currentApplicationContext") get() { return mActivityThreadGetMethod.invoke(null) as Context }

    @JvmStatic
    fun getCurrentApplication(): Context = currentApplication

    private val mActivityThreadGetMethod: Method by lazy {
        Context::class.java.classLoader!!
            .loadClass("android.app.ActivityThread").getDeclaredMethod("currentApplication")
    }
}
