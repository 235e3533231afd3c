/*
 * A custom layout that turns an upward drag into a 0-to-1 unlock progress and redraws its children
 * to match. The children are built once, on the first measure pass: a bottom-centred frame image,
 * a column with a looping arrow and tip text, and a looping Lottie layer. onTouchEvent keeps
 * downY, maxY, mIsDragable and unLockPercent across one gesture and calls setImage on each move.
 * setImage picks the frame and fades and lifts the text and Lottie layers. On release, full
 * progress fires the listener's onUnlock, and then resetLock animates the progress back to 0.
 */
package com.fenroren.purealarmclock.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.purealarmclock.R;

public class PureClockDragUnlockView extends RelativeLayout {
    private ImageView imageView;
    private TextView tvUnlockView;
    /**
     * Default tip text; setUnlockTipText can replace it before or after the text view exists.
     */
    private String mUnlockTipText = "上滑停止唤醒";
    private float downY;
    /**
     * Drag distance in pixels that counts as full progress, set to a quarter of the view height on
     * each ACTION_DOWN.
     */
    private float maxY;
    /**
     * Progress kept within 0..1 by onTouchEvent and resetLock; setImage reads it directly as an
     * array index factor and an alpha.
     */
    private float unLockPercent;
    private boolean mIsDragable = false;
    private LinearLayout layoutUnlockText;
    private ImageView animArrow;
    private LinearLayout layoutAnimationZZZ;

    /**
     * Twenty-two frames indexed by round(progress * 21); for example, progress 0.5 gives
     * round(10.5) = 11, which shows the twelfth frame.
     */
    private final int[] images = {
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_1, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_2,
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_3, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_4,
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_5, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_6,
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_7, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_8,
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_9, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_10,
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_11, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_12,
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_13, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_14,
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_15, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_16,
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_17, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_18,
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_19, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_20,
            R.mipmap.pure_alarm_tinysleep_alarmclock_ring_21, R.mipmap.pure_alarm_tinysleep_alarmclock_ring_22
    };

    public PureClockDragUnlockView(Context context) {
        this(context, null);
    }

