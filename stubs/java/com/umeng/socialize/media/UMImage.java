// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): an image to share, from a URL, a file,
// a bitmap or a resource. Shares end cancelled here, so the image is only held.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object source;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, File file) {
        source = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
