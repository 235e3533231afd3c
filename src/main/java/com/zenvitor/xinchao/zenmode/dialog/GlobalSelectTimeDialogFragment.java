/*
 * Dialog with two wheel pickers for hours and minutes, whose selected index equals the chosen
 * value because each list runs from 00 upward. The arguments set the hour range and the starting
 * values. initView fills the pickers and picks the card colour and confirm-button alpha for dark
 * or light theme. The confirm button rejects 00:00, then dismisses and reports the hour and minute
 * to the listener.
 */
package com.zenvitor.xinchao.zenmode.dialog;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.view.EasyPickerView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.zenmode.R;

import java.util.ArrayList;

public class GlobalSelectTimeDialogFragment extends CoBaseDialog {

    public static final String SHOW_HOUR = "show.hour";
    public static final String DEFINE_HOUR = "define.hour";
    public static final String DEFINE_MINUTE = "define.minute";

    private int showHour = 24; //小时选择器的可选小时数
    private long hour, minute;
    private EasyPickerView mHourPickerView, mMinutePickerView;
    private RoundCornerRelativeLayout mBottomTimeRoundCornerRelativeLayout, mContentRoundCornerRelativeLayout;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        // Without arguments, or when a key is missing, the picker offers 24 hours and starts at
        // 00:00.
        showHour = args.getInt(SHOW_HOUR, 24);
        hour = args.getLong(DEFINE_HOUR, 0);
        minute = args.getLong(DEFINE_MINUTE, 0);
    }

    @Override
    protected void initView() {
        boolean isDark = DarkThemeUtils.isDark();

        mHourPickerView = bindID(R.id.epv_hour);
        mMinutePickerView = bindID(R.id.epv_minute);
        mBottomTimeRoundCornerRelativeLayout = bindID(R.id.rcrl_time_bottom);
        mContentRoundCornerRelativeLayout = bindID(R.id.rcrl_content);
        mHourPickerView.setDataList(getDataList(showHour));
        mMinutePickerView.setDataList(getDataList(60));

        // The stored values are used directly as indices, which works because index i holds the
        // label for value i; an hour at or above showHour has no matching entry.
        mHourPickerView.setCurIndex((int) hour);
        mMinutePickerView.setCurIndex((int) minute);
        mContentRoundCornerRelativeLayout
            .setBgColor(Color.parseColor(isDark ? "#1F1F22" : "#FFFFFF"));
        bindID(R.id.rcrl_sure).setAlpha(isDark ? 0.9f : 1f);
    }

    @Override
    protected void setListener() {
        bindID(R.id.rl_root).setOnClickListener(view -> dismiss());

        mBottomTimeRoundCornerRelativeLayout.setOnClickListener(view -> {

        });

        bindID(R.id.rcrl_sure).setOnClickListener(view -> {
            // Only a zero hour and a zero minute together are rejected; a toast is shown and the
            // dialog stays open.
            if (mHourPickerView.getCurIndex() == 0 && mMinutePickerView.getCurIndex() == 0) {
                ToastManager.show(new CenterTextToast("非法时间，请重新选择！"));
                return;
            }

            // The dialog is dismissed first, and then the indices are reported as values; picking
            // 01 and 30 calls onChooseTime(1, 30).
            dismiss();
            if (onTimeChooseListener != null) {
                onTimeChooseListener.onChooseTime(
                    mHourPickerView.getCurIndex(), mMinutePickerView.getCurIndex());
            }
        });

        bindID(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_global_select_time;
    }

    /**
     * Builds num labels, zero-padded below 10; num 12 gives "00" through "11", and num 0 gives an
     * empty list.
     */
    private ArrayList<String> getDataList(int num) {
        ArrayList<String> dataList = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            dataList.add(i >= 10 ? String.valueOf(i) : "0" + i);
        }
        return dataList;
    }

    /**
     * When no listener is set, confirming only dismisses the dialog.
     */
    private OnTimeChooseListener onTimeChooseListener;

    public void setOnTimeChooseListener(OnTimeChooseListener onTimeChooseListener) {
        this.onTimeChooseListener = onTimeChooseListener;
    }

    public interface OnTimeChooseListener {

        void onChooseTime(int hour, int min);
    }
}
