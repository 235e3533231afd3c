/*
 * Keeps a heart websocket client's together state as bit flags stored in clientSupportObsevable,
 * and updates them from server replies. Incoming text goes through messageHandlerFlow to
 * MessageManager, which calls the TogetherReceiver callbacks set in init. Those callbacks rewrite
 * togetherStateFlag and publish it through changeTogetherFlag. A successful login starts the
 * shared HeartRun heartbeat on ObserverGlobalManager.messageHandler. The close and error hooks
 * stop it, unregister the client and mark the cause with 0x200 or 0x400, and onOpenAfter clears
 * those marks again.
 */
package com.gallarex.core.client

import android.util.Log
import com.gallarex.core.ClientSupportObsevable
import com.gallarex.core.HeartWebSocketClient
import com.gallarex.core.HeartWebSocketSdk
import com.gallarex.core.MessageManager
import com.gallarex.core.ObserverGlobalManager
import com.gallarex.core.TogetherOperate
import com.gallarex.core.TogetherReceiver
import com.gallarex.core.TogetherStateSupportImpl
import com.gallarex.core.WebSocketMap
import com.gallarex.core.WebSocketWrapClient
import com.gallarex.core.bean.ComRequestInfo
import com.gallarex.core.bean.ResponedInfo
import com.gallarex.core.itf.IActionOperateBusiness
import com.gallarex.core.itf.IMessageLevelEvent
import com.gallarex.core.itf.ITogetherClient
import com.gallarex.core.itf.ITogetherStateSupport
import com.gallarex.core.itf.OnSendListener
import java.lang.ref.WeakReference
import java.net.URI
import java.util.Arrays

/**
 * 封装 heart 交互的事件
 */
