/*
 * Copies text to the system clipboard as a plain-text clip labelled "text".
 */
package com.priteza.fenroren.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /**
     * Puts text on the clipboard; a null context does nothing.
     */
    public static void copy(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied; a null text is stored as an empty clip.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
