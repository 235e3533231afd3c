// Stand-in for apng-view (com.github.sahasbhop, not served): the picture's default frame, with a
// running flag for start and stop (frames are not decoded).
package com.github.sahasbhop.apngview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ApngDrawable extends BitmapDrawable implements Animatable {
    private boolean mRunning;

    public ApngDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /** The ApngDrawable an ImageView shows, or null. */
    public static ApngDrawable getFromView(View view) {
        if (!(view instanceof ImageView)) return null;
        Drawable d = ((ImageView) view).getDrawable();
        return d instanceof ApngDrawable ? (ApngDrawable) d : null;
    }

    @Override
    public void start() {
        mRunning = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        mRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }
}
