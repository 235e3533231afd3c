/*
 * Holds a set of nullable callback properties that a caller fills in and that are passed, together
 * with this receiver, to MessageManager for every text message arriving on a joined WebSocket
 * connection. joinConnect registers a lifecycle-bound observer on the connection. The secondary
 * constructor duplicates every callback reference, so one configured receiver can seed another.
 * Messages delivered straight to this class's onMessage go only to onDoNotHandleCallBack, if it is
 * set.
 */
package com.gallarex.core

import androidx.lifecycle.LifecycleOwner
import com.gallarex.core.bean.BaseCmdInfo
import com.gallarex.core.bean.CmdResponeInfo
import com.gallarex.core.bean.IHumanMusicInfo
import com.gallarex.core.bean.IMusicSimpleInfo
import com.gallarex.core.bean.INoiceArrayInfo
import com.gallarex.core.bean.MusicCmdInfo
import com.gallarex.core.bean.ResponedInfo
import com.gallarex.core.itf.IMessageEvent
import com.gallarex.core.itf.IWebSocketConnect

open class TogetherReceiver() : IMessageEvent<String> {
    /**
     * Numeric result codes: 200 is the success value, and the other entries run from 1000 to 1012,
     * one per named outcome.
     */
    companion object {
        const val 未登录_CODE = 1000
        const val 参数不合法_CODE = 1001
        const val 非法的用户ID_CODE = 1002
        const val 未授权_CODE = 1003
        const val 系统错误_CODE = 1004
        const val 没有数据_CODE = 1005
        const val 添加错误_CODE = 1006
        const val 删除错误_CODE = 1007
        const val 存储错误_CODE = 1008
        const val 操作失败_CODE = 1009
        const val 路由不存在_CODE = 1010
        const val 签名不合法_CODE = 1011
        const val 已登录_CODE = 1012
        const val Success_CODE = 200
    }

    var isInterceptOnCall = false

    @Deprecated("已过期")
    var onPing: ((ResponedInfo<*>) -> Unit)? = null
    var onLogin: ((ResponedInfo<*>) -> Unit)? = null
    var onReLogin: ((ResponedInfo<*>) -> Unit)? = null
    var onHeatBeat: ((ResponedInfo<*>) -> Unit)? = null
    var onMsgInfo: ((ResponedInfo<*>) -> Unit)? = null


    /**
     * The callbacks from here on take plain values, such as progress as a Float or the timer as a
     * nullable Long, or no argument as a Runnable. The session callbacks above instead receive the
     * whole ResponedInfo.
     */
    var onPause: Runnable? = null
    var onPlay: ((Float) -> Unit)? = null
    var onProgressChange: ((Float) -> Unit)? = null
    var onTimer: ((Long?) -> Unit)? = null
    var onStopTogether: Runnable? = null
    var onChangeMusicItem: ((IHumanMusicInfo) -> Unit)? = null
    var onPlayNoice: ((INoiceArrayInfo) -> Unit)? = null
    var onPlayNoiceVolumeChange: ((Int, Float) -> Unit)? = null
    var onPlayNoiceRateChange: ((Int, Float) -> Unit)? = null
    var onPauseSingleNoiceByIndex: ((String?, Boolean) -> Unit)? = null
    var onEmojiAnimShow: ((Int, Int) -> Unit)? = null
    var onEmojiAnimEnd: Runnable? = null
    var unCheckPlayBackAction: ((MusicCmdInfo) -> Unit)? = null
    var onSyncMusicList: ((String) -> Unit)? = null
    var onUpdate3dMusic: ((Int) -> Unit)? = null
    var onPlayList: ((String?) -> Unit)? = null
    var onUpdateNoicePitch: ((Int, Float) -> Unit)? = null
    var onRequestSyncPlayList: Runnable? = null
    var onSyncPlayIndex: ((Int, Int, Int) -> Unit)? = null
    var onNoPowerMusic: ((String?) -> Unit)? = null
    var onUpdatePlayMode: ((Int) -> Unit)? = null
    var onEnter: ((CmdResponeInfo) -> Unit)? = null
    var onExit: ((CmdResponeInfo) -> Unit)? = null
    var onToggleClint: ((ResponedInfo<*>) -> Unit)? = null

    /**
     * Fallback for raw message text: this class's onMessage forwards the text to it unchanged.
     */
    var onDoNotHandleCallBack: IMessageEvent<String>? = null
    var onUnReadCmd: ((MusicCmdInfo) -> Unit)? = null
    var onUnReadMsg: ((BaseCmdInfo) -> Unit)? = null

    var onCommunitysNoice: ((IMusicSimpleInfo) -> Unit)? = null


