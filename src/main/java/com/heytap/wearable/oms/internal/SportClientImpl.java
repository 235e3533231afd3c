/*
 * Sport client that forwards daily activity and heart rate listener calls to the platform
 * SportSensorRegistry, passing this client's looper when adding a listener. Construction
 * initializes the registry and then throws on devices without the watch feature.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.heytap.wearable.oms.SportClient;
import com.heytap.wearable.oms.common.log.Logger;
import com.heytap.wearable.oms.common.preconditions.Preconditions;

public class SportClientImpl extends BaseClient implements SportClient {

    public SportClientImpl(Context context, ClientOptions options) {
        super(context, options);
        Logger.debug(getClientName(), "init(), looper = %s", options.looper == Looper.getMainLooper() ? "main" : "self");

        // The registry is initialized before the feature check, so on a device without the watch
        // feature init has already run when the exception is thrown.
        android.app.wear.sensor.SportSensorRegistry.init(context);
        PackageManager pm = context.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_WATCH)){
            throw new RuntimeException("SportClient only support wear!");
        }
    }

    @Override
    public void addDailyActivityListener(OnDailyActivityChangedListener listener) {
        android.app.wear.sensor.SportSensorRegistry.addDailyActivityListener(getLooper(), listener);
    }

    @Override
    public void addHeartRateListener(OnHeartRateChangedListener listener, int delay) {
        // delay must be positive: 0 or -5 fails the check, while 1000 is passed on unchanged.
        Preconditions.checkArgument(delay > 0, "interval must great then zero");
        android.app.wear.sensor.SportSensorRegistry.addHeartRateListener(getLooper(), listener, delay);
    }

    @Override
    public void addHeartRateListener(OnHeartRateChangedListener2 listener, int delay) {
        // This overload forwards delay without the positive check used by the other overload.
        android.app.wear.sensor.SportSensorRegistry.addHeartRateListener(getLooper(), listener, delay);
    }

    @Override
    public void removeDailyActivityListener(OnDailyActivityChangedListener listener) {
        // Removal passes only the listener, not the looper.
        android.app.wear.sensor.SportSensorRegistry.removeDailyActivityListener(listener);
    }

    @Override
    public void removeHeartRateListener(OnHeartRateChangedListener listener) {
        android.app.wear.sensor.SportSensorRegistry.removeHeartRateListener(listener);
    }

    @Override
    public void removeHeartRateListener(OnHeartRateChangedListener2 listener) {
        android.app.wear.sensor.SportSensorRegistry.removeHeartRateListener(listener);
    }


}
