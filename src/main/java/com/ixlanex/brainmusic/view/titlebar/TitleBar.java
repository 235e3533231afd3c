/*
 * Header row of fixed 64dp height with a bold title on the left and up to three icon slots on the
 * right. Icon 2 sits in a 30dp box with a small text badge. init builds every child once, and
 * later calls only change text, colour or click listeners. The darkMode flag is shared by all
 * recolouring through checkColor.
 */
package com.ixlanex.brainmusic.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.view.IconTextView;

public class TitleBar extends RelativeLayout {
    private TextView tvTitle;
    private IconTextView icon1;
    private IconTextView icon3;
    private RelativeLayout layoutIcon2;
    private IconTextView icon2;
    private TextView tvIcon2;
    private boolean darkMode;

    public TitleBar(Context context) {
        super(context);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to 64dp and width to the parent's offered size, whatever the specs or
        // layout params ask for.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(getContext(), 64), MeasureSpec.EXACTLY));
    }

    private void init() {
        // 20dp left and right insets, so the ALIGN_PARENT_RIGHT icons line up 20dp inside the
        // right edge.
        setPadding(DensityUtils.dp2px(getContext(), 20), 0, DensityUtils.dp2px(getContext(), 20), 0);
        tvTitle = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvTitle.setLayoutParams(layoutParams);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        tvTitle.setText("");
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        addView(tvTitle);

        // Icon 1 gets a generated id before its params are used, because layoutIcon2's LEFT_OF
        // rule refers to that id. Without it the rule could not find icon1.
        icon1 = new IconTextView(getContext());
        icon1.setId(ViewCompat.generateViewId());
        LayoutParams layoutParamsIcon1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsIcon1.addRule(CENTER_VERTICAL);
        layoutParamsIcon1.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        icon1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        addView(icon1, layoutParamsIcon1);

        layoutIcon2 = new RelativeLayout(getContext());
        layoutIcon2.setId(ViewCompat.generateViewId());
        // Fixed 30dp box placed to the left of icon1 with a 12dp gap. It holds icon2 and its badge
        // so the two move as one unit.
        LayoutParams layoutParamsIcon2 = new LayoutParams(DensityUtils.dp2px(getContext(), 30), DensityUtils.dp2px(getContext(), 30));
        layoutParamsIcon2.addRule(CENTER_VERTICAL);
        layoutParamsIcon2.addRule(LEFT_OF, icon1.getId());
        layoutParamsIcon2.setMargins(0, 0, DensityUtils.dp2px(getContext(), 12), 0);
        addView(layoutIcon2, layoutParamsIcon2);

        icon2 = new IconTextView(getContext());
        icon2.setId(ViewCompat.generateViewId());
        LayoutParams layoutParamsIcon2Rel = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsIcon2Rel.addRule(CENTER_VERTICAL);
        icon2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        layoutIcon2.addView(icon2, layoutParamsIcon2Rel);

        tvIcon2 = new TextView(getContext());
        LayoutParams layoutParamsIcon2Tv = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The badge is anchored to icon2's bottom and end edges by id, so icon2's generated id
        // must exist before these rules.
        layoutParamsIcon2Tv.addRule(ALIGN_BOTTOM, icon2.getId());
        layoutParamsIcon2Tv.addRule(ALIGN_END, icon2.getId());
        layoutParamsIcon2Tv.setMargins(-DensityUtils.dp2px(getContext(), 30), -DensityUtils.dp2px(getContext(), 30), 0, 0);
        tvIcon2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // The badge colour is fixed here, and checkColor never changes it, so dark mode leaves the
        // badge as it is.
        tvIcon2.setTextColor(Color.parseColor("#606dff"));
        layoutIcon2.addView(tvIcon2, layoutParamsIcon2Tv);

        icon3 = new IconTextView(getContext());
        icon3.setId(ViewCompat.generateViewId());
        // Icon 3 is placed by a fixed 85dp margin from the padded right edge, not by a rule tied
        // to layoutIcon2. Its place does not follow the other icons' widths.
        LayoutParams layoutParamsIcon3 = new LayoutParams(DensityUtils.dp2px(getContext(), 30), DensityUtils.dp2px(getContext(), 30));
        layoutParamsIcon3.addRule(CENTER_VERTICAL);
        layoutParamsIcon3.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParamsIcon3.setMargins(0, 0, DensityUtils.dp2px(getContext(), 85), 0);
        icon3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        addView(icon3, layoutParamsIcon3);

        // Runs after every view exists, because checkColor touches tvTitle, icon1, icon2 and
        // icon3.
        checkColor();
    }


    private void checkColor() {
        // Title and all three icons share one colour choice, white in dark mode, otherwise the
        // dark text colour.
        tvTitle.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));
        icon1.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));
        icon2.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));
        icon3.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));
    }

    public void setText2(String text2) {
        tvIcon2.setText(text2);
    }

    /**
     * A null or empty title shows an empty string, and the previous title never stays on screen.
     */
    public void setTitleName(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(title);
        }
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        checkColor();
    }

    /**
     * Null or empty clears the slot with plain setText, and other values go through setIconText.
     * The same pattern holds for setIcon2 and setIcon3.
     */
    public void setIcon1(String iconText) {
        if (TextUtils.isEmpty(iconText)) {
            icon1.setText("");
        } else {
            icon1.setIconText(iconText);
        }
    }

    public void setIcon2(String iconText) {
        if (TextUtils.isEmpty(iconText)) {
            icon2.setText("");
        } else {
            icon2.setIconText(iconText);
        }
    }

    public void setIcon3(String iconText) {
        if (TextUtils.isEmpty(iconText)) {
            icon3.setText("");
        } else {
            icon3.setIconText(iconText);
        }
    }

    /**
     * The listener goes on the icon view only, so taps elsewhere in the row do nothing. For icon 2
     * it attaches to icon2, not to its 30dp container.
     */
    public void senIcon1OnClickListener(OnClickListener iconOnClickListener) {
        icon1.setOnClickListener(iconOnClickListener);
    }

    public void senIcon2OnClickListener(OnClickListener iconOnClickListener) {
        icon2.setOnClickListener(iconOnClickListener);
    }

    public void senIcon3OnClickListener(OnClickListener iconOnClickListener) {
        icon3.setOnClickListener(iconOnClickListener);
    }
}
