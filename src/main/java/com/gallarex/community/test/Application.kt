/*
 * MultiDexApplication subclass whose onCreate only calls the superclass implementation.
 */
package com.gallarex.community.test

import androidx.multidex.MultiDexApplication

class Application : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
    }

}
