/*
 * Builds a six-digit flip clock (hours, minutes and seconds, two digits each) out of FlipClockView
 * children and drives it in one of two modes through a single main-thread Handler. initView reads
 * the styled attributes, sizes the digits to fit a chosen screen dimension, chains them left to
 * right with RelativeLayout rules, and zeroes them. startDownCountTimer loads a millisecond total
 * into the digits and then steps them down once a second with borrow, reporting ticks and
 * completion to a DownCountTimerListener. startDateCountTimer instead shows local wall-clock time,
 * flipping only the digits that changed since the previous second. Both modes schedule the same
 * mRunnable field, so starting one cancels the other's pending tick.
 */
package com.zenvitor.xinchao.zenmode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.utils.ContextUtils;
import com.zenvitor.xinchao.zenmode.R;

import java.util.Calendar;

/***
 * 翻页时钟自定义view，由六个数字视图组成（时、分、秒各两位）
 */
public class ZenClockView extends RelativeLayout {
    /**
     * Values of the zenClockCalWidthByOrientation attribute that choose which screen dimension the
     * digit row is sized against; auto, the default, takes the longer side.
     */
    private static final int CAL_WIDTH_BY_AUTO = 1001;
    private static final int CAL_WIDTH_BY_SCREEN_WIDTH = 1002;
    private static final int CAL_WIDTH_BY_SCREEN_HEIGHT = 1003;
    /**
     * Digit text size in sp, derived in initView from the pixel dimension attribute and handed to
     * every digit.
     */
    private float mClockTextSize;

    /***
     * 第一个view，十位的小时数
     */
    private FlipClockView tenHourTextView;

    /***
     * 第二个view，个位的小时数
     */
    private FlipClockView singleHourTextView;

    /***
     * 第三个view，十位的分钟数
     */
    private FlipClockView tenMinTextView;

    /***
     * 第四个view，个位的分钟数
     */
    private FlipClockView singleMinTextView;

    /***
     * 第五个view，十位的秒数
     */
    private FlipClockView tenSecTextView;

    /***
     * 第六个view，个位的秒数
     */
    private FlipClockView singleSecTextView;

    /***
     * 时间控制
     */
    private DownCountTimerListener mDownCountTimerListener;

    /***
     * 总时间
     */
    private long totalTime = 0;

    /***
     * 开始倒计时的时间
     */
    private long startCountDownTime = 0;

    /***
     * 倒计时是否在运行
     */
    private boolean isRunning = true;

    /**
     * Posts mRunnable once a second; the same handler serves both the countdown and the wall-clock
     * mode.
     */
    private Handler mHandler;
    /**
     * The currently scheduled tick; each start method removes the previous one before replacing
     * it, which is how switching modes stops the old loop.
     */
    private Runnable mRunnable;


    /**
     * Kept per digit so each child holds the width, height, left margin and RIGHT_OF rule computed
     * in initView.
     */
    private RelativeLayout.LayoutParams tenHourLayoutParams;
    private RelativeLayout.LayoutParams singleHourLayoutParams;
    private RelativeLayout.LayoutParams tenMinLayoutParams;
    private RelativeLayout.LayoutParams singleMinLayoutParams;
    private RelativeLayout.LayoutParams tenSecLayoutParams;
    private RelativeLayout.LayoutParams singleSecLayoutParams;


    /***
     * 默认间距 2dp
     */
    private int margin = dp2px(2);

    /***
     * 构造方法
     * @param context the context
     * @param attrs   the attrs
     */
    public ZenClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /***
     * 构造方法
     * @param context the context
     */
    public ZenClockView(Context context) {
        this(context, null);
    }

