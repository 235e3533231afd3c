/*
 * Stores and reads a single boolean flag in a private preferences file through the application
 * context, so any context gives the same file. The flag reads false until it has been saved.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppChannelAuditUtil {

    private static final String KEY_IS_AUDIT = "key_is_audit";

    public static void saveAudit(Context context, boolean isAudit) {
        // commit() writes synchronously and blocks the calling thread until the value is on disk.
        getSharedPreferences(context).edit().putBoolean(KEY_IS_AUDIT, isAudit).commit();
    }

    public static boolean isAudit(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_IS_AUDIT, false);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("app_channel_audit_config", Context.MODE_PRIVATE);
    }
}
