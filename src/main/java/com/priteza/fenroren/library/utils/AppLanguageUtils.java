/*
 * Turns a stored language choice into a Locale and applies it in one of two ways.
 * changeAppLanguage rewrites the given context's resources in place. attachBaseContext instead
 * builds a new context from a copied configuration. Both go through localeOf, so their locale
 * choice is the same.
 */
package com.priteza.fenroren.library.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's own language: "zh", "en", ... or "system.auto" (or empty) for the system's.
 */
public class AppLanguageUtils {

    public static void changeAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(localeOf(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Context attachBaseContext(Context context, String language) {
        // Copying the configuration leaves the passed context's resources unchanged; only the
        // returned context carries the new locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(localeOf(language));
        return context.createConfigurationContext(configuration);
    }

    static Locale localeOf(String language) {
        if (TextUtils.isEmpty(language) || "system.auto".equals(language)) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        // An underscore form such as "zh_TW" becomes the tag "zh-TW" before it is parsed.
        return Locale.forLanguageTag(language.replace('_', '-'));
    }
}
