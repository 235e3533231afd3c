/*
 * Shows the message centered on screen in a padded text box whose text color and background
 * drawable follow isDark. show builds a fresh view through createView on every call, attaches it
 * to the Toast made in BaseToast and centers it with no offset. cancel hides that same Toast.
 */
package com.fenroren.commonlib.utils.toast.imp;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.toast.BaseToast;
import com.fenroren.commonlib.utils.toast.IToast;

/**
 * 居中显示
 */
public class CenterTextToast extends BaseToast implements IToast {

    /**
     * Used when isDark is true; the eight-digit form carries an alpha byte ahead of the color.
     */
    private static final String DARK_COLOR = "#CCFFFFFF";
    private static final String LIGHT_COLOR = "#161731";

    public CenterTextToast(String msg) {
        super(msg);
    }

    public CenterTextToast(String msg, boolean isDark) {
        super(msg, isDark);
    }

    @Override
    public View createView() {
        Context context = ContextUtils.getApp().getApplicationContext();
        RelativeLayout layout = new RelativeLayout(context);
        // The root fills its parent so that the CENTER_IN_PARENT rule below puts the text box in
        // its middle.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv = new TextView(context);
        tv.setText(msg);
        tv.setGravity(Gravity.CENTER);
        int padding = ConverUtils.dp2px(14);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextSize(12);
        // Text color and background both switch on isDark; for example, true gives DARK_COLOR with
        // shape_toast_dark_bg.
        tv.setTextColor(Color.parseColor(isDark ? DARK_COLOR : LIGHT_COLOR));
        tv.setBackgroundResource(isDark ? R.drawable.shape_toast_dark_bg : R.drawable.shape_toast_bg);
        tv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The params just set are read back and cast so the center rule can be added before
        // addView.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(tv, params1);
        return layout;
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void show() {
        toast.setView(createView());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
