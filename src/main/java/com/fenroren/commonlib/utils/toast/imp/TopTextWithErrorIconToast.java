/*
 * Shows the message beside an icon glyph in a rounded box inflated from toast_d_style, with
 * background, icon and title colors picked by isDark. Only a gravity of Gravity.BOTTOM changes the
 * layout; 0 or any other value keeps the default. show rebuilds the view on every call and pins
 * the toast to the top at full width, offset by dp2px(10).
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
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;

public class TopTextWithErrorIconToast extends BaseToast implements IToast {
    private static final String BG_DARK_COLOR = "#585661";
    private static final String BG_LIGHT_COLOR = "#DFE4F0";
    private static final String TEXT_DARK_COLOR = "#FFFFFF";
    private static final String TEXT_LIGHT_COLOR = "#161731";

    public TopTextWithErrorIconToast(String msg) {
        super(msg);
    }

    public TopTextWithErrorIconToast(String msg, boolean isDark) {
        super(msg, isDark);
    }

    /**
     * Stays 0 unless the three-argument constructor sets it, and 0 means the default placement.
     */
    private int gravity;
    public TopTextWithErrorIconToast(String msg, boolean isDark, int gravity) {
        this(msg, isDark);
        this.gravity = gravity;
    }
    @Override
    public View createView() {
        Context context = ContextUtils.getApp().getApplicationContext();
        View layout = View.inflate(context, R.layout.toast_d_style, null);

        RoundCornerRelativeLayout rcrl = layout.findViewById(R.id.rcrl_bg);
        rcrl.setBgColor(Color.parseColor(isDark ? BG_DARK_COLOR: BG_LIGHT_COLOR));

        IconTextView itv = layout.findViewById(R.id.itv);
        // Glyph text for IconTextView; its color switches with isDark on the next line.
        itv.setIconText("&#xe627;");
        itv.setTextColor(Color.parseColor(isDark ? "#CCFD706C" : "#FD706C"));

        TextView tvTitle = layout.findViewById(R.id.tv_title);
        tvTitle.setTextColor(Color.parseColor(isDark ? TEXT_DARK_COLOR : TEXT_LIGHT_COLOR));
        // Alpha is applied on top of the text color: 0.8 in dark and 0.9 in light.
        tvTitle.setAlpha(isDark ? 0.8f : 0.9f);
        tvTitle.setText(msg);

        if (gravity != 0) {
            if (gravity == Gravity.BOTTOM) {
                // With Gravity.BOTTOM the root fills its window so that the box can align to the
                // root's bottom edge.
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ViewGroup.LayoutParams layoutParams = rcrl.getLayoutParams();
                // Applies only when rcrl's parent is a RelativeLayout; otherwise the root is
                // resized but no rule or padding is added.
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    // Keeps the left, top and right padding and lifts the box dp2px(100) off the
                    // bottom.
                    layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), ConverUtils.dp2px(100));
                }
            }
        }

        return layout;
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void show() {
        toast.setView(createView());
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, ConverUtils.dp2px(10));
        toast.show();
    }
}
