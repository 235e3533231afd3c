/*
 * Lets the user drag this layout's content downward and dismiss it. A zero-height spacer child has
 * its top margin changed by scroll gestures, which pushes the other children down. A
 * GestureDetector feeds onScroll and onFling. On finger lift, onTouchEvent animates the margin
 * either to the screen-plus-status-bar height or back to 0. isDownAction, isDownFling and
 * isDownFinish are shared by the gesture callbacks, the lift handler and the animator listener,
 * and a finished downward animation calls the OnFinishListener.
 */
package com.priteza.fenroren.library.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.priteza.fenroren.library.utils.ScreenUtils;

public class MyTouchLinearLayout extends LinearLayout {
    private String tag = "MyTouchLinearLayout";

    private GestureDetector mGestureDetector;
    private View mView;

    public MyTouchLinearLayout(Context context) {
        this(context, null);
    }

    public MyTouchLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // gestureListener is an instance field, so its initializer has already run after super()
        // and is not null here.
        mGestureDetector = new GestureDetector(context, gestureListener);
        mView = new View(context);
        // Added in the constructor, so the spacer precedes children added later, and its topMargin
        // acts as the drag offset for everything below it.
        addView(mView,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.e(tag, "onFling-滑动");
            //返回true表示处理了当前事件
            float y = e2.getY() - e1.getY();
            // Positive when the finger ended more than its start point upward, the mirror of y.
            float old = e1.getY() - e2.getY();
            // Only a fling whose last scroll step moved down counts. For example, dragging 150 px
            // down then flinging gives y = 150 and takes the first branch.
            if(isDownAction){
                LayoutParams layoutParams = (LayoutParams) mView.getLayoutParams();
                int topMargin = layoutParams.topMargin;
                // The dismissed offset: margin large enough to push the content past the bottom of
                // the screen.
                int max = ScreenUtils.getScreenHeight(getContext()) + ScreenUtils.getStatusHeight(getContext());
                if (y > 120 && Math.abs(velocityX) > 0) {
                    // Tells the ACTION_UP handler that a fling animation already owns this
                    // gesture, so it must not start a competing snap.
                    isDownFling = true;
                    startAnim(topMargin,max,400);
                }else if (old > 120 && Math.abs(velocityX) > 0) {
                    isDownFling = true;
                    startAnim(topMargin,max,400);
                }
            }
            return true;

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            LayoutParams layoutParams = (LayoutParams) mView.getLayoutParams();

            // distanceY is previous y minus current y, so dragging 10 px down gives -10 and adds
            // 10 to the margin; the clamp below stops upward drags at 0.
            layoutParams.topMargin -= distanceY;
            if(layoutParams.topMargin<0){
                layoutParams.topMargin =0;
            }
            mView.setLayoutParams(layoutParams);
            // Remembers the direction of the latest scroll step so onFling can ignore flings that
            // end moving upward.
            isDownAction = distanceY < 0;

            return super.onScroll(e1, e2, distanceX, distanceY);
        }


        @Override
        //用户按下时、触发
        public boolean onDown(MotionEvent e) {
            // Returning true on down makes onTouchEvent return true for ACTION_DOWN, so this view
            // keeps receiving the rest of the gesture.
            return true;
        }

        @Override
        //用户长按时、触发
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onTouchEvent = mGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A fling already started the dismiss animation; snapping here would cancel it.
            if(isDownFling){
                return onTouchEvent;
            }
            LayoutParams layoutParams = (LayoutParams) mView.getLayoutParams();
            int topMargin = layoutParams.topMargin;
            // Past 2/7 of the full height the content snaps down to dismiss, otherwise it returns
            // to 0. With a 2000 px screen and 80 px status bar the threshold is 4160 / 7 = 594 px.
            if(topMargin>2*(ScreenUtils.getScreenHeight(getContext())+ScreenUtils.getStatusHeight(getContext()))/7){
                startAnim(topMargin,
                        ScreenUtils.getScreenHeight(getContext()) + ScreenUtils.getStatusHeight(getContext()),600);
            }else{
                startAnim(topMargin,0,600);
            }
        }
        return onTouchEvent;

    }
    private OnFinishListener mOnFinishListener;
    private boolean isDownFinish = false;
    private boolean isDownAction = false;
    private boolean isDownFling = false;
    public void setOnFinishListener(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    private ValueAnimator mValueAnimator;

    private void startAnim(int start, int end, int baseTime) {
        // Listeners are removed before cancel, so the replaced animator's end callback cannot
        // reset isDownFling or fire onFinish.
        if(mValueAnimator!=null){
            mValueAnimator.removeUpdateListener(mAnimatorUpdateListener);
            mValueAnimator.removeListener(mAnimatorListener);
            mValueAnimator.cancel();
        }
        // Only an animation moving the margin down may trigger onFinish; a snap back to 0 never
        // does.
        isDownFinish = end>start;
        mValueAnimator = ValueAnimator.ofInt(start,end);
        mValueAnimator.addUpdateListener(mAnimatorUpdateListener);
        mValueAnimator.addListener(mAnimatorListener);
        // Duration scales with the distance covered. From 500 to 2080 on a 2000 px screen with
        // base 600 gives 1580 / 2000 × 600 = 474 ms; equal start and end give 0 ms.
        float process = Math.abs(start-end)*1.0f/ScreenUtils.getScreenHeight(getContext());
        mValueAnimator.setDuration((long) (process*baseTime));
        mValueAnimator.start();
    }

    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = (animation)->{

        LayoutParams mLayoutParams = (LayoutParams) mView.getLayoutParams();
        mLayoutParams.topMargin = (int) animation.getAnimatedValue();
        mView.setLayoutParams(mLayoutParams);
    };

    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Clears the fling flag so the next gesture's finger lift can snap again.
            isDownFling = false;
            if (mOnFinishListener == null) {
                return;
            }
            if (isDownFinish) {
                mOnFinishListener.onFinish();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops margin updates on a view that is no longer attached.
        if(mValueAnimator!=null){
            mValueAnimator.cancel();
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
