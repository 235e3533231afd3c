/*
 * Sends text through the WebSocket client registered for uri and returns -2 when no client or
 * sender exists, 1 on success, -1 if sending throws, or -10 whenever
 * ObserverGlobalManager.onSendMessage returns true.
 */
package com.gallarex.core

import com.gallarex.core.itf.IMessageOperate

open class MessageOperate(val uri: String) :
    IMessageOperate {

    override fun sendMessage(operateString: String): Int {
        var code = -2
        WebSocketMap.getClientByUrl(uri)?.getHolderSender()?.let {
            try {
                it.sendMessage(operateString)
                code = 1
            } catch (e: Exception) {
                code = -1
            }

        }
        return if (ObserverGlobalManager.onSendMessage(
                uri,
                operateString,
                code
            )
        ) {
            -10
        } else code
    }
}
