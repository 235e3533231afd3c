package com.fenroren.purealarmclock.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The alarm module's event bus (Otto): list and ring screens follow changes of the clock and
 * remind records. postAtMainThread hands the event to the main thread first, so worker threads of
 * the repository can post to subscribers that touch views.
 */
public class OttoBus extends Bus {

    private static volatile OttoBus instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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

    public void postAtMainThread(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    post(event);
                }
            });
        }
    }
}
