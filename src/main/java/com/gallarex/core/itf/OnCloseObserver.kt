/*
 * Observer called on close with a status code and a remote flag.
 */
package com.gallarex.core.itf

interface OnCloseObserver:IDieMask {
    fun onClose(code: Int, remote: Boolean)

}
