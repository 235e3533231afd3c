/*
 * Offers the five log-level calls, each taking a caller class and a message; call sites can stay
 * in place because nothing is recorded.
 */
package com.ixlanex.brainmusic.utils;

/**
 * 日志输出已关闭，所有方法均为空实现
 */
public class LogUtils {

    public static void v(Class<?> clazz, String message) {
    }

    public static void d(Class clazz, String message) {
    }

    public static void i(Class clazz, String message) {
    }

    public static void w(Class clazz, String message) {
    }

    public static void e(Class clazz, String message) {
    }


}
