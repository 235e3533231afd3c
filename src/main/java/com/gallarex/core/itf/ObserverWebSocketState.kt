/*
 * Base observer for WebSocket state that handles open, close and error, and also acts as a die
 * event. getAllowSomething always returns true. dieEventArrive always returns false. If the
 * observer is not built with isFristOnCall set to true, isDie stays false unless it is set
 * directly.
 */
package com.gallarex.core.itf

abstract class ObserverWebSocketState(val isFristOnCall: Boolean = false) :
    OnOpenObserver<IActionOperateBusiness>, OnDieEvent, OnCloseObserver, OnErrorObsevrer {

    override  fun getAllowSomething(): Boolean {
        return allowSomething
    }

    override var isDie: Boolean
        get() = dieState
        set(isDie) {
            dieState = isDie
        }

    private var dieState = false
    private val allowSomething = true

    override fun onOpen(sender: IActionOperateBusiness) {
        // With isFristOnCall true, the first open, close or error callback sets isDie to true.
        if (isFristOnCall) {
            isDie = isFristOnCall
        }
    }

    override fun onClose(code: Int, remote: Boolean) {
        if (isFristOnCall) {
            isDie = isFristOnCall
        }
    }

    override fun onError(exception: Exception?) {
        if (isFristOnCall) {
            isDie = isFristOnCall
        }
    }

    override fun dieEventArrive(collection: Collection<*>): Boolean {
        return false
    }
}
