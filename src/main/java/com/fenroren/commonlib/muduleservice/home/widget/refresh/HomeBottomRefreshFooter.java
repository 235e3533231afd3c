/*
 * Footer view for a SmartRefreshLayout list that shows an icon above a short caption, built in
 * code rather than inflated. Every constructor calls initView, which creates both child views.
 * checkTime picks a day or night caption and icon from the current hour, while the three setters
 * let callers restyle it. Of the library callbacks, only getSpinnerStyle, getView,
 * isSupportHorizontalDrag, onFinish and setNoMoreData return values; the rest are empty.
 */
package com.fenroren.commonlib.muduleservice.home.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ConverUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.Calendar;

public class HomeBottomRefreshFooter extends LinearLayout implements RefreshFooter {

    private ImageView imgIcon;
    private TextView tvDesc;

    public HomeBottomRefreshFooter(Context context) {
        super(context);
        initView();
    }

    public HomeBottomRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeBottomRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setDarkMode(boolean darkMode) {
        // Colors are ARGB with alpha 0x99, about 60% opacity: white text for dark mode, dark ink
        // otherwise. This replaces any color set through setFooterTextColor.
        tvDesc.setTextColor(Color.parseColor(darkMode ? "#99FFFFFF" :"#99161731"));
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);

        imgIcon = new ImageView(getContext());
        // Icon is a 26dp square with a 6dp gap below it before the caption.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConverUtils.dp2px(26), ConverUtils.dp2px(26));
        layoutParams.setMargins(0, 0, 0, ConverUtils.dp2px(6));
        addView(imgIcon, layoutParams);

        tvDesc = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Adds 44dp of space below the caption inside the footer.
        layoutParams1.setMargins(0, 0, 0, ConverUtils.dp2px(44));
        addView(tvDesc, layoutParams1);
        // Starts in the light-background color, the same one setDarkMode(false) applies.
        tvDesc.setTextColor(Color.parseColor("#99161731"));
        // setTextSize with a single argument is in sp units.
        tvDesc.setTextSize(12);
    }

    public void checkTime(){
        // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Day covers hours 7 through 17 only. At 6:59 the hour is 6 and at 18:00 it is 18, and
        // both show the night caption and moon icon.
        if(hour > 6 && hour < 18) {
            tvDesc.setText("今天也要努力呀");
            imgIcon.setImageResource(R.mipmap.icons_emoji_cheer);
        }else{
            tvDesc.setText("愿你今夜甜美入梦");
            imgIcon.setImageResource(R.mipmap.icons_emoji_moon);
        }
    }

    /**
     * Replaces caption and icon together; a later checkTime call overwrites both.
     */
    public void setFooterResource(String desc, @DrawableRes int drawable) {
        if (tvDesc != null) {
            tvDesc.setText(desc);
        }
        if (imgIcon != null) {
            imgIcon.setImageResource(drawable);
        }
    }

    public void setFooterTextColor(@ColorInt int textColor) {
        if (tvDesc != null) {
            tvDesc.setTextColor(textColor);
        }
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content as it is pulled up, rather than
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    /**
     * 获取视图
     */
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false declines horizontal drag, in line with the empty onHorizontalDrag.
        return false;
    }

    @Override
    /**
     * 完成加载
     * @return 返回刷新结束后需要的时间（毫秒）
     */
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 500;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int
                         extendHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false on every call, so this footer keeps no no-more-data state.
        return false;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int footerHeight, int extendHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int footerHeight, int
            extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int footerHeight, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout,
                               @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {

    }
}
