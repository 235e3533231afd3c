/*
 * Stacks a back bar above a title bar in a vertical column. It exposes the title bar's title, icon
 * and click setters, plus the back bar's visibility and listener, as one view. Both children are
 * created in init first, so every forwarding setter works right after construction. When built
 * from XML, the constructor also reads the title, icon1, icon2 and showBack attributes; this runs
 * after init because those setters need the children.
 */
package com.fenroren.commonlib.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenroren.commonlib.R;

public class TitleView extends LinearLayout {
    private BackBar backBar;
    private TitleBar titleBar;

    public TitleView(Context context) {
        super(context);
        init();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        inflateHierarchy(context, attrs);
    }

    private void init() {
        // The vertical order puts the 44dp back bar on top of the 64dp title bar, 108dp in total
        // when both are visible.
        setOrientation(VERTICAL);
        backBar = new BackBar(getContext());
        // WRAP_CONTENT here still gives full width, since each bar's onMeasure turns the offered
        // width into an exact one.
        LinearLayout.LayoutParams backBarParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        backBar.setLayoutParams(backBarParams);
        addView(backBar);
        titleBar = new TitleBar(getContext());
        LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleBar.setLayoutParams(titleBarParams);
        addView(titleBar);
    }

    public void setDarkMode(boolean darkMode) {
        titleBar.setDarkMode(darkMode);
        backBar.setDarkMode(darkMode);
    }


    public void setShowBackButton(boolean show) {
        // GONE rather than INVISIBLE frees the back bar's 44dp, leaving only the 64dp title row.
        backBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitleName(String name) {
        titleBar.setTitleName(name);
    }

    public void setIcon1(String icon) {
        titleBar.setIcon1(icon);
    }

    public void setIcon2(String icon) {
        titleBar.setIcon2(icon);
    }

    public void setIcon3(String icon) {
        titleBar.setIcon3(icon);
    }

    public void setIcon1OnClickListener(OnClickListener listener) {
        titleBar.setIcon1OnClickListener(listener);
    }

    public void setIcon2OnClickListener(OnClickListener listener) {
        titleBar.setIcon2OnClickListener(listener);
    }

    public void setIcon3OnClickListener(OnClickListener listener) {
        titleBar.setIcon3OnClickListener(listener);
    }

    /**
     * Shows or hides the title bar row (View.VISIBLE, GONE...), leaving the back bar as it is.
     */
    public void setTitleBarVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backBar.setOnIconBackListener(listener);
    }

    private void inflateHierarchy(Context context, @Nullable AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.stress);
            try {
                String title = typedArray.getString(R.styleable.stress_title);
                String icon1 = typedArray.getString(R.styleable.stress_icon1);
                String icon2 = typedArray.getString(R.styleable.stress_icon2);
                // showBack defaults to false, so an XML-built view hides the back bar unless the
                // attribute is true, while the code-only constructor leaves it visible.
                setShowBackButton(typedArray.getBoolean(R.styleable.stress_showBack, false));
                // Empty or absent strings are skipped, leaving the children's empty defaults in
                // place.
                if (!TextUtils.isEmpty(title)) {
                    titleBar.setTitleName(title);
                }
                if (!TextUtils.isEmpty(icon1)) {
                    setIcon1(icon1);
                }

                if (!TextUtils.isEmpty(icon2)) {
                    setIcon2(icon2);
                }
            } finally {
                // Recycling in finally releases the array even if a setter throws.
                typedArray.recycle();
            }
        }
    }

}
