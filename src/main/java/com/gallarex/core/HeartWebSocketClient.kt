/*
 * Abstract WebSocket client built on java_websocket that registers itself with
 * ObserverGlobalManager when constructed and hands each socket callback, with itself as the
 * client, to a lazily built WebSocketObserverManager. The dispatchOnX methods here first check
 * that the given client's URI string matches this one's. They then pass the event to the observers
 * held in clientSupportObsevable, skipping dead observers and logging each observer's exception so
 * the rest still run. Close and error set isDie, after which sendMessage returns -2 and
 * getHolderSender returns null. Subclasses supply the Sender given to open observers through
 * createOperate2, and may hook onOpenAfter, onCloseAfter and onErrorAfter, which run before
 * observers are told.
 */
package com.gallarex.core

import android.util.Log

import com.gallarex.core.itf.IClientObsevable
import com.gallarex.core.itf.IDieMask
import com.gallarex.core.itf.IDispatchLevelEvent
import com.gallarex.core.itf.IMessageEvent
import com.gallarex.core.itf.ISimpleOperateBusiness
import com.gallarex.core.itf.IWebSocketClient
import com.gallarex.core.itf.IWebSocketConnect
import com.gallarex.core.itf.IWebSocketSender
import com.gallarex.core.itf.OnDieEvent
import com.gallarex.core.itf.Sender
import com.gallarex.core.itf.together.ITogetherBusiness

import java.net.URI
import java.util.Stack

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * clientSupportObsevable defaults to a fresh instance; if it is null, every observer fan-out below
 * is skipped, but the URI match result is still returned.
 */
abstract class HeartWebSocketClient<S : Sender> @JvmOverloads constructor(u: URI, httpHeaders: Map<String, String>?, var clientSupportObsevable: ClientSupportObsevable<S>? = ClientSupportObsevable()) : WebSocketClient(u, httpHeaders), IWebSocketClient<String>, IMessageEvent<String>, IDispatchLevelEvent, IWebSocketSender, ISimpleOperateBusiness {
    override fun getLevel(): Int = 1


    init {
        // Runs during construction, so the global manager holds this instance before any subclass
        // initializer has run.
        ObserverGlobalManager.addDispatchEvent(this)
    }

    /**
     * Compared as a string in equalUri and used as the target of creatConnect.
     */
    override var uri: URI = u

    private val pingRunnable = Runnable {
        if (isDie) Log.i("heartWebSocket", "pingRunnable: client was die . ping action stop")
        else {
            ping()
            Log.i("heartWebSocket", "pingRunnable: ping action running")
        }
    }

    /**
     * Lazy, so the manager is only created on the first socket callback.
     */
    private val webSocketObserverManager: WebSocketObserverManager by lazy {
        WebSocketObserverManager(this)
    }

    /**
     * Read on every push; lowering it does not trim the stack at once, because each push evicts
     * only one entry.
     */
    protected var cacheSize = 50

    // Keeps at most cacheSize received messages
    protected val cacheMessage = object : Stack<String>() {
        // Evicts from index 0, the oldest entry at the bottom of the stack: with 50 held, pushing
        // a 51st drops the first and the size stays 50. Only push enforces the limit; add or
        // addElement would bypass it.
        override fun push(item: String): String {
            if (this.size >= cacheSize) removeAt(0)
            return super.push(item)
        }


    }


    /**
     * Set only by dieNow, on close or error, and never reset here.
     */
    override var isDie: Boolean = false

    override var togetherBusiness: ITogetherBusiness? = null

    override fun connect() {
        Log.i("heartWebSocket", "Heart.connect: run")
        super.connect()
    }

    /**
     * Final, so subclasses react through onOpenAfter, which runs before the observers are
     * notified.
     */
    final override fun onOpen(handshakedata: ServerHandshake?) {
        Log.i("heartWebSocket", "heatr.onOpen: ")
        onOpenAfter()
        webSocketObserverManager.dispatchOnOpen(this, handshakedata)
    }


    /**
     * The message is cached only later, in dispatchOnMessage, and only if the URI matches.
     */
    final override fun onMessage(message: String) {
        Log.d("heartWebSocket", "heatr.message: receiver = $message")
        webSocketObserverManager.dispatchOnMessage(this, message)
    }

    final override fun onClose(code: Int, reason: String, remote: Boolean) {
        Log.i("heartWebSocket", "heatr.onClose: $code , $reason , $remote")
        onCloseAfter(code, remote)
        webSocketObserverManager.dispatchOnClose(this, code, reason, remote)
    }

    final override fun onError(ex: Exception) {
        Log.i("heartWebSocket", "heatr.onError: ${ex?.message}")
        onErrorAfter()
        webSocketObserverManager.dispatchOnError(this, ex)
    }

    fun addMessageFlow(observer: IMessageEvent<String>) {
        clientSupportObsevable?.addMessageFlow(observer)
    }

    fun removeMessageFlow(observer: IMessageEvent<String>) {
        clientSupportObsevable?.removeMessageFlow(observer)
    }

