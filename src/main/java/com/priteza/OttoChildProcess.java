package com.priteza;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The event bus of the music service's process. Events may be posted from any thread;
 * postAtMainThread delivers on the main thread.
 */
public final class OttoChildProcess {
    private static final OttoChildProcess INSTANCE = new OttoChildProcess();

    private final Bus bus = new Bus(ThreadEnforcer.ANY, "child-process");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OttoChildProcess() {
    }

    public static OttoChildProcess getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void postAtMainThread(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bus.post(event);
                }
            });
        }
    }
}
