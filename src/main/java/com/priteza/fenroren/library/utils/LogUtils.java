/*
 * Logging entry points with empty bodies, so each call does nothing, whatever class or text is
 * passed.
 */
package com.priteza.fenroren.library.utils;

public class LogUtils {
    public static void v(Class<?> clazz, String text) {
    }

    public static void d(Class clazz, String text) {
    }

    public static void e(Class clazz, String text) {
    }

    public static void w(Class clazz, String text) {
    }

    public static void i(Class clazz, String text) {
    }
}
