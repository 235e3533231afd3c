/*
 * Shows an hour picker and a minute picker preset from the arguments, and reports the picked pair
 * through OnTimeChooseListener when the confirm button is tapped. Both pickers list zero-padded
 * numbers starting at 0, so each index equals its value and the indices are reported directly as
 * hour and minute. Tapping the root or cancel closes the dialog without reporting.
 */
package com.zenvitor.xinchao.zenmode.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.view.EasyPickerView;
import com.zenvitor.xinchao.zenmode.R;

import java.util.ArrayList;

public class SelectTimeDialogFragment extends CoBaseDialog {

    private EasyPickerView mHourPickerView;
    private EasyPickerView mMinutePickerView;
    private OnTimeChooseListener onTimeChooseListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentBg(true);
    }

    private int minute = 0;
    public static final String SELECT_TIME_M = "select.time.m";
    private int hour = 0;
    public static final String SELECT_TIME_H = "select.time.h";


    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        // Missing keys read as 0, so the pickers start at 00:00.
        minute = args.getInt(SELECT_TIME_M);
        hour = args.getInt(SELECT_TIME_H);
    }

    @Override
    protected void initView() {
        mHourPickerView = (EasyPickerView) bindID(R.id.epv_hour);
        mMinutePickerView = (EasyPickerView) bindID(R.id.epv_minute);

        mHourPickerView.setDataList(getDataList(24));
        mMinutePickerView.setDataList(getDataList(60));
        // Works because index i holds the text for value i; hour 7 selects "07".
        mHourPickerView.setCurIndex(hour);
        mMinutePickerView.setCurIndex(minute);
    }

    @Override
    protected void setListener() {
        bindID(R.id.rl_root).setOnClickListener(v -> {
            dismiss();
        });
        // An empty listener makes the bottom panel consume taps, so a tap on it does nothing.
        bindID(R.id.rcrl_time_bottom).setOnClickListener(v -> {
        });
        bindID(R.id.rcrl_sure).setOnClickListener(v -> {
            // The dialog is dismissed before the listener is called, so the callback runs while
            // the dialog is already closing.
            dismiss();
            if (onTimeChooseListener != null) {
                onTimeChooseListener.onChooseTime(mHourPickerView.getCurIndex(), mMinutePickerView.getCurIndex());
            }
        });
        bindID(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_select_time_zen;
    }

    public void setOnTimeChooseListener(OnTimeChooseListener onTimeChooseListener) {
        this.onTimeChooseListener = onTimeChooseListener;
    }

    private ArrayList<String> getDataList(int maxNum) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < maxNum; i++) {
            // Pads single digits with a leading zero: 5 becomes "05", while 12 stays "12".
            String zeroStr = i >= 10 ? String.valueOf(i) : "0" + i;
            list.add("" + zeroStr);
        }
        return list;
    }

    public interface OnTimeChooseListener {
        void onChooseTime(int h, int m);
    }
}
