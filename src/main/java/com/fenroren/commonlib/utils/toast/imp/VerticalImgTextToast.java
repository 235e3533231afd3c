/*
 * Shows an image above the message in a centered, themed box inflated from toast_tip. The image
 * resource id and the theme flag are stored at construction. createView runs on each show and
 * fills in the text, its margins, the background and the image; the toast is then centered with no
 * offset.
 */
package com.fenroren.commonlib.utils.toast.imp;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.toast.BaseToast;
import com.fenroren.commonlib.utils.toast.IToast;

/**
 * 居中显示图标和文字的toast
 */
public class VerticalImgTextToast extends BaseToast implements IToast {

    private static final String DARK_COLOR = "#CCFFFFFF";
    private static final String LIGHT_COLOR = "#161731";
    /**
     * Drawable resource id passed to setImageResource; it is assigned after super returns, which
     * works because the view is built only in show.
     */
    private int img;

    public VerticalImgTextToast(int img, String msg) {
        // The theme defaults to DarkThemeUtils.isDark() at construction time.
        this(img, msg, DarkThemeUtils.isDark());
    }

    public VerticalImgTextToast(int img, String msg, boolean isDark) {
        super(msg, isDark);
        this.img = img;
    }

    @Override
    public View createView() {
        Context context = ContextUtils.getApp().getApplicationContext();
        View layout = View.inflate(context, R.layout.toast_tip, null);

        TextView tvText = layout.findViewById(R.id.tv_text);
        tvText.setText(msg);
        tvText.setTextColor(Color.parseColor(isDark ? DARK_COLOR : LIGHT_COLOR));
        ViewGroup.MarginLayoutParams tvLayoutParams = (ViewGroup.MarginLayoutParams) tvText.getLayoutParams();
        // Top and bottom margins both become dp2px(16) while left and right keep their inflated
        // values; null params skip this step.
        if (tvLayoutParams != null) {
            int marginTop = ConverUtils.dp2px(16);
            tvLayoutParams.setMargins(tvLayoutParams.leftMargin, marginTop, tvLayoutParams.rightMargin, marginTop);
        }
        tvText.setLayoutParams(tvLayoutParams);

        LinearLayout llBg = layout.findViewById(R.id.ll_bg);
        // Uses the same themed background drawables as CenterTextToast, chosen by isDark.
        llBg.setBackgroundResource(isDark ? R.drawable.shape_toast_dark_bg : R.drawable.shape_toast_bg);

        ImageView ivImg = layout.findViewById(R.id.img_icon);
        ivImg.setImageResource(img);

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
