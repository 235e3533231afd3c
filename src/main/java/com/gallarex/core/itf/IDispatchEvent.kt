package com.gallarex.core.itf

import org.java_websocket.handshake.ServerHandshake

/**
 * 事件分发器
 *
 */
interface IDispatchEvent : IDieMask {


    /**
     * 该消息需要被处理吗 true 不需要处理 直接拦截
     *
     *
     * false  向下继续分发
     *
     */
    fun dispatchOnMessage(client: IWebSocketClient<*>?, message: String?): Boolean


    /**
     * 该消息需要被处理吗 true 不需要处理 直接拦截
     */
    fun dispatchOnOpen(client: IWebSocketClient<*>?, handshakedata: ServerHandshake?): Boolean


    /**
     * 该消息需要被处理吗 true 不需要处理 直接拦截
     */
    fun dispatchOnClose(client: IWebSocketClient<*>?, code: Int, reason: String?, remote: Boolean): Boolean



    /**
     * 该消息需要被处理吗 true 不需要处理 直接拦截
     */
    fun dispatchOnError(client: IWebSocketClient<*>?,ex: Exception?) : Boolean


}
