/*
 * Extends Sender with the integer codes that sendMessage returns: one success value and several
 * negative failure values.
 */
package com.gallarex.core.itf

interface IWebSocketSender : Sender {


    companion object {
        const val SEND_NORMAL = 1
        const val SEND_ERROR = -1
        //没有连接成功
        const val SEND_NO_CONNECT = -2
        //无权限
        const val SEND_NO = -3
        const val SEND_BUT_INTERCEPT = -10
    }


}
