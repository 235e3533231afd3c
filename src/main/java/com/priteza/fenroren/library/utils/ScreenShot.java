package com.priteza.fenroren.library.utils;

import android.content.Context;

import com.priteza.fenroren.library.base.FenroRenConfig;

import java.io.File;

/**
 * Where a screenshot to share is saved: a new, time-stamped PNG path (its folder is created).
 */
public class ScreenShot {

    public static String getScreenShotName() {
        return newFile(new File(FenroRenConfig.SCREEN_SHOT_ROOT_PATH));
    }

    /**
     * In the app's own external files (or, without external storage, its files folder).
     */
    public static String getScreenShotName(Context context) {
        File base = context.getExternalFilesDir(null);
        return newFile(new File(base != null ? base : context.getFilesDir(), "ScreenShot"));
    }

    private static String newFile(File dir) {
        dir.mkdirs();
        return new File(dir, "screenshot_" + System.currentTimeMillis() + ".png").getPath();
    }
}
