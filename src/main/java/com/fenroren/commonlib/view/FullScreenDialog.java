/*
 * Dialog that fills the screen. Its transparent theme is picked by the dark-mode flag, it has no
 * title, and each onStart sets a transparent background and a match-parent layout. A sure/cancel
 * listener is stored here for subclasses to call.
 */
package com.fenroren.commonlib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.DarkThemeUtils;

/**
 * 文件描述：全屏显示dialog
 */
public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context) {
        super(context, DarkThemeUtils.isDark() ? R.style.FenroRenThemeDark_Transparent_Dialog : R.style.FenroRenThemeLight_Transparent_Dialog);
        // Window features must be requested before any content is set, so this has to run in the
        // constructor.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }


    @Override
    protected void onStart() {
        // Runs on every show, so the full-screen size and clear background are applied again each
        // time.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Read by the subclasses' buttons at click time.
     */
    protected OnSureOrCancelListener mOnCancelOrSureListener;

    public void setOnSureListener(OnSureOrCancelListener listener) {
        mOnCancelOrSureListener = listener;
    }

    public interface OnSureOrCancelListener {
        void sure(int value);

        void cancel();
    }
}
