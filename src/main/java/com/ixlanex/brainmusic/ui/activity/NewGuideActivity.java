/*
 * Runs a four-step onboarding guide that the user moves through by swiping, with each page change
 * done by paired view animations. A horizontal fling calls next or previous. These set a lock,
 * advance mCurrentStep, refresh the indicator dots and start the current step's quit animation.
 * That animation's end listener hides the old views and starts the neighbouring step's enter
 * animation. Steps 1 and 3 share one title, subtitle and two image views, so entering step 3, or
 * returning to step 1, rewrites their text and images; steps 2 and 4 have views of their own. Skip
 * and enter both close the guide.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.jaeger.library.StatusBarUtil;
import com.ixlanex.brainmusic.R;

@Route(path = "/other/newguide")
public class NewGuideActivity extends BaseActivity {
    /**
     * Four indicator dots, where index i stands for step i + 1; onCreate fills them before any
     * call to updateIndicator reads them.
     */
    private View[] indicators;
    /**
     * Current step, 1-based and kept within 1 to 4 by the guards in next and previous. It changes
     * as soon as a transition starts, not when its animations end.
     */
    private int mCurrentStep = 1;
    /**
     * The two circles, guide4 and btn_enter make up step 4 and are faded in and out together.
     */
    private View circleLeft;
    private View circleRight;
    private View guide4;
    private View btn_enter;
    /**
     * Hidden on step 4 by updateIndicator, where btn_enter offers the same exit.
     */
    private View skip;
    /**
     * mTitle and mSecTitle serve steps 1 and 3, while the Cp pair serves step 2 only.
     */
    private TextView mTitle;
    private TextView mSecTitle;
    private TextView mTitleCp;
    private TextView mSecTitleCp;
    /**
     * mImg1 and mImg2 are reused by steps 1 and 3 with different images; mImg3 belongs to step 1
     * and mImg4 to step 2.
     */
    private ImageView mImg1;
    private ImageView mImg2;
    private View mImg3;
    private View mImg4;
    private GestureDetector mDetector;
    /**
     * Minimum horizontal travel, in pixels, between a fling's down and up points for it to count
     * as a page swipe; vertical travel is not checked.
     */
    private static final float FLIP_DISTANCE = 50;
    /**
     * While true, onFling returns false without acting, so a second swipe cannot start overlapping
     * transitions.
     */
    private boolean isAnimationRuning = false;
    /**
     * Main-thread handler used for the delayed first entrance and for releasing the animation
     * lock.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared by skip and btn_enter. When the guide was opened with jumpFormSplash set to true, it
     * first routes to the main activity, forwarding this activity's extras. It then finishes with
     * a fade-out exit and no enter animation for the screen beneath.
     */
    private View.OnClickListener existLister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getIntent().getBooleanExtra("jumpFormSplash", false)) {
                ARouter.getInstance().build("/activity/MainActivity").with(NewGuideActivity.this.getIntent().getExtras()).navigation();
            }
            finish();
            overridePendingTransition(0, R.anim.anim_activity_fade_out);
        }
    };

    /**
     * Posted 2000 ms after each next or previous call, which covers the 1000 ms quit animation
     * plus the 1000 ms enter animation chained after it.
     */
    private Runnable offRuning = new Runnable() {
        @Override
        public void run() {
            isAnimationRuning = false;
        }
    };

    /**
     * Sets the dot for currentStep to alpha 0.8 and dims the other three to 0.2; for example, step
     * 3 lights indicators[2]. A currentStep outside 1 to 4 would leave all dots dim.
     */
    private void updateIndicator(int currentStep) {
        for (int i = 0; i < 4; i++) {
            if (i + 1 == currentStep) {
                indicators[i].setAlpha(0.8f);
            } else {
                indicators[i].setAlpha(0.2f);
            }
        }
        // On the last step the skip button is removed with GONE, leaving btn_enter as the way out.
        if (4 == currentStep) {
            skip.setVisibility(View.GONE);
        } else {
            skip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity go to the gesture detector, whose listener decides
        // whether a fling changes the page.
        return mDetector.onTouchEvent(event);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_newguide;
    }

    @Override
    protected boolean customTheme() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent with zero alpha, uses light-mode status bar icons
        // unless the dark theme is on, and keeps the navigation bar opaque.
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        indicators = new View[4];
        indicators[0] = findViewById(R.id.cr1);
        indicators[1] = findViewById(R.id.cr2);
        indicators[2] = findViewById(R.id.cr3);
        indicators[3] = findViewById(R.id.cr4);

        circleLeft = findViewById(R.id.btm_l);
        circleRight = findViewById(R.id.btm_r);
        guide4 = findViewById(R.id.guide_4);
        btn_enter = findViewById(R.id.btn_enter);
        skip = findViewById(R.id.skip);
        skip.setOnClickListener(existLister);
        btn_enter.setOnClickListener(existLister);
        // Only x coordinates are compared. A leftward fling of more than 50 px moves forward and a
        // rightward one moves back; for example, a fling from x=300 to x=200 (100 px left) calls
        // next, while a 30 px fling does nothing.
        mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (isAnimationRuning) return false;
                if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                    //Flip from right to left
                    next();
                    return true;
                } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                    //Flip from left to right
                    previous();
                    return true;
                }
                return false;
            }
        });

        mTitle = findViewById(R.id.tv_title_ref);
        mSecTitle = findViewById(R.id.tv_sectitle_ref);
        mTitleCp = findViewById(R.id.tv_title);
        mSecTitleCp = findViewById(R.id.tv_sectitle);

        mImg1 = findViewById(R.id.img_ref);
        mImg2 = findViewById(R.id.img_ref2);
        mImg3 = findViewById(R.id.img_ref3);
        mImg4 = findViewById(R.id.img_ref4);
        // The first step's entrance starts 400 ms after creation, with flings locked until it starts.
        isAnimationRuning = true;
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // false keeps the text and images the views were inflated with; only a return from
                // step 2 needs them reset.
                enterStep1(false);
                isAnimationRuning = false;
            }
        }, 400);
    }

    /**
     * Does nothing on step 4. Otherwise it starts the current step's quit animation, whose end
     * listener enters the following step, and advances the step and indicator right away. The lock
     * set here is released by offRuning after 2000 ms.
     */
    private void next() {
        if (4 == mCurrentStep) return;
        isAnimationRuning = true;
        if (1 == mCurrentStep) {
            quitStep1();
        } else if (2 == mCurrentStep) {
            quitStep2(true);
        } else if (3 == mCurrentStep) {
            quitStep3(true);
        }
        // Pre-increment, so the indicator shows the step being entered; for example, step 2
        // becomes 3 before updateIndicator runs.
        updateIndicator(++mCurrentStep);
        mUIHandler.postDelayed(offRuning, 2000);
    }

    /**
     * Mirror of next. The current step quits with its backward flag, so its end listener enters
     * the step before it. Does nothing on step 1.
     */
    private void previous() {
        if (1 == mCurrentStep) return;
        isAnimationRuning = true;
        if (2 == mCurrentStep) {
            quitStep2(false);
        } else if (3 == mCurrentStep) {
            quitStep3(false);
        } else if (4 == mCurrentStep) {
            quitStep4();
        }
        // Pre-decrement, so the indicator already shows the step being returned to; for example,
        // step 4 becomes 3.
        updateIndicator(--mCurrentStep);
        mUIHandler.postDelayed(offRuning, 2000);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending lock release from the main-thread queue before the activity goes
        // away.
        mUIHandler.removeCallbacks(offRuning);
        super.onDestroy();
    }

    /**
     * Fades out all four step-4 views with one shared 1000 ms alpha animation. When it ends they
     * are set GONE and step 3 is entered, which reloads step 3's text and images into the shared
     * views.
     */
    private void quitStep4() {
        AlphaAnimation mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(1000);
        guide4.startAnimation(mHideAnimation);
        circleRight.startAnimation(mHideAnimation);
        circleLeft.startAnimation(mHideAnimation);
        btn_enter.startAnimation(mHideAnimation);
        // The listener is attached after startAnimation; a view's animation begins on its next
        // drawn frame, after this method returns.
        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                guide4.setVisibility(View.GONE);
                circleLeft.setVisibility(View.GONE);
                circleRight.setVisibility(View.GONE);
                btn_enter.setVisibility(View.GONE);
                enterStep3();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Fades the step-4 views in over 1000 ms. They stay GONE until the animation starts, when the
     * listener makes them VISIBLE.
     */
    private void enterStep4() {
        AlphaAnimation mHideAnimation = new AlphaAnimation(0f, 1.0f);
        mHideAnimation.setDuration(1000);
        guide4.startAnimation(mHideAnimation);
        circleRight.startAnimation(mHideAnimation);
        circleLeft.startAnimation(mHideAnimation);
        btn_enter.startAnimation(mHideAnimation);
        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                guide4.setVisibility(View.VISIBLE);
                circleLeft.setVisibility(View.VISIBLE);
                circleRight.setVisibility(View.VISIBLE);
                btn_enter.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows step 1: mImg1 fades in, mImg2 slides in diagonally from 100 px right and 100 px below,
     * and mImg3 slides in from 100 px left, all over 1000 ms. With previous true (coming back from
     * step 2), it first restores step 1's text and images, which enterStep3 overwrote, and slides
     * the titles in from the right instead of only fading them.
     */
    private void enterStep1(boolean previous) {
        if (previous) {
            mTitle.setText("全新首页");
            mSecTitle.setText("视觉重磅升级\n页面更清爽，入口更清晰");
            mImg1.setImageResource(R.mipmap.bg_box);
            mImg2.setImageResource(R.mipmap.bg_card);
        }
        AlphaAnimation mShowAnimation = new AlphaAnimation(0f, 1.0f);
        mShowAnimation.setDuration(1000);
        TranslateAnimation translateLeftAnim = new TranslateAnimation(-100, 0, 0, 0);
        translateLeftAnim.setDuration(1000);
        // true makes the children share the set's interpolator; the same alpha animation also
        // drives mImg1 on its own.
        AnimationSet leftAnimSet = new AnimationSet(true);
        leftAnimSet.addAnimation(translateLeftAnim);
        leftAnimSet.addAnimation(mShowAnimation);

        TranslateAnimation translateRightAnim = new TranslateAnimation(100, 0, 100, 0);
        translateRightAnim.setDuration(1000);
        AnimationSet rightAnimset = new AnimationSet(true);
        rightAnimset.addAnimation(translateRightAnim);
        rightAnimset.addAnimation(mShowAnimation);
        mImg1.startAnimation(mShowAnimation);
        mImg2.startAnimation(rightAnimset);
        mImg3.startAnimation(leftAnimSet);
        if (previous) {
            TranslateAnimation translateRightAnim2 = new TranslateAnimation(100, 0, 0, 0);
            translateRightAnim2.setDuration(1000);
            AnimationSet rightAnimset2 = new AnimationSet(true);
            rightAnimset2.addAnimation(translateRightAnim2);
            rightAnimset2.addAnimation(mShowAnimation);
            mTitle.startAnimation(rightAnimset2);
            mSecTitle.startAnimation(rightAnimset2);
        } else {
            mTitle.startAnimation(mShowAnimation);
            mSecTitle.startAnimation(mShowAnimation);
        }


        // Visibility is switched on when the alpha animation starts, since quitStep1 leaves these
        // views INVISIBLE.
        mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTitle.setVisibility(View.VISIBLE);
                mSecTitle.setVisibility(View.VISIBLE);
                mImg1.setVisibility(View.VISIBLE);
                mImg2.setVisibility(View.VISIBLE);
                mImg3.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reverses step 1's entrance: mImg3 slides 100 px left, mImg2 slides 100 px right and 100 px
     * down, and all five views fade out over 1000 ms.
     */
    private void quitStep1() {
        AlphaAnimation mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(1000);
        TranslateAnimation translateLeftAnim = new TranslateAnimation(0, -100, 0, 0);
        translateLeftAnim.setDuration(1000);
        AnimationSet leftAnimSet = new AnimationSet(true);
        leftAnimSet.addAnimation(translateLeftAnim);
        leftAnimSet.addAnimation(mHideAnimation);

        TranslateAnimation translateRightAnim = new TranslateAnimation(0, 100, 0, 100);
        translateRightAnim.setDuration(1000);
        AnimationSet rightAnimset = new AnimationSet(true);
        rightAnimset.addAnimation(translateRightAnim);
        rightAnimset.addAnimation(mHideAnimation);
        mImg1.startAnimation(mHideAnimation);
        mImg2.startAnimation(rightAnimset);
        mImg3.startAnimation(leftAnimSet);
        mTitle.startAnimation(mHideAnimation);
        mSecTitle.startAnimation(mHideAnimation);

        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the layout space, so the shared views stay in
                // place for step 3.
                mTitle.setVisibility(View.INVISIBLE);
                mSecTitle.setVisibility(View.INVISIBLE);
                mImg1.setVisibility(View.INVISIBLE);
                mImg2.setVisibility(View.INVISIBLE);
                mImg3.setVisibility(View.INVISIBLE);
                enterStep2();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows step 2's own views: both titles slide in from 100 px right, and mImg4 rises from 100
     * px below while fading in over 1000 ms.
     */
    private void enterStep2() {
        AlphaAnimation mShowAnimation = new AlphaAnimation(0f, 1.0f);
        mShowAnimation.setDuration(1000);
        TranslateAnimation translateLeftAnim = new TranslateAnimation(100, 0, 0, 0);
        translateLeftAnim.setDuration(1000);
        AnimationSet leftAnimSet = new AnimationSet(true);
        leftAnimSet.addAnimation(translateLeftAnim);
        leftAnimSet.addAnimation(mShowAnimation);

        TranslateAnimation translateRightAnim = new TranslateAnimation(0, 0, 100, 0);
        translateRightAnim.setDuration(1000);
        AnimationSet rightAnimset = new AnimationSet(true);
        rightAnimset.addAnimation(translateRightAnim);
        rightAnimset.addAnimation(mShowAnimation);
        mImg4.startAnimation(rightAnimset);
        mTitleCp.startAnimation(leftAnimSet);
        mSecTitleCp.startAnimation(leftAnimSet);

        mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTitleCp.setVisibility(View.VISIBLE);
                mSecTitleCp.setVisibility(View.VISIBLE);
                mImg4.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Slides the titles 100 px right and mImg4 100 px down while fading them out. The next flag
     * picks the step the end listener enters: step 3 going forward, or step 1 going back.
     */
    private void quitStep2(boolean next) {
        AlphaAnimation mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(1000);
        TranslateAnimation translateLeftAnim = new TranslateAnimation(0, 100, 0, 0);
        translateLeftAnim.setDuration(1000);
        AnimationSet leftAnimSet = new AnimationSet(true);
        leftAnimSet.addAnimation(translateLeftAnim);
        leftAnimSet.addAnimation(mHideAnimation);

        TranslateAnimation translateRightAnim = new TranslateAnimation(0, 0, 0, 100);
        translateRightAnim.setDuration(1000);
        AnimationSet rightAnimset = new AnimationSet(true);
        rightAnimset.addAnimation(translateRightAnim);
        rightAnimset.addAnimation(mHideAnimation);
        mImg4.startAnimation(rightAnimset);
        mTitleCp.startAnimation(leftAnimSet);
        mSecTitleCp.startAnimation(leftAnimSet);

        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTitleCp.setVisibility(View.INVISIBLE);
                mSecTitleCp.setVisibility(View.INVISIBLE);
                mImg4.setVisibility(View.INVISIBLE);
                if (next) {
                    enterStep3();
                } else {
                    // true makes step 1 restore its own text and images, since step 3 may have
                    // replaced them in the shared views.
                    enterStep1(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reuses the title, subtitle, mImg1 and mImg2 with step 3's text and images, set before
     * animating so the new content is what fades in. mImg3 is not animated here, so it stays
     * INVISIBLE as quitStep1 left it.
     */
    private void enterStep3() {
        mTitle.setText("全新分类导航");
        mSecTitle.setText("海量助眠内容，浏览更高效");
        mImg1.setImageResource(R.mipmap.bg_guide3_box);
        mImg2.setImageResource(R.mipmap.bg_guide_3);
        AlphaAnimation mShowAnimation = new AlphaAnimation(0f, 1.0f);
        mShowAnimation.setDuration(1000);
        TranslateAnimation translateLeftAnim = new TranslateAnimation(100, 0, 0, 0);
        translateLeftAnim.setDuration(1000);
        AnimationSet leftAnimSet = new AnimationSet(true);
        leftAnimSet.addAnimation(translateLeftAnim);
        leftAnimSet.addAnimation(mShowAnimation);

        TranslateAnimation translateRightAnim = new TranslateAnimation(0, 0, 100, 0);
        translateRightAnim.setDuration(1000);
        AnimationSet rightAnimset = new AnimationSet(true);
        rightAnimset.addAnimation(translateRightAnim);
        rightAnimset.addAnimation(mShowAnimation);
        mImg1.startAnimation(mShowAnimation);
        mImg2.startAnimation(rightAnimset);
        mTitle.startAnimation(leftAnimSet);
        mSecTitle.startAnimation(leftAnimSet);

        mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTitle.setVisibility(View.VISIBLE);
                mSecTitle.setVisibility(View.VISIBLE);
                mImg1.setVisibility(View.VISIBLE);
                mImg2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Same motion as quitStep2 applied to the shared step 1 and 3 views; mImg3 is left alone
     * because it is already hidden on this step.
     */
    private void quitStep3(boolean next) {
        AlphaAnimation mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(1000);
        TranslateAnimation translateLeftAnim = new TranslateAnimation(0, 100, 0, 0);
        translateLeftAnim.setDuration(1000);
        AnimationSet leftAnimSet = new AnimationSet(true);
        leftAnimSet.addAnimation(translateLeftAnim);
        leftAnimSet.addAnimation(mHideAnimation);

        TranslateAnimation translateRightAnim = new TranslateAnimation(0, 0, 0, 100);
        translateRightAnim.setDuration(1000);
        AnimationSet rightAnimset = new AnimationSet(true);
        rightAnimset.addAnimation(translateRightAnim);
        rightAnimset.addAnimation(mHideAnimation);
        mImg1.startAnimation(mHideAnimation);
        mImg2.startAnimation(rightAnimset);
        mTitle.startAnimation(leftAnimSet);
        mSecTitle.startAnimation(leftAnimSet);

        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTitle.setVisibility(View.INVISIBLE);
                mSecTitle.setVisibility(View.INVISIBLE);
                mImg1.setVisibility(View.INVISIBLE);
                mImg2.setVisibility(View.INVISIBLE);
                // Going forward it enters step 4. Going back it enters step 2, whose own views
                // were hidden by quitStep2.
                if (next) {
                    enterStep4();
                } else {
                    enterStep2();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
