/*
 * Builds command messages for a shared listening session and sends them over a websocket. Login,
 * relogin, heartbeat and ping wrap their data directly. Every music command instead fills a
 * MusicCmdInfo tagged with an integer playback code through the companion operate helper. All
 * paths end in simpleSend, which stamps an id, signs the request, sends its JSON through
 * MessageOperate, reports the result code to the listener and returns the request.
 * stopSocketTogether also cancels a pending reconnect on the heart client and asks the room API to
 * disconnect.
 */
package com.gallarex.core

import android.util.Log
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.core.ExtensionCoreMethod.fromJson
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.ExtensionCoreMethod.toJson
import com.gallarex.core.base.BaseOperateBusiness
import com.gallarex.core.bean.ComRequestInfo
import com.gallarex.core.bean.MusicCmdInfo
import com.gallarex.core.bean.OperateRequesInfo
import com.gallarex.core.bean.UserInfo
import com.gallarex.core.bean.UserRoomInfo
import com.gallarex.core.bean.YQTMusicModel
import com.gallarex.core.client.TogetherClient
import com.gallarex.core.itf.IActionOperateBusiness
import com.gallarex.core.itf.RoomApi
import com.gallarex.core.itf.Sender

/**
 * Acts both as the raw Sender (sendMessage) and as the command set; its only own state is
 * messageOperate, while onSendListener is inherited.
 */
class TogetherOperate(uri: String) : BaseOperateBusiness(), Sender, IActionOperateBusiness {

    /**
     * Built once from the constructor uri; every outgoing message in this class passes through it.
     */
    private val messageOperate = MessageOperate(uri)

    /**
     * With no listener set, the result code is dropped and nothing else happens.
     */
    fun copeCode(cmd: ComRequestInfo, action: String, resultCode: Int) {
        onSendListener?.onSendResult(cmd, action, resultCode)
    }

    override fun ping() {
        // Sends with null data, so the request's info field is null.
        simpleSend("ping", null)
    }

    override fun login(holderUser: HeartWebSocketSdk.HolderUser, roomId: String?): ComRequestInfo {
        return login(holderUser.userId(), holderUser.userName(), holderUser.userAvatar(), roomId)
    }

    override fun login(
        userId: String,
        nickname: String?,
        avatar: String?,
        roomId: String?
    ): ComRequestInfo {
        // roomId may be null and is passed into UserRoomInfo as is.
        return simpleSend("login", UserRoomInfo(roomId, nickname, avatar, userId))
    }

    override fun relogin(holderUser: HeartWebSocketSdk.HolderUser, roomId: String?): ComRequestInfo {
        return relogin(holderUser.userId(), holderUser.userName(), holderUser.userAvatar(), roomId)
    }

    override fun relogin(
        userId: String,
        nickname: String?,
        avatar: String?,
        roomId: String?
    ): ComRequestInfo {
        return simpleSend("relogin", UserRoomInfo(roomId, nickname, avatar, userId))
    }

    override fun heartbeat(userId: String): ComRequestInfo {
        return simpleSend("heartbeat", UserInfo(userId))
    }

    override fun pauseMusic(): ComRequestInfo {
        // A music command is told apart only by its playback code, so each method here must keep a
        // distinct number.
        return operate(0, this)
    }

    override fun playMuisc(p: Float): ComRequestInfo {
        return operate(1, this) {
            progress = p
        }
    }

    override fun moveProgress(percentage: Float): ComRequestInfo {
        return operate(2, this) {
            progress = percentage
        }
    }

    override fun timer(timer: Int): ComRequestInfo {
        return operate(3, this) {
            this.timer = timer
        }
    }

