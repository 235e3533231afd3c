package com.fenroren.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    /**
     * The snapshot a screen opened over another one blurs for its background.
     */
    public static String getActivityTransName(Context context) {
        return getTempFilePath(context);
    }

    /**
     * Saves what the activity shows now as the snapshot; nothing while it has no laid-out window.
     */
    public static void saveGaussianBlurPic(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(getTempFilePath(activity))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
