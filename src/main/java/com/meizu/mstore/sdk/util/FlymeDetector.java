/*
 * Reports whether the device runs Flyme by reflectively invoking the static isMzProduct method of
 * android.os.BuildExt, falling back to a case-insensitive "flyme" search in Build.DISPLAY or
 * Build.USER when any reflective step throws.
 */
package com.meizu.mstore.sdk.util;

import android.os.Build;

import java.lang.reflect.Method;

public class FlymeDetector {
    public static boolean isFlymeProduct () {
        boolean isFlymeProduct = false;
        try {
            Class<?> cls = Class.forName("android.os.BuildExt");

            Method method = cls.getDeclaredMethod("isMzProduct");
            method.setAccessible(true);

            Object result = method.invoke(null);
            // A null result counts as false; a non-Boolean result throws and so reaches the
            // fallback.
            isFlymeProduct = result != null ? (boolean)result : false;
        }catch (Exception e) {
            e.printStackTrace();
            //如果反射调用出了异常,通过Build.DISPLAY和Build.USER判断一次
            isFlymeProduct = (Build.DISPLAY.toLowerCase().contains("flyme") || Build.USER.toLowerCase().contains("flyme"));
        }

        return isFlymeProduct;
    }
}
