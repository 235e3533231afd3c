/*
 * Draws a number as a row of IconTextView glyphs, one per character of its text form, each sized
 * by the view's height. Every setter stores its value and calls updateData. updateData reuses
 * existing glyph children, adds any that are missing and hides surplus ones with GONE, so the row
 * can shrink without being rebuilt.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class NumView extends FrameLayout {
    private float num;
    private int color;
    private float textSize;
    private LinearLayout linearLayout;

    public NumView(Context context) {
        this(context, null);
    }

    public NumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(linearLayout, layoutParams);

        // Redraws once the view has been laid out, so glyphs sized before a height was known get
        // the real height.
        post(() -> updateData());

    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        updateData();
    }

    public void setTextColor(int color) {
        this.color = color;
        updateData();
    }

    public void setNum(float num) {
        this.num = num;
        updateData();
    }

    public void setNum(int num) {
        setNum((float) num);
    }

    private void updateData() {
        if (linearLayout == null) return;

        // before the first layout the height the layout gives (a fixed one) sizes the glyphs
        int height = getHeight() > 0 || getLayoutParams() == null ? getHeight() : Math.max(0, getLayoutParams().height);
        int childCount = linearLayout.getChildCount();

        String text = String.valueOf(num);

        // Drops the fraction when it is zero. The cast applies to num before the multiply, so 3.0
        // gives 300 == 300.0 and prints "3", while 3.5 gives 300 != 350.0 and keeps "3.5".
        if (((int) num * 100) == (num * 100)) {
            int intNum = (int) num;
            text = String.valueOf(intNum);
        }

        for (int i = 0; i < text.length(); i++) {
            IconTextView childAt;
            // Children up to childCount are reused, each with fresh layout params; the cast holds
            // because only IconTextView children are ever added.
            if (i <= childCount - 1) {
                childAt = (IconTextView) linearLayout.getChildAt(i);
                childAt.setVisibility(VISIBLE);

                // Each glyph is a height-by-height square pulled close to its neighbours with
                // negative margins. With a height of 40: the first glyph gets left -12, later
                // digits left -22, a dot left -26 and right -4, and the last glyph right -12,
                // which replaces a dot's right margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height, height);
                if (i != 0) {
                    if (text.charAt(i) == '.') {
                        layoutParams.leftMargin = (int) (height * -0.65);
                        layoutParams.rightMargin = (int) (height * -0.1);
                    } else {
                        layoutParams.leftMargin = (int) (height * -0.55);
                    }

                    if (i == text.length() - 1) {
                        layoutParams.rightMargin = (int) (height * -0.3);
                    }
                } else {
                    layoutParams.leftMargin = (int) (height * -0.3);
                }
                childAt.setLayoutParams(layoutParams);

            } else {
                childAt = new IconTextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height, height);

                if (i != 0) {
                    if (text.charAt(i) == '.') {
                        layoutParams.leftMargin = (int) (height * -0.65);
                        layoutParams.rightMargin = (int) (height * -0.1);
                    } else {
                        layoutParams.leftMargin = (int) (height * -0.55);
                    }

                    if (i == text.length() - 1) {
                        layoutParams.rightMargin = (int) (height * -0.3);
                    }
                } else {
                    layoutParams.leftMargin = (int) (height * -0.3);
                }

                linearLayout.addView(childAt, layoutParams);
            }


            childAt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            childAt.setIconText(getImgByNum(text.charAt(i)));
            childAt.setTextColor(color);
        }

        // Extra children left from a longer earlier number are hidden, not removed, so they can be
        // reused.
        if (childCount > text.length()) {
            for (int i = text.length(); i < childCount; i++) {
                linearLayout.getChildAt(i).setVisibility(GONE);
            }
        }

    }

    /**
     * Maps each digit to its icon-font glyph string; every other character, including '.' and '-',
     * gets the default glyph.
     */
    public static String getImgByNum(char charNum) {
        String text;
        switch (charNum) {
            case '0':
                text = "&#xe6b7;";
                break;
            case '1':
                text = "&#xe6b6;";
                break;
            case '2':
                text = "&#xe6b4;";
                break;
            case '3':
                text = "&#xe6b3;";
                break;
            case '4':
                text = "&#xe6b2;";
                break;
            case '5':
                text = "&#xe6b1;";
                break;
            case '6':
                text = "&#xe6b0;";
                break;
            case '7':
                text = "&#xe6af;";
                break;
            case '8':
                text = "&#xe6b5;";
                break;
            case '9':
                text = "&#xe6ae;";
                break;
            default:
                text = "&#xe6c0;";
                break;
        }
        return text;
    }
}
