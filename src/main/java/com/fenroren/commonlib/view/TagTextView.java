package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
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

    /**
     * Both colors go through Color.parseColor, which throws IllegalArgumentException for strings
     * it cannot parse. Each call replaces the background with a new rounded rectangle, and radius
     * goes through ConverUtils.dp2px first.
     */
    public void setTagStyle(String bgColor,String textColor,String text
            ,int radius){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor(bgColor));
        drawable.setCornerRadius(ConverUtils.dp2px(radius));
        setBackground(drawable);
        setTextColor(Color.parseColor(textColor));
        setText(text);
    }
}
