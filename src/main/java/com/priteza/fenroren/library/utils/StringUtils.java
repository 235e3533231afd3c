package com.priteza.fenroren.library.utils;

/**
 * Small string checks used with server text.
 */
public class StringUtils {

    /**
     * True for null, "" and the text "null".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isHave(String str, String part) {
        return str != null && part != null && str.contains(part);
    }

    /**
     * JSON that was stored as a JSON string (quoted, with escaped quotes and backslashes) back to
     * plain JSON.
     */
    public static String regularJsonStr(String json) {
        if (json == null) {
            return null;
        }
        String s = json.trim();
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            s = s.substring(1, s.length() - 1);
        }
        return s.replace("\\\"", "\"").replace("\\\\", "\\");
    }
}
