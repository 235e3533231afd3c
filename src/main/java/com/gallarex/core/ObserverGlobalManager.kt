/*
 * Wraps socket callbacks arriving on any thread as Messages, each carrying a what code and a
 * MessageInfo with the connection URI and payload, and queues them on a Handler bound to the main
 * looper. handleMessage then fans each message out on the main thread: send results go to the
 * OnSendListener list, and every other code goes to the IDispatchEvent list. Listeners are added
 * and removed only through posted tasks, so both lists are touched only on the main thread.
 * Listeners reporting isDie are collected during a pass and dropped after it.
 */
package com.gallarex.core

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.gallarex.core.itf.IDispatchEvent
import com.gallarex.core.itf.ILevel
import com.gallarex.core.itf.IWebSocketClient
import com.gallarex.core.itf.OnSendListener
import java.io.Serializable
import java.net.URI
import java.util.LinkedList
import org.java_websocket.handshake.ServerHandshake

object ObserverGlobalManager : IDispatchEvent, Handler.Callback {
    private const val TAG = "heartWebSocket"
    /**
     * The five codes are distinct single-bit offsets, so getMsgWhat can map each one to a readable
     * name for logs.
     */
    const val MESSAGE_H_CODE = 0xaa0001 //message
    private const val CLOSE_CONNECT_H_CODE = 0xaa0002 //close
    private const val ERROR_H_CODE = 0xaa0004  //error
    private const val OPEN_H_CODE = 0xaa0008  //open
    private const val SEND_RESULT_CODE = 0xaa0010  //send result

    /** 消息分发类型 */
    val messageHandler: Handler by lazy { Handler(Looper.getMainLooper(), this) }

    /**
     *  是否已失效
     */
    private var dieFlag = false


    private val dispatchEvents = ArrayList<IDispatchEvent>()
    private val sendMessages = ArrayList<OnSendListener>()

    /**
     * Always returns false. handleMessage ignores the listeners' own return values.
     */
    override fun dispatchOnMessage(conn: IWebSocketClient<*>?, message: String?): Boolean {
        val msg = Message.obtain(messageHandler)
        msg.what = MESSAGE_H_CODE
        // If conn is null the URI is null, and handleMessage then looks up the client under the
        // string "null".
        msg.obj = MessageInfo(conn?.uri, message)
        messageHandler.sendMessage(msg)
        return false
    }

    override fun dispatchOnError(conn: IWebSocketClient<*>?, ex: Exception?): Boolean {
        val msg = Message.obtain(messageHandler)
        msg.what = ERROR_H_CODE
        msg.obj = MessageInfo(conn?.uri, ex)
        messageHandler.sendMessage(msg)
        return false
    }


    override fun dispatchOnClose(
        conn: IWebSocketClient<*>?,
        code: Int,
        reason: String?,
        remote: Boolean
    ): Boolean {

        val msg = Message.obtain(messageHandler)
        msg.what = CLOSE_CONNECT_H_CODE
        // Message.obj holds a single object, so the three close fields are packed into one
        // CloseInfo.
        msg.obj = MessageInfo(conn?.uri, CloseInfo(code, reason, remote))
        messageHandler.sendMessage(msg)
        return false
    }


    override fun dispatchOnOpen(conn: IWebSocketClient<*>?, handshakedata: ServerHandshake?): Boolean {
        val msg = Message.obtain(messageHandler)
        msg.what = OPEN_H_CODE
        msg.obj = MessageInfo(conn?.uri, handshakedata)
        messageHandler.sendMessage(msg)
        return false
    }

    /**
     * Backs the IDispatchEvent contract. handleMessage never checks this flag on the manager
     * itself.
     */
    override var isDie: Boolean
        get() = dieFlag
        set(die) {
            this.dieFlag = die
        }

    override fun getAllowSomething(): Boolean {
        return true
    }


    /**
     * The add runs later, as a posted task, so a send result queued before this call is not
     * delivered to the new listener.
     */
    fun addSendGlobalEvent(sendListener: OnSendListener) {
        messageHandler.post {
            sendMessages.add(sendListener)
        }
    }


    fun removeSendGlobalEvent(sendListener: OnSendListener) {
        messageHandler.post {
            sendMessages.remove(sendListener)
        }
    }


    @JvmStatic
    fun addDispatchEvent(dispatchEvent: IDispatchEvent) {
        messageHandler.post {
            Log.d(TAG, "addDispatchEvent: $dispatchEvent")
            //cycle level order event
            sortLevelArray(dispatchEvents, dispatchEvent)
        }
    }


    /**
     * handle dispatchEvent the event order by level
     *
     */
    private fun <T> sortLevelArray(parents: MutableList<T>, res: T) {
        // Example: with 3 listeners, level 1 inserts at index 1 and shifts the rest right, while
        // level 5 appends. Level 0 also appends rather than going to the front. Listeners without
        // ILevel always append.
        if (res is ILevel) {
            val level = res.getLevel()
            if (level >= parents.size) {
                parents.add(res)
            } else {
                if (level == 0) {
                    parents.add(res)
                } else {
                    parents.add(level, res)
                }
            }
        } else {
            parents.add(res)
        }
    }


