/*
 * Dialog for setting a playback countdown and a play mode: a switch turns the countdown on or off,
 * a horizontal list offers six preset minute values, a custom entry opens a child hour-and-minute
 * picker, and a second horizontal list picks one of five play modes. Values passed through
 * setArguments fill fields that initView reads when building the views. Until then those fields
 * keep Java defaults. Each user choice is forwarded to the registered OnSetCountDownListener,
 * while the host pushes state back through setCurrentTime and setSelectMode. countDownTime, in
 * minutes, is shared state: preset taps and the custom picker write it, and turning the switch on
 * reads it.
 */
package com.ixlanex.brainmusic.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.itemdecoration.GridSpaceItemDecoration;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.switchCompat.CoSwitchCompat;
import com.zenvitor.xinchao.zenmode.adapter.TimeAdapter;
import com.zenvitor.xinchao.zenmode.dialog.GlobalSelectTimeDialogFragment;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.countdown.PlayModeAdapter;
import com.ixlanex.brainmusic.model.countdown.PlayMode;

import java.util.ArrayList;
import java.util.List;

public class GlobalCountDownDialog extends CoBaseDialog {
    /**
     * Argument keys: BOTTOM_PADDING is in dp because it goes through dp2px, and COUNT_DOWN_TIME is
     * in minutes because it is multiplied by 60 * 1000 to get milliseconds.
     */
    public static final String BOTTOM_PADDING = "bottom.padding";
    /**
     * Fragment tag of the custom time picker, checked before showing it so only one picker is open
     * at a time.
     */
    private static final String CHOOSE_TIME = "choose.time";
    public static final String COUNT_DOWN_TIME = "count.down.time";
    private TextView mTimeList;
    private TextView mCountDownTextView;
    private TextView mLastChooseTextView;
    private TextView mPlayModeList;
    private RoundCornerRelativeLayout mPlayModeRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mTimeRoundCornerRelativeLayout;
    private RecyclerView mPlayModeRecyclerView;
    private RecyclerView mTimeListRecyclerView;
    private View mRvLayoutView;
    private View mContentLayoutView;
    private TextView mDefineTextView;

    private TimeAdapter timeAdapter;
    private PlayModeAdapter mPlayModeAdapter;
    private CoSwitchCompat mCoSwitchCompat;
    public static final String IS_OPEN_SWITCH = "is.open.switch";
    private boolean isOpenSwitch;
    private int bottomPadding;
    /**
     * Countdown length in minutes, used both for the last-time label and as the value re-sent when
     * the switch is turned back on.
     */
    private int countDownTime;

    private List<PlayMode> playModeList = new ArrayList<>();
    /**
     * Preferences store that keeps the last custom hour and minute, so the picker reopens with
     * them.
     */
    private SPHelper spHelper = new SPHelper("player.count.down");

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_global_set_countdown;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (null == args) {
            return;
        }
        // Missing keys fall back to switch off, 34 dp padding and 15 minutes; a null bundle leaves
        // all three at Java defaults.
        isOpenSwitch = args.getBoolean(IS_OPEN_SWITCH, false);
        bottomPadding = args.getInt(BOTTOM_PADDING, 34);
        countDownTime = args.getInt(COUNT_DOWN_TIME, 15);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mTimeList = bindID(R.id.tv_time_list);
        mCountDownTextView = bindID(R.id.tv_countdown_time);
        mLastChooseTextView = bindID(R.id.tv_last_time);
        mPlayModeList = bindID(R.id.tv_play_mode_list);
        mPlayModeRoundCornerRelativeLayout = bindID(R.id.rcrl_play_mode);
        mTimeRoundCornerRelativeLayout = bindID(R.id.rcrl_time_list);
        mPlayModeRecyclerView = bindID(R.id.rv_play_modes);
        mTimeListRecyclerView = bindID(R.id.rv_times);
        mRvLayoutView = bindID(R.id.ll_rv);
        mContentLayoutView = bindID(R.id.rl_content);
        mDefineTextView = bindID(R.id.tv_define_time);
        mCoSwitchCompat = bindID(R.id.csw_count_down);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mPlayModeRecyclerView.setLayoutManager(manager);
        initModeData();
        mPlayModeAdapter = new PlayModeAdapter(getContext(), playModeList);
        // Initial highlight comes from the play mode currently reported by the music service
        // connection.
        mPlayModeAdapter.setSelectMode(CoMusicServiceConnection.getInstance().getPlayMode());
        mPlayModeRecyclerView.setAdapter(mPlayModeAdapter);

        mCountDownTextView.setText("选择时间");
        LinearLayoutManager timeLayoutManager = new LinearLayoutManager(getContext());
        timeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mTimeListRecyclerView.setLayoutManager(timeLayoutManager);

