/*
 * Print and log helpers whose bodies are empty; every call, including the println that HttpUtils
 * makes, has no effect.
 */
package com.priteza.fenroren.library.utils;

import android.content.Context;

public class PrintUtils {
    public static void println(Object o){
    }
    public static void loge(Context context, String text){
    }

    public static void logv(Context context, String text){
    }

    public static void logv(String tag, String text){
    }

    public static void loge(String tag, String text){
    }
}
