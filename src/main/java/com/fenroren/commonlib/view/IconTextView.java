/*
 * TextView that shows icon-font glyphs using FontCustom's shared icon Typeface. It stores the raw
 * code it was given so getIconText returns that code rather than the rendered text.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconTextView extends AppCompatTextView {

    private String iconText;

    public IconTextView(Context context) {
        super(context);
        // Skips asset loading in the layout editor preview.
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
        setTypeface(FontCustom.setIconFont(getContext()));
    }

    public void setIconText(String code) {
        iconText = code;
        // Html.fromHtml turns character references in the code into the glyph characters shown.
        setText(Html.fromHtml(code));
    }

    /** The code last given to setIconText, or null. */
    public String getIconText() {
        return iconText;
    }
}
