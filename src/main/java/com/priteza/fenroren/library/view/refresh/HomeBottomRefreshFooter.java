/*
 * A SmartRefreshLayout footer that only shows a time label. checkTime records the current time and
 * writes it as hours and minutes, and setDarkMode chooses between two text colours. Every pull,
 * release and state callback is empty, so the label does not change while loading, and the
 * Translate style moves the footer with the content. The text stays empty, and getCheckedAt
 * returns 0, until checkTime is first called.
 */
package com.priteza.fenroren.library.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The home list's footer: shows when the list was last brought up to date (checkTime stamps it
 * now), in the day or dark colours.
 */
public class HomeBottomRefreshFooter extends LinearLayout implements RefreshFooter {

    private final TextView timeView;
    private long checkedAt;

    public HomeBottomRefreshFooter(Context context) {
        this(context, null);
    }

    public HomeBottomRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        timeView = new TextView(context);
        // 12 dp converted to px with the screen density, e.g. 36 px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        timeView.setPadding(0, pad, 0, pad);
        addView(timeView);
        // Sets the non-dark colour, so the label has a colour before any call to setDarkMode.
        setDarkMode(false);
    }

    public void setDarkMode(boolean darkMode) {
        timeView.setTextColor(darkMode ? Color.parseColor("#66FFFFFF") : Color.parseColor("#66161731"));
    }

    /**
     * Stamps the list as up to date now.
     */
    public void checkTime() {
        // Wall-clock time in ms since the epoch, kept for getCheckedAt.
        checkedAt = System.currentTimeMillis();
        // HH gives a 24-hour clock, e.g. 09:05 or 21:40, formatted with the device's default
        // locale.
        timeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(checkedAt)));
    }

    public long getCheckedAt() {
        return checkedAt;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Keeps no no-more-data state and returns false.
        return false;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Asks for no delay before the layout closes the footer.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
