package com.fenroren.commonlib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fenroren.commonlib.listener.SimpleActivityLifecycleCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the app's screens as a whole: it tells its callbacks when the app comes to the
 * foreground (the first screen started), goes to the background (the last one stopped), and when
 * its UI is gone (the last screen destroyed). It follows the activities of ContextUtils.getApp()
 * from its first use on.
 */
public class AppMonitor {

    public interface Callback {
        void onAppForeground();

        void onAppBackground();

        void onAppUIDestroyed();
    }

    private static volatile AppMonitor sInstance;

    private final List<Callback> mCallbacks = new ArrayList<>();
    private int mStartedCount;
    private int mCreatedCount;

    public static AppMonitor get() {
        if (sInstance == null) {
            synchronized (AppMonitor.class) {
                if (sInstance == null) {
                    sInstance = new AppMonitor(ContextUtils.getApp());
                }
            }
        }
        return sInstance;
    }

    private AppMonitor(Application application) {
        application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                mCreatedCount++;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (mStartedCount++ == 0) {
                    for (Callback callback : snapshot()) {
                        callback.onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (mStartedCount > 0 && --mStartedCount == 0) {
                    for (Callback callback : snapshot()) {
                        callback.onAppBackground();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (mCreatedCount > 0 && --mCreatedCount == 0) {
                    for (Callback callback : snapshot()) {
                        callback.onAppUIDestroyed();
                    }
                }
            }
        });
    }

    /** Registering the same callback twice keeps one registration. */
    public synchronized void register(Callback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public synchronized void unRegister(Callback callback) {
        mCallbacks.remove(callback);
    }

    private synchronized List<Callback> snapshot() {
        return new ArrayList<>(mCallbacks);
    }
}
