/*
 * Declares the requests that a client of a shared room can build. Each method takes the values of
 * one operation and returns a ComRequestInfo for it: login and relogin, heartbeat, music and
 * background playback, volume, rate and pitch, timers, emoji animation and stopping the shared
 * session. The companion holds the action strings that name the kinds of request. Through its
 * parents the same object is also a Sender and an ObserverSend, and it must supply ping from
 * ISimpleOperateBusiness.
 */
package com.gallarex.core.itf

import com.gallarex.core.HeartWebSocketSdk
import com.gallarex.core.bean.ComRequestInfo

/**
 * Extends Sender, ObserverSend and ISimpleOperateBusiness, so an implementer must also supply
 * ping() next to every request builder below.
 */
interface IActionOperateBusiness : Sender, ObserverSend ,ISimpleOperateBusiness {


    /**
     * Action names kept as const val strings, so their values are inlined wherever they are used;
     * all ten values here are distinct.
     */
    companion object {

        /**
         * Names the first login action; a repeated login uses RELOGIN_ACTION instead.
         */
        const val LOGIN_ACTION = "login"

        /**
         * Paired with the relogin overloads below, which take the same arguments as login.
         */
        const val RELOGIN_ACTION = "relogin"

        /**
         * Action name for toggling; no builder in this interface takes its name from it.
         */
        const val TOGGLE_ACTION = "toggle"


        /**
         * Action name for sending a message, kept apart from the playback and room actions.
         */
        const val SEND_MSG_ACTION = "sendMsg"


        /**
         * 离开同学房间
         */
        const val EXIT_ACTION = "exit"

        /**
         * 登录上同学房间
         *
         */
        const val ENTER_ACTION = "enter"


        /**
         * 没有更多了
         */

        const val PLAY_BACK_ACTION = "playback"


        /**
         * 伴侣取消本地服务
         */
        const val CANCE_NATIVE_ACTION = "cancel_native"


        /**
         * 心跳
         */
        const val HEART_BEAT_ACTION = "heartbeat"

        /**
         * 心跳回复 PING
         */
        const val PING_ACTION = "ping"
    }


    /**
     * 心跳
     */
    fun heartbeat(userId: String): ComRequestInfo




    /**
     * Takes the position as a Float percentage, as playMuisc does; the signature sets no range, so
     * callers keep both methods on the same scale.
     */
    fun moveProgress(percentage: Float): ComRequestInfo


    /**
     * 播放音乐
     */
    fun playMuisc(percentage: Float): ComRequestInfo


    /**
     * 暂停音乐
     */
    fun pauseMusic(): ComRequestInfo


    /**
     *
     * 设置模式
     */
    fun updatePlayMode(mode: Int): ComRequestInfo


    /**
     * 暂停单个背景
     *
     */
    fun pauseSingleNoiceByIndex(isPlay: Boolean, item: String): ComRequestInfo


    /**
     * 播放下一首
     */

    fun needGetPlayList(): ComRequestInfo

    /**
     * 单一播放背景
     *
     * type 0 代表背景模式 1代表音乐模式
     *
     */


    fun playNoiceItem(item: String, type: Int, title: String): ComRequestInfo

    /**
     * 背景或音乐改变速率
     *
     */
    fun playNoiceRateChange(noiceId: Int, rate: Float): ComRequestInfo


    /**
     * 背景或音乐改变音量
     *
     */
    fun playNoiceVolumeChange(noiceId: Int, volume: Float): ComRequestInfo


    /**
     * 通知服务器同步播放列表
     */
     fun requestSyncPlayList(): ComRequestInfo


    /**
     * 更改音乐背景关闭时间time的长度
     */
    fun changeNoiceOfftime(offtime: Int): ComRequestInfo


    /**
     * 小组背景单个播放
     */
    fun communitysNoice(item: String, title: String, currentTime: Int, time: Double, isReadyToPlay: Boolean): ComRequestInfo


    /**
     * 播放音频系统背景
     */
    fun playByNoice(title: String, currentTime: Int, time: Double, noiceArray: String, isReadyToPlay: Boolean): ComRequestInfo


    /**
     * 小组背景组播放
     */
    fun playGroupNoice(item: String, title: String, currentTime: Int, time: Double, isReadyToPlay: Boolean): ComRequestInfo


    /**
     * 修改是否是3d还是2d
     *
     * type 1 3d
     * type 2 2d
     */
    fun update3dMusic(type: Int): ComRequestInfo


    /**
     * 修改子动画状态
     */
    fun showEmojiAnim(index: Int, moodAndAgree: Int = -1): ComRequestInfo

    /**
     * 结束子动画状态
     *
     */
    fun endEmojiAnim(): ComRequestInfo


    /**
     * 发送音乐状态
     */
    fun sendCountData(beginTime: Int, musicCount: Int): ComRequestInfo


    /**
     * 开始播放音乐
     *
     *
     */
    fun playList(playListData: String): ComRequestInfo


    /**
     * 修改定时时间
     *
     *
     */
    fun timer(timer: Int): ComRequestInfo


    /**
     * 禁止播放提示
     *
     *  title 当前操作的歌曲名称
     */
    fun noPowerMusic(title: String): ComRequestInfo


    /**
     *
     *  玩伴  起码出来
     */
    fun canNotPlayCount(count: Int): ComRequestInfo


    /**
     * 更新会员时间
     *
     */
    fun sendVipGift(): ComRequestInfo


    /**
     * 登录超级房间
     *
     * 登录
     */
    fun login(userId: String, nickname: String?, avatar: String?, roomId: String? = null): ComRequestInfo


    /**
     * Overload of login that takes a HeartWebSocketSdk.HolderUser in place of separate userId,
     * nickname and avatar strings; roomId still defaults to null, as in the string form.
     */
    fun login(holderUser: HeartWebSocketSdk.HolderUser, roomId: String? = null): ComRequestInfo


    /**
     * 重新登录超级房间
     *
     * 登录
     */
    fun relogin(userId: String, nickname: String?, avatar: String?, roomId: String? = null): ComRequestInfo


    /**
     * Overload of relogin that takes a HeartWebSocketSdk.HolderUser, mirroring the login pair;
     * leaving out roomId passes null.
     */
    fun relogin(holderUser: HeartWebSocketSdk.HolderUser, roomId: String? = null): ComRequestInfo


    /**
     * 停止合作
     */
    fun stopSocketTogether(roomId: String?): ComRequestInfo


    /**
     * 改变当前播音乐的pitch值
     */
    fun updateNoicePitch(noiceId: Int, pitch: Float): ComRequestInfo


    /**
     * 音乐组件播放
     */
    fun changeMusicItem(type: Int, title: String, time: Double?, item: String, isReadyToPlay: Boolean): ComRequestInfo


    /**
     * 同步播放进度
     */
    fun syncPlayIndex(type: Int, count: Int, index: Int): ComRequestInfo


}
