/*
 * A callback that takes one message of type T per call.
 */
package com.gallarex.core.itf

interface IMessageEvent<T> {

    fun onMessage(message: T)
}
