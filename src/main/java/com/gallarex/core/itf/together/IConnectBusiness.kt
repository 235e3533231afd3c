/*
 * Declares the reconnect counter operations and an integer connectFlag that holds connection state
 * as OR-combined bits. Each state constant is one distinct bit, except 默认状态, which is 0, and 连接断开,
 * which joins the error and close bits into 0b1100000 (96). CHECK stands alone at bit 16 (65536).
 */
package com.gallarex.core.itf.together

interface IConnectBusiness {

    /**
     * 作为websocket重连的次数信号
     */
    fun getThisReconnectCount(): Int

    /**
     * 次数+1
     */
    fun plusOne()

    fun resetCount()
    /**
     * MAX_RECONNECT_COUNT is 2; ConnectBusinessImpl allows a reconnect only while its count is
     * below this value.
     */
    companion object {
        /**
         * 默认状态
         */
        const val 默认状态 = 0

        /**
         * 终止连接，无需重连
         */
        const val 终止连接无需重连 = 0b1

        /**
         * 连接标记 - 准备连接
         */
        const val 准备连接 = 0b10

        /**
         * 连接标记 - 曾经连接成功过
         */
        const val 曾经连接成功过 = 0b100

        /**
         * 连接标记 - 目前已连接 （连接中）
         */
        const val 目前已连接 = 0b1000

        /**
         * 连接标记 - 曾经连接错误过
         */
        const val 曾经连接错误过 = 0b10000

        /**
         * 阻断connect
         */
        const val 拦截写入状态 = 0b10000000

        /**
         * 连接标记 - 连接错误异常（断开连接）
         */
        const val 连接错误 = 0b100000

        /**
         * 连接标记 - 连接关闭
         */
        const val 连接关闭 = 0b1000000

        /**
         * 连接标记 - 连接断开（连接关闭+连接错误
         */
        const val 连接断开 = 连接错误 or 连接关闭

        /**
         * 尝试连接次数
         */
        const val MAX_RECONNECT_COUNT = 2
        /**
         * 判断连接机制 基于当前状态
         */
        const val CHECK = 0b10000000000000000
    }


    /**
     * 作为websocket的连接状态信号
     */
    var connectFlag: Int
}
