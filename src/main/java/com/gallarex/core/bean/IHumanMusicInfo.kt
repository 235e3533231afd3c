/*
 * Combines the type, time, title, item and readiness contracts into one type.
 */
package com.gallarex.core.bean

interface IHumanMusicInfo :
    ITypeInfo, ITimerInfo, ITitleItemInfo, IItemInfo, IisReadyToPlay
