/*
 * Shows a dialog where a switch arms a countdown and its length is chosen from six preset minute
 * values or from a custom hours-and-minutes picker. countDownTime holds minutes, while
 * OnSetCountDownListener.selectTime receives seconds. Arguments supply the initial minutes, the
 * switch state, tip visibility and the panel colour, and initView builds the list and labels from
 * them. Switch changes, preset taps and custom picks all update the labels and notify the
 * listener. setCurrentTime lets the host show the remaining time and resets everything at zero.
 */
package com.zenvitor.xinchao.zenmode.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.itemdecoration.GridSpaceItemDecoration;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.switchCompat.CoSwitchCompat;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.adapter.ZenTimeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetCountDownV2DialogFragment extends CoBaseDialog {

    private static final String HAS_SHOW_LANDSCAPE = "has.show.landscape";
    private static final String COUNT_DOWN_BG_COLOR = "count.down.bg.color";
    private static final String IS_SWITCH_COMPAT_OPEN = "is.switch.compat.open";
    private static final String COUNT_DOWN_TIME = "count.down.time";
    private static final String CHOOSE_TIME = "choose.time";

    private ZenTimeAdapter timeAdapter = new ZenTimeAdapter();
    private RecyclerView mTimeRecyclerView;
    private TextView mLastChooseTextView, mCountDownTextView, mDefineTextView;
    private View mTipView;
    private CoSwitchCompat mCoSwitchCompat;
    private RoundCornerRelativeLayout mBottomRoundCornerRelativeLayout;
    private boolean hasShowLandscape = false;
    private boolean isOpenSwitch = false;
    private String color;
    private int countDownTime;
    private OnSetCountDownListener onSetCountDownListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentBg(true);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        // countDownTime is in minutes and is 0 when absent; the colour falls back to "#FFFFFF"
        // when missing. Like the flags, these must be set before initView to take effect.
        countDownTime = args.getInt(COUNT_DOWN_TIME);
        isOpenSwitch = args.getBoolean(IS_SWITCH_COMPAT_OPEN, false);
        hasShowLandscape = args.getBoolean(HAS_SHOW_LANDSCAPE, false);
        color = args.getString(COUNT_DOWN_BG_COLOR, "#FFFFFF");
    }

    @Override
    protected void initView() {
        mTipView = bindID(R.id.ll_tip);
        mTimeRecyclerView = bindID(R.id.rv_times);
        mCoSwitchCompat = bindID(R.id.csw_count_down);
        mDefineTextView = bindID(R.id.tv_define_time);
        mCountDownTextView = bindID(R.id.tv_countdown_time);
        mLastChooseTextView = bindID(R.id.tv_last_time);
        mBottomRoundCornerRelativeLayout = bindID(R.id.rcrl_bottom);

        mCountDownTextView.setText("选择时间");
        mCoSwitchCompat.setChecked(isOpenSwitch);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTimeRecyclerView.setLayoutManager(layoutManager);
        mTimeRecyclerView.setAdapter(timeAdapter);
        // Spacing is the screen width minus 308dp, divided by five, which is one fewer than the
        // six presets from initTimes.
        mTimeRecyclerView.addItemDecoration(new GridSpaceItemDecoration(6, 0,
                (ScreenUtils.getScreenWidth() - ConverUtils.dp2px(308.0F)) / 5.f));
        timeAdapter.setData(initTimes());


        mTipView.setVisibility(hasShowLandscape ? View.INVISIBLE : View.VISIBLE);

        // parseColor throws IllegalArgumentException for a malformed string; the colour is then
        // left unset and the dialog still opens.
        try {
            mBottomRoundCornerRelativeLayout.setBgColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When off, this shows the last length; for example, 25 minutes becomes 25 * 60 * 1000 =
        // 1500000 ms, and the long literal makes the product long. When on, it marks the matching
        // preset or the custom label.
        if (!isOpenSwitch) {
            mLastChooseTextView.setText("上次定时时间" + TimeUtils.getTimeString(countDownTime * 60 * 1000L));
        } else {
            mLastChooseTextView.setText("");
            checkIsTimeItem(countDownTime);
        }
    }

    @Override
    protected void setListener() {
        // countDownTime is set before setChecked(true) because, if the switch was off, its
        // listener fires and reports countDownTime * 60, so selectTime may be called twice with
        // the same seconds.
        timeAdapter.setOnSelectTimeListener(time -> {
            countDownTime = time;
            mCoSwitchCompat.setChecked(true);
            mCountDownTextView.setText("");
            mLastChooseTextView.setText("");
            if (onSetCountDownListener != null) {
                onSetCountDownListener.selectTime(time * 60);
            }
        });

        bindID(R.id.rl_cd).setOnClickListener(view -> dismiss());

        // Setting a listener makes the panel clickable, so taps on it are taken by the panel
        // itself.
        bindID(R.id.rcrl_bottom).setOnClickListener(view -> {

        });

        bindID(R.id.tv_define_time).setOnClickListener(view -> {
            showDefineTimeDialog();
        });

        // openOrClose is sent first for either state. Off restores the placeholder texts and
        // passes 0 to the adapter; on passes countDownTime and reports it in seconds.
        mCoSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onSetCountDownListener != null) {
                onSetCountDownListener.openOrClose(isChecked);
            }
            if (!isChecked) {
                mCountDownTextView.setText("选择时间");
                mLastChooseTextView.setText("上次定时时间" + TimeUtils.getTimeString(countDownTime * 60 * 1000L));
                mDefineTextView.setText("自定义");
                mDefineTextView.setAlpha(0.3f);
                mDefineTextView.setTextColor(Color.WHITE);
                timeAdapter.setSelectTime(0);
            } else {
                mCountDownTextView.setText("");
                mLastChooseTextView.setText("");
                timeAdapter.setSelectTime(countDownTime);
                if (onSetCountDownListener != null) {
                    onSetCountDownListener.selectTime(countDownTime * 60);
                }
            }
        });
    }

    private void showDefineTimeDialog() {
        // The tag check stops a second picker from opening while one is already attached.
        if (getChildFragmentManager().findFragmentByTag(CHOOSE_TIME) != null) {
            return;
        }
        SelectTimeDialogFragment selectTimeDialogFragment = new SelectTimeDialogFragment();
        Bundle args = new Bundle();
        // Minutes are split for the picker; for example, 95 gives h 1 and m 35.
        args.putInt("select.time.h", countDownTime / 60);
        args.putInt("select.time.m", countDownTime % 60);
        selectTimeDialogFragment.setArguments(args);
        selectTimeDialogFragment.setOnTimeChooseListener((h, m) -> {
            // Stored back as minutes, while the listener gets seconds: 1 h 35 m reports 3600 +
            // 2100 = 5700.
            countDownTime = h * 60 + m;
            mDefineTextView.setText("自定义：" + countDownTime + "分钟");
            mDefineTextView.setTextColor(Color.parseColor("#CC6D79FE"));
            mLastChooseTextView.setText("");
            mDefineTextView.setAlpha(1.f);
            mCoSwitchCompat.setChecked(true);
            // Runs after setChecked(true), whose listener passed countDownTime to the adapter, so
            // the adapter ends with 0 for a custom time.
            timeAdapter.setSelectTime(0);
            if (onSetCountDownListener != null) {
                onSetCountDownListener.selectTime(h * 3600 + m * 60);
            }
        });
        selectTimeDialogFragment.show(getChildFragmentManager(), CHOOSE_TIME);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_set_countdown_v2;
    }

    /**
     * Preset lengths in minutes; their count matches the divisor used for the item spacing.
     */
    private List<Integer> initTimes() {
        List<Integer> integerList = new ArrayList<>();
        integerList.add(20);
        integerList.add(25);
        integerList.add(30);
        integerList.add(45);
        integerList.add(60);
        integerList.add(120);
        return integerList;
    }

    public void setOnSetCountDownListener(OnSetCountDownListener onSetCountDownListener) {
        this.onSetCountDownListener = onSetCountDownListener;
    }

    /**
     * currentTime goes straight to TimeUtils.getTimeString, which the other calls here feed
     * milliseconds. At zero, unchecking fires the switch listener if it was on, sending
     * openOrClose(false); the resets below also apply when it was already off.
     */
    public void setCurrentTime(long currentTime) {
        mCountDownTextView.setText(TimeUtils.getTimeString(currentTime));
        if (currentTime == 0) {
            mCoSwitchCompat.setChecked(false);
            mCountDownTextView.setText("选择时间");
            mLastChooseTextView.setText("上次定时时间" + TimeUtils.getTimeString(countDownTime * 60 * 1000L));
            mDefineTextView.setText("自定义");
            mDefineTextView.setAlpha(0.3f);
            mDefineTextView.setTextColor(Color.WHITE);
            timeAdapter.setSelectTime(0);
        }
    }

    private void checkIsTimeItem(int currentTime) {
        // The adapter's return of -1 is handled as no preset equal to currentTime, so the minutes
        // are shown as a custom label instead.
        if (timeAdapter.setSelectTime(currentTime) == -1) {
            mDefineTextView.setText("自定义：" + countDownTime + "分钟");
            mDefineTextView.setTextColor(Color.parseColor("#CC6D79FE"));
            mLastChooseTextView.setText("");
            mDefineTextView.setAlpha(1.f);
        }
    }

    public interface OnSetCountDownListener {
        void selectTime(int time);

        void openOrClose(boolean open);
    }
}