    public PureClockDragUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getHeight() / 4 is integer division, so a height of 1001 gives maxY 250.
                maxY = getHeight() / 4;
                downY = event.getY();
                // Only a press in the lower half of the view starts a drag; the flag then gates
                // every later event of the gesture.
                if (inTouchLock(downY)) {
                    mIsDragable = true;
                } else {
                    mIsDragable = false;
                }
                // Returning true on every press keeps the move and up events coming even when the
                // press is not draggable.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragable) {
                    return true;
                }
                // A finger at or below the press point means no upward travel, so progress drops
                // straight to 0.
                if ((downY - event.getY()) <= 0) {
                    unLockPercent = 0;
                    setImage();
                    return true;
                }
                // Example: height 1000 gives maxY 250; a press at 800 moved to 675 gives (800 -
                // 675) / 250 = 0.5.
                unLockPercent = (downY - event.getY()) / maxY;
                // The clamp assigns exactly 1, which is what lets the exact comparison on release
                // succeed.
                if (unLockPercent >= 1) {
                    unLockPercent = 1;
                }
                setImage();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mIsDragable) {
                    return true;
                }
                // Progress here is the value from the last move, so dragging past the top and back
                // down before lifting does not unlock.
                if (unLockPercent == 1 && eventListener != null) {
                    eventListener.onUnlock();
                }
                //回弹
                resetLock();
                // Up and cancel fall through to the superclass; down and move have already
                // returned true.
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragable) {
                    resetLock();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Animates progress from its current value to 0 over 300 ms, and calls setImage on every frame
     * so the image and layers spring back together.
     */
    private void resetLock() {
        ValueAnimator anim = ValueAnimator.ofFloat(unLockPercent, 0);
        anim.setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                unLockPercent = (float) animation.getAnimatedValue();
                setImage();
            }
        });
        anim.start();

    }

    /**
     * Each child is null-checked because touches or the reset animation can run before onMeasure
     * has built them.
     */
    private void setImage() {
        if (imageView != null) {
            imageView.setImageResource(images[Math.round(unLockPercent * (images.length - 1))]);
        }
        if (layoutUnlockText != null) {
            layoutUnlockText.setAlpha(1 - unLockPercent);
            // The lift is (screenHeight / 3 / 4) * progress, in integer steps before the multiply;
            // a 2400 px screen gives up to 200 px of bottom padding.
            layoutUnlockText.setPadding(0, 0, 0, Math.round(((ScreenUtils.getScreenHeight() / 3) / 4) * unLockPercent));
        }
        if (layoutAnimationZZZ != null) {
            layoutAnimationZZZ.setAlpha(1 - unLockPercent);
            layoutAnimationZZZ.setPadding(0, 0, 0, Math.round(((ScreenUtils.getScreenHeight() / 3) / 4) * unLockPercent));
        }
    }

    private boolean inTouchLock(float mScaleDownY) {
        // The comparison is strict, and the half height uses integer division.
        return mScaleDownY > (getHeight() / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children are created after the superclass measures, and the null guards in both init
        // methods make this happen only on the first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initImage();
        initUnlockText();
    }

    /**
     * Adds the frame image centred at the bottom, starting on frame 0, and returns early once it
     * exists.
     */
    private void initImage() {
        if (imageView != null) {
            return;
        }
        imageView = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        imageView.setLayoutParams(lp);
        addView(imageView);
        imageView.setImageResource(images[0]);
    }

    /**
     * Keyed on tvUnlockView, so the arrow, the text column and the Lottie layer are all added
     * together once. Because they are added after the image, they are drawn above it.
     */
    private void initUnlockText() {
        if (tvUnlockView != null) {
            return;
        }

        layoutUnlockText = new LinearLayout(getContext());
        layoutUnlockText.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Bottom margin is a quarter of the screen width, for example 270 px on a 1080 px wide
        // screen.
        lp.setMargins(0, 0, 0, ScreenUtils.getScreenWidth() / 2 / 2);
        layoutUnlockText.setLayoutParams(lp);
        layoutUnlockText.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams animLp = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen36px),
                getResources().getDimensionPixelSize(R.dimen.dimen36px));
        animLp.setMargins(0,getResources().getDimensionPixelSize(R.dimen.dimen60px),0,0);
        animArrow = new ImageView(getContext());
        animArrow.setLayoutParams(animLp);
        layoutUnlockText.addView(animArrow);
        animArrow.setImageResource(R.mipmap.pure_alarm_tinysleep_alarmclock_ring_up);

        tvUnlockView = new TextView(getContext());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0,0,0,getResources().getDimensionPixelSize(R.dimen.dimen20px));
        tvUnlockView.setLayoutParams(lp2);
        tvUnlockView.setText(mUnlockTipText);
        tvUnlockView.setTextColor(Color.WHITE);
        layoutUnlockText.addView(tvUnlockView);

        addView(layoutUnlockText);

        // Must run after animArrow is created and added, because it dereferences the arrow.
        showLeftFlingAnimation();

        LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Bottom margin is screenWidth / 3 / 10 in integer steps, for example 36 px on a 1080 px
        // wide screen.
        lp3.setMargins(0, 0, 0, ScreenUtils.getScreenWidth() / 3 / 10);
        layoutAnimationZZZ = new LinearLayout(getContext());
        layoutAnimationZZZ.setGravity(Gravity.CENTER);
        layoutAnimationZZZ.setLayoutParams(lp3);

        LinearLayout.LayoutParams zzzLp = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen300px),
                getResources().getDimensionPixelSize(R.dimen.dimen300px));
        zzzLp.setMargins(0,0,getResources().getDimensionPixelSize(R.dimen.dimen100px),0);
        LottieAnimationView lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(zzzLp);
        // Lottie loads this name from the app's assets, then plays it at 0.7 speed and loops it.
        lottieView.setAnimation("zzzz.json");
        lottieView.setSpeed(0.7f);
        lottieView.loop(true);
        layoutAnimationZZZ.addView(lottieView);
        addView(layoutAnimationZZZ);
        lottieView.playAnimation();
    }

    /**
     * Moves the arrow up by dimen70px while fading it from 1 to 0, both in one 1200 ms set that
     * repeats.
     */
    private void showLeftFlingAnimation() {
        animArrow.clearAnimation();
        int toYDelta = -getResources().getDimensionPixelOffset(R.dimen.dimen70px);

        Animation translateAnimation = new TranslateAnimation(0, 0, 0, toYDelta);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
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

        // The arrow keeps rising with no end.
        translateAnimation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setRepeatCount(Animation.INFINITE);

        // Passing true makes the children use the set's linear interpolator.
        AnimationSet set = new AnimationSet(true);
        alphaAnimation.setStartTime(500);

        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(1200);

        translateAnimation.setFillAfter(true);

        animArrow.startAnimation(set);
    }

    /**
     * Stores the text so initUnlockText picks it up later, and also updates the text view at once
     * if it already exists.
     */
    public void setUnlockTipText(String tipText) {
        this.mUnlockTipText = tipText;
        if (tvUnlockView != null) {
            tvUnlockView.setText(mUnlockTipText);
        }
    }

    /**
     * Callback fired from ACTION_UP when the drag has reached full progress, just before the
     * spring-back starts.
     */
    public interface EventListener {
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
