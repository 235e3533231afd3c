/*
 * Loads four typefaces from the app's assets folder and caches each in a static field, so every
 * caller shares one Typeface object per font file. Each getter builds its typeface on first call
 * and returns the cached object afterwards.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Typeface;

/** 
 * @ClassName: FontCustom
 * @Description: 字体
 */
public class FontCustom {
    /**
     * Asset-relative paths, resolved against the app's assets folder by Typeface.createFromAsset.
     */
    static String fontBebas = "fonts/Bebas-Regular.ttf";
    static String NotoSerif = "fonts/NotoSerif-Regular.ttf";
    /**
     * iconfont
     */
    static String iconFont = "fonts/iconfont.ttf";
    /**
     * iconfont2
     */
    static String iconFont2 = "fonts/iconfont2.ttf";

    static Typeface tfBebas;
    /**
     * Holds the NotoSerif face, which setRadioVolFont serves.
     */
    static Typeface tfNum;
    static Typeface tfIcon;
    static Typeface tfIcon2;

    public static Typeface setRadioVolFont(Context context) {
        if (tfNum == null) {
            // Only the first caller's context is used to load the font; later calls ignore their
            // context and return the cached object.
            tfNum = Typeface.createFromAsset(context.getAssets(), NotoSerif);
        }
        return tfNum;
    }

    /**
     * 获取Bebas-Regular字体
     *
     * @return 返回 Typeface 对象
     */
    public static Typeface setBebasFont(Context context) {
        if (tfBebas == null) {
            tfBebas = Typeface.createFromAsset(context.getAssets(), fontBebas);
        }
        return tfBebas;
    }
    
    /**
     * 获取iconfont字体
     *
     * @return 返回 Typeface 对象
     */
    public static Typeface setIconFont(Context context) {
        if (tfIcon == null) {
            tfIcon = Typeface.createFromAsset(context.getAssets(), iconFont);
        }
        return tfIcon;
    }
    /**
     * 获取iconfont字体2
     *
     * @return 返回 Typeface 对象
     */
    public static Typeface setIconFont2(Context context) {
        if (tfIcon2 == null) {
            tfIcon2 = Typeface.createFromAsset(context.getAssets(), iconFont2);
        }
        return tfIcon2;
    }
}
