/*
 * A Glide BitmapTransformation that paints the source through a clamped shader as an anti-aliased
 * rounded rectangle onto a pooled bitmap of the same size. The radius is converted from dp to
 * pixels once, at construction. That pixel value drives drawing, equality, hash and the disk-cache
 * key, so transforms with the same pixel radius share cache entries.
 */
package com.priteza.fenroren.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: rounds the image's corners by radius dp.
 */
public class RoundedTransform extends BitmapTransformation {

    private final float radius;

    public RoundedTransform(Context context, int radiusDp) {
        // 8 dp at density 2.75 gives a 22 px radius.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The rectangle spans the whole source, so only the corners turn transparent; outWidth and
        // outHeight are not used.
        canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key, so different radii are cached apart.
        messageDigest.update(("RoundedTransform" + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedTransform && ((RoundedTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("RoundedTransform" + radius).hashCode();
    }
}
