/*
 * Adds position and length to play marking, and derives a percentage and time string from them.
 */
package com.fenroren.commonlib.bean.itf

import com.fenroren.commonlib.ExtensionCommon

interface IPlayStateInfo : IPlayMarkInfo {
    /**
     * 当前播放到的时间
     */
    var currentTime: Long

    /**
     * 当前的音乐时长
     */
    var duration: Long

    /**
     * 只进行获取
     * @return 0~100
     */
    fun getProgressBy0_100(): Int {
        // Either being zero returns 0, which also avoids dividing by zero.
        if (currentTime == 0L || duration == 0L)
            return 0
        else{
            // Multiplying before dividing keeps precision: 30000 and 120000 give 25, fractions
            // truncate.
            return (currentTime * 100 / duration).toInt()
        }
    }

    val musicTimeStr: String
        get() {
            // Recomputed on every read from the current fields.
            return ExtensionCommon.sumCurrentMusicTime(this,1000)
        }
}
