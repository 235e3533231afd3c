/*
 * Shows the message in a box near the top of the screen. createView builds a full-width root of
 * fixed dp2px(36) height with the text box centered in it. show sets that view on the BaseToast
 * Toast, stretches it with FILL_HORIZONTAL and places it at TOP, lowered by dp2px(40).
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
 * 顶部显示文字的toast
 */
public class TopTextToast extends BaseToast implements IToast {

    public TopTextToast(String msg) {
        super(msg);
    }

    public TopTextToast(String msg, boolean isDark) {
        super(msg, isDark);
    }

    @Override
    public View createView() {
        Context context = ContextUtils.getApp().getApplicationContext();
        RelativeLayout layout = new RelativeLayout(context);
        // A full-width root together with FILL_HORIZONTAL in show lets the centered box sit in the
        // horizontal middle of the screen.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConverUtils.dp2px(36)));
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(msg);
        tv.setTextSize(13);
        // Horizontal padding is dp2px(16) and vertical padding dp2px(8), unlike the equal
        // dp2px(14) on all sides used by the centered styles.
        tv.setPadding(ConverUtils.dp2px(16), ConverUtils.dp2px(8), ConverUtils.dp2px(16), ConverUtils.dp2px(8));
        tv.setTextColor(Color.parseColor("#E4FFFFFF"));
        tv.setBackgroundResource(R.drawable.shape_top_toast);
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
        // TOP combined with FILL_HORIZONTAL, with x offset 0 and y offset dp2px(40) below the top
        // edge.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, ConverUtils.dp2px(40));
        toast.show();
    }
}
