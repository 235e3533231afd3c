/*
 * A seek bar for durations in seconds that inflates a layout holding the bar, an indicator label
 * above the thumb, and start and end labels. Seconds map to bar progress in two linear pieces
 * through valueToProgress and back through progressToValue, so the first hour gets as much travel
 * as the next seven. Each progress change refreshes the indicator text through the optional
 * converter and shifts the label's left margin to follow the thumb. It then notifies the
 * registered callbacks with the current Mode. A touch switches to Drag mode and its end switches
 * to CountDown, reporting the value cut to whole minutes from one minute up, and whether it went
 * down.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ConverUtils;

import java.util.ArrayList;
import java.util.List;

public class XcSeekBar extends FrameLayout {

    private String mTitle;
    private TextView vIndicator;
    //进度映射比例，前一小时和后七小时各占一半进度
    private int mProgressMappingRatio = 840;
    /**
     * Field initializers run in order, so these use the ratio of 840 declared above. The first
     * hour covers 0..420 and hours 1 to 8 cover 420..840, so 60 s maps to 7 and 8 h to 840. One
     * step is about 8.6 s below an hour and 60 s above. setProgressMappingRatio rescales these to
     * the new ratio.
     */
    private float mMin = valueToProgress(60);//最小值
    private float mMax = valueToProgress(8 * 60 * 60);//最大值
    /**
     * Held in bar units, not seconds, and kept in step with the bar by the listener and the
     * setProgress methods.
     */
    private float mProgress;//当前进度
    private String mIndicatorText;
    private SeekBar vSeekBar;
    private IndicatorTextConverter mIndicatorTextConverter;
    private TextView vStartTime;
    private TextView vEndTime;
    private String mStartTimeText;
    private String mEndTimeText;
    private final Rect mProgressTextRect = new Rect();
    /**
     * Progress when the current touch began, used to tell whether the drag lowered the value.
     */
    private float mOnStartTouchProgress;

    public XcSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTool(context, attrs, defStyleAttr);
    }

    public XcSeekBar(Context context) {
        this(context, null);
    }

    /**
     * 初始化
     */
    private void initTool(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this view as the parent adds the layout as its child, so the lookups that
        // follow search it.
        LayoutInflater.from(context).inflate(R.layout.view_xc_timer, this);
        //findViewById
        findView(this);
        //绑定事件
        bindView();
    }

    /**
     * findViewById
     */
    private void findView(View rootView) {
        // Called from the constructor while mIndicatorText is still null, which TextView shows as
        // empty, and the progress is 0. The first moveIndicator therefore sets the label's margin
        // to the 4 dp offset alone.
        vIndicator = rootView.findViewById(R.id.indicator);
        vSeekBar = rootView.findViewById(R.id.seek_bar);
        vStartTime = rootView.findViewById(R.id.start_time);
        vEndTime = rootView.findViewById(R.id.end_time);
        //文字填充到视图
        vIndicator.setText(mIndicatorText);
        //移动指示器
        moveIndicator();
    }

    /**
     * 绑定事件
     */
    private void bindView() {
        vSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are clamped. The setProgress call re-enters this listener with
                // fromUser false, which then stores the value and notifies callbacks; with mMin 7,
                // a drag to 3 snaps to 7.
                if (fromUser && progress < mMin) {
                    seekBar.setProgress(Math.round(mMin));
                    return;
                }
                mProgress = progress;
                //取整，转换的时候填充文字和移动指示器
                setIndicatorTextTime(progressToValue(progress));
                //回调
                for (Callback mCallback : mCallbacks) {
                    mCallback.onProgressChange(mMode, progressToValue(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //记录
                mOnStartTouchProgress = mProgress;
                // The start value is saved first, and start callbacks then see Drag mode.
                changeToDragMode();
                for (Callback callback : mCallbacks) {
                    callback.onStartTrackingTouch(mMode, progressToValue(mProgress));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //当前进度小于开始拖动时的进度，即时间减少
                boolean reduce = mProgress < mOnStartTouchProgress;
                changeToCountDownMode();
                // Example: progress 630 maps to 16200 s (4 h 30 min), which the minute cut leaves
                // at 16200.
                int progress = fixProgressTime(progressToValue(mProgress));
                //回调
                for (Callback callback : mCallbacks) {
                    callback.onStopTrackingTouch(mMode, progress, reduce);
                }
            }
        });
    }

    //转换范围值
    private float valueToProgress(float value) {
        float res;
        //分两段转换：前一小时占一半进度，后七小时占另一半进度
        if (value <= 60 * 60) {
            res = value / (60 * 60) * 0.5f;
        } else {
            res = (value - 60 * 60) / (7 * 60 * 60) * 0.5f + 0.5f;
        }
        return res * mProgressMappingRatio;
    }

    //更新指示文字并移动指示器
    public void setIndicatorTextTime(int time) {
        // Without a converter the previous text is kept; either way the views are re-rendered and
        // the label is moved.
        if (mIndicatorTextConverter != null) {
            mIndicatorText = mIndicatorTextConverter.onConvert(mMode, time);
        }
        render();
        moveIndicator();
    }

    //根据进度转换到对应的时间值
    private int progressToValue(float currProgress) {
        //当前进度
        float progress = currProgress / mProgressMappingRatio;
        float value;
        //刚才的逆过程,当前进度progress不超过一半时按第一小时计算，否则按后七小时的百分比计算
        if (progress <= 0.5f) {
            value = progress / 0.5f * (60 * 60);//1hou
        } else {
            value = (progress - 0.5f) / 0.5f * (60 * 60) * 7 + (60 * 60);//8hou
        }
        Log.d(getClass().getSimpleName(), "progressToValue = " + progress + "，转型前 = " + value + "，转型Int后 = " + (int) value);
        // Fractions of a second are dropped by the int cast.
        return (int) value;
    }

    //渲染到视图
    private void render() {
        // Setting the bar's progress calls the change listener when the value differs, which
        // renders and notifies the callbacks again.
        vSeekBar.setProgress(Math.round(mProgress));
        vSeekBar.setMax(Math.round(mMax));
        vIndicator.setText(mIndicatorText);
        vStartTime.setText(mStartTimeText);
        vEndTime.setText(mEndTimeText);
    }

    /**
     * Starts as Drag and is passed to the converter and to every callback.
     */
    private Mode mMode = Mode.Drag;

    public void changeToDragMode() {
        mMode = Mode.Drag;
        moveIndicator();
    }

    //移动指示器，重点：更新布局参数
    private void moveIndicator() {
        float progressRatio = getProgressRatio();
        float textWidth = getTextWidth(vIndicator);
        int thumbWidth = vSeekBar.getThumb().getIntrinsicWidth();
        // The label's centre follows the thumb across the track minus padding, shifted by 4 dp.
        // Example: a 600 px bar with 20 px padding on each side, at ratio 0.5 with 60 px text,
        // gives 280 - 30 = 250 px plus 4 dp.
        float leftMargin = (vSeekBar.getWidth() - vSeekBar.getPaddingStart() - vSeekBar.getPaddingEnd()) * progressRatio - textWidth / 2f + ConverUtils.dp2px(4);
        ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) vIndicator.getLayoutParams());
        marginLayoutParams.leftMargin = Math.round(leftMargin);
        vIndicator.setLayoutParams(marginLayoutParams);
    }

    //返回当前进度占最大值的比例
    private float getProgressRatio() {
        // Both values are in bar units, so the ratio is the thumb's fraction along the track.
        return mProgress / mMax;
    }

    //将dp值转换为px值
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5, so 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public void changeToCountDownMode() {
        mMode = Mode.CountDown;
        moveIndicator();
    }

    public int getTextWidth(TextView textView) {
        TextPaint textPaint = textView.getPaint();
        String content = textView.getText().toString();
        // Reuses one Rect. The width is that of the glyph bounds of the current text, which can be
        // narrower than its advance width.
        textPaint.getTextBounds(content, 0, content.length(), mProgressTextRect);
        return mProgressTextRect.width();
    }

    public enum Mode {
        Drag,
        CountDown,
    }

    /**
     * Drops the seconds once the value reaches a minute and keeps them below that; zero stays
     * zero. Examples: 3725 s is 1 h 2 min, so 3720; 120 s stays 120; 45 s stays 45.
     */
    private int fixProgressTime(int progress) {
        long millis = progress * 1000;
        int hour = (int) (millis / (60 * 60 * 1000L));
        int minute = (int) (millis % (60 * 60 * 1000L) / (60 * 1000L));
        int second = (int) (millis % (60 * 1000L) / 1000L);

        int correctSecond = progress;
        if (hour > 0) {
            if (minute == 0) {
                correctSecond = hour * 60 * 60;
            } else {
                correctSecond = hour * 60 * 60 + minute * 60;
            }
        } else if (minute > 0) {
            correctSecond = minute * 60;
        } else if (second <= 0) {
            correctSecond = 0;
        }
        return correctSecond;
    }

    public void setStartTimeText(String startTimeText) {
        mStartTimeText = startTimeText;
        render();
    }

    public void setEndTimeText(String endTimeText) {
        mEndTimeText = endTimeText;
        render();
    }

    public void setProgressMappingRatio(int progressMappingRatio) {
        // Example: going from 840 to 1680 gives scale 2, so an mMax of 840 becomes 1680. mProgress
        // and the bar stay unchanged until the next render.
        float scale = (float) progressMappingRatio / mProgressMappingRatio;
        mMin *= scale;
        mMax *= scale;
        mProgressMappingRatio = progressMappingRatio;
    }

    public void setMin(float min) {
        // Takes seconds and stores bar units.
        mMin = valueToProgress(min);
        render();
    }

    public void setMax(float max) {
        mMax = valueToProgress(max);
        render();
    }

    private void setProgress(float progress) {
        mProgress = progress;
        render();
        setIndicatorTextTime(progressToValue(progress));
    }

    /**
     * Lets the caller show the exact seconds instead of the value recovered from progress. It runs
     * last, so it replaces any text the listener set during render.
     */
    private void setProgress(float progress, int textTime) {
        mProgress = progress;
        render();
        setIndicatorTextTime(textTime);
    }

    public void setCurrent(int value) {
        // setCurrent(1800) stores progress 210 and shows 1800 s in the label.
        setProgress(valueToProgress(value), value);
    }

    public int getCurrent() {
        return progressToValue(mProgress);
    }

    public void setIndicatorTextConverter(IndicatorTextConverter indicatorTextConverter) {
        mIndicatorTextConverter = indicatorTextConverter;
    }

    public void setViewEnabled(boolean enabled) {
        // Only the alpha changes; touches are still handled.
        setAlpha(enabled ? 1f : 0.4f);
    }

    public interface IndicatorTextConverter {
        String onConvert(Mode mode, int progress);
    }

    /**
     * Every hook is empty, so subclasses override only the ones they need.
     */
    public static abstract class Callback {

        public void onProgressChange(Mode mode, int progress) {
        }

        public void onToggleChange(Mode mode, boolean start) {
        }

        public void onStopTrackingTouch(Mode mode, int progress, boolean reduce) {
        }

        public void onStartTrackingTouch(Mode mode, int progress) {
        }
    }

    private final List<Callback> mCallbacks = new ArrayList<>();

    public void addCallback(Callback callback) {
        // A callback already present by equals is not added again, so it is notified once per
        // event.
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void setEndTimeAlpha(float endAlpha) {
        if (vEndTime != null) vEndTime.setAlpha(endAlpha);
    }

    public void setProgressDrawable(Drawable secondDrawable) {
        vSeekBar.setProgressDrawable(secondDrawable);
    }
}
