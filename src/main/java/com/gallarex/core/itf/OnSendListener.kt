package com.gallarex.core.itf

import com.gallarex.core.bean.ComRequestInfo

/**
 * code takes the IWebSocketSender constants: SEND_NORMAL on success, a negative value on failure.
 */
interface OnSendListener : IDieMask {

    /**
     * onSendResult
     *
     * @param request
     * @param action
     * @param code  SEND_NORMAL
     */
    fun onSendResult(request: ComRequestInfo?, action: String, code: Int)

}
