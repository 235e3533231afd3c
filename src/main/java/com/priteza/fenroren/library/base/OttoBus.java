package com.priteza.fenroren.library.base;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app-wide event bus (Otto). Any thread may post; postAtMainThread hands the event to the main
 * thread first, so subscribers that touch views can be reached from worker threads.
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