    override fun stopSocketTogether(roomId: String?): ComRequestInfo {
        // The stop command is built and sent before the client is touched, so it goes out while
        // the connection may still be open.
        val operate = operate(4, this)
        val client = WebSocketMap.getClientByHeart()
        (client as? WebSocketWrapClient<*>)?.iWebSocketClient.apply {
            if (this is TogetherClient) {
                // The reconnect runnable is removed only while the socket is open; imitateStop
                // runs either way.
                if (isOpen) {
                    Log.d("heartWebSocket", "stopSocketTogether: add 'STOP_TOGETHER_STATE' flag")
                    ObserverGlobalManager.messageHandler.removeCallbacks((client as WebSocketWrapClient<*>).reConnectRunnable)
                }
                TogetherClient.imitateStop()
            }
        }
        // With a null roomId the server disconnect is skipped, and the same request is returned.
        if (roomId != null) {
            CoHttp.api(RoomApi::class.java).disconnect(roomId).sub {
                Log.i("heartWebSocket", "stopSocketTogether: end ")
            }
        }
        return operate
    }

    override fun changeMusicItem(
        type: Int,
        title: String,
        time: Double?,
        item: String,
        isReadyToPlay: Boolean
    ): ComRequestInfo {
        return operate(5, this) {
            // If fromJson throws, operate catches it and the assignments after this line are
            // skipped, yet the command is still sent with playback 5.
            this.item = item.fromJson<YQTMusicModel>()
            this.title = title
            this.type = type
            this.time = time
            this.isReadyToPlay = isReadyToPlay
        }
    }

    override fun playByNoice(
        title: String,
        currentTime: Int,
        time: Double,
        noiceArray: String,
        isReadyToPlay: Boolean
    ): ComRequestInfo {
        return operate(6, this) {
            // The noise array string is parsed into the same YQTMusicModel type as a single item.
            this.item = noiceArray.fromJson<YQTMusicModel>()
            this.title = title
            this.currentTime = currentTime
            this.time = time
            this.isReadyToPlay = isReadyToPlay
        }
    }

    override fun playNoiceVolumeChange(noiceId: Int, volume: Float): ComRequestInfo {
        return operate(7, this) {
            this.noiceId = noiceId
            this.volume = volume
        }
    }

    override fun playNoiceRateChange(noiceId: Int, rate: Float): ComRequestInfo {
        return operate(8, this) {
            this.noiceId = noiceId
            this.volume = rate
        }
    }

    override fun pauseSingleNoiceByIndex(isPlay: Boolean, item: String): ComRequestInfo {
        return operate(9, this) {
            this.item = item.fromJson<YQTMusicModel>()
            this.isPlay = isPlay
        }
    }

    override fun showEmojiAnim(index: Int, moodAndAgree: Int): ComRequestInfo {
        return operate(10, this) {
            this.index = index
        }
    }

    override fun endEmojiAnim(): ComRequestInfo {
        return operate(11, this)
    }

    override fun update3dMusic(type: Int): ComRequestInfo {
        return operate(12, this) {
            this.type = type
        }
    }

    override fun updateNoicePitch(noiceId: Int, pitch: Float): ComRequestInfo {
        return operate(13, this) {
            this.noiceId = noiceId
            this.pitch = pitch
        }
    }

    override fun updatePlayMode(mode: Int): ComRequestInfo {
        return operate(14, this) {
            this.mode = mode
        }
    }

    override fun communitysNoice(
        item: String,
        title: String,
        currentTime: Int,
        time: Double,
        isReadyToPlay: Boolean
    ): ComRequestInfo {
        return operate(19, this) {
            this.item = item.fromJson<YQTMusicModel>()
            this.title = title
            this.time = time
            this.currentTime = currentTime
            this.isReadyToPlay = isReadyToPlay
        }
    }

    override fun playNoiceItem(item: String, type: Int, title: String): ComRequestInfo {
        return operate(20, this) {
            this.item = item.fromJson<YQTMusicModel>()
            this.title = title
            this.type = type
        }
    }

    override fun playGroupNoice(
        item: String,
        title: String,
        currentTime: Int,
        time: Double,
        isReadyToPlay: Boolean
    ): ComRequestInfo {
        return operate(21, this) {
            this.item = item.fromJson<YQTMusicModel>()
            this.currentTime = currentTime
            this.time = time
            this.title = title
            this.isReadyToPlay = isReadyToPlay
        }
    }

