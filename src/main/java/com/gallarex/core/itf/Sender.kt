package com.gallarex.core.itf

/**
 * Reports the outcome as an int code instead of throwing; compare it against the IWebSocketSender
 * constants.
 */
interface Sender {

    /**
     * 错误
     * @return SEND_NO_CONNECT -2  SEND_NO -3 SEND_BUT_INTERCEPT -10
     * 成功
     * @return SEND_NORMAL
     */
    fun sendMessage(operateString: String): Int
}
