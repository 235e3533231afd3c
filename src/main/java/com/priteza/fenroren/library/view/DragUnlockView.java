/*
 * Shows a ringing alarm clock that the user silences by dragging upward from the lower half of the
 * view. A touch-down records the start point, each move turns the upward distance into a progress
 * value from 0 to 1, and setImage redraws the clock frame, fades the hint text and the sleep
 * animation, and lifts them by padding. Releasing at full progress notifies the EventListener, and
 * every release or cancel of an accepted drag animates progress back to 0. The child views are
 * built once, lazily, on the first measure pass.
 */
package com.priteza.fenroren.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.view.guide.ScreenUtils;

/**
 * 闹铃提醒上拉停止的View
 */
public class DragUnlockView extends RelativeLayout {

    private ImageView imageView, animArrow;
    private LinearLayout layoutAnimationZZZ;

    /**
     * Animation frames of the ringing clock, picked by progress: 29 entries, so valid indexes run
     * from 0 to 28.
     */
    private int[] images = new int[]{
            R.mipmap.tinysleep_alarmclock_ring_1, R.mipmap.tinysleep_alarmclock_ring_2, R.mipmap.tinysleep_alarmclock_ring_3, R.mipmap.tinysleep_alarmclock_ring_4,
            R.mipmap.tinysleep_alarmclock_ring_5, R.mipmap.tinysleep_alarmclock_ring_6, R.mipmap.tinysleep_alarmclock_ring_7, R.mipmap.tinysleep_alarmclock_ring_8,
            R.mipmap.tinysleep_alarmclock_ring_9, R.mipmap.tinysleep_alarmclock_ring_10, R.mipmap.tinysleep_alarmclock_ring_11, R.mipmap.tinysleep_alarmclock_ring_12,
            R.mipmap.tinysleep_alarmclock_ring_13, R.mipmap.tinysleep_alarmclock_ring_14, R.mipmap.tinysleep_alarmclock_ring_15, R.mipmap.tinysleep_alarmclock_ring_16,
            R.mipmap.tinysleep_alarmclock_ring_17, R.mipmap.tinysleep_alarmclock_ring_18, R.mipmap.tinysleep_alarmclock_ring_19, R.mipmap.tinysleep_alarmclock_ring_20,
            R.mipmap.tinysleep_alarmclock_ring_21, R.mipmap.tinysleep_alarmclock_ring_22, R.mipmap.tinysleep_alarmclock_ring_23, R.mipmap.tinysleep_alarmclock_ring_24,
            R.mipmap.tinysleep_alarmclock_ring_25, R.mipmap.tinysleep_alarmclock_ring_26, R.mipmap.tinysleep_alarmclock_ring_27, R.mipmap.tinysleep_alarmclock_ring_28,
            R.mipmap.tinysleep_alarmclock_ring_29
    };

    /**
     * Drag progress, kept within 0 to 1 by the move handler and the reset animator; setImage reads
     * it.
     */
    private float unLockPercent;
    /**
     * Upward travel in pixels that counts as full progress, set to a quarter of the view height on
     * each touch-down.
     */
    private float maxY;
    private float downY;
    /**
     * Set on touch-down; when false, moves and the release are ignored, so only drags that start
     * in the lower half have any effect.
     */
    private boolean mIsDragable = false;

    private TextView tvUnlockView;

    private LinearLayout layoutUnlockText;

    public DragUnlockView(Context context) {
        super(context);
    }

