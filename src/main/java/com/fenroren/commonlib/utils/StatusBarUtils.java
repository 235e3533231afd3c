package com.fenroren.commonlib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The shared library's status bar helpers (transparent bar, light or dark icons, bar height)
 * under the name the commonlib callers use.
 */
public class StatusBarUtils extends com.priteza.fenroren.library.utils.StatusBarUtils {

    /**
     * Lays the activity's content under a transparent status bar (the player's full-screen
     * background); false when the window can't be changed.
     */
    public static boolean setImmersiveMode(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        return true;
    }
}
