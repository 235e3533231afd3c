/*
 * Application class whose onCreate does only the BaseApp startup.
 */
package com.fenroren.goodnightradio;

import com.fenroren.commonlib.base.BaseApp;

public class MyApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }


}
