// Stand-in for apng-view (com.github.sahasbhop, not served): passes a load's outcome to the callback.
package com.github.sahasbhop.apngview.assist;

import android.content.Context;
import android.net.Uri;
import android.view.View;

/**
 * Turns completion into onLoadFinish(true) and failure into onLoadFinish(false), skipping a null
 * callback.
 */
public class ApngImageLoadingListener {
    private final ApngImageLoaderCallback callback;

    public ApngImageLoadingListener(Context context, Uri uri, ApngImageLoaderCallback callback) {
        this.callback = callback;
    }

    public void onLoadingComplete(String imageUri, View view) {
        if (callback != null) callback.onLoadFinish(true, imageUri, view);
    }

    public void onLoadingFailed(String imageUri, View view) {
        if (callback != null) callback.onLoadFinish(false, imageUri, view);
    }
}
