/*
 * transform draws the source into a smaller bitmap taken from Glide's pool. boxBlur then runs pass
 * along rows and then down columns over that bitmap's pixel array and writes the result back.
 * equals, hashCode and updateDiskCacheKey all depend on radius and sampling alone, so Glide can
 * share cached results between instances with the same pair.
 */
package com.fenroren.commonlib.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Scales the image down by sampling, then box-blurs it with the given radius.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.fenroren.commonlib.transformation.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // Sampling below 1 is raised to 1, which avoids dividing by zero in transform and means no
        // shrinking.
        this.sampling = Math.max(1, sampling);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, radius, 1);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Each side is divided with truncation and kept at least 1: a 100x61 image with sampling 4
        // becomes 25x15, and a 3x3 one becomes 1x1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full-size source, drawn at the origin, fill
        // the small bitmap; the filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return boxBlur(bitmap, radius);
    }

    private static Bitmap boxBlur(Bitmap bitmap, int radius) {
        // A radius of 0 or less returns the sampled bitmap unblurred.
        if (radius < 1) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        // Splitting the blur into a horizontal pass into tmp and a vertical pass back into src
        // gives a square box of side 2r+1. Each pixel then costs about 2(2r+1) reads instead of
        // (2r+1) squared.
        pass(src, tmp, w, h, radius, true);
        pass(tmp, src, w, h, radius, false);
        bitmap.setPixels(src, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void pass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts the pixels actually summed;
                // with r of 2, the first pixel averages 3 values and inner ones average 5.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0 to 255; a signed shift would make opaque
                    // pixels negative.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                // Integer division truncates each channel average, and each average is at most
                // 255, so the four channels pack back without overlapping.
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // For radius 5 and sampling 2 this adds 5000 + 20 to the hash of ID.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Appends radius and then sampling as two 4-byte big-endian ints after the ID bytes, so
        // different pairs give different keys.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
    }
}
