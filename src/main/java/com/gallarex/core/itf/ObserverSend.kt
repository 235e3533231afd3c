/*
 * Exposes a listener for send results, which may be null.
 */
package com.gallarex.core.itf

interface ObserverSend {

    var onSendListener: OnSendListener?


}
