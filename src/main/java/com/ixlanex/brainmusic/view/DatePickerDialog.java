/*
 * Shows a date-picker dialog seeded from bundle arguments and reports the chosen date as Unix
 * seconds. setArguments stores year, month and day. initView builds a Calendar at midnight of that
 * date and restyles the spinners. setListener starts the picker from the same fields and keeps the
 * Calendar in step with every change. The save button passes the Calendar's time to the listener
 * and dismisses the dialog.
 */
package com.ixlanex.brainmusic.view;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.ixlanex.brainmusic.R;

import java.lang.reflect.Field;
import java.util.Calendar;

public class DatePickerDialog extends CoBaseDialog {
    public static final String ARG_YEAR = "ARG_YEAR";
    public static final String ARG_MONTH = "ARG_MONTH";
    public static final String ARG_DAY = "ARG_DAY";
    private RelativeLayout mRelativeLayout;
    private DatePicker mDatePicker;
    private Calendar calendar;
    public int year;
    public int month;
    public int day;
    private int mScreenWith;

    OnDatePickerListener mOnDatePickerListener;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) return;
        year = args.getInt(ARG_YEAR, 1995);
        // ARG_MONTH is read as 1 to 12 and stored as Calendar's 0-based month, so the default 1
        // becomes 0, January.
        month = args.getInt(ARG_MONTH, 1) - 1;
        day = args.getInt(ARG_DAY, 1);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_date_picker;
    }

    @Override
    protected void initView() {
        mDatePicker = (DatePicker) bindID(R.id.dp);
        mRelativeLayout = (RelativeLayout) bindID(R.id.rl_pick_date);
        calendar = Calendar.getInstance();
        // set(...) leaves the millisecond field as getInstance filled it; the division by 1000 on
        // save drops it again.
        calendar.set(year, month , day, 0, 0, 0);
        mScreenWith = ScreenUtils.getScreenWidth();
        // Must follow the line above, since the spinner margins are computed from mScreenWith.
        setDatePickerDividerColor(mDatePicker);
    }

    @Override
    protected void setListener() {

        // DatePicker uses the same 0-based month as Calendar, so values pass straight through.
        // This relies on mDatePicker and calendar having been set in initView.
        mDatePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(year, monthOfYear , dayOfMonth, 0, 0, 0);
            }
        });


        bindID(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnDatePickerListener!=null) {
                    // Seconds since the epoch at midnight of the picked day, in the device's
                    // default time zone.
                    mOnDatePickerListener.onDatePicker(calendar.getTime().getTime() / 1000);
                }
                dismissAllowingStateLoss();
            }
        });

        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) mRelativeLayout.getLayoutParams();
        // navigationBarHeight comes from the base class; this margin keeps the save area above the
        // navigation bar.
        params.bottomMargin = navigationBarHeight;
        mRelativeLayout.setLayoutParams(params);
    }

    private void setDatePickerDividerColor(DatePicker datePicker) {
        // Divider changing:
        // 获取 mSpinners
        LinearLayout llFirst = (LinearLayout) ((LinearLayout) datePicker.getChildAt(0)).getChildAt(0);
        // 获取 NumberPicker
        for (int i = 0; i < llFirst.getChildCount(); i++) {
            // The casts assume the spinner hierarchy: child 0 of child 0 holds the NumberPickers.
            // The first two spinners get an end margin of half the width left over after 298dp,
            // e.g. a 1080px screen at density 3 gives (1080 - 894) / 2 = 93px. The third gets a
            // 20dp start margin and a formatter that prints the bare number.
            NumberPicker picker = (NumberPicker) llFirst.getChildAt(i);
            if (i == 0 || i == 1) {
                setPickerMargin(picker, 0, (mScreenWith - ConverUtils.dp2px(298)) / 2);
            } else if (i == 2) {
                setPickerMargin(picker, ConverUtils.dp2px(20), 0);
                picker.setFormatter(value -> String.valueOf(value));
            }
            // The divider is a private NumberPicker field, so it is looked up by name and replaced
            // with a transparent drawable; if that fails, the spinner keeps its divider.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(Color.TRANSPARENT));
                    } catch (IllegalArgumentException | IllegalAccessException | Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    private void setPickerMargin(NumberPicker picker, int start, int end) {
        // Edits the existing params in place, so the margins apply at the picker's next layout
        // pass.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) picker.getLayoutParams();
        lp.setMarginStart(start);
        lp.setMarginEnd(end);
    }

    public void setOnDatePickerListener(OnDatePickerListener mOnDatePickerListener) {
        this.mOnDatePickerListener = mOnDatePickerListener;
    }

    public interface OnDatePickerListener {
        void onDatePicker(long date);
    }
}
