package com.gallarex.core.bean

/**
 * 白噪声音乐数据
 */
interface INoiceArrayInfo : ITitleItemInfo, ICurrentTimeInfo, ITimerInfo, IisReadyToPlay,
    IItemInfo
