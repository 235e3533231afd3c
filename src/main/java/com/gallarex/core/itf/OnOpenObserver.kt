/*
 * Observer called on open with a sender of Sender subtype S.
 */
package com.gallarex.core.itf

interface OnOpenObserver<S : Sender> : IDieMask {
    fun onOpen(sender: S)

}
