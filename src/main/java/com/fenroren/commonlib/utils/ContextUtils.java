package com.fenroren.commonlib.utils;

import android.app.Application;

public class ContextUtils {


    /**
     * Stays null until setApp is called, so getApp returns null before then.
     */
    private static Application sApplication;

    public static void setApp(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        return sApplication;
    }
}
