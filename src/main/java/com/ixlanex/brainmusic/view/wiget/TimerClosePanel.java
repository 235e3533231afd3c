/*
 * Keeps one value in seconds, mCurrent, in step with a SeekBar. setCurrent turns seconds into
 * slider progress, and a user drag turns progress back into seconds through toSeconds. Both the
 * switch listener and the slider listener change mMode, and the indicator text always goes through
 * setIndicatorTextTime with the mode of that moment. This lets a converter format a count-down
 * differently from a value being set. setCurrent and the range setters never call back; user
 * actions on the switch and slider do, and so does setOpenOrClose when asked to notify.
 */
package com.ixlanex.brainmusic.view.wiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The timed-stop panel: a title with an on/off switch, the time chosen (or left) as text, and a
 * slider from min to max seconds (as many steps as the mapping ratio) between its two end labels.
 * The panel counts down (CountDown) while its switch is on and no drag is under way; otherwise it
 * shows the time to set (Drag).
 */
public class TimerClosePanel extends LinearLayout {

    /**
     * Drag while a value is being set (switch off, or a drag under way); CountDown while the
     * switch is on and the slider is left alone.
     */
    public enum Mode {
        Drag, CountDown
    }

    /**
     * Asked only when the theme is applied: once in the constructor, where no callback is set yet
     * so light colours result, and again in setThemeCallback.
     */
    public interface ThemeCallback {
        boolean isDark();
    }

    /**
     * Receives the current mode and the seconds and returns the indicator text; with no converter
     * the plain number is shown.
     */
    public interface IndicatorTextConverter {
        String onConvert(Mode mode, int current);
    }

    /**
     * Callbacks of the panel; override those needed. Values are seconds.
     */
    public static class Callback {
        /**
         * Called after the switch changes, with the mode the switch now gives. It is not called
         * when setOpenOrClose is told not to notify.
         */
        public void onToggleChange(Mode mode, boolean isOpen) {
        }

        /**
         * Called as a drag begins, with the mode already Drag and the value from before the drag.
         */
        public void onStartTrackingTouch(Mode mode, int current) {
        }

        /**
         * Called on each user move of the slider, with seconds from toSeconds. Progress set
         * through setCurrent is not passed on.
         */
        public void onProgressChange(Mode mode, int current) {
        }

        /**
         * byUser: the value comes from a drag (or a tap) of the user.
         */
        public void onStopTrackingTouch(Mode mode, int current, boolean byUser) {
        }
    }

    private final TextView vTitle;
    private final Switch vSwitch;
    private final TextView vIndicator;
    private final SeekBar vSeekBar;
    private final TextView vStartTime;
    private final TextView vEndTime;
    /**
     * Copied before each dispatch, so a callback can add another callback without a
     * ConcurrentModificationException; the new one hears only later events.
     */
    private final List<Callback> mCallbacks = new ArrayList<>();
    private ThemeCallback mThemeCallback;
    private IndicatorTextConverter mConverter;
    /**
     * Starts as Drag, which matches the switch, since a new Switch is unchecked.
     */
    private Mode mMode = Mode.Drag;
    private int mMin = 0;
    private int mMax = 100;
    /**
     * Seconds as clamped by setCurrent: from min to max while setting, from 0 to max in a
     * count-down.
     */
    private int mCurrent;
    /**
     * Read by the switch listener; setOpenOrClose clears it only around its own setChecked call.
     */
    private boolean mNotifySwitch = true;

    public TimerClosePanel(Context context) {
        this(context, null);
    }

    public TimerClosePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        vTitle = new TextView(context);
        // Width 0 with weight 1 gives the title all the room the switch leaves, which pushes the
        // switch to the right end.
        titleRow.addView(vTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        vSwitch = new Switch(context);
        titleRow.addView(vSwitch);
        addView(titleRow);
        vIndicator = new TextView(context);
        vIndicator.setGravity(Gravity.CENTER);
        addView(vIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        vSeekBar = new SeekBar(context);
        // Default step count, used until setProgressMappingRatio replaces it.
        vSeekBar.setMax(840);
        addView(vSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout endRow = new LinearLayout(context);
        vStartTime = new TextView(context);
        // The same weight trick keeps the start label at the left and the end label at the right.
        endRow.addView(vStartTime, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        vEndTime = new TextView(context);
        endRow.addView(vEndTime);
        addView(endRow);

        vSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The mode follows the switch before setCurrent runs, so the clamp uses the new
                // mode. For example, with min 300 and 120 seconds left, turning the switch off
                // raises the value to 300.
                mMode = isChecked ? Mode.CountDown : Mode.Drag;
                setCurrent(mCurrent);
                // The mode and the value change even when the caller asked for no notification;
                // only the callbacks are skipped.
                if (!mNotifySwitch) {
                    return;
                }
                for (Callback callback : new ArrayList<>(mCallbacks)) {
                    callback.onToggleChange(mMode, isChecked);
                }
            }
        });
        vSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by setCurrent arrives here as not from the user and is dropped.
                // Without this check, setting a value would loop back into mCurrent and the
                // callbacks.
                if (!fromUser) {
                    return;
                }
                // The indicator follows the finger live while the value changes.
                mCurrent = toSeconds(progress);
                updateIndicator();
                for (Callback callback : new ArrayList<>(mCallbacks)) {
                    callback.onProgressChange(mMode, mCurrent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A drag always counts as setting, even with the switch on, so the converter
                // formats a value to set while the finger is down.
                mMode = Mode.Drag;
                for (Callback callback : new ArrayList<>(mCallbacks)) {
                    callback.onStartTrackingTouch(mMode, mCurrent);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress is read again here so the final value holds even if no move was
                // reported. The callbacks still get mode Drag at this point.
                mCurrent = toSeconds(seekBar.getProgress());
                for (Callback callback : new ArrayList<>(mCallbacks)) {
                    callback.onStopTrackingTouch(mMode, mCurrent, true);
                }
                // The mode goes back to what the switch says before the text is redrawn, so the
                // indicator shows the count-down format again.
                mMode = vSwitch.isChecked() ? Mode.CountDown : Mode.Drag;
                updateIndicator();
            }
        });
        applyTheme();
    }

