/*
 * Notifies a service from an Activity and reports a result map or a failure through
 * ResultListener.
 */
package com.ixlanex.brainmusic.copaylib.itf;

import android.app.Activity;

import java.util.Map;

public interface INotify {
    void notifyService(Activity activity, ResultListener<Map<String, Object>> resultListener);
}
