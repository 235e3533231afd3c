package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Helps the user let the app run in the background.
 */
public class PermissionUtils {

    /**
     * Opens the first system screen of IntentWrapper's list that exists on the device (battery
     * optimization first); without any, the app's details in the system settings.
     */
    public static void whiteListMatters(Context context) {
        for (IntentWrapper wrapper : IntentWrapper.INTENT_WRAPPER_LIST) {
            if (wrapper.doesActivityExists()) {
                try {
                    wrapper.startActivity(context);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
