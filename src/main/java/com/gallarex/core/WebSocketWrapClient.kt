/*
 * Wraps a replaceable inner WebSocket client behind one stable object. The inner client is created
 * through createFunc on first connect or when the current one is dead, and connect, close, isOpen,
 * sender and operate calls are forwarded to it. Observers and the together state flag live in
 * clientSupportObsevable, which each new inner client receives through onNewClient. A global
 * dispatch handler registered in init routes this wrapper's close or error to onClientDisconnect,
 * which may post reConnectRunnable; an open cancels that post and logs in a TogetherClient that
 * has no loginInfo yet.
 */
package com.gallarex.core

import android.util.Log
import com.fenroren.commonlib.utils.NetUtils
import com.gallarex.core.client.TogetherClient
import com.gallarex.core.itf.IClientObsevable
import com.gallarex.core.itf.IDispatchEvent
import com.gallarex.core.itf.IMessageEvent
import com.gallarex.core.itf.ITogetherClient
import com.gallarex.core.itf.IWebSocketClient
import com.gallarex.core.itf.IWebSocketConnect
import com.gallarex.core.itf.IWebSocketSender
import com.gallarex.core.itf.ObserverWebSocketState
import com.gallarex.core.itf.OnCloseObserver
import com.gallarex.core.itf.OnErrorObsevrer
import com.gallarex.core.itf.OnOpenObserver
import com.gallarex.core.itf.Sender
import com.gallarex.core.itf.together.ITogetherBusiness
import java.net.URI
import kotlin.jvm.JvmStatic
import org.java_websocket.handshake.ServerHandshake

