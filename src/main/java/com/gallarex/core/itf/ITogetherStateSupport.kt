/*
 * A read-only view of a shared session's state. stateFlag exposes the bits, and the boolean
 * queries answer whether the client is connected, logged in or stopped, and whether the partner is
 * present. Passing isNeedOnline to isLogin or isPartnerJoinRoom also requires current online
 * presence.
 */
package com.gallarex.core.itf

interface ITogetherStateSupport {

    val stateFlag: Int


    /**
     *
     * 获取链接状态
     */
    fun isConnect(): Boolean

    /**
     * 是否登录成功过等  true  不保证当前现在在线
     *
     */
    fun isLogin(isNeedOnline : Boolean = false): Boolean



    fun isStopTogether(): Boolean

    /**
     *
     * 当前不支持了
     */
    @Deprecated("unSupport")
    fun observerState(observer: (state: Int, iTogetherStateSupport: ITogetherClient) -> Boolean): Boolean


    /**
     * 判断伴侣是否进入了房间
     */
    fun isPartnerJoinRoom(isNeedOnline: Boolean) : Boolean

}
