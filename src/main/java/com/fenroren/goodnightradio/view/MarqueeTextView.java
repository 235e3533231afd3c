/*
 * Single-line text view that keeps marquee scrolling on without real focus and switches it off and
 * on on a timer, but only when the text is wider than the view. onDraw stamps the time of the last
 * draw. A Handler polls every 100 ms and compares that stamp against 800 ms and 3000 ms to move
 * between the pause and marquee states. setText, init and onAttachedToWindow restart polling after
 * a 1 s delay, and onDetachedFromWindow stops it.
 */
package com.fenroren.goodnightradio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    /**
     * Polls every 100 ms. The return when the text fits ends the polling chain; only setText,
     * init or reattaching to a window starts it again.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Measures with the view's own paint, so text that fits in getWidth() never toggles
            // the marquee.
            int x = (int) getPaint().measureText(mText);
            if (x <= getWidth()) {
                return;
            }
            // Example: the last draw was at t=0 and a poll runs at t=900. Since 900 ≥ 800 and the
            // state is marquee, the ellipsize is cleared and the state becomes pause.
            if (System.currentTimeMillis() - mCurrentTime >= 800 && currentState == STATE_MARQUEE) {
                setEllipsize(null);
                currentState = STATE_PAUSE;
            }
            // Example: a poll at t=3000 turns the marquee back on. If both limits are passed in
            // one poll while the state is marquee, it pauses and then resumes within the same
            // message, so the net state stays marquee.
            if (System.currentTimeMillis() - mCurrentTime >= 3000) {
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
                currentState = STATE_MARQUEE;
            }
            sendEmptyMessageDelayed(1, 100);
        }
    };


    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Has no initializer, so the value stored by setText during the super constructor is not
     * overwritten when field initializers run afterwards.
     */
    private String mText;

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // A null text is stored as an empty string, so measureText in the handler always gets a
        // non-null argument.
        mText = text == null ? "" : text.toString();
        // mHandler is still null while the super constructor sets the initial text
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    private final static int STATE_PAUSE = 0;
    private final static int STATE_MARQUEE = 1;
    /**
     * Time of the most recent onDraw, in milliseconds, read by the handler to measure idle time.
     */
    private long mCurrentTime = 0;
    private int currentState = STATE_PAUSE;

    private void init() {
        // Marquee scrolling in TextView needs single-line text with MARQUEE ellipsize. A repeat
        // limit of -1 repeats it without end.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        setMarqueeRepeatLimit(-1);
        setFocusableInTouchMode(true);
        currentState = STATE_MARQUEE;
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCurrentTime = System.currentTimeMillis();
    }

    /**
     * Forwards focus gains only. A focus loss is never passed to TextView, so it does not stop the
     * marquee.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }

    }

    /**
     * Reporting focus at all times lets TextView run the marquee even when another view holds
     * focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * Same rule as onFocusChanged for window focus: only a gain is forwarded.
     */
    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }

    /**
     * Reattaching restarts polling, because detaching removed every pending message.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Removes pending polls so none run while the view is off the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
