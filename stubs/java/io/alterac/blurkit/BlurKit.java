// Stand-in for BlurKit (io.alterac.blurkit, not served): a box blur on the CPU.
package io.alterac.blurkit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BlurKit {
    private static final BlurKit INSTANCE = new BlurKit();

    public static BlurKit getInstance() {
        return INSTANCE;
    }

    /** Blurs the bitmap in place (a copy if it is immutable) and returns it. */
    public Bitmap blur(Bitmap src, int radius) {
        Bitmap bmp = src.isMutable() && src.getConfig() == Bitmap.Config.ARGB_8888 ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        int w = bmp.getWidth(), h = bmp.getHeight(), r = Math.max(1, Math.min(radius, 25));
        int[] px = new int[w * h], tmp = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        pass(px, tmp, w, h, r, 1, w);
        pass(tmp, px, h, w, r, w, 1);
        bmp.setPixels(px, 0, w, 0, 0, w, h);
        return bmp;
    }

    /** Draws the view scaled by downscaleFactor and blurs the result. */
    public Bitmap fastBlur(View src, int radius, float downscaleFactor) {
        int w = Math.max(1, (int) (src.getWidth() * downscaleFactor)), h = Math.max(1, (int) (src.getHeight() * downscaleFactor));
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.scale(downscaleFactor, downscaleFactor);
        src.draw(canvas);
        return blur(bmp, radius);
    }

    // One running-average pass along lines of length len (step) repeated lines times (lineStep).
    private static void pass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    rr += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
                out[base + i * step] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
