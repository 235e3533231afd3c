/*
 * Shows a 24-hour time picker preloaded from a Bundle and reports the chosen time when the save
 * view is tapped. setArguments stores the starting hour and minute. initView pushes them straight
 * into the platform's internal hour and minute NumberPickers and hides their divider lines by
 * reflection. setListener keeps mHourOfDay and mMinute in step with the picker so the save handler
 * can hand them to the listener.
 */
package com.ixlanex.brainmusic.view;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.ixlanex.brainmusic.R;

import java.lang.reflect.Field;

public class TimePickerDialog extends CoBaseDialog {
    public static final String SET_HOUR = "SET_HOUR";
    public static final String SET_MINUTE = "SET_MINUTE";

    private TimePicker mTimePicker;
    private RelativeLayout mRelativeLayout;

    /**
     * Shared between the picker's change callback and the save button; they hold the last time
     * shown, or the Bundle values if the user never scrolled.
     */
    int mHourOfDay;
    int mMinute;

    /**
     * Receiver of the final time; it is called with a null TimePicker, so it must use only the
     * hour and minute arguments.
     */
    TimePicker.OnTimeChangedListener mOnTimeChangedListener;
    
    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_time_picker;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null){
            return;
        }

        // Without these keys the picker starts at 12:00; with no Bundle at all the fields keep
        // their int default of 0.
        mHourOfDay = args.getInt(SET_HOUR, 12);
        mMinute = args.getInt(SET_MINUTE, 0);
    }

    @Override
    protected void initView() {
        mTimePicker = (TimePicker) bindID(R.id.tp);
        mRelativeLayout = (RelativeLayout) bindID(R.id.rl_tp);
        mTimePicker.setIs24HourView(true);
        // Blocking descendant focus keeps the inner NumberPickers from taking focus, so values
        // change by scrolling rather than through their text fields.
        mTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

        //look up the system hour and minute pickers inside the TimePicker
        Resources system = Resources.getSystem();
        // The ids are looked up by name in the framework's resources because the hour and minute
        // spinners are internal child views of TimePicker.
        int hourNumberPickerId = system.getIdentifier("hour", "id", "android");

        int minuteNumberPickerId = system.getIdentifier("minute", "id", "android");
        NumberPicker mHourSpinner = (NumberPicker) mTimePicker.findViewById(hourNumberPickerId);
        NumberPicker mMinuteSpinner = (NumberPicker) mTimePicker.findViewById(minuteNumberPickerId);

        //set time
        mHourSpinner.setValue(mHourOfDay);
        mMinuteSpinner.setValue(mMinute);

        //remove divider line
        setNumberPickerDivider(mHourSpinner);
        setNumberPickerDivider(mMinuteSpinner);
    }

    @Override
    protected void setListener() {
        bindID(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnTimeChangedListener != null){
                    // Reports the stored values; for example, scrolling to 07:30 makes the
                    // listener receive (null, 7, 30).
                    mOnTimeChangedListener.onTimeChanged(null, mHourOfDay, mMinute);
                }
                dismissAllowingStateLoss();
            }
        });

        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                mHourOfDay = hourOfDay;
                mMinute = minute;
            }
        });

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelativeLayout.getLayoutParams();
        // Adds a bottom margin equal to the inherited navigationBarHeight so the picker container
        // sits above the navigation bar.
        layoutParams.bottomMargin = navigationBarHeight;
        mRelativeLayout.setLayoutParams(layoutParams);
    }

    /**
     * Scans NumberPicker's declared fields for mSelectionDivider and swaps in a transparent
     * drawable on the given instance, hiding the selection lines. If no field has that name
     * nothing changes, and a failed write is only logged.
     */
    private void setNumberPickerDivider(NumberPicker numberPicker){
        Class<?> clazz = NumberPicker.class;
        Field[] pickerFields = clazz.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                // The field is not public, so without setAccessible the set call would throw
                // IllegalAccessException.
                pf.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparent));
                try {
                    pf.set(numberPicker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setOnTimeChangedListener(TimePicker.OnTimeChangedListener onTimeChangedListener) {
        mOnTimeChangedListener = onTimeChangedListener;
    }
}
