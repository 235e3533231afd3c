/*
 * Draws a like icon from an icon font, with an optional count badge, in one of two colors.
 * setLikeStatus picks one of four glyphs from whether the item is liked and whether the count is
 * positive. It colors the icon and count to match and shows the count only when it is positive.
 * Icon and badge sizes come from the view's smaller side once the view has been laid out, so the
 * badge scales with the view. The color setters take effect on the next setLikeStatus call.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenroren.commonlib.R;

public class LikeStatusView extends FrameLayout {

    private static final String LIKE_WITH_NUM_STATUS = "&#xe6c6;";
    private static final String LIKE_ONLY_STATUS = "&#xe6c7;";
    private static final String LIKE_ADD_WITH_NUM_STATUS = "&#xe6ca;";
    private static final String LIKE_ADD_STATUS = "&#xe6c8;";

    //收藏图标
    private IconFontTextView iconFontTextView;
    //数字
    private TextView textView;
    //收藏颜色
    private int mLikeColor = Color.parseColor("#FD706C");
    //未收藏颜色
    private int mSimpleColor = Color.parseColor("#FFFFFF");

    private int vMinSize;
    private boolean isFav;

    public LikeStatusView(Context context) {
        this(context, null);
    }

    public LikeStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setClipChildren(false);
        View view = LayoutInflater.from(context).inflate(R.layout.view_like_status, null);
        textView = view.findViewById(R.id.tv_num);
        iconFontTextView = view.findViewById(R.id.itv);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Sets the look before any setLikeStatus call: the unliked-with-count glyph in the liked
        // color, with the count hidden.
        iconFontTextView.setIconText(LIKE_ADD_WITH_NUM_STATUS);
        iconFontTextView.setTextColor(mLikeColor);
        textView.setText("999");
        textView.setVisibility(INVISIBLE);
        // Sizes need the measured width and height, so they are set after layout; an 80px view
        // gives an 80px icon and a 20px count at x 60, y 8. The state above is set at once, so a
        // setLikeStatus call made before the first layout stays.
        post(() -> {
            // Uses the smaller side so the glyph fits both dimensions.
            vMinSize = Math.min(getWidth(), getHeight());
            iconFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, vMinSize);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, vMinSize / 4f);
            textView.setX(vMinSize * 0.75f);
            textView.setY(vMinSize * 0.1f);

        });
    }

    /**
     * Stores isFav for isFav(). A zero or negative num hides the count and uses the glyph without
     * a count.
     */
    public void setLikeStatus(boolean isFav, int num) {
        this.isFav = isFav;
        if (isFav) {
            iconFontTextView.setTextColor(mLikeColor);
            if (num > 0) {
                iconFontTextView.setIconText(LIKE_WITH_NUM_STATUS);
                textView.setTextColor(mLikeColor);
                textView.setVisibility(VISIBLE);
                textView.setText(getNumStr(num));
            } else {
                textView.setVisibility(INVISIBLE);
                iconFontTextView.setIconText(LIKE_ONLY_STATUS);
            }
        } else {
            iconFontTextView.setTextColor(mSimpleColor);
            if (num > 0) {
                iconFontTextView.setIconText(LIKE_ADD_WITH_NUM_STATUS);
                textView.setTextColor(mSimpleColor);
                textView.setVisibility(VISIBLE);
                textView.setText(getNumStr(num));
            } else {
                textView.setVisibility(INVISIBLE);
                iconFontTextView.setIconText(LIKE_ADD_STATUS);
            }
        }
    }

    /**
     * Counts under 999 show as they are, and 999 through 9999 become 999+. Larger counts show
     * whole ten-thousands; for example, 25000 gives 2W+ and 10000 gives 1W+.
     */
    private String getNumStr(int num) {
        if (num < 999) {
            return String.valueOf(num);
        } else if (num <= 9999) {
            return "999+";
        }
        return num / 10000 + "W+";
    }


    /**
     * Only setLikeStatus reads this, so the icon keeps its current color until setLikeStatus is
     * called again.
     */
    public void setLikeColor(int mLikeColor) {
        this.mLikeColor = mLikeColor;
    }

    public void setSimpleColor(int mSimpleColor) {
        this.mSimpleColor = mSimpleColor;
    }

    public boolean isFav() {
        return isFav;
    }
}
