/*
 * Tracks the websocket connection state for the together client. Socket callbacks update the
 * bit-mask connectFlag and a failure counter, and onNeedConnectAndCheck decides whether another
 * reconnect is allowed. Error and close each clear 目前已连接, set their own bit plus CHECK, and raise
 * count by one. Open zeroes count, clears both disconnect bits and sets the connected bits. The
 * shared observable can zero count and connectFlag through checkFlag, both from its state observer
 * and at the start of every reconnect check.
 */
package com.gallarex.core.itf.together

import android.util.Log

import com.gallarex.core.ClientSupportObsevable
import com.gallarex.core.ObserverGlobalManager
import com.gallarex.core.itf.IDispatchLevelEvent
import com.gallarex.core.itf.IWebSocketClient

import org.java_websocket.handshake.ServerHandshake

class ConnectBusinessImpl(private val clientSupportObsevable: ClientSupportObsevable<*>)
    : IConnectBusiness,
    IDispatchLevelEvent{

    /**
     * 当前连接次数count
     */
    var count = 0

    private val thisReconnectCount = 0

    override fun getThisReconnectCount(): Int = thisReconnectCount


    private val level = 0

    override fun getLevel() = level

    /**
     * 是否允许处理消息
     */
    private val allowSomething = false

    override fun getAllowSomething(): Boolean = allowSomething

    /**
     * 连接状态分组 ：准备连接[]  曾经连接成功过[] 目前已连接
     */
    override var connectFlag = IConnectBusiness.默认状态

    /**
     * 是否标记为终止连接
     */
    override var isDie: Boolean = false

    /**
     * Registers this instance with ObserverGlobalManager and runs checkFlag whenever the together
     * state flag observer fires, so that external state can restore the reconnect budget.
     */
    init {
        ObserverGlobalManager.addDispatchEvent(this)
        clientSupportObsevable.addTogetherStateFlagObserver(null) { checkFlag() }
    }


    override fun dispatchOnMessage(client: IWebSocketClient<*>?, message: String?): Boolean {
        return false
    }

    override fun dispatchOnError(client: IWebSocketClient<*>?, ex: Exception?): Boolean {
        /**
         * 对内 连接失败
         * 改标记为  错误异常（断开连接） 尝试连接+1
         */
        removeFlag(IConnectBusiness.目前已连接)
        // Example: after a successful open the flag is 0b1100; an error first leaves 0b100, then
        // adds 0b100000 and CHECK to give 0b10000000000100100.
        addFlag(IConnectBusiness.连接错误 or IConnectBusiness.CHECK)
        count++
        return false
    }

    override fun dispatchOnClose(client: IWebSocketClient<*>?, code: Int, reason: String?, remote: Boolean): Boolean {
        /**
         * 对内 连接关闭
         * 改标记为  正常关闭
         */
        removeFlag(IConnectBusiness.目前已连接)
        addFlag(IConnectBusiness.连接关闭 or IConnectBusiness.CHECK)
        // Close is counted the same way as error, so a failure that reports both an error and a
        // close raises count by two.
        count++
        return false
    }

    override fun dispatchOnOpen(client: IWebSocketClient<*>?, handshakedata: ServerHandshake?): Boolean {
        /**
         * 对内 连接成功
         * 改标记为  目前已连接 count归0
         */
        count = 0
        // Clearing 连接断开 removes the error and close bits with one mask, while CHECK and any
        // earlier 曾经连接成功过 bit stay set.
        removeFlag(IConnectBusiness.连接断开)
        addFlag(IConnectBusiness.曾经连接成功过 or IConnectBusiness.目前已连接)

        return false
    }


    /**
     * 判断当前次数是否允许重连
     */
    fun onNeedConnectAndCheck(): Boolean {
        // The reset check runs first, so a state of 1 or a flag of 0 zeroes count before the
        // comparison.
        checkFlag(null)
        // With MAX_RECONNECT_COUNT at 2, counts of 0 and 1 return true; after two failures count
        // is 2, and the result stays false until a reset.
        return (count < IConnectBusiness.MAX_RECONNECT_COUNT).apply {
            if (this){
                Log.d("TogetherClientSdk", "onNeedConnectAndCheck: 当前次数 count = ${count}")
            } else Log.d("TogetherClientSdk", "onNeedConnectAndCheck: 超出次数 不允许重连 count = ${count}")
        }
    }

    /**
     * 状态含1或状态标记为0时，重置重试次数
     */
    private fun checkFlag(it: Int? = null){
            // A match here calls resetCount, which clears the whole connectFlag as well as count.
            if (clientSupportObsevable.isHadState(1)
                || clientSupportObsevable.togetherStateFlag == 0){
                Log.d("TogetherClientSdk", "reset count :重置 ")
                resetCount()
            }
    }


    private fun removeFlag(flag: Int) {
        // And-not clears only the given bits and leaves every other bit as it was; clearing bits
        // that are already unset changes nothing.
        connectFlag = connectFlag and flag.inv()
    }


    private fun addFlag(flag: Int) {
        connectFlag = connectFlag or flag
    }


    /**
     * 次数+1
     */
    override fun plusOne() {
        count++
    }

    override fun resetCount() {
        count = 0
        // This also drops CHECK and 曾经连接成功过, so after a reset the flag matches 默认状态.
        connectFlag = 0
    }
}
