/*
 * Single shared sticky registry of message events, with no value combining of its own, that
 * message clients register listeners on.
 */
package com.heytap.wearable.oms.internal;

import com.heytap.wearable.oms.common.listener.StickyListenerRegistry;

class MessageEventNotifier extends StickyListenerRegistry<MessageEventParcelable> {
    static final MessageEventNotifier instance = new MessageEventNotifier();

    private MessageEventNotifier() {
    }
}
