/*
 * Application class that adds nothing beyond BaseApp's startup.
 */
package com.fenroren.guidegoodsleep;

import com.fenroren.commonlib.base.BaseApp;

public class MyApp extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
