package com.priteza.fenroren.library.base;

import com.squareup.otto.Bus;

/**
 * The older screens' bus: the same instance as OttoBus, so both reach the same subscribers.
 */
public final class BusProvider {

    private BusProvider() {
    }

    public static Bus getInstance() {
        return OttoBus.getInstance();
    }
}
