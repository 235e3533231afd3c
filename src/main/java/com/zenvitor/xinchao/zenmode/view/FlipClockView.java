package com.zenvitor.xinchao.zenmode.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One digit of the flip clock: a visible face, a hidden face with the next digit and a divide line
 * across the middle. A flip turns the visible face away and shows the hidden one.
 * smoothFlip counts down by one from the value set with setClockTime; smoothFlip2 flips to the
 * text already put on the hidden face.
 */
public class FlipClockView extends FrameLayout {

    private static final long FLIP_DURATION = 300;
    private final TextView mVisibleTextView;
    private final TextView mInvisibleTextView;
    private final View mDivideLine;
    private int mCurrentValue;

    public FlipClockView(Context context) {
        super(context);
        mInvisibleTextView = newFace(context);
        mVisibleTextView = newFace(context);
        mDivideLine = new View(context);
        addView(mInvisibleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mVisibleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mDivideLine, new LayoutParams(LayoutParams.MATCH_PARENT, 2, Gravity.CENTER_VERTICAL));
        mInvisibleTextView.setVisibility(INVISIBLE);
    }

    private static TextView newFace(Context context) {
        TextView face = new TextView(context);
        face.setGravity(Gravity.CENTER);
        return face;
    }

    public TextView getmVisibleTextView() {
        return mVisibleTextView;
    }

    public TextView getmInvisibleTextView() {
        return mInvisibleTextView;
    }

    public int getCurrentValue() {
        return mCurrentValue;
    }

    public void setClockBackground(Drawable background) {
        mVisibleTextView.setBackground(background);
        mInvisibleTextView.setBackground(background == null ? null : background.getConstantState() == null
                ? background : background.getConstantState().newDrawable());
    }

    public void setClockTextSize(float size) {
        mVisibleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mInvisibleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setClockTextColor(int color) {
        mVisibleTextView.setTextColor(color);
        mInvisibleTextView.setTextColor(color);
    }

    public void setDivideLineColor(int color) {
        mDivideLine.setBackgroundColor(color);
    }

    /**
     * The digit shown; a value like "010" stands for 10, so the next countdown flip shows 9.
     */
    public void setClockTime(String time) {
        try {
            mCurrentValue = Integer.parseInt(time.trim());
        } catch (NumberFormatException e) {
            mCurrentValue = 0;
        }
        mVisibleTextView.setText(String.valueOf(mCurrentValue));
    }

    /**
     * Counts down by one with a flip.
     */
    public void smoothFlip() {
        mCurrentValue = Math.max(0, mCurrentValue - 1);
        mInvisibleTextView.setText(String.valueOf(mCurrentValue));
        flip();
    }

    /**
     * Flips to the text on the hidden face.
     */
    public void smoothFlip2() {
        try {
            mCurrentValue = Integer.parseInt(mInvisibleTextView.getText().toString().trim());
        } catch (NumberFormatException ignored) {
        }
        flip();
    }

    private void flip() {
        mVisibleTextView.animate().cancel();
        mVisibleTextView.setRotationX(0f);
        mInvisibleTextView.setVisibility(VISIBLE);
        mVisibleTextView.animate().rotationX(-90f).setDuration(FLIP_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mVisibleTextView.setText(mInvisibleTextView.getText());
                mVisibleTextView.setRotationX(0f);
                mInvisibleTextView.setVisibility(INVISIBLE);
            }
        }).start();
    }
}
