package com.fenroren.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;

/**
 * The picture blurred backgrounds start from: a snapshot of the previous screen, kept in the cache
 * folder.
 */
public class GaussianBlurUtils {

    private static final String TEMP_FILE = "gaussian_blur_temp.jpg";

    public static String getTempFilePath(Context context) {
        return new File(context.getCacheDir(), TEMP_FILE).getAbsolutePath();
    }

    /**
     * The saved snapshot, or a small dark picture when there is none.
     */
    public static Bitmap buildInstantaneousBitmap(Context context) {
        File file = new File(getTempFilePath(context));
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0x16, 0x17, 0x31));
        }
        return bitmap;
    }
}
