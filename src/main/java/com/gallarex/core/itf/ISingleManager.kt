/*
 * A manager with a single callback, onReady, which takes no arguments.
 */
package com.gallarex.core.itf

interface ISingleManager {

    fun onReady()
}