    /**
     * Returns whether the event belonged to this client; a null message is neither cached nor
     * forwarded but still returns true on a URI match.
     */
    override fun dispatchOnMessage(client: IWebSocketClient<*>?, message: String?): Boolean {
        val equal = equalUri(client)
        if (equal && message != null) {
            cacheMessage.push(message)
            dispatchSimpleOnMessage(clientSupportObsevable, message)
        }
        return equal
    }

    /**
     * The client is marked dead before observers run, so an observer that calls sendMessage from
     * onError gets -2.
     */
    override fun dispatchOnError(client: IWebSocketClient<*>?, ex: Exception?): Boolean {
        val equal = equalUri(client)
        if (equal) {
            dieNow()
            clientSupportObsevable?.let { obsevable ->
                obsevable.onErrorObsevrers.forEach {
                    try {
                        // An observer that does not implement IDieMask throws ClassCastException
                        // here, which the catch below logs before moving on to the next observer.
                        if (checkObserverLife(it as IDieMask, obsevable.onErrorObsevrers)) return@forEach
                        it.onError(ex)
                    } catch (e: Exception) {
                        Log.i("heartWebSocket", "dispatchOnError: error by $it")
                        e.printStackTrace()
                    }
                }
            }
        }
        return equal
    }

    override fun dispatchOnClose(client: IWebSocketClient<*>?, code: Int, reason: String?, remote: Boolean): Boolean {
        val equal = equalUri(client)
        if (equal) {
            // As with errors, the client is dead before any onClose observer runs.
            dieNow()
            clientSupportObsevable?.let { obsevable ->
                obsevable.onCloseObservers.forEach {
                    try {
                        if (checkObserverLife(it as IDieMask, obsevable.onCloseObservers)) return@forEach
                        it.onClose(code, remote)
                    } catch (e: Exception) {
                        Log.i("heartWebSocket", "dispatchOnClose: error by $it")
                        e.printStackTrace()
                    }
                }

            }
        }
        return equal
    }

    // Returns true when the observer is dead; a dead OnDieEvent that does not accept the event is removed later
    private fun checkObserverLife(observer: IDieMask, collection: Collection<*>): Boolean {
        if (observer.isDie) {
            if (observer is OnDieEvent && !observer.dieEventArrive(collection)) {
                Log.i("heartWebSocket", "remove checkObserverLife: observer was ide: --> $observer")
                @Suppress("UNCHECKED_CAST")
                ObserverGlobalManager.messageHandler.post { (collection as MutableCollection<Any?>).remove(observer) }
            }

            return true
        }
        return false
    }

    private fun dieNow() {
        isDie = true
    }

    /**
     * Each live open observer gets its own createOperate2() result rather than a shared one.
     */
    override fun dispatchOnOpen(client: IWebSocketClient<*>?, handshakedata: ServerHandshake?): Boolean {
        val equalUri = equalUri(client)
        if (equalUri) {
            clientSupportObsevable?.let { obsevable ->
                obsevable.onOpenObservers.forEach {
                    try {
                        if (checkObserverLife(it as IDieMask, obsevable.onOpenObservers)) return@forEach
                        it.onOpen(createOperate2())
                    } catch (e: Exception) {
                        Log.i("heartWebSocket", "dispatchOnOpen: error by $it")
                        e.printStackTrace()
                    }

                }
            }
        }
        return equalUri
    }

    protected open fun equalUri(client: IWebSocketClient<*>?): Boolean {
        // A null client, or one with a null uri, yields the string "null", which does not match
        // any real URI.
        return client?.uri.toString() == uri.toString()
    }

    override fun createOperate(): Any {
        return createOperate2()
    }

    final override fun getHolderSender(): IWebSocketSender? {
        // Hands this client out as a sender only while the socket is open and the client has not
        // died.
        return if (isOpen && !isDie) this else null
    }

    /**
     * Returns -2 once the client is dead, otherwise sends the text and returns 1.
     */
    override fun sendMessage(operateString: String): Int {
        if (isDie) return -2
        send(operateString)
        return 1
    }

    final override fun creatConnect(): IWebSocketConnect? {
        // Builds a new connect object from the URI string on every call.
        return TogetherConnectImpl(uri.toString())
    }

    abstract fun createOperate2(): S

    protected open fun onCloseAfter(code: Int, remote: Boolean) {

    }

    protected open fun onErrorAfter() {

    }

    protected open fun onOpenAfter() {

    }


    companion object {

        /**
         * Static, so it can be reused with any observable; unlike the other dispatches it does no
         * liveness check on the message-flow observers.
         */
        fun <S : Sender> dispatchSimpleOnMessage(clientSupportObsevable: IClientObsevable<S>?, message: String) {
            clientSupportObsevable?.let {
                it.getMessageFlow().forEach {
                    try {
                        it.onMessage(message)
                    } catch (e: Exception) {
                        Log.i("heartWebSocket", "dispatchOnMessage: error by $it")
                        e.printStackTrace()
                    }
                }
            }
        }

    }


}
