/*
 * Stacks a BackBar above a TitleBar in a vertical layout and acts as the single facade for both.
 * The setters forward to one child and return this so calls can be chained. setDarkMode reaches
 * both children. The XML constructor also reads the title, two icons and back-bar visibility from
 * styled attributes after the children exist. The code-only constructor skips that step.
 */
package com.ixlanex.brainmusic.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.priteza.fenroren.library.R;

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
        // Must run after init, because the attribute handling calls setters that use backBar and
        // titleBar.
        inflateHierarchy(context, attrs);
    }

    private void init() {
        setOrientation(VERTICAL);
        backBar = new BackBar(getContext());
        LayoutParams backBarParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backBar.setLayoutParams(backBarParams);
        addView(backBar);

        titleBar = new TitleBar(getContext());
        LayoutParams titleBarParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleBar.setLayoutParams(titleBarParams);
        addView(titleBar);

    }

    public void setText2(String text2) {
        titleBar.setText2(text2);
    }

    /**
     * Recolours both children together, so they always share one theme after this call.
     */
    public TitleView setDarkMode(boolean darkMode) {
        titleBar.setDarkMode(darkMode);
        backBar.setDarkMode(darkMode);
        return this;
    }

    public TitleView setShowBackButton(boolean showBackButton) {
        // GONE frees the back bar's fixed 44dp row, so the title moves up. VISIBLE brings it back.
        backBar.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleView setTitleName(String title) {
        titleBar.setTitleName(title);
        return this;
    }

    public TitleView setIcon1(String iconText) {
        titleBar.setIcon1(iconText);
        return this;
    }

    public TitleView setIcon2(String iconText) {
        titleBar.setIcon2(iconText);
        return this;
    }

    public TitleView setIcon3(String iconText) {
        titleBar.setIcon3(iconText);
        return this;
    }

    public TitleView setIcon1OnClickListener(OnClickListener iconOnClickListener) {
        titleBar.senIcon1OnClickListener(iconOnClickListener);
        return this;
    }

    public TitleView setIcon2OnClickListener(OnClickListener iconOnClickListener) {
        titleBar.senIcon2OnClickListener(iconOnClickListener);
        return this;
    }

    public TitleView setIcon3OnClickListener(OnClickListener iconOnClickListener) {
        titleBar.senIcon3OnClickListener(iconOnClickListener);
        return this;
    }


    /**
     * Attaches only to the back icon inside BackBar, not to the whole row.
     */
    public TitleView setOnBackClickListener(OnClickListener onBackClickListener) {
        backBar.setOnIconBackListener(onBackClickListener);
        return this;
    }

    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads from the styleable declared in the imported library R, not the app's own R.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.stress);
            try {
                // attribute indexes within R.styleable.stress
                String title = typedArray.getString(19);
                String icon1Text = typedArray.getString(3);
                String icon2Text = typedArray.getString(4);
                // Defaults to false, so an XML-inflated view without this attribute hides the back
                // bar. A view built in code keeps it visible until setShowBackButton(false).
                boolean showBackBar = typedArray.getBoolean(16, false);
                setShowBackButton(showBackBar);
                // Only non-empty values are applied, so missing attributes leave the children's
                // defaults. icon3 is never set from XML.
                if (!TextUtils.isEmpty(title)) setTitleName(title);
                if (!TextUtils.isEmpty(icon1Text)) setIcon1(icon1Text);
                if (!TextUtils.isEmpty(icon2Text)) setIcon2(icon2Text);
            } finally {
                // Recycling in finally returns the TypedArray even if a getter or setter throws.
                typedArray.recycle();
            }

        }
    }
}
