/*
 * Answers together-session state questions by testing single-bit values in the client's flag word
 * through isHadState. Connection status instead comes from the heartbeat WebSocket client in
 * WebSocketMap.
 */
package com.gallarex.core

import com.gallarex.core.itf.ITogetherClient
import com.gallarex.core.itf.ITogetherStateSupport

class TogetherStateSupportImpl(var client: ITogetherClient) : ITogetherStateSupport {

    override fun isLogin(isNeedOnline: Boolean): Boolean {
        return if (isNeedOnline) {
            client.isHadState(64)
        } else {
            client.isHadState(256)
        }
    }

    /**
     * The online form needs both isLogin() and bit 2; the offline form checks bit 128 alone.
     */
    override fun isPartnerJoinRoom(isNeedOnline: Boolean): Boolean {
        return if (isNeedOnline) {
            isLogin() && client.isHadState(2)
        } else {
            client.isHadState(128)
        }
    }

    override fun isConnect(): Boolean {
        return WebSocketMap.getClientByHeart().isOpen()
    }

    override val stateFlag: Int
        get() = client.togetherStateFlag

    override fun isStopTogether(): Boolean {
        return client.isHadState(1)
    }

    override fun observerState(observer: (changeState: Int, client: ITogetherClient) -> Boolean): Boolean {
        return false;
    }


}
