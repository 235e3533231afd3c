/*
 * Owns the parts of a session: storage, the native Monitor, the DataCollector and a single-thread
 * executor on which session tasks change the volatile fields. Listening runs on a separate thread
 * that writes each minute's levels, events and clips into storage. stopListening joins that
 * thread, so the last chunk is stored before the caller goes on. onScreen queues phone
 * interruptions on the executor, ordering them with the other tasks.
 */
package com.zentador.android.core;

import android.content.Context;
import android.os.Handler;

import com.ixlanex.brainmusic.utils.Monitor;
import com.zentador.android.bean.VoiceInfo;
import com.zentador.android.monitor.MonitorState;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One monitoring session of MonitorService. Its tasks run one at a time on executor; state
 * changes are told to the task's listener on the main thread (handler).
 */
public class SessionManager {

    public interface StateListener {
        void onStateChanged(int state);
    }

    public final Context context;
    public final Storage storage;
    public final Handler handler;
    /**
     * A single thread, so tasks queued here run one after another and never overlap.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Shared by the listening thread, through DataCollector, and by executor tasks.
     */
    public final Monitor monitor = new Monitor();
    public final DataCollector dataCollector;
    public final SessionState stopGate = new SessionState();

    public volatile boolean initialized;
    public volatile int state = MonitorState.STATE_PREPARE;
    public volatile String userId;
    public volatile long startTime;
    /** the last finished session's MonitorInfo as JSON */
    public volatile String result;

    private volatile boolean listening;
    private Thread listenThread;

    public SessionManager(Context context, Storage storage, Handler handler) {
        this.context = context;
        this.storage = storage;
        this.handler = handler;
        dataCollector = new DataCollector(monitor, storage.clipDir);
    }

    /**
     * state is written at once on the calling thread and only the listener call is posted. A
     * listener therefore sees states in posting order, but the field may already hold a later
     * state.
     */
    void changeState(final int newState, final StateListener listener) {
        state = newState;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(newState);
                }
            });
        }
    }

    /**
     * The microphone on a thread of its own until stopListening().
     */
    void startListening() {
        listening = true;
        listenThread = new Thread("xcmonitor-listen") {
            @Override
            public void run() {
                // collect returns once listening turns false and its last partial minute has gone
                // through the sink.
                dataCollector.collect(new DataCollector.KeepGoing() {
                    @Override
                    public boolean keepGoing() {
                        return listening;
                    }
                }, new DataCollector.Sink() {
                    @Override
                    public void onChunk(String voiceStat, String voices, List<VoiceInfo> clips, int[] ids) {
                        // The monitor's levels cover all minutes so far, so they replace the
                        // stored ones, while each chunk's events are appended.
                        storage.repository.updateVoiceStat(voiceStat);
                        storage.repository.addVoices(voices);
                        for (int i = 0; i < ids.length; i++) {
                            storage.store.add(ids[i], clips.get(i));
                        }
                    }
                });
            }
        };
        listenThread.start();
    }

    /**
     * Waits until the last sound is analysed.
     */
    void stopListening() {
        // Clearing the flag lets collect's loop exit after its current read. The join then waits
        // for the final analysis and the storage writes.
        listening = false;
        Thread t = listenThread;
        listenThread = null;
        if (t != null) {
            try {
                t.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the join is abandoned, so the thread may still be
                // writing.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Phone in use (screen unlocked) or put away (screen off) while a session runs.
     */
    public void onScreen(final boolean inUse) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the task, so it sees the state at execution time; events
                // outside a running session are dropped.
                if (state != MonitorState.STATE_RUNNING) {
                    return;
                }
                if (inUse) {
                    monitor.SetSleepInterupt();
                } else {
                    monitor.SetSleepContinue();
                }
                // Stored as operation 3 for in use and 4 for put away, next to ResumeTask's codes
                // 5 and 6.
                storage.repository.addOperation(Clock.now(), inUse ? 3 : 4, false);
            }
        });
    }
}
