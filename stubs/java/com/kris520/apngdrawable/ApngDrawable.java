// Stand-in for the kris520 APNG library (not served): shows the picture's default frame and plays
// for the duration its animation chunks give (acTL plays, fcTL delays), numPlays times (0: until
// stopped), firing start, repeat and end. Frames are not decoded.
package com.kris520.apngdrawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

public class ApngDrawable extends BitmapDrawable implements Animatable {
    private final long mCycleMs;
    private int mNumPlays, mPlayed;
    private boolean mRunning;
    private ApngPlayListener mPlayListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCycleEnd = new Runnable() {
        @Override
        public void run() {
            mPlayed++;
            if (mNumPlays > 0 && mPlayed >= mNumPlays) {
                stop();
                return;
            }
            if (mPlayListener != null) mPlayListener.onAnimationRepeat(ApngDrawable.this);
            mHandler.postDelayed(this, mCycleMs);
        }
    };

    /** png: the file's bytes, read for its animation chunks. */
    public ApngDrawable(Resources res, Bitmap bitmap, byte[] png) {
        super(res, bitmap);
        long cycle = 0;
        int plays = 1;
        for (int at = 8; png != null && at + 8 <= png.length; ) {
            int length = readInt(png, at);
            String type = new String(png, at + 4, 4);
            int data = at + 8;
            if (type.equals("acTL") && data + 8 <= png.length) plays = readInt(png, data + 4);
            if (type.equals("fcTL") && data + 24 <= png.length) {
                int num = (png[data + 20] & 0xFF) << 8 | (png[data + 21] & 0xFF);
                int den = (png[data + 22] & 0xFF) << 8 | (png[data + 23] & 0xFF);
                cycle += num * 1000L / (den == 0 ? 100 : den);
            }
            if (length < 0) break;
            at = data + length + 4;
        }
        mCycleMs = Math.max(cycle, 1);
        mNumPlays = plays;
    }

    private static int readInt(byte[] b, int at) {
        return (b[at] & 0xFF) << 24 | (b[at + 1] & 0xFF) << 16 | (b[at + 2] & 0xFF) << 8 | (b[at + 3] & 0xFF);
    }

    public void setPlayListener(ApngPlayListener playListener) {
        mPlayListener = playListener;
    }

    public void setNumPlays(int numPlays) {
        mNumPlays = numPlays;
    }

    public int getBaseWidth() {
        return getBitmap().getWidth();
    }

    public int getBaseHeight() {
        return getBitmap().getHeight();
    }

    @Override
    public void start() {
        if (mRunning) return;
        mRunning = true;
        mPlayed = 0;
        if (mPlayListener != null) mPlayListener.onAnimationStart(this);
        mHandler.postDelayed(mCycleEnd, mCycleMs);
    }

    @Override
    public void stop() {
        if (!mRunning) return;
        mRunning = false;
        mHandler.removeCallbacks(mCycleEnd);
        if (mPlayListener != null) mPlayListener.onAnimationEnd(this);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }
}
