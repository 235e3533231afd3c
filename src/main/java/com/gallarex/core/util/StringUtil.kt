package com.gallarex.core.util

object StringUtil {
    // Treats null, empty and text made only of chars <= ' ' as null
    fun isNull(dian: String?): Boolean {
        // Tabs, newlines and other control chars count as blank; Unicode spaces above ' ' do not.
        if (dian == null || dian.trim { it <= ' ' }.isEmpty()) {
            return true
        }
        return false
    }
}
