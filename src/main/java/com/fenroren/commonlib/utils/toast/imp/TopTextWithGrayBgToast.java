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
 * Top-placed toast on a gray rounded box. The fill, 8dp corners and light text are fixed in both
 * themes.
 */
public class TopTextWithGrayBgToast extends BaseToast implements IToast {
    private static final String LIGHT_COLOR = "#E6FFFFFF";

    public TopTextWithGrayBgToast(String msg) {
        super(msg);
    }

    public TopTextWithGrayBgToast(String msg, boolean isDark) {
        super(msg, isDark);
    }

    @Override
    public View createView() {
        Context context = ContextUtils.getApp().getApplicationContext();
        RelativeLayout layout = new RelativeLayout(context);
        // The root wraps its content; the window width comes from FILL_HORIZONTAL in show().
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv = new TextView(context);
        tv.setText(msg);
        tv.setGravity(Gravity.CENTER);
        int padding = ConverUtils.dp2px(14);
        tv.setPadding(padding, padding, padding, padding);
        // 12sp, smaller than the 13sp used by CenterTextWithGrayBgToast.
        tv.setTextSize(12);
        tv.setTextColor(Color.parseColor(LIGHT_COLOR));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#545556"));
        gradientDrawable.setCornerRadius(ConverUtils.dp2px(8));
        tv.setBackground(gradientDrawable);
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
        // Stretched across the width and placed 10dp below the top edge.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, ConverUtils.dp2px(10));
        toast.show();
    }
}
