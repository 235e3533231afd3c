/*
 * Turns the callbacks of one TogetherReceiver into methods that a subclass overrides. The init
 * block gives each callback property of the receiver a lambda, and each lambda passes its
 * arguments on to a method of this class. For login and relogin, the lambda also looks up the
 * client from WebSocketMap and builds a sender from it. A second group of Observer<Result> fields
 * takes a Result apart into a typed data value and its exception, then calls a matching abstract
 * handler. Callers get the wired receiver through getTogetherReceiver() and attach the public
 * observer fields themselves.
 */
package com.gallarex.core.itf

import androidx.lifecycle.Observer

import com.gallarex.core.Result
import com.gallarex.core.TogetherReceiver
import com.gallarex.core.WebSocketMap
import com.gallarex.core.bean.BaseCmdInfo
import com.gallarex.core.bean.CmdResponeInfo
import com.gallarex.core.bean.IHumanMusicInfo
import com.gallarex.core.bean.IMusicSimpleInfo
import com.gallarex.core.bean.INoiceArrayInfo
import com.gallarex.core.bean.MusicCmdInfo
import com.gallarex.core.bean.ResponedInfo
import com.gallarex.core.bean.http.CreateRoomInfo
import com.gallarex.core.bean.http.OnlineStatusInfo
import com.gallarex.core.bean.http.RoomStatueInfo
import com.gallarex.core.bean.http.StatusInviteInfo

abstract class TogetherReceiverImpl {
    /**
     * The receiver is created once per instance, and it is the only object that the init block
     * wires.
     */
    private val togetherReceiver = TogetherReceiver()


    /**
     * The lambdas only store references and call nothing during construction, so subclass
     * overrides run only when the receiver fires a callback.
     */
    init {
        //设置消息接收监听
        togetherReceiver.apply {
            // Inside with, this is the client and it is the ResponedInfo. The !! throws if
            // getClientByHeart() returns null. The cast throws ClassCastException if
            // createOperate() returns anything other than an IActionOperateBusiness.
            onLogin = {
                with(WebSocketMap.getClientByHeart()!!) {
                    login(it, this.createOperate() as IActionOperateBusiness)
                }
            }
            // Relogin uses the same client lookup and sender cast as onLogin, so it can fail in
            // the same two ways.
            onReLogin = {
                with(WebSocketMap.getClientByHeart()!!) {
                    relogin(it, this.createOperate() as IActionOperateBusiness)
                }
            }
            onHeatBeat = {
                heartBeat(it)
            }
            onMsgInfo = {
                msgInfo(it)
            }
            // Callbacks typed as Runnable carry no payload, so the forwarded methods take no
            // arguments.
            onPause = Runnable {
                pause()
            }
            onPlay = {
                play(it)
            }
            onProgressChange = {
                progressChange(it)
            }
            // A null timer value becomes zero: a null payload calls timer(0), and 1500 calls
            // timer(1500).
            onTimer = {
                timer(it ?: 0)
            }
            onStopTogether = Runnable {
                stopTogether()
            }
            onChangeMusicItem = {
                changeMusicItem(it)
            }
            onPlayNoice = {
                playNoice(it)
            }
            onPlayNoiceVolumeChange = { noiceId, volume ->
                playNoiceVolumeChange(noiceId, volume)
            }
            onPlayNoiceRateChange = { noiceId, rate ->
                playNoiceRateChange(noiceId, rate)
            }
            onPauseSingleNoiceByIndex = { item, isPlay ->
                pauseSingleNoiceByIndex(item, isPlay)
            }

            onEmojiAnimShow = { index, moodAndAgree ->
                emojiAnimShow(index, moodAndAgree)
            }
            onEmojiAnimEnd = Runnable {
                emojiAnimEnd()
            }

            // The callback property is named unCheckPlayBackAction, but it is forwarded to
            // checkPlayBackAction.
            unCheckPlayBackAction = {
                checkPlayBackAction(it)//进行播放状态的检测
            }

            onSyncMusicList = {
                syncMusicList(it)
            }

            onUpdate3dMusic = {
                update3dMusic(it)
            }
            onPlayList = {
                playList(it)
            }
            onUpdateNoicePitch = { i, f ->
                updateNoicePitch(i, f)
            }

            onRequestSyncPlayList = Runnable {
                requestSyncPlayList()
            }

            onSyncPlayIndex = { type, count, index ->
                syncPlayIndex(type, count, index)
            }
            onNoPowerMusic = {
                noPowerMusic(it)
            }

            onUpdatePlayMode = {
                updatePlayMode(it)
            }

            onEnter = {
                enter(it)
            }
            onExit = {
                exit(it)
            }

            onToggleClint = {
                toggleClint(it)
            }

            onUnReadMsg = {
                unReadMsg(it)
            }

            onUnReadCmd = {
                unReadCmd(it)
            }

            onCommunitysNoice = {
                communitysNoice(it)
            }
            onPlayNoiceItem = {
                playNoiceItem(it)
            }

            onPlayGroupNoice = {
                playGroupNoice(it)
            }
            onSendCountData = { beginTime, musicCount ->
                sendCountData(beginTime, musicCount)
            }
            onNeedGetPlayList = Runnable {
                needGetPlayList()
            }

            onChangeNoiceOfftime = {
                changeNoiceOfftime(it)
            }

            onCanNotPlayCount = {
                canNotPlayCount(it)
            }

            onSendVipGift = Runnable {
                sendVipGift()
            }

        }
    }

