package com.fenroren.commonlib.utils;

import android.graphics.Color;

import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;

import java.util.List;

/**
 * 描述: 颜色工具类
 */
public class ColorUtils {
    private static final int defaultColor = Color.parseColor("#aeaeb8");
    private static final int defaultColor_dark = Color.parseColor("#504e57");
    /**
     * 通过原色和透明度生成一个带透明度的新颜色
     *
     * @param color        原色
     * @param transparency 透明度，取值范围从0~1，0为完全透明，1为完全不透明
     * @return 带透明度的颜色
     */
    public static int getAlphaColor(int color, float transparency) {
        // Transparency 0..1 maps to alpha 0..255, and the source colour's own alpha is dropped.
        // For example, 0.5 gives Math.round(127.5) = 128.
        int a = Math.round(255 * transparency);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

    /**
     * 以各自的权重混合三种颜色，得到一个混合色
     *
     * @param color1    颜色1
     * @param color2    颜色2
     * @param color3    颜色3
     * @param hasColor1 是否有颜色1
     * @param hasColor2 是否有颜色2
     * @param hasColor3 是否有颜色3
     * @param weight1   颜色1的权重
     * @param weight2   颜色2的权重
     * @param weight3   颜色3的权重
     * @return 混合颜色
     */
    public static int countColor(int color1, int color2, int color3, boolean hasColor1, boolean hasColor2, boolean hasColor3, float weight1, float weight2, float weight3) {
       return countColor(color1,color2,color3,hasColor1,hasColor2,hasColor3,weight1,weight2,weight3,false);
    }

    /**
     * isDark only chooses the fallback used when no colour is present. A single present colour is
     * returned as is, whatever its weight.
     */
    public static int countColor(int color1, int color2, int color3, boolean hasColor1, boolean hasColor2, boolean hasColor3, float weight1, float weight2, float weight3,boolean isDark) {
        if (!hasColor1 && !hasColor2 && !hasColor3) {
            return isDark ? defaultColor_dark : defaultColor;
        }

        if (hasColor1 && !(hasColor2 || hasColor3)) {
            return color1;
        }
        if (hasColor2 && !(hasColor1 || hasColor3)) {
            return color2;
        }
        if (hasColor3 && !(hasColor1 || hasColor2)) {
            return color3;
        }
        // When the colours that carry weight are all equal, that colour is returned unchanged, so
        // per-channel rounding in the weighted sum cannot shift it.
        if ((hasColor1 && hasColor2 && (!hasColor3 || weight3 == 0) && color1 == color2)
                || (hasColor1 && hasColor3 && (!hasColor2 || weight2 == 0) && color1 == color3)
                || (hasColor3 && hasColor2 && (!hasColor1 || weight1 == 0) && color3 == color2)
                || hasColor1 && hasColor2 && hasColor3 && (color1 == color2 && color2 == color3)) {
            // All colours that carry weight here are equal, so the first present one stands for
            // them all, unless it has zero weight and differs from the other two.
            if (hasColor1 && !(hasColor2 && hasColor3 && weight1 == 0 && color2 == color3 && color1 != color2)) {
                return color1;
            }
            if (hasColor2) {
                return color2;
            }
            if (hasColor3) {
                return color3;
            }
        }
        if (!(hasColor1 && weight1 > 0) && !(hasColor2 && weight2 > 0) && !(hasColor3 && weight3 > 0)) {
            return defaultColor;
        }

        // Only present colours count toward the total, so their weights are normalised. With
        // weights 1 and 3 and reds 200 and 40, the shares are 0.25 and 0.75 and red is 50 + 30 =
        // 80.
        float totalWeight = (hasColor1 ? weight1 : 0) + (hasColor2 ? weight2 : 0) + (hasColor3 ? weight3 : 0);
        // Each term is rounded before summing, so a channel can be off by one from the exact
        // weighted mean.
        int r = (hasColor1 ? Math.round(Color.red(color1) * (weight1 / totalWeight)) : 0)
                + (hasColor2 ? Math.round(Color.red(color2) * (weight2 / totalWeight)) : 0)
                + (hasColor3 ? Math.round(Color.red(color3) * (weight3 / totalWeight)) : 0);
        int g = (hasColor1 ? Math.round(Color.green(color1) * (weight1 / totalWeight)) : 0)
                + (hasColor2 ? Math.round(Color.green(color2) * (weight2 / totalWeight)) : 0)
                + (hasColor3 ? Math.round(Color.green(color3) * (weight3 / totalWeight)) : 0);
        int b = (hasColor1 ? Math.round(Color.blue(color1) * (weight1 / totalWeight)) : 0)
                + (hasColor2 ? Math.round(Color.blue(color2) * (weight2 / totalWeight)) : 0)
                + (hasColor3 ? Math.round(Color.blue(color3) * (weight3 / totalWeight)) : 0);

        // The result is always fully opaque; input alpha is ignored.
        return Color.rgb(
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255)
        );
    }

    /**
     * countColor with the theme's fallback (isDark) for when nothing plays.
     */
    public static int countColor2(int color1, int color2, int color3, boolean hasColor1, boolean hasColor2, boolean hasColor3, float weight1, float weight2, float weight3, boolean isDark) {
        return countColor(color1, color2, color3, hasColor1, hasColor2, hasColor3, weight1, weight2, weight3, isDark);
    }

    /**
     * The colour of a noise group: the colours of its first three layers, each weighted by its
     * volume (a layer without a colour, or with an unreadable one, is left out; with none the
     * theme-less fallback).
     */
    public static int getNoiseColor(CoMediaItem item) {
        int[] colors = new int[3];
        boolean[] has = new boolean[3];
        float[] weights = new float[3];
        List<CellMediaItem> cells = item == null ? null : item.getCellMediaItems();
        for (int i = 0; cells != null && i < 3 && i < cells.size(); i++) {
            CellMediaItem cell = cells.get(i);
            if (cell == null || cell.getColor() == null) {
                continue;
            }
            try {
                colors[i] = Color.parseColor(cell.getColor());
                has[i] = true;
                weights[i] = cell.getVolume();
            } catch (IllegalArgumentException e) {
                has[i] = false;
            }
        }
        return countColor(colors[0], colors[1], colors[2], has[0], has[1], has[2], weights[0], weights[1], weights[2]);
    }
}
