/*
 * A MusicCmdInfo holds every field as a nullable var. The private MusicView wraps one instance and
 * shows it as IHumanMusicInfo, IMusicSimpleInfo or INoiceArrayInfo. Each view property reads and
 * writes the wrapped command directly, and no values are copied.
 */
package com.gallarex.core.bean

import com.gallarex.core.ExtensionCoreMethod

/**
 * 一起听的播放指令（playback 为指令码 0..26），放在 OperateRequesInfo.message 里收发
 */
class MusicCmdInfo {
    var playback: Int? = null
    var progress: Float? = null
    var timer: Int? = null
    var item: YQTMusicModel? = null
    var title: String? = null
    var type: Int? = null
    var time: Double? = null
    var currentTime: Int? = null
    var isReadyToPlay: Boolean? = null
    var noiceId: Int? = null
    var volume: Float? = null
    var rate: Float? = null
    var pitch: Float? = null
    var isPlay: Boolean? = null
    var index: Int? = null
    var moodAndAgree: Int? = null
    var mode: Int? = null
    var playerList: String? = null
    var count: Int? = null
    var beginTime: Int? = null
    var musicCount: Int? = null
    var offtime: Int? = null

    /**
     * The receiving side reads the item back as the JSON text it was sent as.
     */
    private class MusicView(private val cmd: MusicCmdInfo) : IHumanMusicInfo, IMusicSimpleInfo,
        INoiceArrayInfo {
        override var type: Int?
            get() = cmd.type
            set(value) { cmd.type = value }
        override var time: Double?
            get() = cmd.time
            set(value) { cmd.time = value }
        override var title: String?
            get() = cmd.title
            set(value) { cmd.title = value }
        /**
         * The getter serialises the model again on every read. Setting null clears item, and
         * setting a string parses it into a new YQTMusicModel.
         */
        override var item: String?
            get() = cmd.item?.let { ExtensionCoreMethod.toJson(it) }
            set(value) { cmd.item = value?.let { ExtensionCoreMethod.fromJson(it, YQTMusicModel::class.java) } }
        /**
         * A missing flag reads as false, and a write always stores a non-null value.
         */
        override var isReadyToPlay: Boolean
            get() = cmd.isReadyToPlay ?: false
            set(value) { cmd.isReadyToPlay = value }
        override var currentTime: Int?
            get() = cmd.currentTime
            set(value) { cmd.currentTime = value }
    }

    companion object {
        /**
         * Each call makes a new view over the same receiver, so writes through any view change
         * that command.
         */
        fun MusicCmdInfo.asIHumanMusicInfo(): IHumanMusicInfo = MusicView(this)

        fun MusicCmdInfo.asIMusicSimpleInfo(): IMusicSimpleInfo = MusicView(this)

        fun MusicCmdInfo.asINoiceArrayInfo(): INoiceArrayInfo = MusicView(this)
    }
}
