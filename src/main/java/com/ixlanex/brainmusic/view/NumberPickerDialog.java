/*
 * Bottom dialog with a NumberPicker for choosing a minute count between a minimum and maximum
 * taken from arguments. The range is set in initView, then setListener sets the starting value and
 * tracks each change. Save passes the chosen value to SelectTimeListener and dismisses. The
 * picker's divider is made transparent through reflection.
 */
package com.ixlanex.brainmusic.view;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.ixlanex.brainmusic.R;

import java.lang.reflect.Field;

public class NumberPickerDialog extends CoBaseDialog {

    public static final String SELECT_TIME = "SELECT_TIME";//选中的时间
    public static final String MIN_TIME = "MIN_TIME";//最小
    public static final String MAX_TIME = "MAX_TIME";//最大

    private NumberPicker mNumberPicker;
    private RelativeLayout mNprRelativeLayout;
    private int mSelectTime;//默认的时间
    private int min = 1;//最小的时间值
    private int max = 30;//最大的时间值

    private SelectTimeListener mSelectTimeListener;
    private int mSelectMinute = 3;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        // Missing keys give a start of 3 and a range of 1 to 30; null arguments keep the field
        // defaults.
        mSelectTime = args.getInt(SELECT_TIME, 3);
        min = args.getInt(MIN_TIME, 1);
        max = args.getInt(MAX_TIME, 30);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_play_list_select_time;
    }

    @Override
    protected void initView() {
        mNumberPicker = (NumberPicker) bindID(R.id.npr);
        mNprRelativeLayout = (RelativeLayout) bindID(R.id.rl_npr);
        // The range is set here, before setListener calls setValue, so the start value is placed
        // within this range.
        mNumberPicker.setMinValue(min);
        mNumberPicker.setMaxValue(max);
        setNumberPickerDividerColor(mNumberPicker);
    }

    @Override
    protected void setListener() {
        mNumberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Tracks the latest scrolled value for the save button.
            mSelectMinute = newVal;
        });
        mNumberPicker.setValue(mSelectTime);
        // Synced to the start value so saving without scrolling reports that value.
        mSelectMinute = mSelectTime;
        bindID(R.id.tv_save).setOnClickListener(v -> {
            if (mSelectTimeListener != null) {
                mSelectTimeListener.selectTime(mSelectMinute);
            }
            dismissAllowingStateLoss();
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mNprRelativeLayout.getLayoutParams();
        // Lifts the picker above the navigation bar using the height supplied by the base dialog.
        layoutParams.bottomMargin = navigationBarHeight;
        mNprRelativeLayout.setLayoutParams(layoutParams);
    }

    public void setSelectTimeListener(SelectTimeListener listener) {
        this.mSelectTimeListener = listener;
    }

    /**
     * Finds NumberPicker's private mSelectionDivider field by name and replaces it with a
     * transparent drawable. If no field has that name, nothing changes; errors during the set are
     * only printed.
     */
    private void setNumberPickerDividerColor(NumberPicker mNumberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(mNumberPicker, new ColorDrawable(getResources().getColor(R.color.transparent)));//将间隔颜色设为透明
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public interface SelectTimeListener {
        void selectTime(int time);
    }
}
