/*
 * A ViewPager that takes a touch gesture away from its children once the finger has moved further
 * horizontally than vertically since it went down. All other gestures fall back to ViewPager's own
 * interception logic, and dispatchTouchEvent only delegates to the superclass.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DecoratorViewPager extends ViewPager {

	public DecoratorViewPager(Context context) {
		super(context);
	}

	public DecoratorViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	private int downRawX;
	private int downRawY;

	// Intercepts moves that are more horizontal than vertical
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates are stored so the comparison does not depend on the
				// pager's own scroll position.
				downRawX = (int) ev.getRawX();
				downRawY = (int) ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				int endX = (int) ev.getRawX();
				int endY = (int) ev.getRawY();
				int abs1 = Math.abs(endX - downRawX);
				int abs2 = Math.abs(endY - downRawY);
				// A touch down at (100, 200) followed by a move to (130, 210) gives 30 > 10, so
				// the gesture is intercepted. When the two distances are equal, the event falls
				// through to the default logic.
				if (abs1 > abs2) {
					return true;
				}
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
