// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served): wheels for the chosen
// parts of a date and time; confirm reports the date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * The day wheel here always runs 1 to 31, and confirm clamps the day to the chosen month's length,
 * so 31 picked with February gives the 28th or 29th; the library's own day wheel follows the
 * chosen month instead.
 */
public class TimePickerView extends BasePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private Calendar mDate = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context);
        mListener = builder.listener;
        mType = builder.type;
    }

    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        for (int i = 0; i < FIELDS.length; i++) {
            mWheels[i] = null;
            if (i >= mType.length || !mType[i]) continue;
            int min = i == 0 ? 1900 : mDate.getActualMinimum(FIELDS[i]);
            int max = i == 0 ? 2100 : i == 2 ? 31 : mDate.getActualMaximum(FIELDS[i]);
            String[] labels = new String[max - min + 1];
            for (int v = min; v <= max; v++) labels[v - min] = String.valueOf(i == 1 ? v + 1 : v);
            mWheels[i] = addWheel(row, labels, mDate.get(FIELDS[i]) - min);
        }
    }

    @Override
    protected void onConfirm(View v) {
        Calendar c = (Calendar) mDate.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] == null || i == 2) continue;
            int min = i == 0 ? 1900 : c.getActualMinimum(FIELDS[i]);
            c.set(FIELDS[i], min + mWheels[i].getValue());
        }
        int day = mWheels[2] == null ? mDate.get(Calendar.DAY_OF_MONTH) : 1 + mWheels[2].getValue();
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mDate = c;
        if (mListener != null) mListener.onTimeSelect(c.getTime(), v);
    }
}