    /**
     * Maps slider steps to seconds. With min 60, max 3600 and 59 steps, progress 30 gives 60 +
     * round(3540 × 30 / 59) = 1860.
     */
    private int toSeconds(int progress) {
        return mMin + Math.round((mMax - mMin) * (progress / (float) Math.max(1, vSeekBar.getMax())));
    }

    private void updateIndicator() {
        setIndicatorTextTime(mCurrent);
    }

    private void applyTheme() {
        // Without a theme callback the light colours are used.
        boolean dark = mThemeCallback != null && mThemeCallback.isDark();
        int main = dark ? Color.WHITE : Color.parseColor("#161731");
        int second = dark ? Color.parseColor("#99FFFFFF") : Color.parseColor("#99161731");
        vTitle.setTextColor(main);
        vIndicator.setTextColor(main);
        vStartTime.setTextColor(second);
        vEndTime.setTextColor(second);
    }

    public void showHideSwitch(boolean show) {
        vSwitch.setVisibility(show ? VISIBLE : GONE);
    }

    public void setThemeCallback(ThemeCallback themeCallback) {
        mThemeCallback = themeCallback;
        applyTheme();
    }

    public void setTitle(String title) {
        vTitle.setText(title);
    }

    public void setStartTimeText(String text) {
        vStartTime.setText(text);
    }

    public void setEndTimeText(String text) {
        vEndTime.setText(text);
    }

    /**
     * The number of steps the slider has from min to max.
     */
    public void setProgressMappingRatio(int steps) {
        // Keeps at least one step. setCurrent then places the same seconds on the new scale.
        vSeekBar.setMax(Math.max(1, steps));
        setCurrent(mCurrent);
    }

    public void setMin(int min) {
        mMin = min;
        // setMin and setMax re-clamp the value at once and move the thumb to match, without
        // calling back.
        setCurrent(mCurrent);
    }

    public void setMax(int max) {
        mMax = max;
        setCurrent(mCurrent);
    }

    public void setIndicatorTextConverter(IndicatorTextConverter converter) {
        mConverter = converter;
    }

    /**
     * Shows the given seconds as the indicator text (through the converter when there is one).
     */
    public void setIndicatorTextTime(int seconds) {
        // Uses mMode at the time of the call, so a call made during a drag formats the value as
        // Drag.
        vIndicator.setText(mConverter != null ? mConverter.onConvert(mMode, seconds) : String.valueOf(seconds));
    }

    /**
     * Sets the value (seconds, kept up to max; a value to set, not a count-down's, also from min) without telling the
     * callbacks.
     */
    public void setCurrent(int seconds) {
        // With min 60 and max 3600, a value of 30 becomes 60 while setting but stays 30 in a
        // count-down; 5000 becomes 3600 in either mode.
        mCurrent = Math.max(mMode == Mode.CountDown ? 0 : mMin, Math.min(mMax, seconds));
        int range = Math.max(1, mMax - mMin);
        // The inverse of toSeconds: with min 60, max 3600 and 59 steps, 1860 seconds gives
        // progress round(1800 / 3540 × 59) = 30. A range of 0 is counted as 1 so there is no
        // division by zero.
        vSeekBar.setProgress(Math.round((mCurrent - mMin) / (float) range * vSeekBar.getMax()));
        updateIndicator();
    }

    public int getCurrent() {
        return mCurrent;
    }

    public Mode getMode() {
        return mMode;
    }

    public boolean isOpen() {
        return vSwitch.isChecked();
    }

    /**
     * Turns the switch on or off; notify says whether the callbacks hear of it.
     */
    public void setOpenOrClose(boolean open, boolean notify) {
        // The Switch calls its listener only when its state changes, so setting the state it
        // already has notifies no one either way. Resetting the flag afterwards lets later user
        // taps notify again.
        mNotifySwitch = notify;
        vSwitch.setChecked(open);
        mNotifySwitch = true;
    }

    /**
     * Adding the same callback twice makes it hear each event twice.
     */
    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }
}
