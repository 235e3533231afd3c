// Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): an in-activity float. The layout is
// added over the activity's content at the gravity or location given, can be dragged (settling on
// the nearer side for RESULT_HORIZONTAL) and is removed by tag.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.Map;
import java.util.WeakHashMap;

public class EasyFloat {
    private static final Map<View, OnFloatCallbacks> CALLBACKS = new WeakHashMap<>();
    private final Activity mActivity;
    private int mLayoutId;
    private OnInvokeView mInvokeView;
    private ShowPattern mShowPattern = ShowPattern.CURRENT_ACTIVITY;
    private SidePattern mSidePattern = SidePattern.DEFAULT;
    private String mTag;
    private int mGravity = Gravity.TOP | Gravity.START, mOffsetX, mOffsetY;
    private int mX = -1, mY = -1;
    private boolean mWidthMatch, mHeightMatch;
    private OnFloatAnimator mAnimator;
    private OnFloatCallbacks mCallbacks;

    private EasyFloat(Activity activity) {
        mActivity = activity;
    }

    public static EasyFloat with(Activity activity) {
        return new EasyFloat(activity);
    }

    public static void dismiss(Activity activity, String tag) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content == null ? null : content.findViewWithTag(floatTag(tag));
        if (view == null) return;
        content.removeView(view);
        OnFloatCallbacks callbacks = CALLBACKS.remove(view);
        if (callbacks != null) callbacks.dismiss();
    }

    private static String floatTag(String tag) {
        return "EasyFloat:" + (tag == null ? "default" : tag);
    }

    public EasyFloat setLayout(int layoutId, OnInvokeView invokeView) {
        mLayoutId = layoutId;
        mInvokeView = invokeView;
        return this;
    }

    /**
     * This stub stores the pattern but never reads it, so every float is added inside the
     * activity's content view; in EasyFloat the pattern decides whether the float stays in the
     * current activity or becomes an app-wide float that outlives it.
     */
    public EasyFloat setShowPattern(ShowPattern showPattern) {
        mShowPattern = showPattern;
        return this;
    }

    public EasyFloat setSidePattern(SidePattern sidePattern) {
        mSidePattern = sidePattern;
        return this;
    }

    public EasyFloat setTag(String tag) {
        mTag = tag;
        return this;
    }

    public EasyFloat setGravity(int gravity, int offsetX, int offsetY) {
        mGravity = gravity;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        return this;
    }

    public EasyFloat setLocation(int x, int y) {
        mX = x;
        mY = y;
        return this;
    }

    public EasyFloat setMatchParent(boolean widthMatch, boolean heightMatch) {
        mWidthMatch = widthMatch;
        mHeightMatch = heightMatch;
        return this;
    }

    public EasyFloat setAnimator(OnFloatAnimator animator) {
        mAnimator = animator;
        return this;
    }

    public EasyFloat registerCallbacks(OnFloatCallbacks callbacks) {
        mCallbacks = callbacks;
        return this;
    }

    public void show() {
        final ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (content == null || content.findViewWithTag(floatTag(mTag)) != null) {
            if (mCallbacks != null) mCallbacks.createdResult(false, content == null ? "No activity content" : "Tag exists", null);
            return;
        }
        final View view = LayoutInflater.from(mActivity).inflate(mLayoutId, content, false);
        view.setTag(floatTag(mTag));
        if (mCallbacks != null) CALLBACKS.put(view, mCallbacks);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                mWidthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                mHeightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mX >= 0 && mY >= 0) {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = mX;
            lp.topMargin = mY;
        } else {
            lp.gravity = mGravity;
            view.setTranslationX(mOffsetX);
            view.setTranslationY(mOffsetY);
        }
        if (mInvokeView != null) mInvokeView.invoke(view);
        view.setOnTouchListener(new DragListener());
        content.addView(view, lp);
        if (mAnimator != null) mAnimator.enterAnim(view);
        if (mCallbacks != null) {
            mCallbacks.createdResult(true, null, view);
            mCallbacks.show(view);
        }
    }

    private class DragListener implements View.OnTouchListener {
        private float mDownX, mDownY, mStartTx, mStartTy;
        private boolean mDragged;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mCallbacks != null) mCallbacks.touchEvent(v, event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mStartTx = v.getTranslationX();
                    mStartTy = v.getTranslationY();
                    mDragged = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - mDownX, dy = event.getRawY() - mDownY;
                    if (!mDragged && Math.hypot(dx, dy) < 10) return true;
                    mDragged = true;
                    v.setTranslationX(mStartTx + dx);
                    v.setTranslationY(mStartTy + dy);
                    if (mCallbacks != null) mCallbacks.drag(v, event);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!mDragged) {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) v.performClick();
                        return true;
                    }
                    settle(v);
                    if (mCallbacks != null) mCallbacks.dragEnd(v);
                    return true;
                default:
                    return false;
            }
        }

        private void settle(View v) {
            View parent = (View) v.getParent();
            if (mSidePattern != SidePattern.RESULT_HORIZONTAL || parent == null) return;
            float left = v.getLeft() + v.getTranslationX();
            boolean toLeft = left + v.getWidth() / 2f < parent.getWidth() / 2f;
            v.setTranslationX(toLeft ? -v.getLeft() : parent.getWidth() - v.getWidth() - v.getLeft());
        }
    }
}
