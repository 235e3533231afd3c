/*
 * Builds a centered toast from a wrap-sized RelativeLayout holding one padded TextView whose
 * rounded background is a GradientDrawable made in code rather than a drawable resource. Each show
 * call rebuilds the view, sets it on the Toast from BaseToast and centers it with zero offsets.
 * cancel hides that Toast.
 */
package com.fenroren.commonlib.utils.toast.imp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.toast.BaseToast;
import com.fenroren.commonlib.utils.toast.IToast;

/**
 * Centered toast whose background is drawn in code. The gray fill, 8dp corners and light text stay
 * the same in both themes.
 */
public class CenterTextWithGrayBgToast extends BaseToast implements IToast {
    private static final String LIGHT_COLOR = "#E6FFFFFF";

    public CenterTextWithGrayBgToast(String msg) {
        super(msg);
    }

    public CenterTextWithGrayBgToast(String msg, boolean isDark) {
        super(msg, isDark);
    }

    @Override
    public View createView() {
        Context context = ContextUtils.getApp().getApplicationContext();
        RelativeLayout layout = new RelativeLayout(context);
        // The root only wraps the text box; its place on screen comes from the toast gravity set
        // in show.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv = new TextView(context);
        tv.setText(msg);
        tv.setGravity(Gravity.CENTER);
        int padding = ConverUtils.dp2px(14);
        tv.setPadding(padding, padding, padding, padding);
        // A size of 13 here against 12 in CenterTextToast, so the two centered styles also differ
        // in text size.
        tv.setTextSize(13);
        tv.setTextColor(Color.parseColor(LIGHT_COLOR));
        // A new drawable for each view keeps the fill and the dp2px(8) corner radius defined here
        // instead of in a resource.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#545556"));
        gradientDrawable.setCornerRadius(ConverUtils.dp2px(8));
        tv.setBackground(gradientDrawable);
        // The params are set, read back and cast so CENTER_IN_PARENT can be added before addView.
        tv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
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
