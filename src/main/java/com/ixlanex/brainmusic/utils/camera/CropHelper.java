package com.ixlanex.brainmusic.utils.camera;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Where cropped pictures go.
 */
public class CropHelper {

    /**
     * A new file uri for one cropped picture, in the app's cache folder "cropped" (a new name each
     * call, so an earlier picture is not overwritten).
     */
    public static Uri generateUri(Context context) {
        File dir = new File(context.getCacheDir(), "cropped");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