class WebSocketWrapClient<S : Sender>(var u: URI, var createFunc: (WebSocketWrapClient<S>) -> HeartWebSocketClient<S>) :
    IWebSocketClient<String>,
    IClientObsevable<S> {

    /**
     * Holds the observer sets, the message flow and the together state flag shared by this wrapper
     * and each inner client it creates.
     */
    val clientSupportObsevable = ClientSupportObsevable<S>()
    /**
     * Aliases are read once at construction, and the getters below hand out these same references.
     */
    private val onOpenObservers = clientSupportObsevable.onOpenObservers
    private val onCloseObservers = clientSupportObsevable.onCloseObservers
    private val onErrorObsevrers = clientSupportObsevable.onErrorObsevrers
    private val messageFlow = clientSupportObsevable.messageFlow


    /**
     * Runs on ObserverGlobalManager.messageHandler after postReConnectAndLogin schedules it, and
     * does nothing when togetherBusiness or its togetherNormal is null.
     */
    val reConnectRunnable = Runnable {
        Log.d("heartWebSocket", "reConnectRunnable: callBusiness now $togetherBusiness->")
        togetherBusiness?.togetherNormal?.relogin()
    }

    /**
     * Stays null until the first connect or creatConnect, and is replaced whenever the current
     * client reports isDie.
     */
    var iWebSocketClient: IWebSocketClient<String>? = null
    /**
     * Set on every close or error dispatch, whichever client sent it, so createNewClientImpl can
     * tell whether a previous together client existed; it becomes null when the inner client is
     * not an ITogetherClient.
     */
    var lastClient: ITogetherClient? = null
    var clientFlag: Int = 0


    private var lastFlag: Int = 0
    override var uri: URI = u

    /**
     * Detaching the observable stops the dead TogetherClient from writing into the state shared
     * with the next client.
     */
    private fun onClientDisconnect(state: Int) {
        val client = iWebSocketClient as? TogetherClient
        client?.clientSupportObsevable = null
        Log.d("heartWebSocket", "changeClient: old client was die ,should change new client ")
        val i = clientSupportObsevable.togetherStateFlag
        // only close (512) or error (1024) disconnects reconnect, and only while neither state 1 nor 16777216 is set
        if ((state and 0x600) > 0
            && !ITogetherClient.isHadStateByFlag(i, 1)
            && !ITogetherClient.isHadStateByFlag(i, 16777216)
        ) {
            postReConnectAndLogin()
        } else {
            Log.d("heartWebSocket", "changeClient: end state flag check. 不需要重连 ")
        }
        // Saved only so the next reconnect log can show the flag seen at the previous disconnect.
        lastFlag = clientSupportObsevable.togetherStateFlag
    }

    /**
     * Nothing is scheduled without network, so a reconnect then waits for a later call. Removing
     * before posting keeps at most one reconnect pending; isNow uses a 100 ms delay instead of the
     * random one.
     */
    fun postReConnectAndLogin(isNow: Boolean = false) {
        if (NetUtils.isConnected()) {
            Log.d("heartWebSocket", "changeClient: end state flag check. 需要重连 postDelayed lastFlag = $lastFlag")
            ObserverGlobalManager.messageHandler.apply {
                removeCallbacks(reConnectRunnable)
                postDelayed(
                    reConnectRunnable,
                    if (isNow) 100 else HeartWebSocketSdk.getRandomSecond()
                )
            }
        } else {
            Log.d("heartWebSocket", "changeClient: end state flag check. 无网络")
        }
    }

    private fun createNewClientImpl(): HeartWebSocketClient<S> {
        Log.d("heartWebSocket", "createNewClientImpl: new instance base client->")
        // The new client gets this wrapper so it can report events back as this object.
        val result = createFunc.invoke(this)
        //是否是重新创建
        val isReNewClient = clientSupportObsevable.isHadState(1) || (lastClient == null)
        // Example: on the very first creation lastClient is null, so the flag is reset to 0 even
        // if bit 1 is clear.
        if (isReNewClient) {
            //这里是全新的客户端，全部属于登出状态
            clientSupportObsevable.onTogetherFlagChange(0, true)
        }
        clientSupportObsevable.onNewClient(result)
        return result
    }


    override fun onClose(code: Int, reason: String, remote: Boolean) {
    }

    override fun onError(ex: Exception) {
    }

    override fun onMessage(message: String) {
    }

    /**
     * When there is no inner client, or it returns no connect object, a new client is created and
     * the call repeats on it.
     */
    override fun creatConnect(): IWebSocketConnect? {
        val c = iWebSocketClient?.creatConnect() ?: let {
            iWebSocketClient = createNewClientImpl()
            return@let this.creatConnect()
        }
        return c
    }

    override fun connect() {
        // Returning early keeps an open connection from being replaced or reconnected.
        if (isOpen()) {
            return
        }
        // A manual connect supersedes any pending delayed reconnect.
        ObserverGlobalManager.messageHandler.removeCallbacks(reConnectRunnable)
        Log.d("heartWebSocket", "Wrap.connect: run")
        iWebSocketClient.let { it ->
            if (it == null) {
                iWebSocketClient = createNewClientImpl()
            } else {
                (it as? HeartWebSocketClient<S>)?.let {
                    if (it.isDie) {
                        Log.d("heartWebSocket", "Wrap.connect: iWebSocketClient was die will new client")
                        iWebSocketClient = createNewClientImpl()
                    } else {
                        // Only a live HeartWebSocketClient reaches here, and bit 1 is cleared
                        // while every other bit is kept, e.g. 0b101 becomes 0b100.
                        clientSupportObsevable.togetherStateFlag = clientSupportObsevable.togetherStateFlag and 1.inv()
                    }
                }
            }
        }
        //准本好一些参数再connect
        Log.i("heartWebSocket", "readyConnect: ")
        readyConnect()
    }

    private fun readyConnect() {
        clientSupportObsevable.let {
            var i = it.togetherStateFlag
            // set the business's ready flag once before connecting
            val intValue = togetherBusiness?.readyFlag ?: 0
            // Skipped when any readyFlag bit is already set. Example: readyFlag 6 with flag 1
            // gives 1 and 6 = 0, so the flag becomes 7; with flag 2, 2 and 6 = 2, and nothing
            // changes.
            if (intValue > 0 && (i and intValue) == 0) {
                i = i or intValue
                it.onTogetherFlagChange(i, true)
                Log.i("heartWebSocket", "readyConnect: readyFlag = $intValue")
            }
            // connectBusiness can veto the connect, and the inner client is only asked when it
            // agrees.
            if (it.connectBusiness.onNeedConnectAndCheck()) {
                iWebSocketClient?.connect()
            }
        }
    }


    override fun close() {
        iWebSocketClient?.close()
    }

    override fun isOpen(): Boolean {
        return iWebSocketClient?.isOpen() ?: false
    }

    override fun getHolderSender(): IWebSocketSender? {
        return iWebSocketClient?.getHolderSender()
    }

    override var togetherBusiness: ITogetherBusiness? = null

    override fun getOnOpenObservers(): HashSet<OnOpenObserver<S>> {
        return onOpenObservers
    }

    override fun getOnCloseObservers(): HashSet<OnCloseObserver> {
        return onCloseObservers
    }

    override fun getOnErrorObsevrers(): HashSet<OnErrorObsevrer> {
        return onErrorObsevrers
    }

    override fun getMessageFlow(): List<IMessageEvent<String>> {
        return messageFlow
    }

    override fun addMessageFlow(observer: IMessageEvent<String>) {
        Log.d("heartWebSocket", "addMessageFlow: $observer")
        clientSupportObsevable.addMessageFlow(observer)
    }

    override fun removeMessageFlow(observer: IMessageEvent<String>) {
        Log.d("heartWebSocket", "removeMessageFlow: $observer")
        clientSupportObsevable.removeMessageFlow(observer)
    }

    override fun createOperate(): Any? {
        return iWebSocketClient?.createOperate()
    }

    /**
     * Pending relogin is cancelled only while the inner client is a TogetherClient.
     */
    fun removeReloginRunnable() {
        if (iWebSocketClient is TogetherClient) {
            Log.i("heartWebSocket", "removeReloginRunnable: ----- now")
            ObserverGlobalManager.messageHandler.removeCallbacks(reConnectRunnable)
        }
    }


    companion object {
        const val TOGETHER_FLAG_LIVEDATA_KET = "TOGETHER_FLAG_LIVEDATA_KET"

        @JvmStatic
        fun WebSocketWrapClient<*>?.remove(listener: OnOpenObserver<*>) {
            if (this == null) return
            val flag = clientSupportObsevable.onOpenObservers.remove(listener)
            Log.d("heartWebSocket", "remove: onOpenObservers = $listener , flag = $flag")
        }


        fun <S : Sender> WebSocketWrapClient<S>?.add(listener: OnOpenObserver<S>) {
            if (this == null) return
            val flag = clientSupportObsevable.onOpenObservers.add(listener)
            Log.d("heartWebSocket", "add: onOpenObservers = $listener , flag = $flag")
        }

        fun WebSocketWrapClient<*>?.add(listener: OnCloseObserver) {
            if (this == null) return
            val flag = clientSupportObsevable.onCloseObservers.add(listener)
            Log.d("heartWebSocket", "add: onCloseObservers = $listener , flag = $flag")
        }

        fun WebSocketWrapClient<*>?.add(listener: OnErrorObsevrer) {
            if (this == null) return
            val flag = clientSupportObsevable.onErrorObsevrers.add(listener)
            Log.d("heartWebSocket", "add: onErrorObsevrers = $listener , flag = $flag")
        }

        fun WebSocketWrapClient<*>?.remove(listener: OnCloseObserver) {
            if (this == null) return
            val flag = clientSupportObsevable.onCloseObservers.remove(listener)
            Log.d("heartWebSocket", "remove: onCloseObservers = $listener , flag = $flag")
        }

        fun WebSocketWrapClient<*>?.remove(listener: OnErrorObsevrer) {
            if (this == null) return
            val flag = clientSupportObsevable.onErrorObsevrers.remove(listener)
            Log.d("heartWebSocket", "remove: onErrorObsevrers = $listener , flag = $flag")
        }

        @JvmStatic
        fun WebSocketWrapClient<*>.removeObserverWebSocketState(
            observerWebSocketState: ObserverWebSocketState
        ) {
            remove(observerWebSocketState as OnOpenObserver<*>)
            remove(observerWebSocketState as OnErrorObsevrer)
            remove(observerWebSocketState as OnCloseObserver)
        }

    }

    init {
        // Every handler returns false, and the events are still acted on only when the reporting
        // client is this wrapper.
        ObserverGlobalManager.addDispatchEvent(object : IDispatchEvent {

            override fun dispatchOnClose(client: IWebSocketClient<*>?, code: Int, reason: String?, remote: Boolean): Boolean {
                lastClient = iWebSocketClient as? ITogetherClient
                if (client == this@WebSocketWrapClient) {
                    onClientDisconnect(512)
                }
                return false
            }

            override fun dispatchOnError(client: IWebSocketClient<*>?, ex: Exception?): Boolean {
                lastClient = iWebSocketClient as? ITogetherClient
                if (client == this@WebSocketWrapClient) {
                    onClientDisconnect(1024)
                }
                return false
            }

            override fun dispatchOnOpen(client: IWebSocketClient<*>?, handshakedata: ServerHandshake?): Boolean {
                // An open cancels any pending reconnect, since the link is already back.
                if (client != this@WebSocketWrapClient) return false
                ObserverGlobalManager.messageHandler.removeCallbacks(reConnectRunnable)
                // Local snapshot so the checks and login below act on one client even if the field
                // is reassigned.
                val iWebSocketClient = iWebSocketClient
                (iWebSocketClient as? TogetherClient)?.let { client ->
                    if (client.loginInfo == null) {
                        Log.i("heartWebSocket", "dispatchOnOpen: 登录")
                        client.loginInfo = togetherBusiness?.togetherOnline?.login(
                            client.createOperate2()
                        )
                    } else {
                        Log.i("heartWebSocket", "dispatchOnOpen: 无需登录")
                    }
                }
                return false
            }

            override fun dispatchOnMessage(client: IWebSocketClient<*>?, message: String?): Boolean {
                return false
            }

            override var isDie = false
            override fun getAllowSomething() = true
        })
    }

}
