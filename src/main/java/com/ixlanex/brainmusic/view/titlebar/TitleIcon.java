/*
 * A single icon view centred inside a box that is always exactly 30dp square. The icon's text is
 * fixed at construction, and no setter changes it later.
 */
package com.ixlanex.brainmusic.view.titlebar;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.view.IconTextView;

public class TitleIcon extends RelativeLayout {
    private String iconText;
    private IconTextView icon;

    public TitleIcon(Context context, String iconText) {
        super(context);
        this.iconText = iconText;
        init();
    }

    /**
     * Builds the same view as the two-argument constructor, since init reads only iconText.
     */
    public TitleIcon(Context context, String iconText, String iconColor, int title1, int title2) {
        super(context);
        this.iconText = iconText;
        init();
    }

    private void init() {
        icon = new IconTextView(getContext());
        icon.setId(ViewCompat.generateViewId());
        LayoutParams layoutParamsIcon1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsIcon1.addRule(CENTER_IN_PARENT);
        // The centred icon is also given a 12dp left margin at a 34dp text size, all inside the
        // fixed 30dp box set by onMeasure.
        layoutParamsIcon1.setMargins(DensityUtils.dp2px(getContext(), 12), 0, 0, 0);
        icon.setLayoutParams(layoutParamsIcon1);
        icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34);
        // Uses plain setText, so the string is shown as given rather than passed through
        // setIconText.
        icon.setText(iconText);
        addView(icon);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides are always 30dp exactly, ignoring the parent's specs and any size in layout
        // params.
        super.onMeasure(MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(getContext(), 30), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(getContext(), 30), MeasureSpec.EXACTLY));
    }
}