    public DragUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The quarter is taken in integer division before widening to float: a height of
                // 800 gives 200, so a 200 px drag reaches full progress.
                maxY = getHeight()/4;
                downY = event.getY();
                if (inTouchLock(downY)) {
                    mIsDragable = true;
                } else {
                    mIsDragable = false;
                }
                // Returning true for every touch-down, accepted or not, is what keeps the
                // following move and up events coming to this view.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!mIsDragable) {
                    return true;
                }
                // Moving at or below the starting point zeroes the percent and redraws.
                if (downY - event.getY() <= 0) {
                    unLockPercent = 0;
                    setImage();
                    return true;
                }
                // Example with a height of 800: down at 700, move to 600 gives 100 / 200 = 0.5,
                // which setImage maps to frame round(0.5 * 28) = 14.
                unLockPercent = (downY - event.getY()) / maxY;
                if (unLockPercent >= 1) {
                    unLockPercent = 1;
                    // 解锁

                }
                setImage();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (!mIsDragable) {
                    return true;
                }
                // Exact equality works because the move handler pins any overshoot to exactly 1,
                // so only a drag that reached the full quarter height unlocks.
                if (unLockPercent == 1) {
                    if (eventListener != null) {
                        eventListener.onUnlock();
                    }
                }
                // Runs after the listener call, so the clock springs back whether or not the drag
                // unlocked.
                resetLock();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (mIsDragable) {
                    resetLock();
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void resetLock() {
        // Animates from the current progress to 0 over 300 ms, writing each value back into
        // unLockPercent and redrawing, so the views glide back instead of jumping.
        ValueAnimator animator = ValueAnimator.ofFloat(unLockPercent, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                unLockPercent = (float) animation.getAnimatedValue();
                setImage();
            }
        });
        animator.start();

    }

    private void setImage() {
        if (imageView != null) {
            // Rounding maps progress onto frame indexes 0 to 28; progress 1 picks the last frame.
            imageView.setImageResource(images[Math.round(unLockPercent * (images.length - 1))]);
        }

        if (layoutUnlockText != null) {
            layoutUnlockText.setAlpha(1 - unLockPercent);
            // Lifts the hint by up to a twelfth of the screen height: a screen height of 1920
            // gives 1920 / 3 / 4 = 160, so progress 0.5 adds 80 px of bottom padding while alpha
            // drops to 0.5.
            int margin = Math.round(ScreenUtils.getScreenHeight(getContext())/3/4 * unLockPercent);
            layoutUnlockText.setPadding(0, 0, 0 ,margin);
        }

        if (layoutAnimationZZZ != null) {
            layoutAnimationZZZ.setAlpha(1 - unLockPercent);
            int margin = Math.round(ScreenUtils.getScreenHeight(getContext())/3/4 * unLockPercent);
            layoutAnimationZZZ.setPadding(0, 0, 0 ,margin);
        }
    }

    /**
     * 判断是否触摸到了滑动解锁的图像
     */
    private boolean inTouchLock(float x) {
        // Compares a vertical coordinate with half the height, so only touches in the lower half
        // start a drag.
        return x > getHeight()/2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure can run many times; the null guards in both builders make sure the children
        // are added only once.
        initImage();
        initUnlockText();
    }

    private void initImage() {
        if (imageView != null) {
            return;
        }
        imageView = new ImageView(getContext());
        // A square one third of the screen width, centered at the bottom: a 1080 px wide screen
        // gives a 360 px clock.
        LayoutParams params = new LayoutParams(ScreenUtils.getScreenWidth(getContext()) / 3, ScreenUtils.getScreenWidth(getContext()) / 3);
        params.addRule(CENTER_HORIZONTAL, TRUE);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        imageView.setLayoutParams(params);
        addView(imageView);
        imageView.setImageResource(images[0]);
    }

    private void initUnlockText() {
        // Guarded by the text view, which is created in the same pass as the layouts and arrow, so
        // all of them exist together.
        if (tvUnlockView != null) {
            return;
        }

        layoutUnlockText = new LinearLayout(getContext());
        layoutUnlockText.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // The bottom margin is half the clock's side, which sets the arrow and text above the
        // clock's lower half: 180 px on a 1080 px wide screen.
        params.setMargins(0, 0, 0, ScreenUtils.getScreenWidth(getContext()) / 3 / 2);
        layoutUnlockText.setLayoutParams(params);
        layoutUnlockText.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen36px), getResources().getDimensionPixelSize(R.dimen.dimen36px));
        // The arrow's top margin equals the distance its animation travels upward, so the arrow
        // rises into that gap.
        params1.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen70px), 0 ,0);
        animArrow = new ImageView(getContext());
        animArrow.setLayoutParams(params1);
        layoutUnlockText.addView(animArrow);
        animArrow.setImageResource(R.mipmap.tinysleep_alarmclock_ring_up);

        tvUnlockView = new TextView(getContext());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, 0, 0 ,getResources().getDimensionPixelSize(R.dimen.dimen20px));
        tvUnlockView.setLayoutParams(params2);

        tvUnlockView.setText("上滑停止唤醒");
        tvUnlockView.setTextColor(Color.WHITE);
        layoutUnlockText.addView(tvUnlockView);

        addView(layoutUnlockText);
        // Must follow the creation of animArrow, which the animation method uses without a null
        // check.
        showLeftFlingAnimation();

        // 睡眠动画
        LayoutParams params3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.addRule(CENTER_HORIZONTAL);
        params3.addRule(ALIGN_PARENT_BOTTOM);
        // A tenth of the clock's side, 36 px on a 1080 px wide screen, which keeps the sleep
        // animation near the bottom, overlapping the clock.
        params3.setMargins(0, 0, 0, ScreenUtils.getScreenWidth(getContext()) / 3 / 10);
        layoutAnimationZZZ = new LinearLayout(getContext());
        layoutAnimationZZZ.setGravity(Gravity.CENTER);
        layoutAnimationZZZ.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen300px), getResources().getDimensionPixelSize(R.dimen.dimen300px));
        params4.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen100px) ,0);

        // Plays the looping sleep animation from the asset zzzz.json at 0.7 speed; its layout
        // fades and lifts with drag progress.
        LottieAnimationView view = new LottieAnimationView(getContext());
        view.setLayoutParams(params4);
        // 设置动画文件
        view.setAnimation("zzzz.json");
        // 设置动画播放速度
        view.setSpeed(0.7f);
        // 设置动画重复
        view.loop(true);

        layoutAnimationZZZ.addView(view);
        addView(layoutAnimationZZZ);
        // 播放动画
        view.playAnimation();
    }

    /**
     * 解锁箭头向上滑动动画
     */
    private void showLeftFlingAnimation() {
        //清除已有动画
        animArrow.clearAnimation();
        // Moves the arrow upward by the same dimension used for its top margin.
        TranslateAnimation animation = new TranslateAnimation(
                0,
                0,
                0,
                -getResources().getDimensionPixelOffset(R.dimen.dimen70px));
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Both parts repeat forever, and the set's 1200 ms duration and linear interpolator apply
        // to each of them, so the arrow keeps rising and fading in a loop.
        animation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

        alphaAnimation.setRepeatCount(Animation.INFINITE);
        AnimationSet set = new AnimationSet(true);
        alphaAnimation.setStartTime(500);
        set.addAnimation(alphaAnimation);
        set.addAnimation(animation);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(1200);
        animation.setFillAfter(true);
        animArrow.startAnimation(set);
    }

    public interface EventListener {
        /**
         * Called on release only when the drag reached full progress.
         */
        void onUnlock();
    }

    private EventListener eventListener;

    public EventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }


}
