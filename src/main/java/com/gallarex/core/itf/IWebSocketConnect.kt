/*
 * Declares a connection that is opened and closed with a Context and lets lifecycle-bound
 * observers follow its state and string messages. reConnect does nothing unless overridden.
 */
package com.gallarex.core.itf

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * @Describe 连接
 */
interface IWebSocketConnect {
    fun getUri(): String
    fun isConnect(): Boolean
    fun open(context: Context?)
    fun reConnect() {}
    fun close(context: Context?)
    fun observerStateChange(lifecycleOwner: LifecycleOwner?, observerWebSocketState: ObserverWebSocketState)
    fun observerMessage(lifecycleOwner: LifecycleOwner?, flow: IMessageEvent<String>)
}
