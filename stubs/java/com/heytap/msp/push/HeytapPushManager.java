// Stand-in for the HeyTap (OPPO) push SDK (com.heytap.msp.push, not served): supported only on OPPO, realme
// and OnePlus devices (by Build.MANUFACTURER); register gives a locally generated id, kept in the app's
// preferences and reported to the callback (code 0) on the main thread; no message is ever delivered.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static final String PREFS = "heytappush_standin";
    private static final String KEY_REG_ID = "reg_id";

    private static SharedPreferences prefs;
    private static ICallBackResultService callback;

    public static void init(Context context, boolean debug) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isSupportPush() {
        String maker = Build.MANUFACTURER;
        return "oppo".equalsIgnoreCase(maker) || "realme".equalsIgnoreCase(maker) || "oneplus".equalsIgnoreCase(maker);
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService service) {
        init(context, false);
        callback = service;
        if (prefs.getString(KEY_REG_ID, null) == null) {
            prefs.edit().putString(KEY_REG_ID, "local-heytap-" + UUID.randomUUID()).apply();
        }
        reportRegister();
    }

    /** Reports the id again to the callback given to register; nothing happens before register. */
    public static void getRegister() {
        if (prefs != null && callback != null && prefs.getString(KEY_REG_ID, null) != null) {
            reportRegister();
        }
    }

    private static void reportRegister() {
        final ICallBackResultService service = callback;
        final String id = prefs.getString(KEY_REG_ID, null);
        if (service != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    service.onRegister(0, id);
                }
            });
        }
    }
}
