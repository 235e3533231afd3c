/*
 * Strips HTML markup to plain text through Html.fromHtml, choosing the overload by API level; null
 * or empty input yields an empty string.
 */
package com.fenroren.commonlib.utils;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

public class HtmlUtil {
    private HtmlUtil() {
    }

    @SuppressWarnings({"deprecation"})
    public static String fromHtml(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return Html.fromHtml(source).toString();
    }
}
