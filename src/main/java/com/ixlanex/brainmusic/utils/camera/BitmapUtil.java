package com.ixlanex.brainmusic.utils.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Bitmaps of a given size from resources.
 */
public class BitmapUtil {

    /**
     * The drawable (or picture) resId drawn into a width x height bitmap; null when there is none.
     */
    public static Bitmap getBitmap(Context context, int resId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), resId);
            return decoded == null ? null : Bitmap.createScaledBitmap(decoded, width, height, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
