/*
 * Glide bitmap transformation that center-crops the image to the requested size, then paints it
 * through a rounded-rectangle path so that only the chosen corners are rounded, all by one shared
 * radius. The radius and the four corner flags are the whole state. equals, hashCode and
 * updateDiskCacheKey all read them, so Glide caches the output of differently configured instances
 * apart.
 */
package com.fenroren.commonlib.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Center-crops the image and rounds the chosen corners with a radius in px.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.fenroren.commonlib.transformation.RoundedCornersTransform";

    private final float radius;
    /**
     * Each corner flag defaults to rounded; a false flag gives that corner radius 0, so it stays
     * square.
     */
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The center crop scales the image to fill outWidth × outHeight and cuts off the overflow,
        // so the path below spans the requested size.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float lt = leftTop ? radius : 0;
        float rt = rightTop ? radius : 0;
        float lb = leftBottom ? radius : 0;
        float rb = rightBottom ? radius : 0;
        Path path = new Path();
        // The radii array holds x/y pairs clockwise from the top-left: top-left, top-right,
        // bottom-right, bottom-left. For example, radius 20 with only the top corners enabled
        // gives {20,20,20,20,0,0,0,0}.
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) return false;
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return radius == other.radius && leftTop == other.leftTop && rightTop == other.rightTop
                && leftBottom == other.leftBottom && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        // The corner flags add the distinct values 1, 2, 4 and 8, and the radius is scaled by 1000
        // so that fractions count. For example, radius 12 with all corners adds 12000 + 15 to the
        // ID hash.
        return ID.hashCode() + (int) (radius * 1000) + (leftTop ? 1 : 0) + (rightTop ? 2 : 0)
                + (leftBottom ? 4 : 0) + (rightBottom ? 8 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The four float bytes plus four flag bytes fill the 8-byte buffer exactly; a new field
        // needs a bigger buffer, or put will overflow.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius)
                .put((byte) (leftTop ? 1 : 0)).put((byte) (rightTop ? 1 : 0))
                .put((byte) (leftBottom ? 1 : 0)).put((byte) (rightBottom ? 1 : 0)).array());
    }
}
