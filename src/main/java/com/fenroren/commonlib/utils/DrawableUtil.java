/*
 * Builds rounded GradientDrawable backgrounds: a solid fill, a two-colour gradient, a filled
 * stroke and a stroke only. Each sets alpha only when it is below 1, converting it to 0–255 by
 * truncation, and then applies the corner radius. The int-radius overloads cast the radius and
 * delegate to the float versions.
 */
package com.fenroren.commonlib.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtil {

    public static Drawable getRadiusDrawable(float radius, int color,float alpha) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(color);
        // An alpha of 1 or more leaves the drawable's alpha untouched; 0.5 becomes (int) 127.5 =
        // 127.
        if (alpha < 1) {
            int newAlpha = (int) (255 * alpha);
            gd.setAlpha(newAlpha);
        }
        gd.setCornerRadius(radius);
        return gd;
    }

    public static Drawable getRadiusGradientDrawable(float radius, int startColor, int endColor) {
        // Passes a null orientation, which becomes TOP_BOTTOM, and alpha 1, so no alpha is set.
        return getRadiusGradientDrawable(radius, null, startColor, endColor, 1);
    }

    public static Drawable getRadiusGradientDrawable(float radius, int startColor, int endColor, float alpha) {
        return getRadiusGradientDrawable(radius, null, startColor, endColor, alpha);
    }

    public static Drawable getRadiusGradientDrawable(float radius, GradientDrawable.Orientation orientation, int startColor, int endColor, float alpha) {
        if (orientation == null) {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        }
        int[] colors = new int[]{startColor, endColor};
        // The gradient runs from startColor to endColor along the given orientation.
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        if (alpha < 1) {
            int newAlpha = (int) (255 * alpha);
            gradientDrawable.setAlpha(newAlpha);
        }
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    public static Drawable getRadiusStrokeDrawable(float radius, int backgroundColor, int strokeWidth, int strokeColor,float alpha){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(strokeWidth, strokeColor);
        // Fills with backgroundColor inside the stroke, unlike the four-argument stroke overload,
        // which sets no fill colour.
        gd.setColor(backgroundColor);
        if (alpha < 1) {
            int newAlpha = (int) (255 * alpha);
            gd.setAlpha(newAlpha);
        }
        gd.setCornerRadius(radius);
        return gd;
    }


    /**
     * The argument order differs from the filled overload: alpha comes before strokeWidth, and
     * there is no background colour.
     */
    public static Drawable getRadiusStrokeDrawable(float radius, int strokeColor,float alpha,int strokeWidth){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(strokeWidth, strokeColor);
        if (alpha < 1) {
            int newAlpha = (int) (255 * alpha);
            gd.setAlpha(newAlpha);
        }
        gd.setCornerRadius(radius);
        return gd;
    }

    // The same drawables with the radius in whole pixels (as ScreenUtil.getDp and ConverUtils.dp2px give it).

    public static Drawable getRadiusDrawable(int radius, int color, float alpha) {
        // The float cast is what sends this call to the float overload. Without it, the int
        // overload would resolve to itself and recurse without end.
        return getRadiusDrawable((float) radius, color, alpha);
    }

    public static Drawable getRadiusGradientDrawable(int radius, int startColor, int endColor) {
        return getRadiusGradientDrawable((float) radius, startColor, endColor);
    }

    public static Drawable getRadiusGradientDrawable(int radius, int startColor, int endColor, float alpha) {
        return getRadiusGradientDrawable((float) radius, startColor, endColor, alpha);
    }

    public static Drawable getRadiusStrokeDrawable(int radius, int backgroundColor, int strokeWidth, int strokeColor, float alpha) {
        return getRadiusStrokeDrawable((float) radius, backgroundColor, strokeWidth, strokeColor, alpha);
    }

    public static Drawable getRadiusStrokeDrawable(int radius, int strokeColor, float alpha, int strokeWidth) {
        return getRadiusStrokeDrawable((float) radius, strokeColor, alpha, strokeWidth);
    }
}
