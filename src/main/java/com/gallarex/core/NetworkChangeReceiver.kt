/*
 * On every connectivity broadcast, posts HeartWebSocketSdk.checkNeedReConnect to
 * ObserverGlobalManager.messageHandler instead of calling it directly inside onReceive.
 */
package com.gallarex.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkChangeReceiver : BroadcastReceiver() {

    /**
     * 网络变化的时候会调用
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        //去看看是不是之前的连接断了
        ObserverGlobalManager.messageHandler.post(Runnable {
            HeartWebSocketSdk.checkNeedReConnect()
        })
    }
}
