/*
 * Listener that receives a network change as an action code plus a flag.
 */
package com.gallarex.core.itf

interface NetStateListener {
    fun onChangeState(action: Int, isHad: Boolean)
}
