/*
 * Converts alpha between the 0–1, 0–100 and 0–255 scales and applies it to colours.
 */
package com.fenroren.commonlib.utils;

import android.graphics.Color;

public class ColorAlphaUtil {

    private ColorAlphaUtil(){}

    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.round(255 * alpha);
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);
        // The base colour's own alpha is discarded; 0.5 gives round(127.5) = 128.
        return Color.argb(a, r, g, b);
    }

    /**
     * Takes a percentage and truncates, so 50 gives 127.
     */
    public static int alphaConvert255(float alpha){
        return (int) (alpha * 255 / 100);
    }

    public static float alphaConvertZero2One(float alpha){
        return alpha / 100f;
    }
}
