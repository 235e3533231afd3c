/*
 * Shows a transparent full-screen card where the user picks an alarm delay of 1 to 10 minutes,
 * then returns that choice to the calling activity. The window is configured before the base class
 * runs, and after it the views are looked up, themed and given listeners, and the picker is
 * filled. One field holds the chosen minutes. It is seeded from the "alarm_delay_time" extra,
 * updated when scrolling stops, and returned under the same key on save.
 */
package com.fenroren.purealarmclock.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.view.EasyPickerView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.purealarmclock.R;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class AlarmDelayTimeSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature throws once content has been added, so all window setup runs before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.onCreate(savedInstanceState);
        isDarkTheme = DarkThemeUtils.isDark();
        // The later steps use the view fields, so findView must run first and setData last.
        findView();
        initView();
        setData();
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.pure_alarm_clock_activity_delay_time_setting;
    }

    private View vRoot;
    private RoundCornerRelativeLayout vBg;
    private TextView vTitle;
    private TextView vSave;
    private EasyPickerView vTimePickerMinutes;
    private TextView vTimePickerUnit;

    private void findView() {
        vRoot = findViewById(R.id.root);
        vBg = (RoundCornerRelativeLayout) findViewById(R.id.bg);
        vTitle = (TextView) findViewById(R.id.title);
        vSave = (TextView) findViewById(R.id.save);
        vTimePickerMinutes = (EasyPickerView) findViewById(R.id.time_picker_minutes);
        vTimePickerUnit = (TextView) findViewById(R.id.time_picker_unit);
    }

    //--------------------------------------------------------------------------------init
    private boolean isDarkTheme;

    private void initView() {
        initStatusBarAndBg();
        initContent();
    }

    private void initStatusBarAndBg() {
        isDarkTheme = DarkThemeUtils.isDark();
        StatusBarUtils.statusBarLightMode(this, !isDarkTheme);
        StatusBarUtil.setTranslucent(this, 0);
    }

    private void initContent() {
        vRoot.setOnClickListener(new DelayOnClickListener(view -> {
            finish();
        }));
        // Making the card clickable consumes taps inside it, so only taps outside reach the root
        // listener that closes the screen.
        vBg.setClickable(true);
        vBg.setBgColor((isDarkTheme ? getResColor(R.color.clock_18181C) : getResColor(R.color.clock_white)));
        vTitle.setTextColor(isDarkTheme ? getResColor(R.color.clock_a80_FFFFFF) : getResColor(R.color.clock_161731));
        vSave.setTextColor(isDarkTheme ? getResColor(R.color.clock_6D79FE) : getResColor(R.color.clock_6D79FE));
        vSave.setOnClickListener(new DelayOnClickListener(view -> {
            Intent intent = new Intent();
            // If the picker was never scrolled, this returns the incoming value unchanged.
            intent.putExtra("alarm_delay_time", mChooseAlarmDelayTimeMinute);
            setResult(RESULT_OK, intent);
            finish();
        }));
        vTimePickerMinutes.setTextColor(getResColor(isDarkTheme ? R.color.clock_a80_FFFFFF : R.color.clock_a80_161731));
        vTimePickerMinutes.setOnScrollChangedListener(new EasyPickerView.SimpleOnScrollChangedListener() {
            @Override
            public void onScrollFinished(int index) {
                // The scroll index maps straight into the list: index 4 gives "5", stored as 5
                // minutes.
                String minute = mPickerDataList.get(index);
                mChooseAlarmDelayTimeMinute = Integer.parseInt(minute);
            }
        });
        vTimePickerUnit.setTextColor(isDarkTheme ? getResColor(R.color.clock_a80_FFFFFF) : getResColor(R.color.clock_161731));
    }

    //--------------------------------------------------------------------------------data
    private ArrayList<String> mPickerDataList;
    /**
     * Holds the selection from setData onward. The scroll listener overwrites it, and the save
     * listener reads it.
     */
    private int mChooseAlarmDelayTimeMinute;

    private void setData() {
        mChooseAlarmDelayTimeMinute = getIntent().getIntExtra("alarm_delay_time", -1);
        // -1 marks a missing extra, and the screen closes before the picker is filled.
        if (mChooseAlarmDelayTimeMinute == -1) {
            finish();
            return;
        }
        mPickerDataList = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            mPickerDataList.add(String.valueOf(i));
        }
        vTimePickerMinutes.setDataList(mPickerDataList);
        // Preselects the entry equal to the incoming value. For a value outside 1–10, such as 15,
        // no index is set, but the field still holds 15 until a scroll finishes.
        for (int i = 0; i < mPickerDataList.size(); i++) {
            if (mPickerDataList.get(i).equals(String.valueOf(mChooseAlarmDelayTimeMinute))) {
                vTimePickerMinutes.setCurIndex(i);
                break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path goes through finish, so this exit animation applies after both save and
        // outside taps.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    private int getResColor(int id) {
        return ContextCompat.getColor(this, id);
    }
}
