// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk, not served): registering gives a locally
// generated id, kept in the app's preferences. No message is ever delivered, so topics and user accounts
// change nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {
    private static final String PREFS = "mipush_standin";
    private static final String KEY_REG_ID = "reg_id";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Registers this install: the first call makes a local id, later calls keep it. */
    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences sp = prefs(context);
        if (sp.getString(KEY_REG_ID, null) == null) {
            sp.edit().putString(KEY_REG_ID, "local-mi-" + UUID.randomUUID()).apply();
        }
    }

    /** The local id, or null before registerPush. */
    public static String getRegId(Context context) {
        return prefs(context).getString(KEY_REG_ID, null);
    }

    public static void subscribe(Context context, String topic, String category) {
    }

    public static void unsubscribe(Context context, String topic, String category) {
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
    }
}
