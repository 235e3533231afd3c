/*
 * Implementers decide, from a collection of any element type, whether the event has arrived.
 */
package com.gallarex.core.itf

/**
 * @Describe 判断是否是一次性事件
 */
interface OnDieEvent {
    fun dieEventArrive(collection: Collection<*>): Boolean
}
