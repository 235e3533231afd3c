/*
 * Glide bitmap transformation that redraws an image with rounded corners of a fixed pixel radius.
 * The radius is dp times the system display density, 4 dp by default, and the same radius feeds
 * the disk cache key, equals and hashCode, so Glide treats instances with equal radii as one
 * transformation.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedTransform extends BitmapTransformation {

    private static final String ID = "com.fenroren.commonlib.utils.RoundedTransform";

    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    // 设置弧度大小
    private float radius = 0f;

    public RoundedTransform(Context context, int dp) {
        // Resources.getSystem() supplies the density and the context argument is not read: 6 dp at
        // density 2.75 gives 16.5 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public RoundedTransform(Context context) {
        this(context, 4);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the output keeps the source bitmap's size.
        return roundCrop(pool, toTransform);
    }

    /**
     * The cache key, equals and hashCode include radius. Instances with the same radius count as one
     * transformation for caching.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoundedTransform && ((RoundedTransform) obj).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * -535834592 + Float.floatToIntBits(radius);
    }

    // 圆角裁剪
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A pooled bitmap of the source size is reused when available, otherwise a new one is
        // allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source's pixels inside the rounded rectangle; CLAMP only matters
        // outside the bitmap, which the rectangle never reaches.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
