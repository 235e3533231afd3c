/*
 * Declares a WebSocket client over messages of type M. It creates its connection and operate
 * object, exposes a sender that may be null, holds a together business, and receives message,
 * close and error callbacks.
 */
package com.gallarex.core.itf

import com.gallarex.core.itf.together.ITogetherBusiness

/**
 * @Describe 类似 okhttp 的webSocket
 */
interface IWebSocketClient<M> : IHolderURI {

    fun getHolderSender(): IWebSocketSender?


    /**
     * 是否连接中
     */
    fun isOpen(): Boolean

    fun close()

    @Deprecated("过期")
    fun connect()

    fun onMessage(message: M)

    fun onClose(code: Int, reason: String, remote: Boolean)

    fun onError(ex: Exception)

    var togetherBusiness: ITogetherBusiness?


    /**
     * 创建连接
     */
    fun creatConnect(): IWebSocketConnect?

    /**
     * 创建客户端操作实例
     */
    fun createOperate(): Any?

}
