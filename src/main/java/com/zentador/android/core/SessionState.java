package com.zentador.android.core;

/**
 * The gate between a starting task and a stop: while a start or resume task runs, a stop waits in
 * pendingStop and keepRunning is cleared; the task then runs the stop itself when it is done.
 */
public class SessionState {
    public volatile boolean running;
    public volatile boolean keepRunning = true;
    public volatile StopRequest pendingStop;

    /**
     * Called by a start or resume task at its end.
     */
    void release(SessionManager manager) {
        running = false;
        StopRequest stop = pendingStop;
        pendingStop = null;
        if (!keepRunning && stop != null) {
            manager.executor.execute(new StopTask(stop));
        }
        keepRunning = true;
    }
}
