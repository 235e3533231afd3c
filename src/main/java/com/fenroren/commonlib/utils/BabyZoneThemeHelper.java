/*
 * Keeps the theme colour of one screen area as a stored hex string and tells registered listeners
 * when it changes. updateBabyZoneThemeColor parses the string, derives a darker second colour,
 * saves the string through BabyZoneThemeDataStore and passes both colour ints to every non-null
 * callback. The getters read the stored string back and run it through the same parsing and
 * darkening. The listener list is static and shared by all callers, so a callback stays registered
 * until removeOnThemeChangeCallback is called with it.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 宝宝专区 - 精彩课堂 主题色
 */
public class BabyZoneThemeHelper {

    private static final String DEFAULT_BABY_ZONE_THEME_COLOR = "#314F62";

    private BabyZoneThemeHelper() {}

    /**
     * 主题色变化回调
     */
    public interface OnThemeChangeCallback {
        void onThemeChange(@ColorInt int color, @ColorInt int secondColor);
    }

    /**
     * Copy-on-write list: the notify loop walks a snapshot, so a callback can add or remove
     * listeners while it is being called without a ConcurrentModificationException.
     */
    private static final List<OnThemeChangeCallback> sCallbacks = new CopyOnWriteArrayList<>();

    public static void addOnThemeChangeCallback(@NonNull OnThemeChangeCallback callback) {
        // The contains check keeps a callback from being registered twice, which would make it be
        // notified twice per update.
        if (!sCallbacks.contains(callback)){
            sCallbacks.add(callback);
        }
    }

    public static void removeOnThemeChangeCallback(@NonNull OnThemeChangeCallback callback) {
        sCallbacks.remove(callback);
    }

    /**
     * 更新主色
     */
    public static void updateBabyZoneThemeColor(Context context, String colorStr) {
        int color = colorStr2Int(colorStr);
        // colorStr2Int returns 0 when the string cannot be parsed. The method then stops before
        // saving or notifying, so a bad string leaves the stored colour unchanged.
        if (color == 0) {
            return;
        }
        int second = getSecondColorInt(colorStr);
        BabyZoneThemeDataStore.saveBabyZoneThemeColor(context, colorStr);
        for (OnThemeChangeCallback callback : sCallbacks) {
            if (callback == null) {
                continue;
            }
            callback.onThemeChange(color, second);
        }
    }

    /**
     * 获取当前精彩课堂主色
     */
    public static String getBabyZoneThemeColor(Context context) {
        return BabyZoneThemeDataStore.getBabyZoneThemeColor(context, DEFAULT_BABY_ZONE_THEME_COLOR);
    }

    @ColorInt
    public static int getBabyZoneThemeColorInt(Context context) {
        String color = getBabyZoneThemeColor(context);
        try {
            return colorStr2Int(color);
        } catch (Exception e) {
            e.printStackTrace();
            color = DEFAULT_BABY_ZONE_THEME_COLOR;
        }
        return colorStr2Int(color);
    }

    @ColorInt
    public static int getBabyZoneThemeSecondColorInt(Context context) {
        String color = getBabyZoneThemeColor(context);
        return getSecondColorInt(color);
    }

    /**
     * 获取第二颜色值
     */
    @ColorInt
    private static int getSecondColorInt(String colorStr) {
        int color = colorStr2Int(colorStr);
        float[] hsb = colorInt2HSB(color);
        float s = hsb[1];
        float b = hsb[2];
        float h = hsb[0];
        // Brightness is scaled to 90% and rounded to two decimals, e.g. 0.5 becomes round(45)/100
        // = 0.45. Hue and saturation pass through unchanged to HSBColorUtil.HSBtoRGB.
        float bri = Math.round(100 * b * 0.9f) / 100f;
        return HSBColorUtil.HSBtoRGB(h, s, bri);
    }

    @ColorInt
    private static int colorStr2Int(String colorStr) {
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static float[] colorInt2HSB(int color) {
        float[] rsb = new float[3];
        return HSBColorUtil.RGBtoHSB(Color.red(color), Color.green(color), Color.blue(color), rsb);
    }

}
