/*
 * Holds the app's storage locations. One constant path is fixed when the class loads, while the
 * method paths are rebuilt on every call from BaseApplicationLike's root path. Photos go under the
 * public DCIM directory instead. Callers get each path with a trailing slash, ready for a file
 * name to be appended.
 */
package com.ixlanex.brainmusic.config;

import android.os.Environment;

import com.ixlanex.brainmusic.base.BaseApplicationLike;

public class StressConfig {
    /**
     * Evaluated once, at class initialisation, from the external storage root. Unlike
     * AUDIO_ROOT_PATH(), it does not follow BaseApplicationLike's root path.
     */
    public static final String AUDIO_ROOT_PATH_OLD = Environment.getExternalStorageDirectory() + "/tinysleep/audio/";

    public static final String URL_APP_ICON_IMG_LIIKE = "https://res.cdn.example/music/ic_launcher-NST1RHzTvaGQEPP0Dcm9.png";
    /**
     * Needs BaseApplicationLike.getInstance() to be set when called, since the root path is
     * fetched fresh each time.
     */
    public static String AUDIO_ROOT_PATH() {
        return BaseApplicationLike.getInstance().getRootPath() + "/tinysleep/audio/";
    }
    public static String SCREEN_SHOT_ROOT_PATH() {
        return BaseApplicationLike.getInstance().getRootPath() + "/tinysleep/ScreenShot/";
    }
    public static String CACHE_ROOT_PATH(){
        return BaseApplicationLike.getInstance().getRootPath() + "/tinysleep/cache/";
    }
    public static String SAVE_PHOTO_PATH(){
        // Resolves to a fixed subfolder inside the shared DCIM directory, not the app root, so
        // saved photos are kept apart from audio and cache files.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/FenroRen/";
    }
    @Deprecated
    public static String getScreenShotName(){
        // Appends the current time in milliseconds and ".png". For example, at 1000 ms the result
        // is SAVE_PHOTO_PATH() + "1000.png". Two calls within the same millisecond produce the
        // same name.
        return SAVE_PHOTO_PATH() + System.currentTimeMillis() + ".png";
    }
}
