/*
 * A RecyclerView subclass whose two shorter constructors chain to the three-argument one, with a
 * null attribute set and a default style of 0.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description： RecyclerView <br>
 */

public class BetterRecyclerView extends RecyclerView {
    /** * 验证滑动的最小距离 */
    private int mTouchSlop;
    /** * 滑动开始时的手指x坐标 */
    private int mInitialTouchX;
    /**
     * * 滑动开始时的手指y坐标
     */
    private int mInitialTouchY;

    private int mScrollPointerId = 0;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }


    public BetterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Passes everything to RecyclerView unchanged; no other setup is done here.
     */
    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
