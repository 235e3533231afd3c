/*
 * Forwards each IClient call unchanged to base, a public var that can be swapped, and subclasses
 * can override single calls.
 */
package com.gallarex.core.base.client

import com.gallarex.core.itf.IClient

open class ClientImpl<T: IClient>(var base:T): IClient {
    override fun showDialog(msg: String?) {
        base.showDialog(msg)
    }

    override fun disimissDialog() {
        base.disimissDialog()
    }

    override fun disconnect(): Boolean {
        return base.disconnect()
    }
}
