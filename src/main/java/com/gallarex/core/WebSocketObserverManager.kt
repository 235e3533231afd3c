/*
 * Adapts a parent IDispatchEvent by forwarding every socket event to ObserverGlobalManager and
 * returning its Boolean result, logging error, close and open under WebSocketMap.TAG.
 * allowSomething is read from the parent once at construction, while isDie is read from the parent
 * on each access.
 */
package com.gallarex.core

import android.util.Log
import com.gallarex.core.itf.IDispatchEvent
import com.gallarex.core.itf.IWebSocketClient
import org.java_websocket.handshake.ServerHandshake

class WebSocketObserverManager( private val parent: IDispatchEvent ): IDispatchEvent {
    private val allowSomething: Boolean = parent.getAllowSomething()

    override fun getAllowSomething(): Boolean = allowSomething


    /**
     * Writes are ignored, so the value always reflects the parent.
     */
    override var isDie: Boolean
        get() = parent.isDie
        set(value) {}

    /**
     * Messages are forwarded without logging, unlike the other three events.
     */
    override fun dispatchOnMessage( client: IWebSocketClient<*>?, message:String? ):Boolean{
        return ObserverGlobalManager.dispatchOnMessage(client,message)
    }

    override fun dispatchOnError( client: IWebSocketClient<*>?, ex: Exception?):Boolean {
        Log.d(WebSocketMap.TAG,"onError: ex.message = " + ex?.message )
        return ObserverGlobalManager.dispatchOnError(client,ex)
    }

    override fun dispatchOnClose(client: IWebSocketClient<*>?, code: Int, reason: String?, remote: Boolean):Boolean {
        Log.d(WebSocketMap.TAG,"baseOnClose: code = $code , reason = $reason , remote = $remote")
        return ObserverGlobalManager.dispatchOnClose(client,code,reason,remote)
    }

    override fun dispatchOnOpen( client: IWebSocketClient<*>?, handshakedata: ServerHandshake? ):Boolean {
        Log.d(WebSocketMap.TAG,"baseOnOpen: ServerHandshake $handshakedata")
        return ObserverGlobalManager.dispatchOnOpen(client,handshakedata)
    }

}
