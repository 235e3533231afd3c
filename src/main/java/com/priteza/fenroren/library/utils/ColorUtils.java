/*
 * Picks one display color for up to three playing tracks. With no track playing it gives gray, and
 * a single playing track gives its own color. Two or three matching colors short-cut to that
 * color. Otherwise each RGB channel is a volume-weighted mix of the playing tracks' colors.
 */
package com.priteza.fenroren.library.utils;

import android.graphics.Color;

/**
 * @explain: 计算一组颜色的平均色值
 */
public class ColorUtils {

    private final static int defaultColor = Color.parseColor("#666666");

    /**
     * 计算3个颜色平均色
     */
    public synchronized static int countColor(int color1, int color2, int color3, boolean isPlay1, boolean isPlay2, boolean isPlay3, float volume1, float volume2, float volume3) {

        if (!isPlay1 && !isPlay2 && !isPlay3) {
            //当都没有播放的时候
            return defaultColor;
        }

        // False only when track 1 plays alone, which the else branch returns.
        if (!isPlay1 || isPlay2 || isPlay3) {
            //当单独播放2的时候
            if (isPlay2 && !isPlay1 && !isPlay3) {
                return color2;
            }
            //当单独播放3的时候
            if (isPlay3 && !isPlay1 && !isPlay2) {
                return color3;
            }
        } else {
            //当单独播放1的时候
            return color1;
        }

        //2者颜色相同、其余没有播放或音量为0 直接返回颜色值
        if ((isPlay1 && isPlay2 && (!isPlay3 || volume3 == 0f) && color1 == color2)//1、2 颜色同。除1、2外其他未播放或者音量为0
                || (isPlay1 && isPlay3 && (!isPlay2 || volume2 == 0f) && color1 == color3)  //1、3 颜色同。除1、3外其他未播放或者音量为0
                || (isPlay3 && isPlay2 && (!isPlay1 || volume1 == 0f) && color3 == color2)  //2、3 颜色同。除2、3外其他未播放或者音量为0
                ) {
            // Skips color1 when all three play, track 1 is silent, and tracks 2 and 3 share a
            // color that differs from it; that case returns color2.
            if (isPlay1 && !(isPlay2 && isPlay3 && volume1 == 0f && color2 == color3 && color1 != color2)) return color1;
            if (isPlay2) return color2;
            if (isPlay3) return color3;
        } else if ((isPlay1 && isPlay2 && isPlay3 && color1 == color2 && color2 == color3)) {
            //全部播放且同色
            if (isPlay1) return color1;
            if (isPlay2) return color2;
            if (isPlay3) return color3;
        }

        //声音混合，根据音量的大小，颜色分别占比
        int finalColor = defaultColor;
        // Only playing tracks enter the volume test and the total.
        if ((isPlay1 && volume1 > 0) || (isPlay2 && volume2 > 0) || (isPlay3 && volume3 > 0)) {
            // Stopped tracks add nothing, so the weights of the playing tracks sum to 1.
            float totalVolume = 0;
            totalVolume += isPlay1 ? volume1 : 0;
            totalVolume += isPlay2 ? volume2 : 0;
            totalVolume += isPlay3 ? volume3 : 0;

            // Example: color1 red 200 at volume 0.5 and color2 red 100 at volume 0.5, with track 3
            // stopped, give 100 + 50 = 150.
            int colorRed =
                    (isPlay1 ? Math.round(Color.red(color1) * (volume1 / totalVolume)) : 0) +
                            (isPlay2 ? Math.round(Color.red(color2) * (volume2 / totalVolume)) : 0) +
                            (isPlay3 ? Math.round(Color.red(color3) * (volume3 / totalVolume)) : 0);

            int colorGreen =
                    (isPlay1 ? Math.round(Color.green(color1) * (volume1 / totalVolume)) : 0) +
                            (isPlay2 ? Math.round(Color.green(color2) * (volume2 / totalVolume)) : 0) +
                            (isPlay3 ? Math.round(Color.green(color3) * (volume3 / totalVolume)) : 0);

            int colorBlue =
                    (isPlay1 ? Math.round(Color.blue(color1) * (volume1 / totalVolume)) : 0) +
                            (isPlay2 ? Math.round(Color.blue(color2) * (volume2 / totalVolume)) : 0) +
                            (isPlay3 ? Math.round(Color.blue(color3) * (volume3 / totalVolume)) : 0);

            // Rounding each share separately can push a sum to 256, hence the clamp.
            finalColor = Color.rgb(Math.min(colorRed, 255), Math.min(colorGreen, 255), Math.min(colorBlue, 255));
        }

        // Stays gray when no playing track has a volume above 0.
        return finalColor;
    }
}
