/*
 * A text view for tag labels: centred bold text over a rounded-rectangle background built in code.
 * setTagStyle parses the given colour strings directly. setTagIconStyle falls back to fixed
 * colours when parsing fails, applies an opacity to the background only, and renders the text as
 * HTML so entities can show icon-font glyphs.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenroren.commonlib.utils.ConverUtils;

/**
 * 圆角背景的标签文字
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
        init(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setTagStyle(String bgColor,String textColor,String text
            ,int radius){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and this
        // method does not catch it, so the caller gets the exception.
        drawable.setColor(Color.parseColor(bgColor));
        // The radius is passed through ConverUtils.dp2px before use, so callers give the raw value
        // that method expects.
        drawable.setCornerRadius(ConverUtils.dp2px(radius));
        setBackground(drawable);
        setTextColor(Color.parseColor(textColor));
        setText(text);
    }

    /**
     * An icon-font glyph (an HTML entity such as "&#xe657;") on a rounded background of the given
     * opacity (0..1). Unparseable colours fall back to the defaults.
     */
    public void setTagIconStyle(String bgColor, String textColor, String text, int radius, float alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        int color;
        try {
            color = Color.parseColor(bgColor);
        } catch (Exception e) {
            // Used when bgColor cannot be parsed, including when it is null.
            color = Color.parseColor("#FFFFCA72");
        }
        drawable.setColor(color);
        // Scales opacity 0..1 to the drawable's 0..255 range with truncation, e.g. 0.5 gives 127;
        // only the background fades, not the text.
        drawable.setAlpha((int) (alpha * 255));
        drawable.setCornerRadius(ConverUtils.dp2px(radius));
        setBackground(drawable);
        try {
            color = Color.parseColor(textColor);
        } catch (Exception e) {
            color = Color.parseColor("#161731");
        }
        setTextColor(color);
        // fromHtml turns an entity such as "&#xe657;" into its character, which the view's font
        // then draws as a glyph.
        setText(Html.fromHtml(text));
    }
}
