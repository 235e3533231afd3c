package com.priteza.fenroren.library.model;

import android.content.Context;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.priteza.fenroren.library.utils.Utils;

/**
 * One choice of the gentle-wake picker: time 0 is off, 1 the suggested setting, otherwise minutes.
 */
public class AlarmNoPainModel implements IPickerViewData {

    private final int time;
    private final String text;

    public AlarmNoPainModel(Context context, int time) {
        this.time = time;
        this.text = Utils.getNoPainWakeTime(context, time);
    }

    public int getTime() {
        return time;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
