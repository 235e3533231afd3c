package com.fenroren.idolsleep.ottotbus;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The idol module's event bus (Otto), one per process: the idol page registers on it and posts
 * "reloadExchange" after points were given, for the pages that show the user's points.
 */
public class OttoBus extends Bus {

    private static volatile OttoBus instance;

    private OttoBus() {
        super(ThreadEnforcer.ANY);
    }

    public static OttoBus getInstance() {
        if (instance == null) {
            synchronized (OttoBus.class) {
                if (instance == null) {
                    instance = new OttoBus();
                }
            }
        }
        return instance;
    }
}