    /**
     * Returns the same receiver on every call, so callbacks on it always reach this instance's
     * overrides.
     */
    fun getTogetherReceiver(): TogetherReceiver {
        return togetherReceiver
    }

    /**
     * Only msgInfo and heartBeat have empty defaults, so a subclass may ignore them; every other
     * handler must be implemented.
     */
    open fun msgInfo(it: ResponedInfo<*>) {}
    open fun heartBeat(it: ResponedInfo<*>) {}
    abstract fun pause()
    abstract fun play(process: Float)
    abstract fun progressChange(p: Float)
    abstract fun timer(l: Long)
    abstract fun stopTogether()
    abstract fun changeMusicItem(info: IHumanMusicInfo)
    abstract fun playNoice(playNoiceJsonData: INoiceArrayInfo)

    abstract fun playNoiceVolumeChange(noiceId: Int, volume: Float)
    abstract fun playNoiceRateChange(noiceId: Int, rate: Float)
    abstract fun pauseSingleNoiceByIndex(item: String?, isPlay: Boolean)
    abstract fun emojiAnimShow(index: Int, moodAndAgree: Int)
    abstract fun emojiAnimEnd()
    abstract fun checkPlayBackAction(it: MusicCmdInfo)
    abstract fun syncMusicList(it: String)
    abstract fun update3dMusic(type: Int)
    abstract fun playList(playListJsonData: String?)
    abstract fun updateNoicePitch(noice: Int, pitch: Float)
    abstract fun requestSyncPlayList()

    abstract fun syncPlayIndex(type: Int, count: Int, index: Int)

    abstract fun noPowerMusic(title: String?)
    abstract fun updatePlayMode(mode: Int)

    /**
     * The sender is built fresh from the heartbeat client on each login or relogin callback.
     */
    abstract fun login(responedInfo: ResponedInfo<*>, sender: IActionOperateBusiness)
    abstract fun relogin(responedInfo: ResponedInfo<*>, sender: IActionOperateBusiness)

    abstract fun enter(it: CmdResponeInfo?)
    abstract fun exit(it: CmdResponeInfo?)
    abstract fun toggleClint(it: ResponedInfo<*>)
    abstract fun unReadMsg(info: BaseCmdInfo?)
    abstract fun unReadCmd(info: MusicCmdInfo?)
    abstract fun communitysNoice(info: IMusicSimpleInfo)
    abstract fun playNoiceItem(info: IMusicSimpleInfo)
    abstract fun playGroupNoice(info: IMusicSimpleInfo)

    abstract fun sendCountData(beginTime: Int, musicCount: Int)
    abstract fun needGetPlayList()
    abstract fun changeNoiceOfftime(offTime: Int)
    abstract fun canNotPlayCount(count: Int)
    abstract fun sendVipGift()


    /**
     * The nullable cast lets a null data value through as null. If the data is any other type, the
     * cast throws ClassCastException before the handler runs. The handler gets both the data and
     * the exception, so it has to check which one is set.
     */
    val inviteCreate = Observer<Result> {
        onInvitCreate(it.data as CreateRoomInfo?, it.exception)
    }

    val reportState = Observer<Result> {
        onReportState(it.data as RoomStatueInfo?, it.exception)
    }

    /**
     * Cancel and disconnect read only the exception and ignore any data in the Result.
     */
    val cancel = Observer<Result> {
        onCancelInvite(it.exception)
    }

    val disconnect = Observer<Result> {
        onDisconnectTogether(it.exception)
    }

    abstract fun onCancelInvite(exception: Exception?)
    abstract fun onDisconnectTogether(exception: Exception?)
    abstract fun onReportState(state: RoomStatueInfo?, exception: Exception?)
    abstract fun onInvitCreate(create: CreateRoomInfo?, exception: Exception?)

    /**
     * Invite status uses the same cast rule: null passes through, and a different type throws.
     */
    val inviteState = Observer<Result> {
        onInviteState(it.data as StatusInviteInfo?,it.exception)
    }

    abstract fun onInviteState(state: StatusInviteInfo?,exception: Exception?)


    /**
     * Online status follows the same unpacking pattern as the other observers.
     */
    val onlineState = Observer<Result> {
        onOnlineState(it.data as OnlineStatusInfo?,it.exception)
    }

    abstract fun onOnlineState(state: OnlineStatusInfo?, exception: Exception?)
}
