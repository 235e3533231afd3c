/*
 * Shows a dialog where a switch arms a countdown and a seek bar picks its length in seconds, from
 * 60 to 7200. The last committed length is kept in preferences and restored when the view is
 * built. Switch changes and finished drags report the time to the SelectTimeListener, and
 * switching off calls cancelCountDown. isDrag links the start of a drag to its end. The host
 * pushes running values back through setCurrentTime.
 */
package com.zenvitor.xinchao.zenmode.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.XcSeekBar;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.view.ZenRoundImageView;

public class SetCountDownDialogFragment extends CoBaseDialog {

    /**
     * Argument keys read in setArguments; both flags default to false when the key is absent.
     */
    private static final String HAS_SHOW_LANDSCAPE = "has.show.landscape";
    private static final String IS_SWITCH_COMPAT_OPEN = "is.switch.compat.open";
    /**
     * Preference file and key that hold the last committed length, in seconds.
     */
    private static final String COUNT_DOWN_TIME_FILE = "count.down.time.file";
    private static final String COUNT_DOWN_TIME = "count.down.time";

    private XcSeekBar mXcSeekBar;
    private View mBottomView;
    private ZenRoundImageView mZenRoundImageView;
    private SwitchCompat mSwitchCompat;
    private View mTipView;
    private int selectTime;
    private SelectTimeListener mSelectTimeListener;
    /**
     * Set when a touch drag starts and cleared when it stops; while it is true, setCurrentTime
     * ignores pushed values so they do not move the thumb under the finger.
     */
    private boolean isDrag = false;
    private boolean hasShowLandscape = false;
    private boolean mSwitchCompatIsOpen = false;
    private SPHelper mSPHelper;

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
        hasShowLandscape = args.getBoolean(HAS_SHOW_LANDSCAPE, false);
        mSwitchCompatIsOpen = args.getBoolean(IS_SWITCH_COMPAT_OPEN, false);
    }

    @Override
    protected void initView() {
        mSPHelper = new SPHelper(COUNT_DOWN_TIME_FILE);
        mXcSeekBar = bindID(R.id.xcsb);
        mSwitchCompat = bindID(R.id.sw_toggle);
        mSwitchCompat.setChecked(mSwitchCompatIsOpen);
        mBottomView = bindID(R.id.rcrl_bottom);
        mTipView = bindID(R.id.ll_tip);
        mZenRoundImageView = bindID(R.id.zriv_cd);
        // Posted so it runs after layout, when getTop of the bottom view has a measured value; the
        // image only starts drawing once it has that top.
        mBottomView.post(() -> {
            mZenRoundImageView.setvTop(mBottomView.getTop());
            mZenRoundImageView.setCanDraw(true);
        });
        mXcSeekBar.setStartTimeText("1分钟");
        mXcSeekBar.setEndTimeText("2小时");
        mXcSeekBar.setProgressMappingRatio(840);
        // Bounds are in seconds, since the converter multiplies current by 1000: 60 up to 60 * 120
        // = 7200.
        mXcSeekBar.setMin(60);
        mXcSeekBar.setMax(60 * 120);
        mXcSeekBar.post(new Runnable() {
            @Override
            public void run() {
                // Runs posted, after the bounds above are applied; a stored zero falls back to 25
                // * 60 = 1500 seconds.
                int lastTime = (int) mSPHelper.getLong(COUNT_DOWN_TIME);
                if (lastTime == 0) {
                    lastTime = 25 * 60;
                }
                mXcSeekBar.setIndicatorTextTime(lastTime);
                mXcSeekBar.setCurrent(lastTime);
            }
        });
        mXcSeekBar.setViewEnabled(mSwitchCompat.isChecked());
        mTipView.setVisibility(hasShowLandscape ? View.INVISIBLE : View.VISIBLE);
    }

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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mXcSeekBar.setViewEnabled(isChecked);
                if (isChecked) {
                    selectTime = mXcSeekBar.getCurrent();
                    if (mSelectTimeListener != null) {
                        mSPHelper.putLongCommit(COUNT_DOWN_TIME, selectTime);
                        mSelectTimeListener.selectTime(selectTime);
                    }
                } else {
                    // Example: 1530 seconds is 25.5 minutes, which rounds to 26, so the value
                    // becomes 1560.
                    selectTime = fixSelectTime(mXcSeekBar.getCurrent());
                    mXcSeekBar.setIndicatorTextTime(selectTime);
                    mXcSeekBar.setCurrent(selectTime);
                    if (mSelectTimeListener != null) {
                        mSelectTimeListener.cancelCountDown();
                    }
                }
            }
        });

        // Setting a listener makes the panel clickable, so taps on it are taken by the panel
        // itself.
        mBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mXcSeekBar.setIndicatorTextConverter(new XcSeekBar.IndicatorTextConverter() {
            @Override
            public String onConvert(XcSeekBar.Mode mode, int current) {
                // current is in seconds, while both formatters take milliseconds.
                int millSec = current * 1000;
                if (XcSeekBar.Mode.CountDown == mode) {
                    return TimeUtils.getTimeString(millSec);
                } else {
                    return formatTime(millSec);
                }
            }
        });

        mXcSeekBar.addCallback(new XcSeekBar.Callback() {
            @Override
            public void onToggleChange(XcSeekBar.Mode mode, boolean countDownIsChecked) {
                super.onToggleChange(mode, countDownIsChecked);
            }

            @Override
            public void onStartTrackingTouch(XcSeekBar.Mode mode, int progress) {
                super.onStartTrackingTouch(mode, progress);
                isDrag = true;
                // If the switch was off, this fires the checked listener, which reports the value
                // at touch start before the drag ends.
                mSwitchCompat.setChecked(true);
                mXcSeekBar.setViewEnabled(true);
            }

            @Override
            public void onProgressChange(XcSeekBar.Mode mode, int progress) {
                super.onProgressChange(mode, progress);
            }

            @Override
            public void onStopTrackingTouch(XcSeekBar.Mode mode, int progress, boolean isCntDwnRun) {
                super.onStopTrackingTouch(mode, progress, isCntDwnRun);
                selectTime = progress;
                // Only a drag begun through onStartTrackingTouch reports and saves; isDrag is
                // reset whatever the outcome.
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
        return R.layout.dialog_set_countdown;
    }

    public static String formatTime(long period) {
        return formatTime(period, false);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each padded with a space to two
     * columns. For example, 5400000 gives hour 1 and min 30, so both parts are printed, while
     * 3600000 drops the zero minutes. Under an hour the minutes are always printed, even when
     * zero. Seconds appear only when asked for and non-zero.
     */
    public static String formatTime(long period, boolean withSeconds) {
        StringBuilder sbTime = new StringBuilder();
        int hour = (int) (period / (60 * 60 * 1000));
        int min = (int) ((period % (60 * 60 * 1000)) / 60 / 1000);
        int sec = (int) (((period % (60 * 60 * 1000)) % (60 * 1000)) / 1000);

        if (hour > 0) {
            sbTime.append(String.format("%2d", hour));
            sbTime.append("小时");
            if (min > 0) {
                sbTime.append(String.format("%2d", min));
                sbTime.append("分钟");
            }
        } else {
            sbTime.append(String.format("%2d", min));
            sbTime.append("分钟");
        }
        if (withSeconds && sec > 0) {
            sbTime.append(String.format("%2d", sec));
            sbTime.append("秒");
        }
        return sbTime.toString();
    }

    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        this.mSelectTimeListener = selectTimeListener;
    }

    /**
     * Ignored mid-drag. If the switch was off, checking it fires its listener, which may report
     * the old seek bar value before the bar is moved to currentTime.
     */
    public void setCurrentTime(int currentTime) {
        if (isDrag) {
            return;
        }
        mXcSeekBar.changeToCountDownMode();
        mSwitchCompat.setChecked(true);
        mXcSeekBar.setIndicatorTextTime(currentTime);
        mXcSeekBar.setCurrent(currentTime);
    }

    private int fixSelectTime(int time) {
        return Math.round(time / 60f) * 60;
    }

    public interface SelectTimeListener {
        void selectTime(int selectTime);

        void cancelCountDown();
    }
}
