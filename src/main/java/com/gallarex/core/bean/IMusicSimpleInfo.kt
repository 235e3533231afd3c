package com.gallarex.core.bean

/**
 * 音乐播放实体
 */
interface IMusicSimpleInfo : ICurrentTimeInfo, ITitleItemInfo, IItemInfo, ITimerInfo,
    IisReadyToPlay
