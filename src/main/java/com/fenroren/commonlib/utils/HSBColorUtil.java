/*
 * Converts colours between 0–255 RGB channels and HSB floats. HSBtoRGB splits the hue circle into
 * six sectors and builds each channel from the brightness and three derived levels, and RGBtoHSB
 * works back from the largest and smallest channel.
 */
package com.fenroren.commonlib.utils;

/**
 * Conversions between RGB and the HSB (hue, saturation, brightness) model, each of h, s, b in 0..1.
 */
public class HSBColorUtil {

    /**
     * An opaque ARGB color.
     */
    public static int HSBtoRGB(float hue, float saturation, float brightness) {
        int r = 0, g = 0, b = 0;
        if (saturation == 0) {
            r = g = b = (int) (brightness * 255.0f + 0.5f);
        } else {
            // Keeps only the fractional part of hue and scales it to a sector from 0 to 6; for
            // example, hue 1.25 gives h 1.5, which is sector 1 with f 0.5.
            float h = (hue - (float) Math.floor(hue)) * 6.0f;
            float f = h - (float) Math.floor(h);
            float p = brightness * (1.0f - saturation);
            float q = brightness * (1.0f - saturation * f);
            float t = brightness * (1.0f - (saturation * (1.0f - f)));
            // The default case also takes sector 5. For example, hue 0, saturation 1 and
            // brightness 1 give p 0, q 1 and t 0, so red is 255 and the result is 0xFFFF0000.
            switch ((int) h) {
                case 0: r = (int) (brightness * 255.0f + 0.5f); g = (int) (t * 255.0f + 0.5f); b = (int) (p * 255.0f + 0.5f); break;
                case 1: r = (int) (q * 255.0f + 0.5f); g = (int) (brightness * 255.0f + 0.5f); b = (int) (p * 255.0f + 0.5f); break;
                case 2: r = (int) (p * 255.0f + 0.5f); g = (int) (brightness * 255.0f + 0.5f); b = (int) (t * 255.0f + 0.5f); break;
                case 3: r = (int) (p * 255.0f + 0.5f); g = (int) (q * 255.0f + 0.5f); b = (int) (brightness * 255.0f + 0.5f); break;
                case 4: r = (int) (t * 255.0f + 0.5f); g = (int) (p * 255.0f + 0.5f); b = (int) (brightness * 255.0f + 0.5f); break;
                default: r = (int) (brightness * 255.0f + 0.5f); g = (int) (p * 255.0f + 0.5f); b = (int) (q * 255.0f + 0.5f); break;
            }
        }
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Fills hsbvals (or a new array when null) with hue, saturation and brightness and returns it.
     */
    public static float[] RGBtoHSB(int r, int g, int b, float[] hsbvals) {
        if (hsbvals == null) {
            hsbvals = new float[3];
        }
        int cmax = Math.max(r, Math.max(g, b));
        int cmin = Math.min(r, Math.min(g, b));
        float brightness = cmax / 255.0f;
        // A black pixel (cmax 0) gets saturation 0, which avoids a division by zero.
        float saturation = cmax != 0 ? (float) (cmax - cmin) / cmax : 0;
        float hue;
        if (saturation == 0) {
            hue = 0;
        } else {
            float redc = (float) (cmax - r) / (cmax - cmin);
            float greenc = (float) (cmax - g) / (cmax - cmin);
            float bluec = (float) (cmax - b) / (cmax - cmin);
            if (r == cmax) {
                hue = bluec - greenc;
            } else if (g == cmax) {
                hue = 2.0f + redc - bluec;
            } else {
                hue = 4.0f + greenc - redc;
            }
            hue = hue / 6.0f;
            // Hues between magenta and red come out negative here and are wrapped into 0..1. For
            // example, RGB 255,0,128 gives (0.498 − 1)/6 ≈ −0.084, stored as about 0.916.
            if (hue < 0) {
                hue = hue + 1.0f;
            }
        }
        hsbvals[0] = hue;
        hsbvals[1] = saturation;
        hsbvals[2] = brightness;
        return hsbvals;
    }
}
