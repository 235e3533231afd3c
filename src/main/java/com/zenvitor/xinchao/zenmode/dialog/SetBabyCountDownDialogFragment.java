/*
 * Shows a countdown dialog in which a switch turns a timer on or off and a seek bar picks its
 * length in seconds, from 60 to 7200. The last chosen length is kept in an SPHelper file and
 * restored on open, and the panel is tinted with a scene color passed in the arguments. The caller
 * is told through SelectTimeListener: selectTime with seconds when the switch turns on or a drag
 * ends with it on, and cancelCountDown when it turns off. setCurrentTime lets the caller push a
 * running countdown back into the bar, but it is ignored while the user is dragging.
 */
package com.zenvitor.xinchao.zenmode.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.XcSeekBar;
import com.zenvitor.xinchao.zenmode.R;

public class SetBabyCountDownDialogFragment extends CoBaseDialog {

    private XcSeekBar mXcSeekBar;
    private SwitchCompat mSwitchCompat;
    private RoundCornerRelativeLayout mCenterView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutGravity(13);
        setWindowAnimations(R.style.loading_dialog_animation);
        setTransparentBg(true);
    }

    private static final String IS_SWITCH_COMPAT_OPEN = "is.switch.compat.open";
    private static final String COUNT_DOWN_TIME = "count.down.time";
    private static final String COUNT_DOWN_TIME_FILE = "count.down.time.file";
    private boolean mSwitchCompatIsOpen = false;
    private SPHelper mSPHelper;
    public static final String COUNT_DOWN_COLOR = "count.down.color";
    /**
     * Fallback panel color, kept when COUNT_DOWN_COLOR is missing or fails to parse.
     */
    private int mSceneColor = Color.parseColor("#66B9B9B9");
    private View mMusicContentView;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        // The switch starts off unless the arguments say otherwise.
        mSwitchCompatIsOpen = args.getBoolean(IS_SWITCH_COMPAT_OPEN, false);
        try {
            // A bad or absent color string throws inside parseColor, and the catch keeps the
            // default mSceneColor.
            mSceneColor = Color.parseColor(args.getString(COUNT_DOWN_COLOR));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        // Preferences file holding the last confirmed countdown length, in seconds, under
        // COUNT_DOWN_TIME.
        mSPHelper = new SPHelper(COUNT_DOWN_TIME_FILE);
        mXcSeekBar = (XcSeekBar) bindID(R.id.xcsb);
        mSwitchCompat = (SwitchCompat) bindID(R.id.sw_toggle);
        mSwitchCompat.setChecked(mSwitchCompatIsOpen);
        mCenterView = (RoundCornerRelativeLayout) bindID(R.id.rcrl_center);
        mMusicContentView = bindID(R.id.rl_cd);
        // Posted so the panel's size is known. The top margin is half the vertical spare space
        // minus rl_cd's screen y, e.g. (2000-600)/2-100 = 600; the right margin is half the
        // horizontal spare space.
        mCenterView.post(() -> {
            int[] location = new int[2];
            mMusicContentView.getLocationOnScreen(location);
            int marginTop = (ScreenUtils.getScreenHeight() - mCenterView.getHeight()) / 2 - location[1];
            int marginLeftRight = (ScreenUtils.getScreenWidth() - mCenterView.getWidth()) / 2;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCenterView.getLayoutParams();
            layoutParams.topMargin = marginTop;
            layoutParams.rightMargin = marginLeftRight;
            mCenterView.setLayoutParams(layoutParams);
        });
        mCenterView.setBgColor(mSceneColor);

        // Bounds are in seconds: min 60 and max 7200 match the 1-minute and 2-hour end labels.
        mXcSeekBar.setStartTimeText("1分钟");
        mXcSeekBar.setEndTimeText("2小时");
        mXcSeekBar.setProgressMappingRatio(840);
        mXcSeekBar.setMin(60);
        mXcSeekBar.setMax(7200);
        mXcSeekBar.post(new Runnable() {
            @Override
            public void run() {
                // A stored 0 falls back to 1500 seconds, which is 25 minutes.
                int current = (int) mSPHelper.getLong(COUNT_DOWN_TIME);
                if (current == 0) {
                    current = 1500;
                }
                mXcSeekBar.setIndicatorTextTime(current);
                mXcSeekBar.setCurrent(current);
            }
        });
        // The bar is interactive only while the switch is on.
        mXcSeekBar.setViewEnabled(mSwitchCompat.isChecked());
        mXcSeekBar.setEndTimeAlpha(0.2f);
        mXcSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.xc_seek_bar_timer_close2));
    }

    /**
     * Set when a touch drag starts on the bar and cleared when it ends; it gates both the save in
     * onStopTrackingTouch and setCurrentTime.
     */
    private boolean isDrag = false;
    /**
     * Last countdown length, in seconds, taken from the bar.
     */
    private int selectTime;

    @Override
    protected void setListener() {
        bindID(R.id.rl_cd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mXcSeekBar.setViewEnabled(b);
                if (b) {
                    // Turning on saves and reports the bar's current value; when no listener is
                    // set, the save is skipped as well.
                    selectTime = mXcSeekBar.getCurrent();
                    if (mSelectTimeListener != null) {
                        mSPHelper.putLongCommit(COUNT_DOWN_TIME, selectTime);
                        mSelectTimeListener.selectTime(selectTime);
                    }
                } else {
                    // Turning off snaps the bar to whole minutes, so 1530 s becomes 1560 s, and
                    // then tells the caller to cancel.
                    selectTime = fixSelectTime(mXcSeekBar.getCurrent());
                    mXcSeekBar.setIndicatorTextTime(selectTime);
                    mXcSeekBar.setCurrent(selectTime);
                    if (mSelectTimeListener != null) {
                        mSelectTimeListener.cancelCountDown();
                    }
                }
            }
        });
        // An empty listener makes the panel consume taps, so a tap on it does nothing.
        mCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mXcSeekBar.setIndicatorTextConverter(new XcSeekBar.IndicatorTextConverter() {
            @Override
            public String onConvert(XcSeekBar.Mode mode, int value) {
                // The bar gives seconds, while both formatters take milliseconds. In CountDown
                // mode the time is shown through TimeUtils; otherwise formatTime shows it without
                // seconds, so 5400 s reads " 1小时30分钟".
                int ms = value * 1000;
                if (XcSeekBar.Mode.CountDown == mode) {
                    return TimeUtils.getTimeString(ms);
                }
                return formatTime(ms);
            }
        });
        mXcSeekBar.addCallback(new XcSeekBar.Callback() {
            @Override
            public void onToggleChange(XcSeekBar.Mode mode, boolean isOn) {
                super.onToggleChange(mode, isOn);
            }

            @Override
            public void onStartTrackingTouch(XcSeekBar.Mode mode, int value) {
                super.onStartTrackingTouch(mode, value);
                isDrag = true;
                // Dragging turns the switch on. If it was off, this fires the switch listener,
                // which saves and reports the pre-drag value before onStopTrackingTouch reports
                // the released one.
                mSwitchCompat.setChecked(true);
                mXcSeekBar.setViewEnabled(true);
            }

            @Override
            public void onProgressChange(XcSeekBar.Mode mode, int value) {
                super.onProgressChange(mode, value);
            }

            @Override
            public void onStopTrackingTouch(XcSeekBar.Mode mode, int value, boolean affectedByMapping) {
                super.onStopTrackingTouch(mode, value, affectedByMapping);
                selectTime = value;
                // Saves and reports only when a listener exists, the switch is on and this touch
                // began with onStartTrackingTouch.
                if (mSelectTimeListener != null && mSwitchCompat.isChecked() && isDrag) {
                    mSPHelper.putLongCommit(COUNT_DOWN_TIME, selectTime);
                    mSelectTimeListener.selectTime(selectTime);
                }
                isDrag = false;
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_set_countdown_baby;
    }


    public static String formatTime(long ms) {
        return formatTime(ms, false);
    }

    /**
     * Splits ms into hours, minutes and seconds, each printed with %2d, which space-pads to two
     * places. Minutes are dropped when there are hours and the minutes are 0, so 3600000 gives "
     * 1小时". Under one hour the minutes always print, so 30000 gives " 0分钟". Seconds appear only
     * with showsecond and a nonzero value.
     */
    public static String formatTime(long ms, boolean showsecond) {
        StringBuilder builder = new StringBuilder();
        int hour = (int) (ms / (60 * 60 * 1000));
        ms = ms % (60 * 60 * 1000);
        int min = (int) (ms / (60 * 1000));
        ms = ms % (60 * 1000);
        int sec = (int) (ms / 1000);
        if (hour > 0) {
            builder.append(String.format("%2d", hour));
            builder.append("小时");
            if (min > 0) {
                builder.append(String.format("%2d", min));
                builder.append("分钟");
            }
        } else {
            builder.append(String.format("%2d", min));
            builder.append("分钟");
        }
        if (showsecond) {
            if (sec > 0) {
                builder.append(String.format("%2d", sec));
                builder.append("秒");
            }
        }
        return builder.toString();
    }

    private SelectTimeListener mSelectTimeListener;

    public void setSelectTimeListener(SelectTimeListener listener) {
        mSelectTimeListener = listener;
    }

    public void setCurrentTime(int current) {
        // Ignored mid-drag so that a pushed value does not overwrite what the user is dragging.
        if (isDrag) return;
        mXcSeekBar.changeToCountDownMode();
        // If the switch was off, this fires its listener, which reads the bar before setCurrent
        // below updates it.
        mSwitchCompat.setChecked(true);
        mXcSeekBar.setIndicatorTextTime(current);
        mXcSeekBar.setCurrent(current);
    }

    private int fixSelectTime(int select) {
        // Rounds to the nearest multiple of 60, with halves going up: 1500 stays 1500, 1529
        // becomes 1500 and 1530 becomes 1560.
        return Math.round(select / 60f) * 60;
    }

    /**
     * selectTime receives seconds as read from the bar; cancelCountDown carries no value.
     */
    public interface SelectTimeListener {
        void selectTime(int seconds);

        void cancelCountDown();
    }
}
