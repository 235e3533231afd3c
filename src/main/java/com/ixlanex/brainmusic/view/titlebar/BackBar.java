/*
 * Row with a back icon for the top of a screen. Its height is fixed at 44dp and its width fills
 * whatever the parent offers. The icon is built once in init. setDarkMode stores the flag and
 * recolors it straight away. A click listener can be attached to the icon only, not to the whole
 * row.
 */
package com.ixlanex.brainmusic.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.view.IconTextView;

public class BackBar extends LinearLayout {
    private IconTextView iconBack;
    private boolean darkMode;

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        checkColor();
    }

    public BackBar(Context context) {
        super(context);
        init();
    }

    public BackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always 44dp and width is the parent's offered size as EXACTLY, whatever
        // measure mode the parent sent. This overrides any height given in XML or layout params.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(getContext(), 44), MeasureSpec.EXACTLY));
    }

    private void init() {
        // Only a 16dp left inset, which keeps the icon off the left edge. The icon is vertically
        // centered by the gravity below.
        setPadding(DensityUtils.dp2px(getContext(), 16), 0, 0, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        iconBack = new IconTextView(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconBack.setLayoutParams(layoutParams);
        iconBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        iconBack.setIconText("&#xe6d4;");
        addView(iconBack);
        // Applied at construction, when darkMode is still false, so a new bar starts with the
        // light-theme color until setDarkMode(true) is called.
        checkColor();
    }

    public void setOnIconBackListener(OnClickListener listener) {
        iconBack.setOnClickListener(listener);
    }

    private void checkColor() {
        // White in dark mode, otherwise the dark text color. The choice is made again on every
        // call.
        iconBack.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));
    }
}
