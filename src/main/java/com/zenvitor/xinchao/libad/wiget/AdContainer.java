/*
 * Wraps ad content in a RelativeLayout that, when its first child arrives, appends a text hint
 * with a rounded background pinned to the bottom center. It also claims every touch-down that does
 * not land on the hint or on one of several skip or timer views. It decides this by comparing raw
 * screen coordinates with each view's on-screen bounds, so children only receive gestures that
 * start on those views.
 */
package com.zenvitor.xinchao.libad.wiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.ConverUtils;
import com.zenvitor.xinchao.libad.R;

public class AdContainer extends RelativeLayout {
    private boolean mAdded;//是否添加了view
    private TextView mEntentView;
    private int mAdType;//展示的广告类型

    public AdContainer(Context context) {
        super(context);
    }

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindAdType(int adType) {
        mAdType = adType;
    }

    /**
     * Tests the point against the view's screen position plus its measured size, with edges
     * included. For a view at (100, 200) measuring 50 by 30, x may run from 100 to 150 and y from
     * 200 to 230, so (150, 230) counts as a hit. A null view, such as a skip button this layout
     * does not contain, never matches.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The decision is made only on ACTION_DOWN. Returning true there routes the rest of the
        // gesture to this layout's own onTouchEvent, while later events of a gesture that began on
        // an excluded view go through the default handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are screen-based, which matches the getLocationOnScreen values used
            // in the hit test.
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            // 按下位置不在提示View及各跳过按钮上时，拦截事件
            if (!isTouchPointInView(mEntentView, x, y) &&
                    !isTouchPointInView(findViewById(2), x, y) &&
                    !isTouchPointInView(findViewById(R.id.tt_splash_skip_btn), x, y) &&
                    !isTouchPointInView(findViewById(R.id.jad_splash_skip_btn), x, y) &&
                    !isTouchPointInView(findViewById(R.id.tv_skip_timer), x, y)) {
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        //添加跳转详情页或第三方应用的提示View
        super.addView(child, index, params);
        CoLogger.d(child.toString());
        // The flag is set before the addView call below because that call re-enters this override;
        // without it, each hint added would add yet another hint.
        if (!mAdded) {
            mAdded = true;
            mEntentView = new TextView(getContext());
            // 用 setText() 方法设置显示的文本
            mEntentView.setText("点击跳转详情页面或第三方应用 >");
            // 设置字体的大小为 15sp
            mEntentView.setTextSize(15);
            //设置字体对齐方式为居中对齐
            mEntentView.setGravity(Gravity.CENTER);
            // 设置字体的颜色
            mEntentView.setTextColor(getResources().getColor(android.R.color.white));
            //设置padding
            mEntentView.setPadding(ConverUtils.dp2px(32f), ConverUtils.dp2px(13f), ConverUtils.dp2px(32f), ConverUtils.dp2px(13f));
            //设置圆角背景
            GradientDrawable gradientDrawable = new GradientDrawable();
            //设置形状为矩形
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            //设置背景色
            gradientDrawable.setColor(Color.parseColor("#802a2a2a"));
            //设置圆角
            gradientDrawable.setCornerRadius(ConverUtils.dp2px(24f));
            mEntentView.setBackground(gradientDrawable);

            LayoutParams textViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewLayoutParams.addRule(CENTER_HORIZONTAL);
            textViewLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
            textViewLayoutParams.bottomMargin = ConverUtils.dp2px(20f);
            // Because it is added right after the first child, the hint is drawn above that child,
            // and children added later are not followed by another hint.
            addView(mEntentView, textViewLayoutParams);
        }
    }
}