    /***
     * 构造方法
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public ZenClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Field initializers such as margin have already run at this point, because they execute
        // after the superclass constructor and before this body.
        initView(context, attrs);
    }

    /***
     * 初始化view
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public void initView(Context context, AttributeSet attrs) {

        //获取自定义属性的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyClock);
        // 默认字体大小是88
        float clockTextSize = typedArray.getDimension(R.styleable.MyClock_zenClockTextSize, 88);
        // getDimension returns pixels, so dividing by scaledDensity yields sp; the 88 default is
        // also treated as pixels, e.g. with scaledDensity 3 it becomes about 29.3.
        mClockTextSize = clockTextSize / this.getResources().getDisplayMetrics().scaledDensity;
        // ClockTextColor默认值
        int clockTextColor = typedArray.getColor(R.styleable.MyClock_zenClockTextColor, 0xFFFFFFFF);
        // ClockDivideColor默认值
        int clockDivideColor = typedArray.getColor(R.styleable.MyClock_zenClockDivideColor, Color.parseColor("#18181C"));
        // Falls back to auto when the attribute is absent.
        int calWidthMode = typedArray.getInt(R.styleable.MyClock_zenClockCalWidthByOrientation, CAL_WIDTH_BY_AUTO);
        // Null when no background attribute is set; the same Drawable instance is passed to all
        // six digits.
        Drawable clockBackground = typedArray.getDrawable(R.styleable.MyClock_zenClockBackground);
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        typedArray.recycle();

        //初始化view
        tenHourTextView = new FlipClockView(context);
        singleHourTextView = new FlipClockView(context);
        tenMinTextView = new FlipClockView(context);
        singleMinTextView = new FlipClockView(context);
        tenSecTextView = new FlipClockView(context);
        singleSecTextView = new FlipClockView(context);

        //为view定义id
        tenHourTextView.setId(R.id.tenHourTextView);
        // These ids are what the RIGHT_OF rules below refer to, so each must be set before its
        // right-hand neighbour's rule is used in layout.
        singleHourTextView.setId(R.id.singleHourTextView);
        tenMinTextView.setId(R.id.tenMinTextView);
        singleMinTextView.setId(R.id.singleMinTextView);
        tenSecTextView.setId(R.id.tenSecTextView);
        singleSecTextView.setId(R.id.singleSecTextView);

        // 设置背景、字号和颜色
        tenHourTextView.setClockBackground(clockBackground);
        tenHourTextView.setClockTextSize(mClockTextSize);
        tenHourTextView.setClockTextColor(clockTextColor);
        tenHourTextView.setDivideLineColor(clockDivideColor);

        singleHourTextView.setClockBackground(clockBackground);
        singleHourTextView.setClockTextSize(mClockTextSize);
        singleHourTextView.setClockTextColor(clockTextColor);
        singleHourTextView.setDivideLineColor(clockDivideColor);

        tenMinTextView.setClockBackground(clockBackground);
        tenMinTextView.setClockTextSize(mClockTextSize);
        tenMinTextView.setClockTextColor(clockTextColor);
        tenMinTextView.setDivideLineColor(clockDivideColor);

        singleMinTextView.setClockBackground(clockBackground);
        singleMinTextView.setClockTextSize(mClockTextSize);
        singleMinTextView.setClockTextColor(clockTextColor);
        singleMinTextView.setDivideLineColor(clockDivideColor);

        tenSecTextView.setClockBackground(clockBackground);
        tenSecTextView.setClockTextSize(mClockTextSize);
        tenSecTextView.setClockTextColor(clockTextColor);
        tenSecTextView.setDivideLineColor(clockDivideColor);

        singleSecTextView.setClockBackground(clockBackground);
        singleSecTextView.setClockTextSize(mClockTextSize);
        singleSecTextView.setClockTextColor(clockTextColor);
        singleSecTextView.setDivideLineColor(clockDivideColor);

        // Stays 0 if the mode value matches none of the three constants.
        int calWidth = 0;
        switch (calWidthMode) {
            case CAL_WIDTH_BY_AUTO:
                // Longest screen side, e.g. 2400 on a 1080x2400 display, so the row is sized the
                // same in either orientation.
                calWidth = Math.max(getScreenWidth(), getScreenHeight());
                break;
            case CAL_WIDTH_BY_SCREEN_WIDTH:
                calWidth = getScreenWidth();
                break;
            case CAL_WIDTH_BY_SCREEN_HEIGHT:
                calWidth = getScreenHeight();
                break;
        }
        // 单个数字视图的宽度
        int singleWidthBase = dp2px(88);
        // 数字视图的高度
        int height = dp2px(130);
        // Gap unit in dp: one unit between digits of a group and two between groups, so the five
        // gaps sum to 1+2+1+2+1 = 7 units, which is 70dp at offset 10 and 28dp at offset 4.
        int offset = 10;
        // If six 88dp digits plus 70dp of gaps plus two default margins do not fit, the gaps
        // shrink to 28dp and the six digits share what is left; e.g. 1080px at density 3:
        // 1584+210+12 >= 1080, so the digit width becomes (1080-84-12)/6 = 164px.
        if (singleWidthBase * 6 + dp2px(70) + margin * 2 >= calWidth) {
            offset = 4;
            // 空间不足时缩小数字视图的宽度
            singleWidthBase = (calWidth - dp2px(28) - margin * 2) / 6;
        } else {
            // Otherwise the leftover width is halved and used as the left margin, centering the
            // row; e.g. 2400px at density 3 gives (2400-1584-210)/2 = 303px.
            margin = (calWidth - singleWidthBase * 6 - dp2px(70)) / 2;
        }
        // 同组数字之间的间距和时分秒分组之间的间距
        int dateOffset = dp2px(offset);
        // Converted from the doubled dp value, so after truncation it can differ by a pixel from
        // two dateOffset gaps.
        int dateMarDateOffset = dp2px(offset * 2);

        //设置十位的小时数
        tenHourLayoutParams = new LayoutParams(singleWidthBase, height);
        // The first digit is pinned to the parent's left edge.
        tenHourLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // The left margin is the centering margin in the roomy case and the default 2dp otherwise.
        tenHourLayoutParams.setMargins(margin, 0, 0, 0);
        addView(tenHourTextView, tenHourLayoutParams);

        //设置个位的小时数
        singleHourLayoutParams = new LayoutParams(singleWidthBase, height);
        // Every later digit sits RIGHT_OF its predecessor with a left margin of dateOffset inside
        // a group or dateMarDateOffset between groups; these rules, not the addView order, set the
        // horizontal positions.
        singleHourLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tenHourTextView);
        singleHourLayoutParams.setMargins(dateOffset, 0, 0, 0);
        addView(singleHourTextView, singleHourLayoutParams);

        //设置十位的分钟数
        tenMinLayoutParams = new LayoutParams(singleWidthBase, height);
        tenMinLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.singleHourTextView);
        // Double gap separating the hour group from the minute group.
        tenMinLayoutParams.setMargins(dateMarDateOffset, 0, 0, 0);
        addView(tenMinTextView, tenMinLayoutParams);

        //设置个位的分钟数
        singleMinLayoutParams = new LayoutParams(singleWidthBase, height);
        singleMinLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tenMinTextView);
        singleMinLayoutParams.setMargins(dateOffset, 0, 0, 0);
        addView(singleMinTextView, singleMinLayoutParams);

        //设置十位的秒数
        tenSecLayoutParams = new LayoutParams(singleWidthBase, height);
        // Double gap separating the minute group from the second group.
        tenSecLayoutParams.setMargins(dateMarDateOffset, 0, 0, 0);
        tenSecLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.singleMinTextView);
        addView(tenSecTextView, tenSecLayoutParams);

        //设置个位的秒数
        singleSecLayoutParams = new LayoutParams(singleWidthBase, height);
        singleSecLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tenSecTextView);
        singleSecLayoutParams.setMargins(dateOffset, 0, 0, 0);
        addView(singleSecTextView, singleSecLayoutParams);

        //附初始值
        tenHourTextView.setClockTime("0");
        singleHourTextView.setClockTime("0");
        tenMinTextView.setClockTime("0");
        singleMinTextView.setClockTime("0");
        tenSecTextView.setClockTime("0");
        singleSecTextView.setClockTime("0");

        //初始化handler
        mHandler = new Handler();
    }

    /***
     * 暂停倒计时
     */
    public void pauseDownCountTimer() {
        // Acts only once a tick has been scheduled: it then cancels that tick and sets every digit
        // to zero.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            tenHourTextView.setClockTime("0");
            singleHourTextView.setClockTime("0");
            tenMinTextView.setClockTime("0");
            singleMinTextView.setClockTime("0");
            tenSecTextView.setClockTime("0");
            singleSecTextView.setClockTime("0");
        }
    }

    /***
     * 时间控制接口
     *
     * @param listener the listener
     */
    public void setDownCountTimerListener(DownCountTimerListener listener) {
        mDownCountTimerListener = listener;
    }

    /***
     * 获取时间
     * @return the count time
     */
    public long getDownCountTime() {
        // Milliseconds, as stored by either setDownCountTime overload.
        return totalTime;
    }

    /***
     * 设置倒计时值
     * <p>
     * 注意是设置倒数的值
     * </p>
     *
     * @param time the down count time
     */
    public void setDownCountTime(long time) {
        totalTime = time;
        // The new total is not shown yet; the digits are zeroed, and the total appears when
        // startDownCountTimer runs setTime2Text.
        pauseDownCountTimer();
    }

    /***
     * 设置倒计时值
     *
     * @param timeSecondStart the time second start
     * @param timeSecondEnd   the time second end
     */
    public void setDownCountTime(long timeSecondStart, long timeSecondEnd) {
        // Stores end minus start, which setTime2Text later splits as milliseconds.
        totalTime = timeSecondEnd - timeSecondStart;
        pauseDownCountTimer();
    }

    /***
     * 开始倒计时
     */
    public void startDownCountTimer() {
        //先清理一个定时任务
        mHandler.removeCallbacks(mRunnable);
        // Reset so the tick keeps rescheduling itself even after an earlier countdown finished and
        // cleared the flag.
        isRunning = true;
        // Loads the full total into the digits; the first step down comes one second later.
        setTime2Text(getDownCountTime());

        // Wall-clock start, used only to compute the remaining time reported through onTick.
        startCountDownTime = System.currentTimeMillis();
        if (mDownCountTimerListener != null) {
            // Immediate first tick with remaining equal to total.
            mDownCountTimerListener.onTick(totalTime, totalTime);
        }
        mRunnable = new Runnable() {

            @Override
            public void run() {
                if (mDownCountTimerListener != null) {
                    // Remaining time is total minus elapsed wall-clock milliseconds; it is not
                    // read back from the digits.
                    mDownCountTimerListener.onTick(totalTime,
                            totalTime - (System.currentTimeMillis() - startCountDownTime));
                }
                // Borrow chain: the lowest nonzero digit, scanning from single seconds upward,
                // flips, and every digit below it is reloaded with setClockTime and flipped as
                // well; e.g. 01:00:00 fails the first four checks and takes the single-hour
                // branch, which also touches both minute and both second digits.
                if (singleSecTextView.getCurrentValue() > 0) {
                    singleSecTextView.smoothFlip();
                } else if (tenSecTextView.getCurrentValue() > 0) {
                    tenSecTextView.smoothFlip();
                    // Each borrow branch reloads the lower digits with a fixed value before
                    // flipping them, always in the same order from the higher place down to single
                    // seconds.
                    singleSecTextView.setClockTime("010");
                    singleSecTextView.smoothFlip();
                } else if (singleMinTextView.getCurrentValue() > 0) {
                    singleMinTextView.smoothFlip();
                    // The tens places of seconds and minutes are reloaded with "6", unlike the
                    // single places, reflecting their base-60 range.
                    tenSecTextView.setClockTime("6");
                    tenSecTextView.smoothFlip();
                    singleSecTextView.setClockTime("010");
                    singleSecTextView.smoothFlip();
                } else if (tenMinTextView.getCurrentValue() > 0) {
                    tenMinTextView.smoothFlip();
                    singleMinTextView.setClockTime("010");
                    singleMinTextView.smoothFlip();
                    tenSecTextView.setClockTime("6");
                    tenSecTextView.smoothFlip();
                    singleSecTextView.setClockTime("010");
                    singleSecTextView.smoothFlip();
                } else if (singleHourTextView.getCurrentValue() > 0) {
                    singleHourTextView.smoothFlip();
                    tenMinTextView.setClockTime("6");
                    tenMinTextView.smoothFlip();
                    singleMinTextView.setClockTime("010");
                    singleMinTextView.smoothFlip();
                    tenSecTextView.setClockTime("6");
                    tenSecTextView.smoothFlip();
                    singleSecTextView.setClockTime("010");
                    singleSecTextView.smoothFlip();
                } else if (tenHourTextView.getCurrentValue() > 0) {
                    tenHourTextView.smoothFlip();
                    singleHourTextView.setClockTime("010");
                    singleHourTextView.smoothFlip();
                    tenMinTextView.setClockTime("6");
                    tenMinTextView.smoothFlip();
                    singleMinTextView.setClockTime("010");
                    singleMinTextView.smoothFlip();
                    tenSecTextView.setClockTime("6");
                    tenSecTextView.smoothFlip();
                    singleSecTextView.setClockTime("010");
                    singleSecTextView.smoothFlip();
                } else {
                    // Every digit is zero, so the countdown is over: the loop stops and the
                    // listener is told once.
                    isRunning = false;
                    if (mDownCountTimerListener != null) {
                        mDownCountTimerListener.stopDownCountTimer();
                    }
                }
                // Reschedules itself each second while running; the stop branch above ends the
                // chain.
                if (isRunning) {
                    mHandler.postDelayed(this, 1000);
                } else {
                    mHandler.removeCallbacks(this);
                }
            }
        };
        mHandler.postDelayed(mRunnable, 1000);
    }

    /***
     * 开始时间轮
     */
    public void startDateCountTimer() {
        // Zeroing the remembered time makes the first tick flip every digit whose current value is
        // not 0; e.g. at 09:30:00 only single hour and tens of minutes flip.
        lastHour = lastMinute = lastSecond = 0;
        // Cancels a running countdown or an earlier clock loop, since both use mRunnable.
        mHandler.removeCallbacks(mRunnable);
        mRunnable = new Runnable() {

            @Override
            public void run() {
                setCurrentTime2Text();
                mHandler.postDelayed(this, 1000);
            }
        };
        // The first update runs right away; later ones follow every 1000ms.
        mHandler.post(mRunnable);
    }

    /***
     * 设置倒计时字体内容
     *
     * @param time the time
     */
    private void setTime2Text(long time) {
        // Whole days are computed and discarded, so for non-negative input the hour stays in 0..23
        // and fits two digits; e.g. 3,725,000 ms gives 1 h 2 min 5 s, shown as 0,1,0,2,0,5.
        long day = time / (1000 * 60 * 60 * 24);
        time -= day * (1000 * 60 * 60 * 24);

        long hour = time / (1000 * 60 * 60);
        time -= hour * (1000 * 60 * 60);

        long min = time / (1000 * 60);
        time -= min * (1000 * 60);

        // Milliseconds below a full second are dropped, so 5,999 ms shows 5 seconds.
        long sec = time / (1000);
        String hourSingle;
        String hourTen;
        String minSingle;
        String minTen;
        String secSingle;
        String secTen;
        // Values under 10 get an explicit leading zero; otherwise /10 and %10 split the two
        // places.
        if (hour < 10) {
            hourTen = "0";
            hourSingle = String.valueOf(hour);
        } else {
            hourTen = String.valueOf(hour / 10);
            hourSingle = String.valueOf(hour % 10);
        }
        if (min < 10) {
            minTen = "0";
            minSingle = String.valueOf(min);
        } else {
            minTen = String.valueOf(min / 10);
            minSingle = String.valueOf(min % 10);
        }
        if (sec < 10) {
            secTen = "0";
            secSingle = String.valueOf(sec);
        } else {
            secTen = String.valueOf(sec / 10);
            secSingle = String.valueOf(sec % 10);
        }
        tenHourTextView.setClockTime(hourTen);
        singleHourTextView.setClockTime(hourSingle);
        tenMinTextView.setClockTime(minTen);
        singleMinTextView.setClockTime(minSingle);
        tenSecTextView.setClockTime(secTen);
        singleSecTextView.setClockTime(secSingle);
        // The single-seconds digit's two inner text views are also written directly, so both hold
        // secSingle before the first flip.
        singleSecTextView.getmVisibleTextView().setText(secSingle);
        singleSecTextView.getmInvisibleTextView().setText(secSingle);
    }

    /**
     * Time shown on the previous clock tick; compared digit by digit in setCurrentTime2Text and
     * reset by startDateCountTimer.
     */
    int lastHour = 0;
    int lastMinute = 0;
    int lastSecond = 0;

    /***
     * 设置当前时间
     */
    private void setCurrentTime2Text() {
        // Local time in the default time zone; HOUR_OF_DAY gives 0..23.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        //获取时分秒 int 对象
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        String newHourTen;
        String newHourSingle;
        String lastHourTen;
        String lastHourSingle;
        String newMinuteTen;
        String newMinuteSingle;
        String lastMinuteTen;
        String lastMinuteSingle;
        String newSecondTen = "0";
        String newSecondSingle = "0";
        String lastSecondTen = "0";
        String lastSecondSingle = "0";
        if (hour < 10) {
            newHourSingle = String.valueOf(hour);
            newHourTen = "0";
        } else {
            newHourTen = String.valueOf(hour / 10);
            newHourSingle = String.valueOf(hour % 10);
        }
        if (lastHour < 10) {
            lastHourSingle = String.valueOf(lastHour);
            lastHourTen = "0";
        } else {
            lastHourTen = String.valueOf(lastHour / 10);
            lastHourSingle = String.valueOf(lastHour % 10);
        }
        if (minute < 10) {
            newMinuteSingle = String.valueOf(minute);
            newMinuteTen = "0";
        } else {
            newMinuteTen = String.valueOf(minute / 10);
            newMinuteSingle = String.valueOf(minute % 10);
        }
        if (lastMinute < 10) {
            lastMinuteSingle = String.valueOf(lastMinute);
            lastMinuteTen = "0";
        } else {
            lastMinuteTen = String.valueOf(lastMinute / 10);
            lastMinuteSingle = String.valueOf(lastMinute % 10);
        }
        if (second < 10) {
            newSecondTen = "0";
            newSecondSingle = String.valueOf(second);
        } else {
            newSecondTen = String.valueOf(second / 10);
            newSecondSingle = String.valueOf(second % 10);
        }
        if (lastSecond < 10) {
            lastSecondTen = "0";
            lastSecondSingle = String.valueOf(lastSecond);
        } else {
            lastSecondTen = String.valueOf(lastSecond / 10);
            lastSecondSingle = String.valueOf(lastSecond % 10);
        }

        // Only changed digits flip: each is set back to its old value, the new value goes into its
        // invisible text view, and smoothFlip2 animates between them; e.g. 12:59:59 to 13:00:00
        // flips five digits and leaves the hour tens 1 untouched.
        if (lastHour / 10 != hour / 10) {
            tenHourTextView.setClockTime(lastHourTen);
            tenHourTextView.getmInvisibleTextView().setText(newHourTen);
            tenHourTextView.smoothFlip2();
        }
        if (lastHour % 10 != hour % 10) {
            singleHourTextView.setClockTime(lastHourSingle);
            singleHourTextView.getmInvisibleTextView().setText(newHourSingle);
            singleHourTextView.smoothFlip2();
        }
        if (lastMinute / 10 != minute / 10) {
            tenMinTextView.setClockTime(lastMinuteTen);
            tenMinTextView.getmInvisibleTextView().setText(newMinuteTen);
            tenMinTextView.smoothFlip2();
        }
        if (lastMinute % 10 != minute % 10) {
            singleMinTextView.setClockTime(lastMinuteSingle);
            singleMinTextView.getmInvisibleTextView().setText(newMinuteSingle);
            singleMinTextView.smoothFlip2();
        }
        if (lastSecond / 10 != second / 10) {
            tenSecTextView.setClockTime(lastSecondTen);
            tenSecTextView.getmInvisibleTextView().setText(newSecondTen);
            tenSecTextView.smoothFlip2();
        }
        if (lastSecond % 10 != second % 10) {
            singleSecTextView.setClockTime(lastSecondSingle);
            singleSecTextView.getmInvisibleTextView().setText(newSecondSingle);
            singleSecTextView.smoothFlip2();
        }

        // Stored only after all comparisons, since they need the previous values.
        lastHour = hour;
        lastMinute = minute;
        lastSecond = second;
    }

    /***
     * 获取十位分钟视图的当前值
     */
    public int getClockDayValue() {
        // Reads the tens-of-minutes digit.
        return tenMinTextView.getCurrentValue();
    }

    /***
     * 获取个位分钟视图的当前值
     */
    public int getClockHourValue() {
        // Reads the single-minutes digit.
        return singleMinTextView.getCurrentValue();
    }

    /***
     * 获取十位秒数视图的当前值
     */
    public int getClockMinValue() {
        // Reads the tens-of-seconds digit.
        return tenSecTextView.getCurrentValue();
    }

    /***
     * 获取个位的秒数
     */
    public int getClockSecValue() {
        return singleSecTextView.getCurrentValue();
    }

    /***
     * dp转化成px
     *
     * @param dp the dp
     * @return int
     */
    private int dp2px(int dp) {
        // The cast truncates, e.g. 2dp at density 2.625 is 5.25 and becomes 5px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /***
     * 释放资源
     */
    public void release() {
        // pauseDownCountTimer cancels only mRunnable; clearing all callbacks and messages also
        // drops anything else posted to this handler.
        pauseDownCountTimer();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /***
     * 定义接口，用于传递时间
     */
    public interface DownCountTimerListener {
        /***
         * 时间变化
         * @param oldTime 总时间
         * @param time    剩余时间
         */
        void onTick(long oldTime, long time);

        /***
         * 倒计时完成
         */
        void stopDownCountTimer();
    }

    public static int getScreenWidth() {
        // Uses the application context from ContextUtils, so this static method needs no view
        // instance.
        WindowManager wm = (WindowManager) ContextUtils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Returns -1 when the window service is unavailable.
            return -1;
        }
        Point point = new Point();
        // getRealSize reports the full display including system decorations, in the current
        // orientation.
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) ContextUtils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Left margin of the first digit as set in initView.
     */
    public int getMargin() {
        return margin;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops all scheduled ticks when the view leaves the window.
        release();
    }

}
