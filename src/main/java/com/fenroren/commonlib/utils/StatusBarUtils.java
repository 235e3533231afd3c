package com.fenroren.commonlib.utils;

/**
 * The shared library's status bar helpers (transparent bar, light or dark icons, bar height)
 * under the name the commonlib callers use.
 */
public class StatusBarUtils extends com.priteza.fenroren.library.utils.StatusBarUtils {
}
