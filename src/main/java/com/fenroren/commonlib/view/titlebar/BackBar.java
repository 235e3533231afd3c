/*
 * Draws a fixed-height horizontal bar holding one icon-font back button, coloured from the theme's
 * title-text attribute. Both constructors call init, which builds and adds the icon. onMeasure
 * then forces the bar to the offered width and 44dp tall. The back action is attached through
 * setOnIconBackListener, which reaches only the icon, so taps on the rest of the bar do nothing.
 * setDarkMode stores the flag before running checkColor.
 */
package com.fenroren.commonlib.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.IconTextView;

public class BackBar extends LinearLayout {
    private IconTextView iconBack;
    private boolean darkMode;

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        checkColor();
    }

    private void checkColor(){

    }


    public BackBar(Context context) {
        super(context);
        init();
    }

    public BackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever the parent offers, the width becomes exactly its size and the height exactly
        // 44dp, so a WRAP_CONTENT bar still spans the offered width.
        widthMeasureSpec =  MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(ConverUtils.dp2px(44),
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init(){
        setPadding(ConverUtils.dp2px(16), 0, 0, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        iconBack = new IconTextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconBack.setLayoutParams(params);
        iconBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
        iconBack.setIconText("&#xe6d4;");
        // The single attribute is read at index 0 from the context theme, with colour BD1 used
        // when the theme lacks it; the array is recycled right after reading.
        TypedArray ta = getContext().obtainStyledAttributes(new int[]{R.attr.co_txt_title});
        int titleColor = ta.getColor(0, getResources().getColor(R.color.BD1));
        ta.recycle();
        iconBack.setTextColor(titleColor);
        addView(iconBack);
        checkColor();
    }

    public void setOnIconBackListener(OnClickListener listener){
        iconBack.setOnClickListener(listener);
    }

}
