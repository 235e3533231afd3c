/*
 * TextView that renders icon glyphs. All instances share one Typeface loaded once from
 * fonts/iconfonts.ttf. setIconText turns HTML character references into the icon characters.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenroren.commonlib.utils.ContextUtils;

public class IconFontTextView extends AppCompatTextView {
    /**
     * Kept apart from FontCustom's cache, so this asset can be loaded into two Typeface objects.
     */
    private static Typeface sTypeface;

    public IconFontTextView(Context context) {
        super(context);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (sTypeface == null) {
            // Assets come from ContextUtils.getApp(), not from the view's context.
            sTypeface = Typeface.createFromAsset(
                    ContextUtils.getApp().getAssets(), "fonts/iconfonts.ttf");
        }
        setTypeface(sTypeface);
    }

    /**
     * The code is parsed as HTML, so numeric character references ("&#xe61d;") become glyphs of
     * the icon font.
     */
    public void setIconText(String code) {
        // Null is shown as empty text instead of being passed to Html.fromHtml.
        setText(code == null ? "" : Html.fromHtml(code));
    }
}
