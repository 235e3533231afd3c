/*
 * Glide transformation that cuts the centred square out of the source, paints it as a circle
 * through a bitmap shader, and can stroke a coloured ring along its edge. Border width and colour
 * are the only state and feed equals, hashCode and the disk cache key, so each width/colour pair
 * is cached separately.
 */
package com.fenroren.commonlib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: the image's centre square cut to a circle, with a ring of the given width
 * and colour drawn on its edge (avatars).
 */
public class GlideCircleBorderTransform extends BitmapTransformation {

    private static final byte[] ID = "GlideCircleBorderTransform".getBytes(Charset.forName("UTF-8"));

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleBorderTransform(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // Takes the largest centred square: a 300×200 source gives size 200 with offsets x 50, y
        // 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // A zero or negative width draws no ring.
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centred on its circle, so the radius shrinks by half the width to keep
            // the ring inside the bitmap: size 100 and width 4 give radius 48, painting from 46 to
            // 50.
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Width and colour are written as text; for example, width 4 and opaque white (colour int
        // -1) give "4.0/-1".
        messageDigest.update((borderWidth + "/" + borderColor).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleBorderTransform
                && ((GlideCircleBorderTransform) o).borderWidth == borderWidth
                && ((GlideCircleBorderTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (GlideCircleBorderTransform.class.getName() + borderWidth + "/" + borderColor).hashCode();
    }
}
