package com.gallarex.core.bean

/**
 * 音乐的长度，或者各种东西的倒计时长
 */
interface ITimerInfo {
    /**
     * Float allows fractional values; nullable, so a length may be absent.
     */
    var time: Float?
}
