// Stand-in for the Meizu push SDK (not served): registration gives a local id kept in the app's
// preferences; tags and aliases are kept there too, and nothing is ever delivered.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    private static final String PREFS = "mz_push_stand_in";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void register(Context context, String appId, String appKey) {
        SharedPreferences p = prefs(context);
        if (!p.contains("push_id")) {
            // This stub makes up a local id at once and ignores appId and appKey. The SDK
            // registers with Meizu's push server and reports the result to its message receiver,
            // which never happens here.
            p.edit().putString("push_id", "local-" + UUID.randomUUID()).apply();
        }
    }

    public static String getPushId(Context context) {
        return prefs(context).getString("push_id", "");
    }

    public static void subScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
        edit(context, "tags", tags, true);
    }

    public static void unSubScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
        edit(context, "tags", tags, false);
    }

    public static void subScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
        edit(context, "alias", alias, true);
    }

    public static void unSubScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
        edit(context, "alias", alias, false);
    }

    /**
     * Tags and aliases only go into local preferences. The SDK sends them to the push server and
     * reports the outcome to its receiver, which never happens in this stub.
     */
    private static void edit(Context context, String key, String value, boolean add) {
        SharedPreferences p = prefs(context);
        Set<String> set = new HashSet<>(p.getStringSet(key, new HashSet<String>()));
        if (add) {
            set.add(value);
        } else {
            set.remove(value);
        }
        p.edit().putStringSet(key, set).apply();
    }
}
