/*
 * Hands the running Application to ContextUtils as soon as the process creates it.
 */
package com.fenroren.commonlib.base;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.fenroren.commonlib.utils.ContextUtils;

public abstract class BaseApp extends Application {

    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.setApp(this);
    }
}
