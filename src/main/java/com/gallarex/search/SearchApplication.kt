/*
 * Application used when the search module runs on its own: after base setup it sets the API host
 * and channel and installs an uncaught-exception handler that prints the stack trace.
 */
package com.gallarex.search

import com.fenroren.commonlib.api.ApiHost
import com.fenroren.commonlib.base.BaseApp
import com.fenroren.commonlib.utils.ChannelHelper

/**
 *
 * 模块单独运行时的 application
 */
@Deprecated(message = "模块单独运行时的 application")
class SearchApplication : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        ApiHost.APIHOST = "https://api.debug.example/app/"
        ChannelHelper.setChannel("oppo")
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            e.printStackTrace()
        }
    }
}
