/*
 * Loads three typefaces from the app's assets on first request and keeps each in a static field.
 * Later calls return the same Typeface and ignore the Context passed in, since only the first call
 * reads the assets.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Typeface;

public class FontCustom {
    static String NotoSerif = "fonts/NotoSerif-Regular.ttf";
    //Bebas-Regular
    static String  fontBebas = "fonts/Bebas-Regular.ttf";
    static String iconFont = "fonts/iconfonts.ttf";
    /**
     * These stay null until the matching method runs once.
     */
    static Typeface tfNum;
    static Typeface tfBebas;
    static Typeface tfIcon;

    public static Typeface setRadioVolFont(Context context) {
        if (tfNum == null) {
            tfNum = Typeface.createFromAsset(context.getAssets(), NotoSerif);
        }
        return tfNum;
    }

    public static Typeface setBebasFont(Context context) {
        if (tfBebas == null) {
            tfBebas = Typeface.createFromAsset(context.getAssets(), fontBebas);
        }
        return tfBebas;
    }

    public static Typeface setIconFont(Context context) {
        if (tfIcon == null) {
            tfIcon = Typeface.createFromAsset(context.getAssets(), iconFont);
        }
        return tfIcon;
    }
}
