// Stand-in for MagicIndicator (hackware1993, not served): a text title that takes the selected or
// normal colour, typeface and size.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;
    private Typeface mNormalTypeface, mSelectedTypeface;
    private int mNormalSize, mSelectedSize;

    public SimplePagerTitleView(Context context) {
        this(context, null);
    }

    public SimplePagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if (mSelectedTypeface != null) setTypeface(mSelectedTypeface);
        if (mSelectedSize > 0) setTextSize(mSelectedSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (mNormalTypeface != null) setTypeface(mNormalTypeface);
        if (mNormalSize > 0) setTextSize(mNormalSize);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    private int contentWidth() {
        // Width is the text's advance from measureText; the library's SimplePagerTitleView takes
        // the glyph bounds from getTextBounds, which can be slightly narrower.
        return (int) getPaint().measureText(getText().toString());
    }

    private int contentHeight() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return (int) (fm.bottom - fm.top);
    }

    @Override
    public int getContentLeft() {
        return getLeft() + getWidth() / 2 - contentWidth() / 2;
    }

    @Override
    public int getContentTop() {
        return getHeight() / 2 - contentHeight() / 2;
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + contentWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        return getHeight() / 2 + contentHeight() / 2;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public Typeface getNormalTypeface() {
        return mNormalTypeface;
    }

    public void setNormalTypeface(Typeface normalTypeface) {
        mNormalTypeface = normalTypeface;
    }

    public Typeface getSelectedTypeface() {
        return mSelectedTypeface;
    }

    public void setSelectedTypeface(Typeface selectedTypeface) {
        mSelectedTypeface = selectedTypeface;
    }

    /** Text size in sp while not selected; 0 keeps the current size. */
    public void setmNormalSize(int normalSize) {
        mNormalSize = normalSize;
    }

    /** Text size in sp while selected; 0 keeps the current size. */
    public void setmSelectedSize(int selectedSize) {
        mSelectedSize = selectedSize;
    }
}
