package com.fenroren.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Blurs and scales bitmaps: a box blur run three times (close to a gaussian blur).
 */
public class FastBlur {

    /**
     * A blurred copy of the bitmap; radius in pixels (at most 25). Null in, null out.
     */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int r = Math.max(1, Math.min(25, radius));
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, w, h, r, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /**
     * Blurs on an io thread and shows the result in the view on the main thread; a null bitmap
     * leaves the view as it is.
     */
    public static void asycBlur(Context context, Bitmap source, int radius, ImageView view) {
        if (source == null) {
            return;
        }
        CommonUtils.warpRxsub(emitter -> {
            emitter.onNext(blur(context, source, radius));
            emitter.onComplete();
        }, (Consumer<Bitmap>) view::setImageBitmap);
    }

    /**
     * The bitmap scaled to the given size. Null in, null out.
     */
    public static Bitmap zoomImage(Bitmap source, double newWidth, double newHeight) {
        if (source == null || newWidth <= 0 || newHeight <= 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) (newWidth / source.getWidth()), (float) (newHeight / source.getHeight()));
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
