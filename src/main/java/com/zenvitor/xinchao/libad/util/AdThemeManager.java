/*
 * Passes a day or night theme switch to the TouTiao integration and then to the Ks integration.
 * The private constructor leaves only the static entry point.
 */
package com.zenvitor.xinchao.libad.util;

import android.content.Context;

import com.zenvitor.xinchao.libad.adv.KsAdvertising;
import com.zenvitor.xinchao.libad.adv.TouTiaoAdvertising;

/**
 * 广告主题管理器
 */
public class AdThemeManager {

    private AdThemeManager() {
    }

    public static void toggleTheme(Context context, boolean isNightTheme) {
        TouTiaoAdvertising.toggleTheme(context, isNightTheme);
        KsAdvertising.toggleTheme(context, isNightTheme);
    }

}
