/*
 * Input filter that caps text at maxLength units, where Han characters, CJK symbols and
 * punctuation, and fullwidth forms count 2 and other chars count 1.
 */
package com.priteza.fenroren.library.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits text to maxLength units where a CJK character counts 2 and any other character 1.
 */
public class NameLengthFilter implements InputFilter {

    private final int maxLength;

    public NameLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // These are the units of the text that stays on either side of the replaced range
        // dstart..dend.
        int kept = length(dest, 0, dstart) + length(dest, dend, dest.length());
        int room = maxLength - kept;
        int i = start;
        for (; i < end; i++) {
            int w = width(source.charAt(i));
            if (w > room) {
                break;
            }
            room -= w;
        }
        // Null accepts the whole insertion; otherwise only the longest prefix that fits is kept.
        // With 6 units of room, "中文中文" keeps "中文中".
        if (i == end) {
            return null;
        }
        return source.subSequence(start, i);
    }

    private static int length(CharSequence s, int from, int to) {
        int n = 0;
        for (int i = from; i < to; i++) {
            n += width(s.charAt(i));
        }
        return n;
    }

    private static int width(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN || (c >= 0x3000 && c <= 0x303F)
                || (c >= 0xFF00 && c <= 0xFFEF) ? 2 : 1;
    }
}