    var onPlayNoiceItem: ((IMusicSimpleInfo) -> Unit)? = null
    var onPlayGroupNoice: ((IMusicSimpleInfo) -> Unit)? = null
    var onSendCountData: ((Int, Int) -> Unit)? = null
    var onNeedGetPlayList: Runnable? = null
    var onChangeNoiceOfftime: ((Int) -> Unit)? = null
    var onCanNotPlayCount: ((Int) -> Unit)? = null//连续无法播放音频次数
    var onSendVipGift: Runnable? = null

    /**
     * Copies every property of the given receiver by reference, so both instances then share the
     * same lambda and Runnable objects. Reassigning a property on one instance later leaves the
     * other untouched. A property added to the class stays null in copies unless a matching line
     * is added here.
     */
    constructor(togetherReceiver: TogetherReceiver) : this() {
        isInterceptOnCall = togetherReceiver.isInterceptOnCall
        onPing = togetherReceiver.onPing
        onLogin = togetherReceiver.onLogin
        onReLogin = togetherReceiver.onReLogin
        onHeatBeat = togetherReceiver.onHeatBeat
        onMsgInfo = togetherReceiver.onMsgInfo
        onPause = togetherReceiver.onPause
        onPlay = togetherReceiver.onPlay
        onProgressChange = togetherReceiver.onProgressChange
        onTimer = togetherReceiver.onTimer
        onStopTogether = togetherReceiver.onStopTogether
        onChangeMusicItem = togetherReceiver.onChangeMusicItem
        onPlayNoice = togetherReceiver.onPlayNoice
        onPlayNoiceVolumeChange = togetherReceiver.onPlayNoiceVolumeChange
        onPlayNoiceRateChange = togetherReceiver.onPlayNoiceRateChange
        onPauseSingleNoiceByIndex = togetherReceiver.onPauseSingleNoiceByIndex
        onEmojiAnimShow = togetherReceiver.onEmojiAnimShow
        onEmojiAnimEnd = togetherReceiver.onEmojiAnimEnd
        unCheckPlayBackAction = togetherReceiver.unCheckPlayBackAction
        onSyncMusicList = togetherReceiver.onSyncMusicList
        onUpdate3dMusic = togetherReceiver.onUpdate3dMusic
        onPlayList = togetherReceiver.onPlayList
        onUpdateNoicePitch = togetherReceiver.onUpdateNoicePitch
        onRequestSyncPlayList = togetherReceiver.onRequestSyncPlayList
        onSyncPlayIndex = togetherReceiver.onSyncPlayIndex
        onNoPowerMusic = togetherReceiver.onNoPowerMusic
        onUpdatePlayMode = togetherReceiver.onUpdatePlayMode
        onEnter = togetherReceiver.onEnter
        onExit = togetherReceiver.onExit
        onToggleClint = togetherReceiver.onToggleClint
        onDoNotHandleCallBack = togetherReceiver.onDoNotHandleCallBack
        onUnReadCmd = togetherReceiver.onUnReadCmd
        onUnReadMsg = togetherReceiver.onUnReadMsg
        onCommunitysNoice = togetherReceiver.onCommunitysNoice
        onPlayNoiceItem = togetherReceiver.onPlayNoiceItem
        onPlayGroupNoice = togetherReceiver.onPlayGroupNoice
        onSendCountData = togetherReceiver.onSendCountData
        onNeedGetPlayList = togetherReceiver.onNeedGetPlayList
        onChangeNoiceOfftime = togetherReceiver.onChangeNoiceOfftime
        onCanNotPlayCount = togetherReceiver.onCanNotPlayCount
        onSendVipGift = togetherReceiver.onSendVipGift
    }

    /**
     * Forwards the text unchanged when onDoNotHandleCallBack is set; when it is null the message
     * is dropped without error.
     */
    override fun onMessage(message: String) {
        onDoNotHandleCallBack?.onMessage(message)
    }

    /**
     * Nothing here parses messages: each one is passed, with the connection's URI and this
     * receiver, to MessageManager.handlerMessageByHeartBusiness. lifecycleOwner is nullable and is
     * passed through to observerMessage as given.
     */
    fun joinConnect(lifecycleOwner: LifecycleOwner?, connect: IWebSocketConnect) {

        connect.observerMessage(lifecycleOwner, object : IMessageEvent<String> {
            override fun onMessage(message: String) {
                // this@TogetherReceiver is needed because a bare this here would be the anonymous
                // observer, not the receiver that holds the callbacks.
                MessageManager.handlerMessageByHeartBusiness(connect.getUri(), message, this@TogetherReceiver)
            }

        })
    }


}
