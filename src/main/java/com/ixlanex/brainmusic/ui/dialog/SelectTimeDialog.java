/*
 * Shows a horizontal row of preset durations in minutes plus a custom-duration entry, and reports
 * the chosen minutes to a SelectTimeListener. setArguments must run before initView, because
 * initView reads the previous selection, the dark-mode flag and the bottom padding that it stores.
 * Picks from the preset row come through the adapter's listener. The custom entry opens a nested
 * picker whose hour and minute are turned into total minutes. A value of -1 stands for looping
 * rather than a fixed length.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.itemdecoration.GridSpaceItemDecoration;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.zenmode.adapter.TimeAdapter;
import com.zenvitor.xinchao.zenmode.dialog.GlobalSelectTimeDialogFragment;
import com.ixlanex.brainmusic.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialog extends CoBaseDialog {
    public static final String SELECT_TIME = "SELECT_TIME";
    public static final String BOTTOM_PADDING = "BOTTOM_PADDING";
    public static final String IS_DARK_MODE = "IS_DARK_MODE";
    private View mRvLayoutView;
    private RecyclerView mTimeListRecyclerView;
    private TimeAdapter timeAdapter;
    private int selectTime;
    private TextView mDefineTime;
    private TextView mLastSelectTime;
    private int bottomPadding;
    private boolean isDark;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if(args == null){
            return;
        }
        // A bundle that lacks the key gives 34, but a null bundle returns early above, so
        // bottomPadding then stays 0.
        bottomPadding = args.getInt(BOTTOM_PADDING,34);
        selectTime = args.getInt(SELECT_TIME, 0);
        isDark = args.getBoolean(IS_DARK_MODE, false);
    }

    @Override
    protected void initView() {
        mRvLayoutView = bindID(R.id.ll_rv);
        mTimeListRecyclerView = bindID(R.id.rv_times);
        View rlContent = bindID(R.id.rl_content);
        mLastSelectTime = bindID(R.id.tv_last_time);
        mDefineTime = bindID(R.id.tv_define_time);
        RoundCornerRelativeLayout rcrl_time_list = bindID(R.id.rcrl_time_list);
        // isDark must already be set by setArguments, or the light background is used.
        rcrl_time_list.setBgColor(Color.parseColor(isDark?"#1F1F22":"#FFFFFF"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTimeListRecyclerView.setLayoutManager(layoutManager);
        timeAdapter = new TimeAdapter();
        mTimeListRecyclerView.setAdapter(timeAdapter);
        // Spread the six items evenly across the row once its width is known
        mRvLayoutView.post(() -> mTimeListRecyclerView.addItemDecoration(new GridSpaceItemDecoration(6, 0,
                (mRvLayoutView.getWidth() - ConverUtils.dp2px(260f)) / 5f)));
        timeAdapter.setData(initTimes(), isDark);
        timeAdapter.setSelectTime(selectTime);
        // selectTime is in minutes: -1 shows the loop label, and otherwise, for example, 90
        // becomes 90*60*1000 = 5,400,000 ms for TimeUtils.getTimeString.
        mLastSelectTime.setText("上次设置" + (selectTime == -1 ? "循环" : TimeUtils.getTimeString(selectTime * 60 * 1000L)));
        // bottomPadding is held in dp and converted to pixels only here.
        rlContent.setPadding(0, 0, 0, ConverUtils.dp2px(bottomPadding));
    }

    @Override
    protected void setListener() {
        bindID(R.id.rl_cd).setOnClickListener(v -> dismiss());
        // mSelectTimeListener is read when a pick happens, not when this is wired, so
        // setSelectTimeListener may be called after the dialog is shown; with no listener set,
        // picks are not reported.
        timeAdapter.setOnSelectTimeListener(new TimeAdapter.OnSelectTimeListener() {
            @Override
            public void onSelectTime(int select) {
                if (mSelectTimeListener != null) {
                    mSelectTimeListener.selectTime(select);
                }
            }
        });
        mDefineTime.setOnClickListener(v -> {
            showDefineTimeDialog();
        });
    }

    /**
     * Preset durations in minutes, with -1 as the loop entry labelled in initView; the six entries
     * match the span of six given to the item decoration.
     */
    private List<Integer> initTimes() {
        List<Integer> timeList = new ArrayList<>();
        timeList.add(10);
        timeList.add(30);
        timeList.add(60);
        timeList.add(90);
        timeList.add(120);
        timeList.add(-1);
        return timeList;
    }

    private SelectTimeListener mSelectTimeListener;

    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        mSelectTimeListener = selectTimeListener;
    }

    public interface SelectTimeListener {
        void selectTime(int min);
    }

    private static final String CHOOSE_TIME = "choose.time";
    private void showDefineTimeDialog() {
        // Looking up by tag keeps a second picker from being stacked while one with this tag is
        // still attached.
        Fragment chooseTime = getChildFragmentManager().findFragmentByTag(CHOOSE_TIME);
        if (null == chooseTime) {
            GlobalSelectTimeDialogFragment fragment = new GlobalSelectTimeDialogFragment();
            Bundle bundle = new Bundle();
            // Only a positive previous selection is split for prefilling, e.g. 90 gives
            // define.hour 1 and define.minute 30; 0 and the -1 loop value leave the bundle empty.
            if (selectTime > 0) {
                bundle.putInt("show.hour", 2);
                bundle.putLong("define.minute", selectTime % 60);
                bundle.putLong("define.hour", selectTime / 60);
            }
            fragment.setArguments(bundle);

            fragment.setOnTimeChooseListener((hour, min) -> {
                // Sets the adapter's selection to 0, a value that is not among the presets, since
                // a custom time is now in effect.
                timeAdapter.setSelectTime(0);
                String text = "";
                // Label example: hour 1 and min 30 give 1小时30分钟, while hour 2 and min 0 give just
                // 2小时; with both zero the suffix is empty.
                if (hour > 0) {
                    text = hour + "小时";
                }
                if (min > 0) {
                    text += min + "分钟";
                }
                mDefineTime.setText("自定义：" + text);
                mDefineTime.setAlpha(1f);
                mDefineTime.setTextColor(Color.parseColor("#6D79FE"));
                if (mSelectTimeListener != null) {
                    // Reports total minutes, so 1 hour 30 minutes arrives as 90, the same unit the
                    // preset row uses.
                    mSelectTimeListener.selectTime(hour * 60 + min);
                }
            });
            fragment.show(getChildFragmentManager(), CHOOSE_TIME);
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_select_time;
    }
}
