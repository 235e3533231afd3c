package com.priteza.fenroren.library.utils;

public class EmojiUtils {

    /**
     * True when the text holds an emoji: a code point outside the basic plane, or one of the
     * symbol and dingbat blocks.
     */
    public static boolean isContainEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2300 && cp <= 0x23FF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF) || cp == 0x3030 || cp == 0x303D || (cp >= 0xFE00 && cp <= 0xFE0F)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
