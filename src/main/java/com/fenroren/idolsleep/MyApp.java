/*
 * Application class whose onCreate adds nothing beyond BaseApp's own startup.
 */
package com.fenroren.idolsleep;

import com.fenroren.commonlib.base.BaseApp;

public class MyApp extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
