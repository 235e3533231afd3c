/*
 * Adds two refresh calls, with default state 20 and UN_CHECK_ACTION respectively.
 */
package com.gallarex.core

import com.gallarex.core.itf.INotifyDataSetChanged

interface INotifyDataSetChanged2 : INotifyDataSetChanged {

    companion object {
        const val UN_CHECK_ACTION = 1
    }

    fun notifyDataSetChanged2(state: Int = 20)

    fun notifyDataSetChangedOnly(action: Int = UN_CHECK_ACTION)
}
