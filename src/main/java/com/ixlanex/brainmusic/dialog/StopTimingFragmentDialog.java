/*
 * A dialog built on CoBaseDialog around a TimerClosePanel that lets the user pick a playback
 * duration from 60 to 28800 seconds. setArguments reads the dark-mode flag and the starting time
 * from the Bundle. initView configures the panel's range and labels, and setListener applies the
 * stored time after 300 ms and wires the panel's callbacks. Toggle changes and the released slider
 * value are passed to an optional SelectTimeListener. The static formatTime turns milliseconds
 * into an hours and minutes label, used for the panel's indicator text.
 */
package com.ixlanex.brainmusic.dialog;

import android.os.Bundle;
import android.os.Handler;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.wiget.TimerClosePanel;

public class StopTimingFragmentDialog extends CoBaseDialog {
    private boolean isDarkMode;
    private Handler mHandler = new Handler();
    /**
     * Starting time, in the same unit as setMin/setMax (seconds); it stays 0 if the Bundle has no
     * "current.time".
     */
    private int currentTime;

    TimerClosePanel vTimerClosePanel;

    SelectTimeListener selectTimeListener;

    /**
     * A null Bundle leaves isDarkMode false and currentTime 0.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        isDarkMode = args.getBoolean("dark.mode", false);
        currentTime = args.getInt("current.time");
    }

    @Override
    protected void initView() {
        vTimerClosePanel = (TimerClosePanel) bindID(R.id.timer_close_panel);
        vTimerClosePanel.showHideSwitch(false);
        vTimerClosePanel.setThemeCallback(new TimerClosePanel.ThemeCallback() {

            @Override
            public boolean isDark() {
                return isDarkMode;
            }
        });
        vTimerClosePanel.setTitle("播放时长");
        vTimerClosePanel.setStartTimeText("1分钟");
        vTimerClosePanel.setEndTimeText("8小时");
        vTimerClosePanel.setProgressMappingRatio(840);
        // 60 and 28800 are seconds and match the labels: 60 s is 1 minute and 28800 / 3600 is 8
        // hours.
        vTimerClosePanel.setMin(60);
        vTimerClosePanel.setMax(28800);
    }

    @Override
    protected void setListener() {
        // The runnable runs 300 ms later; onDestroy removes it if it is still pending, so it
        // cannot touch the panel after the dialog is destroyed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                vTimerClosePanel.setIndicatorTextTime(currentTime);
                vTimerClosePanel.setCurrent(currentTime);
            }
        }, 300);


        vTimerClosePanel.setOpenOrClose(true, true);
        vTimerClosePanel.setIndicatorTextConverter(new TimerClosePanel.IndicatorTextConverter() {
            @Override
            public String onConvert(TimerClosePanel.Mode mode, int progress) {
                // progress is in seconds, so it becomes milliseconds for formatTime; for example
                // 5400 gives 5,400,000 ms, which is shown as " 1小时30分钟".
                return formatTime(progress * 1000);
            }
        });

        vTimerClosePanel.addCallback(new TimerClosePanel.Callback() {
            @Override
            public void onToggleChange(TimerClosePanel.Mode mode, boolean on) {
                super.onToggleChange(mode, on);

                if (selectTimeListener != null) {
                    selectTimeListener.toggleChange(on);
                }
            }

            @Override
            public void onStartTrackingTouch(TimerClosePanel.Mode mode, int progress) {
                super.onStartTrackingTouch(mode, progress);
            }

            @Override
            public void onProgressChange(TimerClosePanel.Mode mode, int progress) {
                super.onProgressChange(mode, progress);
            }

            @Override
            public void onStopTrackingTouch(TimerClosePanel.Mode mode, int progress, boolean byClick) {
                super.onStopTrackingTouch(mode, progress, byClick);
                if (selectTimeListener != null) {
                    selectTimeListener.selectTime(progress);
                }
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_player_timer_close;
    }

    public static String formatTime(long millis) {
        return formatTime(millis, false);
    }

    /**
     * Hours and minutes come from integer division. With hours present, minutes appear only when
     * above zero; with no hours, minutes always appear, even " 0"; seconds appear only when
     * showSec is true and they are above zero. "%2d" pads one-digit numbers with a leading space.
     * Example: 90,000 ms gives " 1分钟", or " 1分钟30秒" with showSec.
     */
    public static String formatTime(long millis, boolean showSec) {
        StringBuilder builder = new StringBuilder();
        int h = (int) (millis / (60 * 60 * 1000));
        millis %= (60 * 60 * 1000);
        int min = (int) (millis / (60 * 1000));
        int sec = (int) ((millis % (60 * 1000)) / 1000);
        if (h > 0) {
            builder.append(String.format("%2d", h));
            builder.append("小时");

            if (min > 0) {
                builder.append(String.format("%2d", min));
                builder.append("分钟");
            }
            if (showSec && sec > 0) {
                builder.append(String.format("%2d", sec));
                builder.append("秒");
            }
        } else {
            builder.append(String.format("%2d", min));
            builder.append("分钟");
            if (showSec && sec > 0) {
                builder.append(String.format("%2d", sec));
                builder.append("秒");
            }
        }
        return builder.toString();
    }


    public interface SelectTimeListener {

        void toggleChange(boolean on);

        void selectTime(int progress);
    }

    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        this.selectTimeListener = selectTimeListener;
    }

    @Override
    public void onDestroy() {
        // Drops every pending runnable on the handler, including the delayed initial-time update.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
