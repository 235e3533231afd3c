/*
 * Builds a centred horizontal row of seven toggleable day labels in code. Each label has a boolean
 * flag, and its setDayNCheck writes the flag and restyles that label's text colour and background.
 * Clicking a label toggles its flag and then reports the new state to the listener with a
 * one-based position. setWeekData, clearAllCheck and initialCheck set all seven at once without
 * notifying the listener.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.view.guide.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekDaySelectView extends LinearLayout {

    /**
     * position is 1 to 7 in label order; check is the state after the toggle.
     */
    public interface OnWeekCheckListener {
        void onWeekCheck(int position, boolean check);
    }

    private TextView weekday1;
    private TextView weekday2;
    private TextView weekday3;
    private TextView weekday4;
    private TextView weekday5;
    private TextView weekday6;
    private TextView weekday7;

    private OnWeekCheckListener onWeekCheckListener;

    /**
     * Label texts in display order; days[i] goes to the i-th label.
     */
    private String[] days = {"一", "二", "三", "四", "五", "六", "日"};

    public WeekDaySelectView(Context context) {
        super(context);
        initTextView();
    }

    public WeekDaySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextView();
    }

    private void initTextView() {
        initWeekDay();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initWeekDay() {
        // Returns if the labels already exist, so a repeat call never adds seven more; in the
        // layout editor preview nothing is built and the label fields stay null.
        if (weekday1 != null || isInEditMode()) {
            return;
        }
        // Each label is daySize square with daySize / 2 margins on both sides, so seven labels
        // span about the screen width: a 1080 px screen gives 77, 77 + 38 + 38 = 153 per label and
        // 1071 in total.
        int daySize = ScreenUtils.getScreenWidth(getContext()) / 14;
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        weekday1 = new TextView(getContext());
        weekday2 = new TextView(getContext());
        weekday3 = new TextView(getContext());
        weekday4 = new TextView(getContext());
        weekday5 = new TextView(getContext());
        weekday6 = new TextView(getContext());
        weekday7 = new TextView(getContext());
        // This single LayoutParams object is shared by all seven labels, so changing it later
        // changes every one.
        LinearLayout.LayoutParams param = new LayoutParams(daySize, daySize);
        param.setMargins(daySize / 2, 0, daySize / 2, 0);
        List<TextView> list = new ArrayList<>();
        list.add(weekday1);
        list.add(weekday2);
        list.add(weekday3);
        list.add(weekday4);
        list.add(weekday5);
        list.add(weekday6);
        list.add(weekday7);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setTextColor(Color.WHITE);
            // The size is read in pixels from a dimension resource and applied as COMPLEX_UNIT_PX,
            // so it is not scaled again as sp.
            list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen24px));
            list.get(i).setLayoutParams(param);
            list.get(i).setText(days[i]);
            list.get(i).setGravity(Gravity.CENTER);
            this.addView(list.get(i));
        }


        // Each handler toggles its own day first and then reports that day's one-based position
        // with the new state; no call is made while the listener is null.
        weekday1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDay1Check(!isDay1Check());
                if (onWeekCheckListener != null) {
                    onWeekCheckListener.onWeekCheck(1, day1Check);
                }
            }
        });
        weekday2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDay2Check(!isDay2Check());
                if (onWeekCheckListener != null) {
                    onWeekCheckListener.onWeekCheck(2, day2Check);
                }
            }
        });
        weekday3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDay3Check(!isDay3Check());
                if (onWeekCheckListener != null) {
                    onWeekCheckListener.onWeekCheck(3, day3Check);
                }
            }
        });
        weekday4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDay4Check(!isDay4Check());
                if (onWeekCheckListener != null) {
                    onWeekCheckListener.onWeekCheck(4, day4Check);
                }
            }
        });
        weekday5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDay5Check(!isDay5Check());
                if (onWeekCheckListener != null) {
                    onWeekCheckListener.onWeekCheck(5, day5Check);
                }
            }
        });
        weekday6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDay6Check(!isDay6Check());
                if (onWeekCheckListener != null) {
                    onWeekCheckListener.onWeekCheck(6, day6Check);
                }
            }
        });
        weekday7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDay7Check(!isDay7Check());
                if (onWeekCheckListener != null) {
                    onWeekCheckListener.onWeekCheck(7, day7Check);
                }
            }
        });
        // Applies the unselected text colour and background to every label, so each starts styled
        // before any day is set.
        clearAllCheck();
    }

    /**
     * The flags change only through the setters, which restyle the matching label at the same
     * time.
     */
    private boolean day1Check = false;
    private boolean day2Check = false;
    private boolean day3Check = false;
    private boolean day4Check = false;
    private boolean day5Check = false;
    private boolean day6Check = false;
    private boolean day7Check = false;

    public OnWeekCheckListener getOnWeekCheckListener() {
        return onWeekCheckListener;
    }

    public void setOnWeekCheckListener(OnWeekCheckListener onWeekCheckListener) {
        this.onWeekCheckListener = onWeekCheckListener;
    }

    public boolean isDay1Check() {
        return day1Check;
    }

    /**
     * The setters restyle but never notify the listener; they need the label built by initWeekDay.
     */
    public void setDay1Check(boolean day1Check) {
        this.day1Check = day1Check;
        weekday1.setTextColor(day1Check ? Color.WHITE : Color.parseColor("#4D4D4D"));

        weekday1.setBackgroundResource(day1Check ? R.mipmap.tinysleep_data_selected : R.mipmap.tinysleep_data_unselected);
    }

    public boolean isDay2Check() {
        return day2Check;
    }

    public void setDay2Check(boolean day2Check) {
        this.day2Check = day2Check;
        weekday2.setTextColor(day2Check ? Color.WHITE : Color.parseColor("#4D4D4D"));
        weekday2.setBackgroundResource(day2Check ? R.mipmap.tinysleep_data_selected : R.mipmap.tinysleep_data_unselected);
    }

    public boolean isDay3Check() {
        return day3Check;
    }

    public void setDay3Check(boolean day3Check) {
        this.day3Check = day3Check;
        weekday3.setTextColor(day3Check ? Color.WHITE : Color.parseColor("#4D4D4D"));
        weekday3.setBackgroundResource(day3Check ? R.mipmap.tinysleep_data_selected : R.mipmap.tinysleep_data_unselected);
    }

    public boolean isDay4Check() {
        return day4Check;
    }

    public void setDay4Check(boolean day4Check) {
        this.day4Check = day4Check;
        weekday4.setTextColor(day4Check ? Color.WHITE : Color.parseColor("#4D4D4D"));
        weekday4.setBackgroundResource(day4Check ? R.mipmap.tinysleep_data_selected : R.mipmap.tinysleep_data_unselected);
    }

    public boolean isDay5Check() {
        return day5Check;
    }

    public void setDay5Check(boolean day5Check) {
        this.day5Check = day5Check;
        weekday5.setTextColor(day5Check ? Color.WHITE : Color.parseColor("#4D4D4D"));
        weekday5.setBackgroundResource(day5Check ? R.mipmap.tinysleep_data_selected : R.mipmap.tinysleep_data_unselected);
    }

    public boolean isDay6Check() {
        return day6Check;
    }

    public void setDay6Check(boolean day6Check) {
        this.day6Check = day6Check;
        weekday6.setTextColor(day6Check ? Color.WHITE : Color.parseColor("#4D4D4D"));
        weekday6.setBackgroundResource(day6Check ? R.mipmap.tinysleep_data_selected : R.mipmap.tinysleep_data_unselected);
    }

    public boolean isDay7Check() {
        return day7Check;
    }

    public void setDay7Check(boolean day7Check) {
        this.day7Check = day7Check;
        weekday7.setTextColor(day7Check ? Color.WHITE : Color.parseColor("#4D4D4D"));
        weekday7.setBackgroundResource(day7Check ? R.mipmap.tinysleep_data_selected : R.mipmap.tinysleep_data_unselected);
    }

    /**
     * 设置星期数据
     */
    public void setWeekData(boolean[] data) {
        // Arrays of any other length are ignored with no change, and null throws
        // NullPointerException at data.length; data[0] maps to the first label, which the listener
        // reports as position 1.
        if (data.length != 7) {
            return;
        }
        setDay1Check(data[0]);
        setDay2Check(data[1]);
        setDay3Check(data[2]);
        setDay4Check(data[3]);
        setDay5Check(data[4]);
        setDay6Check(data[5]);
        setDay7Check(data[6]);
    }

    /**
     * 清除所有选中
     */
    public void clearAllCheck() {
        setDay1Check(false);
        setDay2Check(false);
        setDay3Check(false);
        setDay4Check(false);
        setDay5Check(false);
        setDay6Check(false);
        setDay7Check(false);
    }

    /**
     * 默认选中周一至周五
     */
    public void initialCheck() {
        setDay1Check(true);
        setDay2Check(true);
        setDay3Check(true);
        setDay4Check(true);
        setDay5Check(true);
        setDay6Check(false);
        setDay7Check(false);
    }
}
