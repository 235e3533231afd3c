package com.priteza.fenroren.library.utils;

import android.content.Context;

/**
 * Resource ids by name (names the server sends); 0 when there is no such resource.
 */
public class ResourceUtil {

    public static int getMipMapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