class TogetherClient(
    u: URI,
    httpHeaders: Map<String, String>?,
    clientSupportObsevable: ClientSupportObsevable<IActionOperateBusiness>
) :
    HeartWebSocketClient<IActionOperateBusiness>(u, httpHeaders, clientSupportObsevable), OnSendListener,
    ITogetherClient {

    companion object {
        const val TAG = "TogetherClientSdk"

        /**
         * Cancels the heart client's pending reconnectRunnable, then publishes its flags with bit
         * 1 added. If getClientByHeart returns nothing or a client that is not a
         * WebSocketWrapClient, nothing happens.
         */
        @JvmStatic
        fun imitateSendCancel() {
            Log.i("heartWebSocket", "onlineStatusInfoHandler: ->")
            (WebSocketMap.getClientByHeart() as? WebSocketWrapClient<*>)?.let {
                ObserverGlobalManager.messageHandler.removeCallbacks(it.reConnectRunnable)
                it.clientSupportObsevable.onTogetherFlagChange(
                    it.clientSupportObsevable.togetherStateFlag or 1
                )
            }
        }

        /**
         * Unlike the other helpers, this replaces the whole flag value with newFlg instead of
         * ORing into it, and passes true as the second argument.
         */
        @JvmStatic
        fun onTogetherChange(newFlg: Int) {
            (WebSocketMap.getClientByHeart() as? WebSocketWrapClient<*>)?.let {
                ObserverGlobalManager.messageHandler.removeCallbacks(it.reConnectRunnable)
                it.clientSupportObsevable.onTogetherFlagChange(
                    newFlg, true
                )
            }
        }

        /**
         * Acts only for a null or empty roomId; a non-empty one leaves the flags untouched.
         * Example: flags 0x41 become 0x1841.
         */
        @JvmStatic
        fun onlineStatusInfoHandler(roomId: String?) {

            if (roomId.isNullOrEmpty()) {
                Log.i("heartWebSocket", "onlineStatusInfoHandler: ->")
                (WebSocketMap.getClientByHeart() as? WebSocketWrapClient<*>)?.let {
                    ObserverGlobalManager.messageHandler.removeCallbacks(it.reConnectRunnable)
                    it.clientSupportObsevable.onTogetherFlagChange(
                        it.clientSupportObsevable.togetherStateFlag or 0x800 or 0x1000
                    )
                }
            }
        }

        /**
         * Does the same as imitateSendCancel: cancels the pending reconnect and ORs in bit 1.
         */
        @JvmStatic
        fun imitateStop() {
            Log.i("heartWebSocket", "onlineStatusInfoHandler: ->")
            (WebSocketMap.getClientByHeart() as? WebSocketWrapClient<*>)?.let {
                ObserverGlobalManager.messageHandler.removeCallbacks(it.reConnectRunnable)
                it.clientSupportObsevable.onTogetherFlagChange(
                    it.clientSupportObsevable.togetherStateFlag or 1
                )
            }
        }

        /**
         * One HeartRun is shared by every TogetherClient. A new login only repoints its weak
         * reference, so at most one client is beating at a time.
         */
        private val HEART = HeartRun()
    }


    /**
     * Registered once in init at level 0. Each text frame is handed to MessageManager together
     * with this client's receiver.
     */
    private val messageHandlerFlow = object : IMessageLevelEvent<String> {

        override fun onMessage(message: String) {
            MessageManager.handlerMessageByHeartBusiness(
                message = message,
                receiverBusiness = receiver
            )
        }

        override fun getLevel(): Int = 0
    }

    /**
     * Renames the JVM getter of the lazy property so it does not clash with the private
     * getStateSupport() below, which has the same JVM signature.
     */
    @get:JvmName("stateSupportLazy")
    private val stateSupport: ITogetherStateSupport by lazy {
        TogetherStateSupportImpl(this)
    }

    private fun getStateSupport(): ITogetherStateSupport = stateSupport

    /**
     * All reads and writes go to clientSupportObsevable. When that is null, reads give 0 and
     * writes are dropped.
     */
    override var togetherStateFlag: Int
        get() = clientSupportObsevable?.togetherStateFlag ?: 0
        set(value) {
            clientSupportObsevable?.togetherStateFlag = value
        }

    /**
     * The bitwise and binds tighter than the comparison, so this tests (flags and state) > 0.
     * Example: flags 0x41 with state 1 gives true.
     */
    @Synchronized
    override fun isHadState(state: Int): Boolean {
        return togetherStateFlag and state > 0
    }

    override fun getHolderStateSupport(): ITogetherStateSupport {
        return getStateSupport()
    }

    /**
     * This must be declared above the init block, because initializers run in source order and
     * init assigns callbacks to it.
     */
    private val receiver = TogetherReceiver()

    init {
        connectionLostTimeout = 0
        receiver.unCheckPlayBackAction = {
            Log.i("onChanged", ":  unCheckPlayBackAction:$it")
            enterChange(true)
            changeTogetherFlag(togetherStateFlag)
        }
        // Counts as entered only when the response code is exactly 200. A null response or null
        // code takes the not-entered branch.
        receiver.onEnter = {
            val b = it?.response?.code == 200
            enterChange(b)
            changeTogetherFlag(togetherStateFlag)
        }
        receiver.onExit = {
            // Leaving sets 0x8 and clears 0x2 and 0x4. Together with enterChange, this keeps at most one
            // of 0x2, 0x4 and 0x8 set.
            togetherStateFlag = (togetherStateFlag or 0x8) and 0x6.inv()
            changeTogetherFlag(togetherStateFlag)
        }
        receiver.onStopTogether = Runnable {
            togetherStateFlag = togetherStateFlag or 1
            changeTogetherFlag(togetherStateFlag)
        }
        receiver.onToggleClint = { }
        // Shared by login and relogin. On 200 it clears 0x1000, 0x800, 0x20 and 0x10, sets 0x40
        // and 0x100, applies enterChange(false) and starts the heartbeat. Example: 0x1811 becomes
        // 0x141, then 0x145.
        val block: (ResponedInfo<*>) -> Unit = {
            val code = it.response?.code
            when (code) {
                200 -> {
                    togetherStateFlag =
                        togetherStateFlag and 0x1830.inv() or 0x40 or 0x100
                    enterChange(false)
                    Log.d(TAG, "heart.run: HEART run ")
                    HEART.togetherOperate = WeakReference(this)
                    HEART.run()

                }
                // Retries the login through the heart client's togetherOnline, using a new operate
                // built from this URI.
                1012 -> {
                    WebSocketMap.getClientByHeart()?.togetherBusiness?.togetherOnline?.relogin(
                        createOperate2()
                    )

                }
                else -> {

                    // Any other code clears 0x40 and 0x20 and sets 0x10 and bit 1. The close is
                    // posted to the handler instead of being called inside the receiver callback.
                    togetherStateFlag =
                        togetherStateFlag and 0x60.inv() or 0x10 or 1
                    // 登录失败 不进行重连
                    val hInstance = ObserverGlobalManager.messageHandler
                    hInstance.post {
                        if (isOpen) {
                            close()
                        }
                    }
                }
            }
            changeTogetherFlag(togetherStateFlag)
            Log.d(
                "heartWebSocket",
                "clientSupportObsevable.messageFlow: ${Arrays.toString(clientSupportObsevable.messageFlow.toArray())}"
            )
        }
        receiver.onLogin = block
        receiver.onReLogin = block

        addMessageFlow(messageHandlerFlow)

    }

    private val allowSomething = true

    override fun createOperate(): Any = createOperate2()

    override fun ping() {
        createOperate2().ping()
    }

    /**
     * Publishes the flags before connecting only when the socket is not open, then clears the
     * 0x1000000 mark that close sets.
     */
    override fun connect() {
        if (!isOpen) {
            // 在连接之前刷新状态
            changeTogetherFlag(togetherStateFlag)
        }
        removeFlag(0x1000000)
        super.connect()
    }

    /**
     * The mark is set before super.close, so it is already present while the close runs.
     */
    override fun close() {
        addFlag(0x1000000);
        super.close()
    }


    /**
     * Clears the 0x200 and 0x400 marks left by an earlier close or error, and registers for global
     * send events.
     */
    override fun onOpenAfter() {
        Log.d("heartWebSocket", "onOpenAfter: web connect on open")
        removeFlag(
            intArrayOf(0x600)
        )
        ObserverGlobalManager.addSendGlobalEvent(this)
    }

    /**
     * 删减一些回调
     */
    override fun onErrorAfter() {
        Log.d(
            "heartWebSocket",
            "onErrorAfter: ping/heartbeat end/close because client is die"
        )
        ObserverGlobalManager.removeSendGlobalEvent(this)
        removeMessageFlow(messageHandlerFlow)
        ObserverGlobalManager.messageHandler.removeCallbacks(HEART)
        goToReconnect(0x400)
    }

    /**
     * 删减一些回调
     */
    override fun onCloseAfter(code: Int, remote: Boolean) {
        Log.d(
            "heartWebSocket",
            "onCloseAfter: ping/heartbeat end/close because client is die"
        )
        ObserverGlobalManager.removeSendGlobalEvent(this)
        removeMessageFlow(messageHandlerFlow)
        ObserverGlobalManager.messageHandler.removeCallbacks(HEART)
        goToReconnect(0x200)
    }


    /**
     * true sets 0x2 and 0x80 and clears 0x4 and 0x8; false sets 0x4 and clears 0x2 and 0x8.
     * Example: 0x9 with true gives 0x83.
     */
    private fun enterChange(b: Boolean) {
        togetherStateFlag = if (b) {
            ((togetherStateFlag or 0x2 or 0x80)
                    and
                    0xc.inv())
        } else {
            ((togetherStateFlag or 0x4)
                    and 0xa.inv())
        }
    }

    /**
     * Always publishes the current togetherStateFlag, with true as the second argument.
     */
    fun changeTogetherFlag(newFlag: Int) {
        clientSupportObsevable?.onTogetherFlagChange(
            togetherStateFlag,
            true
        )
    }

    /**
     * ORs in each entry in turn and returns the result. An empty array leaves the flags as they
     * are.
     */
    fun addFlag(flags: IntArray, isUpdate: Boolean = false): Int {
        flags.forEach {
            togetherStateFlag = togetherStateFlag or it
        }
        if (isUpdate) clientSupportObsevable?.onTogetherFlagChange(
            togetherStateFlag
        )
        return togetherStateFlag
    }

    fun addFlag(flag: Int, isUpdate: Boolean = false) {
        togetherStateFlag = togetherStateFlag or flag
        if (isUpdate) clientSupportObsevable?.onTogetherFlagChange(
            togetherStateFlag
        )
    }

    fun removeFlag(flags: IntArray) {
        flags.forEach {
            togetherStateFlag = togetherStateFlag and it.inv()
        }
    }

    fun removeFlag(flag: Int) {
        togetherStateFlag = togetherStateFlag and flag.inv()
    }

    /**
     * Drops loginInfo. For the 0x200 or 0x400 causes it first clears 4222 (bits 0x2 through 0x40
     * and 0x1000) and publishes the result. It then adds the cause bit without publishing. Both
     * branches that follow only log.
     */
    private fun goToReconnect(flag: Int) {
        loginInfo = null
        if (flag and 0x600 > 0) {
            removeFlag(
                4222
            )
            changeTogetherFlag(togetherStateFlag)
        }
        addFlag(flag)
        if (isHadState(1)) {
            Log.d(
                "heartWebSocket",
                "goToReconnect baseClient: reconnect stop because had 'STOP_TOGETHER_STATE' flag"
            )
        } else {
            Log.d(
                "heartWebSocket",
                "goToReconnect baseClient: ready go to reconnect ~ delayed 20-30 s"
            )

        }
    }

    override fun getAllowSomething(): Boolean {
        return allowSomething
    }

    /**
     * Builds a new TogetherOperate from the URI on every call, and ping and the heartbeat use it
     * the same way.
     */
    override fun createOperate2(): IActionOperateBusiness {
        return TogetherOperate(getURI().toString())
    }

    override fun onSendResult(request: ComRequestInfo?, action: String, code: Int) {

    }

    /**
     * 心跳
     */
    private class HeartRun : Runnable {
        /**
         * Set to 1 whenever a client is assigned. The next run then skips the heartbeat and
         * removes queued copies of HEART, so repeated logins do not stack loops.
         */
        private var flag: Int = 0
        var togetherOperate: WeakReference<TogetherClient>? = null
            set(value) {
                flag = 1
                field = value
            }

        /**
         * Stops when the weak reference is empty or the client is dead. Every pass past those two
         * returns reposts HEART 30 000 ms later, and the heartbeat is sent only when a userId
         * exists.
         */
        override fun run() {
            val client = togetherOperate?.get() ?: return
            if (client.isDie) {
                Log.d("heartWebSocket", "run: heart beat end , because client is die")
                return
            }
            if (flag == 1) {
                flag = 0
                ObserverGlobalManager.messageHandler.removeCallbacks(HEART)
            } else {
                val userId = HeartWebSocketSdk.USER_FUNCTION.userId()
                if (userId != null) {
                    client.createOperate2().heartbeat(userId)
                } else {
                    Log.d("heartWebSocket", "run: heart beat end , because user was null")
                    ObserverGlobalManager.messageHandler.removeCallbacks(HEART)
                }
            }
            ObserverGlobalManager.messageHandler.postDelayed(HEART, 30 * 1000)
        }
    }
    /**
     * Set to null by goToReconnect on every close or error.
     */
    var loginInfo: ComRequestInfo? = null

}
