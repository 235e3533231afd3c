// Stand-in for BlurKit (io.alterac.blurkit, not served): a frame whose background is a blurred copy
// of what lies behind it, refreshed while running.
package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Replaces the background with a blurred copy of the root view, drawn with this layout hidden, at
 * a fixed 0.12 scale and radius 10, refreshed every 100 ms until pauseBlur, detach or the first
 * refresh after lockView.
 */
public class BlurLayout extends FrameLayout {
    private boolean mRunning, mLocked;
    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            updateBlur();
            if (!mLocked) postDelayed(this, 100);
        }
    };

    public BlurLayout(Context context) {
        this(context, null);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startBlur() {
        mRunning = true;
        removeCallbacks(mUpdate);
        post(mUpdate);
    }

    public void pauseBlur() {
        mRunning = false;
        removeCallbacks(mUpdate);
    }

    /** Keeps the current blurred picture; no further updates. */
    public void lockView() {
        mLocked = true;
    }

    private void updateBlur() {
        View root = getRootView();
        if (root == this || getWidth() == 0 || getHeight() == 0) return;
        float scale = 0.12f;
        int[] at = new int[2], rootAt = new int[2];
        getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, (int) (getWidth() * scale)), Math.max(1, (int) (getHeight() * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.scale(scale, scale);
        canvas.translate(rootAt[0] - at[0], rootAt[1] - at[1]);
        int visibility = getVisibility();
        setVisibility(INVISIBLE);
        root.draw(canvas);
        setVisibility(visibility);
        setBackground(new BitmapDrawable(getResources(), BlurKit.getInstance().blur(bmp, 10)));
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseBlur();
        super.onDetachedFromWindow();
    }
}
