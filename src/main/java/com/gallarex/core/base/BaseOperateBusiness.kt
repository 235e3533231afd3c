package com.gallarex.core.base

import com.gallarex.core.itf.ObserverSend
import com.gallarex.core.itf.OnSendListener

abstract class BaseOperateBusiness : ObserverSend {
    /**
     * Holds at most one listener; setting another replaces it, and null clears it.
     */
    private var onSendListener : OnSendListener? = null
    override fun setOnSendListener(onSendListener: OnSendListener?) {
        this.onSendListener = onSendListener
    }

    override fun getOnSendListener(): OnSendListener? = onSendListener

}
