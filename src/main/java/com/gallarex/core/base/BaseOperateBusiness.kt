/*
 * Gives business classes the listener slot ObserverSend requires, starting as null.
 */
package com.gallarex.core.base

import com.gallarex.core.itf.ObserverSend
import com.gallarex.core.itf.OnSendListener

abstract class BaseOperateBusiness : ObserverSend {
    override var onSendListener : OnSendListener? = null

}
