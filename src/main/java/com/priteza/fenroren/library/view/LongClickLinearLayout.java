/*
 * Runs a repeat action on the main thread for as long as the layout stays pressed after a long
 * press. The long-click listener set in the constructor raises the repeating flag and posts the
 * shared runnable. Each run calls the listener and reposts itself after intervalTime, and it stops
 * once the flag is cleared or the view is no longer pressed. Detaching from the window clears the
 * flag and drops any pending run.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A layout that, while long-pressed, repeats an action every interval ms until released.
 */
public class LongClickLinearLayout extends LinearLayout {

    public interface LongClickRepeatListener {
        void repeatAction();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LongClickRepeatListener repeatListener;
    private long intervalTime = 100;
    private boolean repeating;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            // This is checked before each action, so the first run after release ends the loop; a
            // release is seen at most one interval late.
            if (!repeating || !isPressed()) {
                repeating = false;
                return;
            }
            if (repeatListener != null) {
                repeatListener.repeatAction();
            }
            handler.postDelayed(this, intervalTime);
        }
    };

    public LongClickLinearLayout(Context context) {
        this(context, null);
    }

    public LongClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                repeating = true;
                handler.post(repeat);
                // Returning true consumes the long press, so no click follows it on release.
                return true;
            }
        });
    }

    public void setLongClickRepeatListener(LongClickRepeatListener listener, long intervalTime) {
        this.repeatListener = listener;
        this.intervalTime = intervalTime;
    }

    public void setLongClickRepeatListener(LongClickRepeatListener listener) {
        setLongClickRepeatListener(listener, 100);
    }

    @Override
    protected void onDetachedFromWindow() {
        repeating = false;
        handler.removeCallbacks(repeat);
        super.onDetachedFromWindow();
    }
}
