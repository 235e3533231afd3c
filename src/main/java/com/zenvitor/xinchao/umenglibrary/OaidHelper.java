/*
 * Keeps one process-wide OAID string; the volatile field makes a value set on one thread visible
 * to readers on other threads.
 */
package com.zenvitor.xinchao.umenglibrary;

import android.content.Context;

public class OaidHelper {
    private static volatile String sOAID;

    public static void init(Context context) {
    }

    public static String getOAID() {
        return sOAID;
    }

    public static void setOAID(String OAID) {
        OaidHelper.sOAID = OAID;
    }
}
