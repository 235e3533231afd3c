/*
 * Holds a mutable playing flag and a read-only resource id chosen from it.
 */
package com.fenroren.commonlib.bean.itf

interface IPlayMarkInfo {
    /**
     * 是否正在播放
     */
    var isPlay: Boolean

    /**
     * 返回播放的标识图，如：未播放返回：播放图，正在播放返回：停止图（只是提供获取 不提供设置）
     */
    fun getPlayStateRes(): Int
}
