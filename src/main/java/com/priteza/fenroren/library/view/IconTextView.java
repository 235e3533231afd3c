/*
 * Text view whose typeface is the icon font from FontCustom.setIconFont, so its characters render
 * as icon glyphs. setIconText parses its argument as HTML, which turns character entity strings
 * into those characters.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        super(context);
        // Edit mode, the layout preview, skips loading the font.
        if (isInEditMode()) return;
        initTypeFace();
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        initTypeFace();
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) return;
        initTypeFace();
    }

    private void initTypeFace() {
        Typeface mTextFont = FontCustom.setIconFont(getContext());
        setTypeface(mTextFont);
    }

    public void setIconText(String iconText) {
        setText(Html.fromHtml(iconText));
    }
}
