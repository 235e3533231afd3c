/*
 * Pauses playback on an unplug by wrapping a receiver for the system's becoming-noisy broadcast.
 * setEnabled(true) registers the receiver once through the application context, and
 * setEnabled(false) unregisters it. mReceiverRegistered makes repeated calls with the same value
 * do nothing. Each matching broadcast that arrives while registered is reposted to mHandler, so
 * the listener runs on that handler's thread rather than in onReceive.
 */
package com.priteza.libmusic.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Tells the player when audio is about to become noisy (headphones pulled out), so it can pause.
 * Listens only while enabled; the listener runs on the given handler's thread.
 */
public class AudioBecomingNoisyManager {

    public interface EventListener {
        void onAudioBecomingNoisy();
    }

    private final Context mContext;
    private final Handler mHandler;
    private final EventListener mListener;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag test drops a broadcast that is delivered after setEnabled(false) has
            // already cleared the flag.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && mReceiverRegistered) {
                mHandler.post(mListener::onAudioBecomingNoisy);
            }
        }
    };
    private boolean mReceiverRegistered;

    public AudioBecomingNoisyManager(Context context, Handler handler, EventListener listener) {
        // The constructor keeps only the application context, so registerReceiver and
        // unregisterReceiver both go through one context whatever context the caller passes.
        mContext = context.getApplicationContext();
        mHandler = handler;
        mListener = listener;
    }

    /**
     * Not synchronized. Calls that overlap from different threads could both pass the flag test,
     * so callers should stick to one thread.
     */
    public void setEnabled(boolean enabled) {
        if (enabled && !mReceiverRegistered) {
            mContext.registerReceiver(mReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            mReceiverRegistered = true;
        } else if (!enabled && mReceiverRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
    }
}
