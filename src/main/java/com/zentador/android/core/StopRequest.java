package com.zentador.android.core;

/**
 * A stop as asked: for an interrupted session (no microphone to stop), at a time, by the user or
 * on its own (autoEnd).
 */
public class StopRequest {
    public final SessionManager manager;
    public final boolean interrupted;
    public final long time;
    public final boolean autoEnd;
    public final SessionManager.StateListener listener;

    public StopRequest(SessionManager manager, boolean interrupted, long time, boolean autoEnd,
                       SessionManager.StateListener listener) {
        this.manager = manager;
        this.interrupted = interrupted;
        this.time = time;
        this.autoEnd = autoEnd;
        this.listener = listener;
    }
}
