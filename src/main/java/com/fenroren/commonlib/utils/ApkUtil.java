package com.fenroren.commonlib.utils;

import android.content.ContentResolver;
import android.content.res.Resources;

/**
 * Resources of the app as URIs that image loaders take like any other address.
 */
public class ApkUtil {

    /** android.resource://package/type/name of the resource, e.g. ".../mipmap/default_avatar". */
    public static String getResUriString(int resId) {
        return getResUriString(resId, ContextUtils.getResources());
    }

    public static String getResUriString(int resId, Resources resources) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(resId) + "/"
                + resources.getResourceTypeName(resId) + "/"
                + resources.getResourceEntryName(resId);
    }
}
