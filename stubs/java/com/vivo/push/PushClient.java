// Stand-in for the vivo push SDK (com.vivo.push, not served): supported only on vivo devices (by
// Build.MANUFACTURER); initialize gives a locally generated id kept in the app's preferences, every request
// answers success (0) on the main thread, and no message is ever delivered.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushClient {
    private static final String PREFS = "vivopush_standin";
    private static final String KEY_REG_ID = "reg_id";
    private final SharedPreferences prefs;

    private PushClient(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The state lives in the preferences, so each call may hand out a fresh client. */
    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void initialize() {
        if (prefs.getString(KEY_REG_ID, null) == null) {
            prefs.edit().putString(KEY_REG_ID, "local-vivo-" + UUID.randomUUID()).apply();
        }
    }

    /** The local id, or null before initialize. */
    public String getRegId() {
        return prefs.getString(KEY_REG_ID, null);
    }

    public void turnOnPush(IPushActionListener listener) {
        answer(listener);
    }

    public void setTopic(String topic, IPushActionListener listener) {
        answer(listener);
    }

    public void delTopic(String topic, IPushActionListener listener) {
        answer(listener);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        answer(listener);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        answer(listener);
    }

    private void answer(final IPushActionListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(0);
                }
            });
        }
    }
}
