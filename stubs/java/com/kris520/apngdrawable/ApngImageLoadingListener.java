// Stand-in for the kris520 APNG library (not served): on a load, shows the drawable in the view and
// plays it with the play listener.
package com.kris520.apngdrawable;

import android.widget.ImageView;

public class ApngImageLoadingListener {
    private final ApngPlayListener mPlayListener;

    public ApngImageLoadingListener(ApngPlayListener playListener) {
        mPlayListener = playListener;
    }

    public void onLoadSuccess(String imageUri, ImageView view, ApngDrawable drawable) {
        drawable.setPlayListener(mPlayListener);
        view.setImageDrawable(drawable);
        drawable.start();
    }

    public void onLoadFailed(String imageUri, ImageView view) {
    }
}
