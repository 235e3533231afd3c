package com.gallarex.core.bean

/**
 * 音乐的长度，或者各种东西的倒计时长
 */
interface ITimerInfo {
    /**
     * Double allows fractional values and keeps a send time in epoch seconds to the millisecond;
     * nullable, so a length may be absent.
     */
    var time: Double?
}
