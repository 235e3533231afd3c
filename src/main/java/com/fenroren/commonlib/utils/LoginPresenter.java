/*
 * Signals a successful login inside the app through a package-scoped broadcast, and registers or
 * unregisters receivers for it on the application context.
 */
package com.fenroren.commonlib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class LoginPresenter {

    private static final String ACTION_LOGIN_SUCCESS = "action_login_success";

    /**
     * setPackage limits delivery to this app's own package.
     */
    public static void notifyLoginSuccess(Context context) {
        context.getApplicationContext()
                .sendBroadcast(new Intent(ACTION_LOGIN_SUCCESS).setPackage(context.getPackageName()));
    }

    public static void registerOnLoginSuccess(Context context, BroadcastReceiver receiver) {
        if (context == null) {
            return;
        }
        if (receiver == null) {
            return;
        }
        // On API 33 and later the receiver is registered as not exported, so broadcasts from other
        // apps cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ACTION_LOGIN_SUCCESS),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ACTION_LOGIN_SUCCESS));
        }
    }

    public static void unRegisterOnLoginSuccess(Context context, BroadcastReceiver receiver) {
        if (context == null) {
            return;
        }
        if (receiver == null) {
            return;
        }
        // Registration used the application context, so unregistering uses the same one;
        // unregistering a receiver that is not registered throws, which is logged rather than
        // passed on.
        Context app = context.getApplicationContext();
        try {
            app.unregisterReceiver(receiver);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
