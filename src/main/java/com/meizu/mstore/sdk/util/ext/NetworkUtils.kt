package com.meizu.mstore.sdk.util.ext

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络是否可用
 */
object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }
}

fun Context.isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(this)
