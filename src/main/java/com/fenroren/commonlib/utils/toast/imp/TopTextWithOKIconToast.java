/*
 * Shows the message beside an icon glyph in the toast_d_style layout and differs from
 * TopTextWithErrorIconToast only in the glyph string and the icon colors. Gravity.BOTTOM moves the
 * box to the bottom of a full-size root, and other values are ignored. show rebuilds the view and
 * places the toast at the top, full width, dp2px(10) down.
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

public class TopTextWithOKIconToast extends BaseToast implements IToast {
    private static final String BG_DARK_COLOR = "#585661";
    private static final String BG_LIGHT_COLOR = "#DFE4F0";
    private static final String TEXT_DARK_COLOR = "#FFFFFF";
    private static final String TEXT_LIGHT_COLOR = "#161731";

    public TopTextWithOKIconToast(String msg) {
        super(msg);
    }

    public TopTextWithOKIconToast(String msg, boolean isDark) {
        super(msg, isDark);
    }

    /**
     * Stays 0 with the two shorter constructors, which leaves the inflated layout untouched in
     * createView.
     */
    private int gravity;
    public TopTextWithOKIconToast(String msg, boolean isDark, int gravity) {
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
        itv.setIconText("&#xe652;");
        // The dark theme uses the same color string with a CC alpha byte in front.
        itv.setTextColor(Color.parseColor(isDark ? "#CC49C473" : "#49C473"));

        TextView tvTitle = layout.findViewById(R.id.tv_title);
        tvTitle.setTextColor(Color.parseColor(isDark ? TEXT_DARK_COLOR : TEXT_LIGHT_COLOR));
        // Title alpha is applied on top of the chosen text color: 0.8 in dark and 0.9 in light.
        tvTitle.setAlpha(isDark ? 0.8f : 0.9f);
        tvTitle.setText(msg);

        if (gravity != 0) {
            if (gravity == Gravity.BOTTOM) {
                // The root gets full-size params here, since View.inflate with a null parent
                // leaves it without layout params.
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ViewGroup.LayoutParams layoutParams = rcrl.getLayoutParams();
                // If rcrl's parent is not a RelativeLayout, neither the bottom rule nor the extra
                // padding is applied.
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    // A bottom padding of dp2px(100) raises the bottom-aligned box, while the
                    // other three paddings stay as inflated.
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
