/*
 * Reads the colour of the first given theme attribute, falling back to transparent, and recycles
 * the TypedArray before returning.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class ResourceUtils {

    public static int getColorsAttr(Context context, int...attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs);
        int color = ta.getColor(0,context.getResources().getColor(android.R.color.transparent));
        ta.recycle();
        return color;
    }
}
