/*
 * Describes a client of a shared session that keeps its progress as a bit set in
 * togetherStateFlag, one bit per constant in the companion. Flags are combined with or and tested
 * with isHadStateByFlag or isHadState, so several states can hold at once. getHolderStateSupport
 * gives a read-only view of the same state.
 */
package com.gallarex.core.itf

import kotlin.jvm.JvmStatic

interface ITogetherClient {

    /**
     * Holds the combined state bits; the highest bit used here is 1 shl 24, so all of them fit in
     * one Int.
     */
    var togetherStateFlag: Int


    fun getHolderStateSupport(): ITogetherStateSupport

    companion object {

        /**
         * 暂定
         */
        const val NORMAL_SATTE = 0

        /**
         *  停止合作的状态~哦漏~
         */
        const val STOP_TOGETHER_STATE = 1 shl 0




        /**
         *  没有登录成功过
         */
        const val CANCEL_STATE = 1 shl 0


        /**
         *  对方进入房间但是没有对方没有点击login(有意识的)
         */
        const val ENTER_PARTNER_JOIN_STATE = 1 shl 1


        /**
         * 对方点击到房间内的情况，不能保证对方任意时刻都能获取到队友出现了哦
         */
        const val ENTER_PARTNER_NORMAL_STATE = 1 shl 2


        /**
         *  对方曾经主动离开了，不能保证对方任意时刻都能
         */
        const val EXIT_PARTNER_STATE = 1 shl 3


        /**
         * 点击了登录，但是未成功
         */
        const val LOGIN_FAIL = 1 shl 4


        /**
         *  我登录普普通通的进入房间，没有绑定什么生命周期 AND 没有啥异常  没有登录成功的 AND 被移除 ,  或者离开
         */
        const val LOGIN_NORMAL = 1 shl 5


        /**
         * 登录成功过，但是不保证现在还在线
         */
        const val LOGIN_SUCCEED = 1 shl 6


        /**
         * 队友曾经进入过房间
         */
        const val 队友曾经进入过房间_STATE = 1 shl 7


        /**
         * 曾经登录成功过
         */
        const val 曾经登录成功过_STATE = 1 shl 8


        /**
         *
         * 中断类型  正常断开连接，暂时无任何异常 没有cancel   关闭/离开 状态
         */
        const val CLOSE_STATE = 1 shl 9



        /**
         * 曾经有数据流异常过，不保证现在一直处于正常状态， 有导致服务器断开连接的风险 可能处于上面的状态正常断点，任意失败-可能缺失客户端和服务器端状态不一致的之后可能都能复原的状态
         */
        const val ERROR_STATE = 1 shl 10


        /**
         *
         * 中断类型C
         */
        const val DISCONNECT_STATE = (1 shl 9) + (1 shl 10)


        /**
         * 等待重连
         */
        const val READY_RELOGIN = 1 shl 12


        /**
         * 未知链接
         *
         * 关闭or不处于初始化状态了
         */
        const val 需要从新连接但是当前roomid为空 = 1 shl 11


        /**
         * 重新连接但是我已经决定停止连接的
         *
         */
        const val RECONNECT_STOP_STATE = 1 shl 13


        /**
         * 我主动要求服务器断开连接了
         *
         */
        const val I_CLOSE_CONNECT_SATTE = 1 shl 24


        /**
         *  当前状态是否包含
         */
        @JvmStatic
        fun isHadStateByFlag(mainflag: Int, otherFlag: Int): Boolean {
            // A bitwise and, so any shared bit gives true. For example, isHadStateByFlag(1024,
            // DISCONNECT_STATE) computes 1024 and 1536, which is 1024 > 0, so it returns true.
            // STOP_TOGETHER_STATE and CANCEL_STATE are both 1, so a test for one also matches the
            // other.
            return (mainflag and otherFlag) > 0
        }

    }

    /**
     *  当前状态是否包含
     */
    fun isHadState(state: Int): Boolean


}
