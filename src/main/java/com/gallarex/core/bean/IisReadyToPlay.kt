/*
 * Implementers must hold a readiness flag, which as a Boolean is never null.
 */
package com.gallarex.core.bean

//@function:准备状态
interface IisReadyToPlay {
    var isReadyToPlay: Boolean
}