    override fun sendCountData(beginTime: Int, musicCount: Int): ComRequestInfo {
        return operate(22, this) {
            this.beginTime = beginTime
            this.musicCount = musicCount
        }
    }

    override fun needGetPlayList(): ComRequestInfo {
        return operate(23, this)
    }

    override fun changeNoiceOfftime(offtime: Int): ComRequestInfo {
        return operate(24, this) {
            this.offtime = offtime
        }
    }

    override fun canNotPlayCount(count: Int): ComRequestInfo {
        return operate(25, this) {
            this.count = count
        }
    }

    override fun sendVipGift(): ComRequestInfo {
        return operate(26, this)
    }

    override fun noPowerMusic(title: String): ComRequestInfo {
        // Codes 15 to 18 sit after 26 in this class; only the number each method passes matters,
        // not the method order.
        return operate(15, this) {
            this.title = title
        }
    }

    override fun playList(playListData: String): ComRequestInfo {
        return operate(16, this) {
            // The play list is stored as the raw string and is not parsed, unlike the item fields.
            this.playerList = playListData
        }
    }

    override fun syncPlayIndex(type: Int, count: Int, index: Int): ComRequestInfo {
        return operate(17, this) {
            this.type = type
            this.count = count
            this.index = index
        }
    }

    override fun requestSyncPlayList(): ComRequestInfo {
        return operate(18, this)
    }

    /**
     * Shared end point of every command: builds, signs, optionally sends, reports and returns one
     * ComRequestInfo.
     */
    private fun simpleSend(
        action: String = "sendMsg",
        dataOrString: Any? = null,
        isSend: Boolean = true
    ): ComRequestInfo {
        // A String is used verbatim so already serialized JSON is not encoded twice; other objects
        // go through toJson, and null gives a null info.
        val info: String? = if (dataOrString == null) null
        else {
            if (dataOrString is String) {
                dataOrString
            } else {
                dataOrString.toJson()
            }
        }
        // The id is the millisecond time followed by "/android", so two requests built in the same
        // millisecond share an id.
        val comRequstInfo =
            ComRequestInfo("${System.currentTimeMillis()}/android", action, info)
        // Runs before the request is serialized, so any change it makes to comRequstInfo ends up
        // in the sent JSON.
        HeartWebSocketSdk.SIGN_FUNCTION.convertSign(comRequstInfo)
        // -3 is reported when the request is built but not sent
        copeCode(
            comRequstInfo, action, if (isSend) sendMessage(comRequstInfo.toJson()) else -3
        )
        // The request is returned whether or not the send succeeded; the outcome reaches callers
        // only through the listener.
        return comRequstInfo
    }

    override fun sendMessage(operateString: String): Int {
        // The int result from MessageOperate is what copeCode passes on as the result code.
        return messageOperate.sendMessage(operateString)
    }


    /**
     * operate lives in the companion, so each call passes the instance in explicitly.
     */
    companion object {

        /**
         * Sets playback first, then lets the optional block fill the remaining fields, so a block
         * cannot lose the code unless it overwrites playback itself.
         */
        private fun operate(
            playback: Int,
            togetherOperate: TogetherOperate,
            action: String = "sendMsg",
            run: (MusicCmdInfo.() -> Unit)? = null
        ): ComRequestInfo {
            val musicCmdInfo = MusicCmdInfo()
            musicCmdInfo.playback = playback
            try {
                // Any exception from the block is printed and swallowed, so the command is still
                // sent with playback and whatever fields were set before the failure.
                run?.invoke(musicCmdInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The command is turned into a string here and wrapped under the name "playback";
            // simpleSend then serializes the wrapper, so the sent JSON carries this command as an
            // encoded string inside it.
            val toJson = musicCmdInfo.toJson()
            return togetherOperate.simpleSend(
                action,
                OperateRequesInfo(toJson, "playback")
            )
        }
    }
}