        timeAdapter = new TimeAdapter();
        mTimeListRecyclerView.setAdapter(timeAdapter);
        // Deferred with post because the container widths are only known after layout; a zero
        // width would give negative spacing.
        mRvLayoutView.post(() -> {
            // Six items leave five gaps, so e.g. a 1080 px row with 260 dp = 780 px of items gives
            // (1080 - 780) / 5 = 60 px per gap; the mode row does the same with five items and
            // four gaps.
            mTimeListRecyclerView.addItemDecoration(new GridSpaceItemDecoration(6, 0, (mRvLayoutView.getWidth() - ConverUtils.dp2px(260.0F)) / 5F));
            mPlayModeRecyclerView.addItemDecoration(new GridSpaceItemDecoration(5, 0,
                    (mPlayModeRoundCornerRelativeLayout.getWidth() - ConverUtils.dp2px(252.0F)) / 4F));
        });
        timeAdapter.setData(initTimes(), DarkThemeUtils.isDark());

        initDarkMode();

        mCoSwitchCompat.setChecked(isOpenSwitch);

        mContentLayoutView.setPadding(0, 0, 0, ConverUtils.dp2px(bottomPadding));

        // With the countdown off, only the last duration is shown; with it on, the matching preset
        // or the custom label is highlighted instead.
        if (!isOpenSwitch) {
            // The default 15 minutes becomes 15 * 60 * 1000 = 900000 ms for the formatter.
            mLastChooseTextView.setText("上次定时时间" + TimeUtils.getTimeString(countDownTime * 60 * 1000L));
        } else {
            mLastChooseTextView.setText("");
            checkIsTimeItem(countDownTime);
        }
    }

    private List<Integer> initTimes() {
        List<Integer> times = new ArrayList<>();
        times.add(15);
        times.add(30);
        times.add(45);
        times.add(60);
        times.add(90);
        times.add(180);
        return times;
    }

    /**
     * Entries are added in display order, so reordering these blocks reorders the mode row.
     */
    private void initModeData() {
        PlayMode mode = new PlayMode();
        mode.setMode(3);
        mode.setIcon("&#xe6c4;");
        mode.setName("列表一次");
        playModeList.add(mode);

        mode = new PlayMode();
        mode.setMode(4);
        mode.setIcon("&#xe632;");
        mode.setName("列表循环");
        playModeList.add(mode);

        mode = new PlayMode();
        mode.setMode(1);
        mode.setIcon("&#xe636;");
        mode.setName("单曲一次");
        playModeList.add(mode);

        mode = new PlayMode();
        mode.setMode(2);
        mode.setIcon("&#xe638;");
        mode.setName("单曲循环");
        playModeList.add(mode);

        mode = new PlayMode();
        mode.setMode(5);
        mode.setIcon("&#xe631;");
        mode.setName("随机播放");
        playModeList.add(mode);
    }

    private void initDarkMode() {
        boolean isDark = DarkThemeUtils.isDark();
        mTimeList.setAlpha(isDark ? 0.24F : 0.3F);
        mPlayModeList.setAlpha(isDark ? 0.24F : 0.3F);
        mTimeRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#1F1F22" : "#FFFFFF"));
        mPlayModeRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#1F1F22" : "#FFFFFF"));
        mLastChooseTextView.setTextColor(Color.parseColor(isDark ? "#FFFFFF" : "#161731"));
        mDefineTextView.setTextColor(Color.parseColor(isDark ? "#FFFFFF" : "#161731"));
    }

    /**
     * time is remaining seconds, converted to milliseconds for display. Zero resets every label
     * and clears the preset highlight. If the switch was on, setChecked(false) also runs the
     * switch listener, which reports openOrClose(false) and shows the closed toast.
     */
    public void setCurrentTime(long time) {
        mCountDownTextView.setText(TimeUtils.getTimeString(time * 1000));
        if (time == 0) {
            mCoSwitchCompat.setChecked(false);
            mCountDownTextView.setText("选择时间");
            mLastChooseTextView.setText("上次定时时间" + TimeUtils.getTimeString(countDownTime * 60 * 1000L));
            mDefineTextView.setText("自定义");
            mDefineTextView.setAlpha(0.3F);
            timeAdapter.setSelectTime(0);
        } else {
            // Only calls setChecked when the state actually changes, so a running countdown does
            // not re-fire the switch listener on every tick.
            if (!mCoSwitchCompat.isChecked()) {
                mCoSwitchCompat.setChecked(true);
            }
        }
    }

    public void setSelectMode(int mode) {
        // Guarded because the host may call this before initView has created the adapter.
        if (mPlayModeAdapter != null) {
            mPlayModeAdapter.setSelectMode(mode);
        }
    }

    public interface OnSetCountDownListener {
        void selectTime(int time);

        void selectMode(int mode);

        void openOrClose(boolean open);
    }

    private OnSetCountDownListener onSetCountDownListener;

    public void setOnSetCountDownListener(OnSetCountDownListener onSetCountDownListener) {
        this.onSetCountDownListener = onSetCountDownListener;
    }

    @Override
    protected void setListener() {
        bindID(R.id.rl_cd).setOnClickListener(v -> dismiss());
        // An empty click listener makes the bottom panel clickable, so taps inside it are consumed
        // and do not reach the outer dismiss area.
        bindID(R.id.rcrl_bottom).setOnClickListener(v -> {});
        timeAdapter.setOnSelectTimeListener(time -> {
            if (onSetCountDownListener != null) {
                onSetCountDownListener.selectTime(time);
            }
        });
        mPlayModeAdapter.setOnSelectModeListener(mode -> {
            if (onSetCountDownListener != null) {
                onSetCountDownListener.selectMode(mode);
            }
        });
        bindID(R.id.tv_define_time).setOnClickListener(v -> showDefineTimeDialog());
        // Turning off restores the idle labels. Turning on re-selects and re-reports the stored
        // countDownTime, so a previous custom value is restored as well.
        mCoSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onSetCountDownListener != null) {
                onSetCountDownListener.openOrClose(isChecked);
            }
            if (!isChecked) {
                ToastManager.show(new CenterTextToast("已关闭"));
                mCountDownTextView.setText("选择时间");
                mLastChooseTextView.setText("上次定时时间" + TimeUtils.getTimeString(countDownTime * 60 * 1000L));
                mDefineTextView.setText("自定义");
                mDefineTextView.setAlpha(0.3F);
                timeAdapter.setSelectTime(0);
            } else {
                mCountDownTextView.setText("");
                mLastChooseTextView.setText("");
                timeAdapter.setSelectTime(countDownTime);
                if (onSetCountDownListener != null) {
                    onSetCountDownListener.selectTime(countDownTime);
                }
                // A zero duration is skipped because getTimeStrByTime would return an empty
                // string.
                if (countDownTime > 0)
                    ToastManager.show(new CenterTextToast(getTimeStrByTime(countDownTime) + "后将暂停"));
                checkIsTimeItem(countDownTime);
            }
        });
        // countDownTime is assigned before setChecked(true) so that, when the switch was off, the
        // switch listener already sees and reports the newly tapped value.
        timeAdapter.setOnSelectTimeListener(time -> {
            countDownTime = time;
            mCoSwitchCompat.setChecked(true);
            if (onSetCountDownListener != null) {
                onSetCountDownListener.openOrClose(true);
            }
            mCountDownTextView.setText("");
            mLastChooseTextView.setText("");
            if (countDownTime > 0)
                ToastManager.show(new CenterTextToast(getTimeStrByTime(countDownTime) + "后将暂停"));
            if (onSetCountDownListener != null) {
                onSetCountDownListener.selectTime(time);
            }
        });
    }

    private void showDefineTimeDialog() {
        // findFragmentByTag returns the picker while it is still attached, which blocks a second
        // one on fast double taps.
        if (null == getChildFragmentManager().findFragmentByTag(CHOOSE_TIME)) {
            GlobalSelectTimeDialogFragment selectTimeDialogFragment = new GlobalSelectTimeDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("define.minute", spHelper.getLong("player.count.down.define.minute", 0L));
            bundle.putLong("define.hour", spHelper.getLong("player.count.down.define.hour", 0L));
            selectTimeDialogFragment.setArguments(bundle);
            selectTimeDialogFragment.setOnTimeChooseListener((hour, minute) -> {
                // Total minutes, e.g. 2 hours and 5 minutes gives 125.
                countDownTime = hour * 60 + minute;
                mDefineTextView.setText("自定义：" + countDownTime + "分钟");
                mDefineTextView.setTextColor(Color.parseColor("#6D79FE"));
                mCountDownTextView.setText("");
                mLastChooseTextView.setText("");
                mDefineTextView.setAlpha(1F);
                mCoSwitchCompat.setChecked(true);
                if (onSetCountDownListener != null) {
                    onSetCountDownListener.openOrClose(true);
                }
                // Zero clears the preset highlight, since a custom value has been chosen instead.
                timeAdapter.setSelectTime(0);
                ToastUtils.showCenterMsg(getTimeStrByTime(countDownTime) + "后将暂停");
                // Written with commit so the next picker opened from showDefineTimeDialog starts
                // from these values.
                spHelper.putLongCommit("player.count.down.define.hour", hour);
                spHelper.putLongCommit("player.count.down.define.minute", minute);
                if (onSetCountDownListener != null) {
                    onSetCountDownListener.selectTime(countDownTime);
                }
            });
            selectTimeDialogFragment.show(getChildFragmentManager(), CHOOSE_TIME);
        }
    }

    private void checkIsTimeItem(int time) {
        int index = timeAdapter.setSelectTime(time);
        // A -1 result is treated as "no preset matches", so the value is shown on the custom label
        // instead.
        if (index == -1) {
            mDefineTextView.setText("自定义：" + countDownTime + "分钟");
            mDefineTextView.setTextColor(Color.parseColor("#6D79FE"));
            mLastChooseTextView.setText("");
            mDefineTextView.setAlpha(1F);
        }
    }

    /**
     * Builds the hours-and-minutes text from minutes: 90 gives 1 hour and 30 minutes, 60 gives
     * only the hour part, and 0 gives an empty string.
     */
    private String getTimeStrByTime(int time) {
        String str = "";
        int hour = time / 60;
        int minute = time % 60;
        if (hour > 0)
            str += hour + "小时";
        if (minute > 0)
            str += minute + "分钟";
        return str;
    }
}
