package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.king.view.arcseekbar.ArcSeekBar;

/**
 * The player's arc seek bar: the ArcSeekBar, kept from taking the parent's touch stream while the
 * user drags it.
 */
public class MyArcSeekBar extends ArcSeekBar {

    public MyArcSeekBar(Context context) {
        super(context);
    }

    public MyArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != android.view.MotionEvent.ACTION_UP
                    && event.getActionMasked() != android.view.MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
