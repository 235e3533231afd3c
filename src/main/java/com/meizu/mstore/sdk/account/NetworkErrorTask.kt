/*
 * Runnable that reports a no-network error, code -1, to the listener.
 */
package com.meizu.mstore.sdk.account

internal class NetworkErrorTask(private val l: ILoginResultListener) : Runnable {
    override fun run() {
        l.onError(-1, "无法连接网络，请检查网络设置")
    }
}
