/*
 * Shared base for the toast styles: it stores the message and theme flag, and creates the platform
 * Toast that subclasses later show or cancel.
 */
package com.fenroren.commonlib.utils.toast;

import android.view.View;
import android.widget.Toast;

import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;

public abstract class BaseToast {
    protected Toast toast;
    protected boolean isDark;
    protected String msg;

    public BaseToast(String msg) {
        this(msg, DarkThemeUtils.isDark());
    }

    public BaseToast(String msg, boolean isDark) {
        this.isDark = isDark;
        this.msg = msg;
        // Created once per instance with the application context and short duration; the styled
        // subclasses replace its view on each show.
        toast = Toast.makeText(ContextUtils.getApp().getApplicationContext(), msg, Toast.LENGTH_SHORT);
    }

    public View createView() {
        return null;
    }
}