    /**
     * The removal happens inside the log string template, so it still runs, and the log shows
     * whether the listener was found.
     */
    fun removeDispatchEvent(dispatchEvent: IDispatchEvent) {
        messageHandler.post {
            Log.d(
                TAG,
                "removeDispatchEvent: removbe event flag = ${dispatchEvents.remove(
                    dispatchEvent
                )}"
            )
        }
    }

    /**
     * Always returns true, marking every message as handled by this callback.
     */
    override fun handleMessage(msg: Message): Boolean {
        var dispacthSend = false
        if (msg.what == SEND_RESULT_CODE) {
            val result = msg.obj as MessageInfo
            val resultInfo = result.any as? SendResultInfo
            Log.d(TAG, "dispacthSend: send : ${resultInfo?.operateString}")
            resultInfo?.let {
                var colectArray: LinkedList<OnSendListener>? = null
                // Dead listeners are collected rather than removed here, because removing from an
                // ArrayList during for-each would throw ConcurrentModificationException.
                for (sendMessage in sendMessages) {
                    if (sendMessage.isDie) {
                        if (colectArray == null) {
                            colectArray = LinkedList()
                        }
                        Log.d(TAG, "handleMessage: collect ide sendMessages event = $sendMessage")
                        colectArray?.add(sendMessage)
                    } else {
                        // Send listeners receive a null client. Only the text and code from
                        // SendResultInfo are passed on.
                        sendMessage.onSendResult(null, it.operateString, it.code)
                    }
                }
                colectArray?.apply {
                    if (sendMessages.removeAll(this)) {
                        Log.d(TAG, "handleMessage: clear ide sendMessages events")
                    } else {
                        Log.d(TAG, "handleMessage: clear ide sendMessages events , return false")
                    }
                }
            }
            dispacthSend = true
        }
        // Send results never reach the dispatch listeners. Only the four connection codes continue
        // past this point.
        if (!dispacthSend) {
            var colectArray: LinkedList<IDispatchEvent>? = null
            for (dispatchEvent in dispatchEvents) {
                if (dispatchEvent.isDie) {
                    if (colectArray == null) {
                        colectArray = LinkedList()
                    }
                    Log.d(TAG, "handleMessage: collect ide event = $dispatchEvent")
                    colectArray?.add(dispatchEvent)
                } else {
                    // The cast and the WebSocketMap lookup repeat for each live listener, using
                    // the URI's string form as the key.
                    val result = msg.obj as MessageInfo
                    val dispatchEventClient =
                        WebSocketMap.getClientByUrl("${result.uri}")
                    when (msg.what) {
                        MESSAGE_H_CODE -> {
                            // receiverMessage is called once per live listener, so each listener
                            // gets its own result.
                            val rece = MessageManager.receiverMessage(result.any as String?)
                            dispatchEvent.dispatchOnMessage(dispatchEventClient, rece)
                        }
                        CLOSE_CONNECT_H_CODE -> {
                            // A hard cast, so a close message with any other payload type throws
                            // ClassCastException on the main thread.
                            val closeInfo = result.any as CloseInfo
                            dispatchEvent.dispatchOnClose(
                                dispatchEventClient,
                                closeInfo.code, closeInfo.reason, closeInfo.remote
                            )
                        }
                        ERROR_H_CODE -> {
                            dispatchEvent.dispatchOnError(
                                dispatchEventClient,
                                result.any as Exception?
                            )
                        }
                        // A safe cast: a payload that is not a ServerHandshake reaches the
                        // listener as null.
                        OPEN_H_CODE -> {
                            dispatchEvent.dispatchOnOpen(
                                dispatchEventClient,
                                result.any as? ServerHandshake
                            )
                        }
                        else -> {

                        }
                    }
                }
            }
            // Dead listeners are removed only after the full pass, so they still occupy their
            // level positions during it.
            colectArray?.apply {
                dispatchEvents.removeAll(this)
                Log.d(TAG, "handleMessage: clear ide events")
            }
        }
        return true
    }


    /**
     * Unknown codes yield a text containing the raw number instead of a name.
     */
    private fun getMsgWhat(what:Int): String {
        return  when (what) {
            MESSAGE_H_CODE -> "MESSAGE_H_CODE"
            CLOSE_CONNECT_H_CODE -> "CLOSE_CONNECT_H_CODE"
            ERROR_H_CODE -> "ERROR_H_CODE"
            OPEN_H_CODE -> "OPEN_H_CODE"
            SEND_RESULT_CODE -> "SEND_RESULT_CODE"
            else -> " no check ,code:$what"
        }
    }


    /**
     * URI.create runs on the caller's thread and throws IllegalArgumentException for a malformed
     * string, before anything is queued.
     */
    fun onSendMessage(uri: String?, operateString: String, code: Int): Boolean {
        val msg = Message.obtain(messageHandler)
        msg.what = SEND_RESULT_CODE
        msg.obj = MessageInfo(
            URI.create(uri),
            SendResultInfo(operateString, code)
        )
        messageHandler.sendMessage(msg)
        return false
    }


    /**
     * Runs the task on the main thread after the messages already queued.
     */
    fun post(function: Runnable) {
        messageHandler.post(function)
    }


    fun onNetStateReceive(context: Context?, intent: Intent?) {
    }


    /**
     * Pairs a connection URI with a single payload of any type, interpreted according to the
     * message code.
     */
    open class MessageInfo(val uri: URI?, val any: Any?) : Serializable

    /**
     * Holds the operation text and result code forwarded to onSendResult.
     */
    class SendResultInfo(val operateString: String, val code: Int) : Serializable

    /**
     * Holds the close arguments, which are unpacked for dispatchOnClose.
     */
    class CloseInfo(val code: Int, val reason: String?, val remote: Boolean) : Serializable
}
