/*
 * Keeps the Application given to setApp in a static field; getApp returns it (null before setApp)
 * and getResources reads through it.
 */
package com.fenroren.commonlib.utils;

import android.app.Application;
import android.content.res.Resources;

public class ContextUtils {


    private static Application sApplication;

    public static void setApp(Application app) {
        sApplication = app;
    }

    public static Resources getResources() {
        return getApp().getResources();
    }

    public static Application getApp() {
        return sApplication;
    }
}
