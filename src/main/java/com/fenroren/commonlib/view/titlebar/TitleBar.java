/*
 * Builds a 64dp title row in code: a bold title text at the left and up to three icon-font buttons
 * packed against the right edge, right to left as icon1, icon2, icon3. Both constructors run init,
 * which creates the four children and chains the icons with RelativeLayout rules. The setters then
 * change the title, the icon texts and the click listeners. The title colour comes from the theme
 * attribute co_txt_title, falling back to BD1.
 */
package com.fenroren.commonlib.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.IconTextView;

public class TitleBar extends RelativeLayout {
    private TextView tvTitle;
    private IconTextView icon1;
    private IconTextView icon2;
    private IconTextView icon3;
    private IconTextView iconBack;
    private boolean darkMode;

    public TitleBar(Context context) {
        super(context);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is fixed to the size the parent offers and the height to exactly 64dp,
        // whatever the layout params ask for.
        widthMeasureSpec =  MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(ConverUtils.dp2px(64),
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init(){
        // 20dp padding on each side keeps the title and the right-most icon off the edges, since
        // RelativeLayout places children inside the padding.
        setPadding(ConverUtils.dp2px(20), 0, ConverUtils.dp2px(20), 0);
        tvTitle = new TextView(getContext());
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        tvTitle.setLayoutParams(params);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
        tvTitle.setText("");
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        TypedArray ta = getContext().obtainStyledAttributes(new int[]{R.attr.co_txt_title});
        int titleColor = ta.getColor(0, getResources().getColor(R.color.BD1));
        ta.recycle();
        tvTitle.setTextColor(titleColor);
        addView(tvTitle);

        icon1 = new IconTextView(getContext());
        // A generated id is needed because icon2's LEFT_OF rule refers to icon1 by id; icon2 gets
        // one for the same reason, so icon3 can refer to it.
        icon1.setId(ViewCompat.generateViewId());
        RelativeLayout.LayoutParams icon1Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        icon1Params.addRule(CENTER_VERTICAL);
        // icon1 is pinned to the right padding edge, and its 12dp left margin keeps icon2, placed
        // LEFT_OF it, that far away.
        icon1Params.addRule(ALIGN_PARENT_RIGHT,TRUE);
        icon1Params.setMargins(ConverUtils.dp2px(12),0,0,0);
        icon1.setLayoutParams(icon1Params);
        icon1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,34);
        addView(icon1);

        icon2 = new IconTextView(getContext());
        icon2.setId(ViewCompat.generateViewId());
        RelativeLayout.LayoutParams icon2Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        icon2Params.addRule(CENTER_VERTICAL);
        icon2Params.addRule(LEFT_OF,icon1.getId());
        icon2.setLayoutParams(icon2Params);
        icon2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,34);
        addView(icon2);

        icon3 = new IconTextView(getContext());
        RelativeLayout.LayoutParams icon3Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        icon3Params.addRule(CENTER_VERTICAL);
        // icon3 sits left of icon2 with the same 12dp gap.
        icon3Params.addRule(LEFT_OF, icon2.getId());
        icon3Params.setMargins(0, 0, ConverUtils.dp2px(12), 0);
        icon3.setLayoutParams(icon3Params);
        icon3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,34);
        addView(icon3);
        checkColor();
    }

    public void setTitleName(String name){
        // Null and empty names both clear the title to an empty string.
        if(TextUtils.isEmpty(name)){
            tvTitle.setText("");
        }else {
            tvTitle.setText(name);
        }
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        checkColor();
    }

    public void setIcon2(String icon, int id){
    }

    private void checkColor(){

    }

    public void setIcon1(String icon){
        // Null or empty clears the icon with plain setText, and any other value goes through
        // setIconText; all three icon setters work the same way.
        if(TextUtils.isEmpty(icon)){
            icon1.setText("");
        }else {
            icon1.setIconText(icon);
        }
    }

    public void setIcon2(String icon){
        if(TextUtils.isEmpty(icon)){
            icon2.setText("");
        }else {
            icon2.setIconText(icon);
        }
    }

    public void setIcon3(String icon){
        if(TextUtils.isEmpty(icon)){
            icon3.setText("");
        }else {
            icon3.setIconText(icon);
        }
    }

    /**
     * Each listener goes to one icon view only and replaces any listener set on it earlier.
     */
    public void setIcon1OnClickListener(OnClickListener listener) {
        icon1.setOnClickListener(listener);
    }

    public void setIcon2OnClickListener(OnClickListener listener) {
        icon2.setOnClickListener(listener);
    }

    public void setIcon3OnClickListener(OnClickListener listener) {
        icon3.setOnClickListener(listener);
    }

}
