/*
 * Holds one dynamically registered receiver for screen-off and user-present broadcasts and passes
 * them to the current listener. register replaces the listener but registers the receiver only the
 * first time, so repeated calls never register twice. unregister removes the receiver and drops
 * the listener, and it may be called when nothing is registered. Broadcasts that arrive with no
 * listener set are ignored.
 */
package com.ixlanex.brainmusic.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a listener when the screen goes off and when the user unlocks it, from register until
 * unregister.
 */
public class ScreenListener {

    public interface ScreenStateListener {
        void onScreenOff();

        void onUserPresent();
    }

    private final Context mContext;
    private ScreenStateListener mListener;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mListener == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                mListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                mListener.onUserPresent();
            }
        }
    };
    /**
     * Guards against registering twice and against calling unregisterReceiver for a receiver that
     * is not registered, which throws.
     */
    private boolean mRegistered;

    public ScreenListener(Context context) {
        mContext = context;
    }

    public void register(ScreenStateListener listener) {
        mListener = listener;
        if (!mRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            mContext.registerReceiver(mReceiver, filter);
            mRegistered = true;
        }
    }

    public void unregister() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
        mListener = null;
    }
}
