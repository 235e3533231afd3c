/*
 * Reports whether the device runs API level 23 (Android M) or newer.
 */
package com.fenroren.commonlib.utils;

import android.os.Build;

/**
 * Description: VersionUtil<br>
 */

public class VersionUtil {

  private VersionUtil() {
  }

  public static boolean isAtLeastM() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
