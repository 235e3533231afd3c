package com.gallarex.core.itf

/**
 * With isFristOnCall true, the first open, close or error marks this observer dead, so it acts
 * only once.
 */
abstract class ObserverWebSocketState(val isFristOnCall: Boolean = false) :
    OnOpenObserver<IActionOperateBusiness>, OnDieEvent, OnCloseObserver, OnErrorObsevrer {

    override  fun getAllowSomething(): Boolean {
        return allowSomething
    }

    override fun setDie(isDie: Boolean) {
        dieState = isDie
    }

    override fun isDie(): Boolean {
        return dieState
    }

    private var dieState = false
    private val allowSomething = true

    override fun onOpen(sender: IActionOperateBusiness) {
        if (isFristOnCall) {
            setDie(isFristOnCall)
        }
    }

    override fun onClose(code: Int, remote: Boolean) {
        if (isFristOnCall) {
            setDie(isFristOnCall)
        }
    }

    override fun onError(exception: Exception?) {
        if (isFristOnCall) {
            setDie(isFristOnCall)
        }
    }

    /**
     * Always answers false; only setDie from the callbacks changes dieState.
     */
    override fun dieEventArrive(collection: MutableCollection<*>): Boolean {
        return false
    }
}
