/*
 * A countdown widget that inflates a row of three number fields (hours, minutes, seconds), each
 * followed by a unit label, styles them from XML attributes, and drives them with a platform
 * CountDownTimer that ticks once per second. setHMS records an absolute deadline as the current
 * wall-clock time plus a duration, and start later builds a fresh timer from whatever remains
 * until that deadline, so time spent between the two calls is deducted. Each tick formats the
 * remaining milliseconds as "HH:MM:SS" and splits it across the three fields. On finish the fields
 * show zeros and the optional listener is notified. The inner timer writes the outer view's fields
 * directly, and the timer is cancelled when the view is detached.
 */
package com.ixlanex.brainmusic.view.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlanex.brainmusic.R;

public class HMSCountDownView extends FrameLayout {


    private TextView mHourTextView;
    private TextView mMinuteTextView;
    private TextView mSecondTextView;
    private TextView mHourText;
    private TextView mMinuteText;
    private TextView mSecondText;

    /**
     * Absolute deadline in epoch milliseconds, written only by setHMS and read by start; it stays
     * 0 until setHMS is called.
     */
    private long tempMillis;

    public HMSCountDownView(Context context) {
        this(context, null);
    }

    public HMSCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HMSCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // No parent is passed to inflate, so the root element's own layout_ attributes from the
        // XML are not applied; addView then gives it this FrameLayout's default params.
        View root = LayoutInflater.from(context).inflate(R.layout.view_count_down, null, false);
        addView(root);
        mHourTextView = (TextView) root.findViewById(R.id.tv_h);
        mMinuteTextView = (TextView) root.findViewById(R.id.tv_m);
        mSecondTextView = (TextView) root.findViewById(R.id.tv_s);
        mHourText = (TextView) root.findViewById(R.id.tv_hour_text);
        mMinuteText = (TextView) root.findViewById(R.id.tv_minute_text);
        mSecondText = (TextView) root.findViewById(R.id.tv_second_text);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.countdown_arg);
        // Attributes are read by raw index into the countdown_arg styleable, so these numbers
        // depend on the order of attributes in that declaration. Fallbacks are 12 px text, a 5 px
        // margin, black colors, and -1 for no background.
        int tsPx = typedArray.getDimensionPixelSize(4, 12);
        int usPx = typedArray.getDimensionPixelSize(6, 12);
        int vMargin = typedArray.getDimensionPixelSize(0, 5);
        int tcolor = typedArray.getColor(3, getResources().getColor(R.color.black));
        int ucolor = typedArray.getColor(5, getResources().getColor(R.color.black));
        int bg = typedArray.getResourceId(1, -1);
        // All values have already been copied into locals, so the array can be released before the
        // setters run.
        typedArray.recycle();
        setTimeTextSize_PX(tsPx);//设置时间字体大小
        setTimeTextColor(tcolor);//设置时间字体颜色
        setUnitTextSize_PX(usPx);//设置单位字体大小
        setUnitTextColor(ucolor);//设置单位字体颜色

        // The margin becomes the left margin of every element except the hour number, spacing each
        // one from its predecessor in the row. The element's parent must use LinearLayout params,
        // or the cast throws ClassCastException.
        setViewMargin(vMargin, mMinuteTextView);
        setViewMargin(vMargin, mSecondTextView);
        setViewMargin(vMargin, mHourText);
        setViewMargin(vMargin, mMinuteText);
        setViewMargin(vMargin, mSecondText);

        // -1 is the fallback from getResourceId and means the attribute was absent; the default
        // background from the layout is then kept.
        if (bg != -1)
            setTimeTextBg(bg);//设置时间背景


    }

    /**
     * Cancels any running timer but does not restart it or refresh the text; call start to begin.
     * Example: setHMS(90000) at t=1000 stores 91000, and start at t=3000 runs an 88000 ms timer.
     */
    public void setHMS(long millis) {
        if (hmsCountDowner != null) {
            hmsCountDowner.cancel();
        }
        this.tempMillis = System.currentTimeMillis() + millis;
    }

    private HMSCountDowner hmsCountDowner;
    private long mMillisUntilFinished;
    private OnFinishListener mOnFinishListener;

    public void start() {
        // Cancelling first keeps at most one timer alive; otherwise two timers would race to write
        // the same fields.
        stop();
        hmsCountDowner = new HMSCountDowner(tempMillis - System.currentTimeMillis(), 1000L);
        hmsCountDowner.start();
    }

    /**
     * The timer reference and the last remaining value are kept. A later start counts from the
     * stored deadline, so time spent stopped is not added back.
     */
    public void stop() {
        if (hmsCountDowner != null) {
            hmsCountDowner.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks from updating a view that is no longer shown.
        stop();
    }

    /**
     * 设置时间背景
     */
    public void setTimeTextBg(int hbg) {
        mHourTextView.setBackgroundResource(hbg);
        mMinuteTextView.setBackgroundResource(hbg);
        mSecondTextView.setBackgroundResource(hbg);
    }

    /**
     * 设置时间背景 drawable
     */
    public void setTimeTextBg(Drawable background) {
        mHourTextView.setBackground(background);
        mMinuteTextView.setBackground(background);
        mSecondTextView.setBackground(background);
    }


    /**
     * 设置时间控件宽度
     *
     * @param w 宽度
     */
    public void setViewW(int w) {
        // w is in pixels, or a LayoutParams constant such as WRAP_CONTENT. Only the three number
        // fields change; the unit labels keep their width. Each parent must be a LinearLayout for
        // the cast to succeed.
        LinearLayout.LayoutParams hourLayoutParams = (LinearLayout.LayoutParams) mHourTextView.getLayoutParams();
        hourLayoutParams.width = w;
        mHourTextView.setLayoutParams(hourLayoutParams);
        LinearLayout.LayoutParams min = (LinearLayout.LayoutParams) mMinuteTextView.getLayoutParams();
        min.width = w;
        mMinuteTextView.setLayoutParams(min);
        LinearLayout.LayoutParams scon = (LinearLayout.LayoutParams) mSecondTextView.getLayoutParams();
        scon.width = w;
        mSecondTextView.setLayoutParams(scon);
    }

    /**
     * 设置时间控件高度
     *
     * @param h 高度
     */
    public void setViewH(int h) {
        LinearLayout.LayoutParams hourLayoutParams = (LinearLayout.LayoutParams) mHourTextView.getLayoutParams();
        hourLayoutParams.height = h;
        mHourTextView.setLayoutParams(hourLayoutParams);
        LinearLayout.LayoutParams min = (LinearLayout.LayoutParams) mMinuteTextView.getLayoutParams();
        min.height = h;
        mMinuteTextView.setLayoutParams(min);
        LinearLayout.LayoutParams scon = (LinearLayout.LayoutParams) mSecondTextView.getLayoutParams();
        scon.height = h;
        mSecondTextView.setLayoutParams(scon);
    }

    public void setViewMargin(int margin, View view) {
        // Only the left margin is replaced; the other margins keep their current values.
        LinearLayout.LayoutParams hourLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        hourLayoutParams.leftMargin = margin;
        view.setLayoutParams(hourLayoutParams);
    }

    /**
     * 设置时间字体大小
     *
     * @param dp 字体大小
     */
    public void setTimeTextSize(int dp) {
        // TextView.setTextSize without a unit interprets the value as scaled pixels (sp).
        mHourTextView.setTextSize(dp);
        mMinuteTextView.setTextSize(dp);
        mSecondTextView.setTextSize(dp);
    }

    /**
     * 设置时间字体大小
     *
     * @param px 字体大小
     */
    public void setTimeTextSize_PX(int px) {
        // Raw pixels. init uses this because getDimensionPixelSize has already converted the XML
        // dimension.
        mHourTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        mMinuteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        mSecondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * 设置时间字体颜色
     *
     * @param tcolor 字体颜色
     */
    public void setTimeTextColor(int tcolor) {
        mHourTextView.setTextColor(tcolor);
        mMinuteTextView.setTextColor(tcolor);
        mSecondTextView.setTextColor(tcolor);
    }

    /**
     * 设置单位字体大小
     *
     * @param dp 字体大小
     */
    public void setUnitTextSize(int dp) {
        mHourText.setTextSize(dp);
        mMinuteText.setTextSize(dp);
        mSecondText.setTextSize(dp);
    }

    /**
     * 设置单位字体大小
     *
     * @param px 字体大小
     */
    public void setUnitTextSize_PX(int px) {
        mHourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        mMinuteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        mSecondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * 设置单位字体颜色
     *
     * @param ucolor 字体颜色
     */
    public void setUnitTextColor(int ucolor) {
        mHourText.setTextColor(ucolor);
        mMinuteText.setTextColor(ucolor);
        mSecondText.setTextColor(ucolor);
    }

    /**
     * 设置时单位文本
     */
    public void setHourUnitText(String text) {
        mHourText.setText(text);
    }

    /****
     * 设置 单位padding
     */
    public void setUnitPadding(int left, int top, int right, int bottom) {
        mHourText.setPadding(left, top, right, bottom);
        mMinuteText.setPadding(left, top, right, bottom);
        mSecondText.setPadding(left, top, right, bottom);
    }

    public void setHMSBold(boolean ishas) {
        // Only the unit labels change typeface; the number fields are left as they are.
        if (ishas) {
            mHourText.setTypeface(Typeface.DEFAULT_BOLD);
            mMinuteText.setTypeface(Typeface.DEFAULT_BOLD);
            mSecondText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mHourText.setTypeface(Typeface.DEFAULT);
            mMinuteText.setTypeface(Typeface.DEFAULT);
            mSecondText.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * 设置 分钟 单位文本
     */
    public void setMinuteUnitText(String str) {
        mMinuteText.setText(str);
    }


    /**
     * 设置 秒钟 单位文本
     */
    public void setSecondUnitText(String str) {
        mSecondText.setText(str);
    }

    /**
     * A non-static inner class, so its callbacks can write the outer view's fields and reach its
     * listener.
     */
    private class HMSCountDowner extends CountDownTimer {

        public HMSCountDowner(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Cached so that getmMillisUntilFinished reports the value from the last tick.
            mMillisUntilFinished = millisUntilFinished;
            String mHMSTime = getTimeString(millisUntilFinished);
            // getTimeString always emits exactly two colons, so split yields three parts and
            // indices 0 to 2 are valid.
            String[] split = mHMSTime.split(":");
            if (mHourTextView != null)
                mHourTextView.setText(split[0]);
            if (mMinuteTextView != null)
                mMinuteTextView.setText(split[1]);
            if (mSecondTextView != null)
                mSecondTextView.setText(split[2]);
        }

        @Override
        public void onFinish() {
            // Zeroed so that the getter reports 0 once the countdown has completed, not the last
            // tick's value.
            mMillisUntilFinished = 0;
            if (mHourTextView != null)
                mHourTextView.setText("00");
            if (mMinuteTextView != null)
                mMinuteTextView.setText("00");
            if (mSecondTextView != null)
                mSecondTextView.setText("00");
            // The listener is called only on natural completion; stop and cancel never reach it.
            if (mOnFinishListener != null)
                mOnFinishListener.onFinish();
        }
    }

    private String getTimeString(long times) {
        // Example: 3725000 ms gives hours 1, rest 125000, minute 2, and second 125000 % 60000 /
        // 1000 = 5, so the result is "01:02:05". Partial seconds are truncated, so 59999 ms shows
        // 00:00:59. Hours above 99 print with more than two digits.
        int hours = (int) (times / 3600000L);
        long rest = times % 3600000L;
        int minute = (int) (rest / 60000L);
        int second = (int) (rest % 60000L / 1000L);
        return String.format("%02d", hours) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
    }


    /**
     * 获取 剩余时间 毫秒
     */
    public long getmMillisUntilFinished() {
        // Returns 0 until the first tick, then the remaining value from the last tick, then 0
        // after finish.
        return mMillisUntilFinished;
    }

    /**
     * 设置倒计时结束监听
     */
    public void setOnFinishListener(OnFinishListener onFinishListener) {
        // Passing null removes the listener; onFinish checks for null before calling it.
        mOnFinishListener = onFinishListener;
    }

    /**
     * Called at most once per started timer, after the three fields have been set to "00".
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
