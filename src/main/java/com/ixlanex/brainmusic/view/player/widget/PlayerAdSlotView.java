/*
 * Shows a tappable ad slot with tip text and up to two Lottie icons, faded in and out by value
 * animators. config stores a Config and renders the text, the icon visibility and the tip margin.
 * show then fades the slot in after a delay and, when the fade ends, starts the icon animations,
 * either together or the second after the first; hide fades the slot out and stops reporting taps.
 * mConfig, isCanClick and the two animators are shared by these paths, so config must run before
 * show, which does nothing without a config. Detaching cancels the animators and drops the icon
 * listeners.
 */
package com.ixlanex.brainmusic.view.player.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.ConverUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.player.model.PlayerAdModel;

public class PlayerAdSlotView extends FrameLayout {

    private View vSlotRoot;
    private View vAnimLayout;
    private LottieAnimationView vAnimIcon;
    private LottieAnimationView vAnimIcon2;
    private TextView vTip;

    private OnClickAdListener onClickAdListener;

    /**
     * Kept so that show and hide can cancel each other's run and onDetachedFromWindow can release
     * them; each call to show or hide builds a new animator.
     */
    private ValueAnimator mShowAnimator;
    private ValueAnimator mHideAnimator;

    private Config mConfig;
    /**
     * Set true in show and false in hide; the click listener ignores taps while it is false, so a
     * slot that is fading out reports no clicks.
     */
    private boolean isCanClick;

    public PlayerAdSlotView(Context context) {
        this(context, null);
    }

    public PlayerAdSlotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerAdSlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is attached to this view, so findView must run after inflation to resolve the
        // child ids under it.
        LayoutInflater.from(context).inflate(R.layout.view_player_ad_slot_view, this, true);
        findView(this);
        bindView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mShowAnimator != null) {
            if (mShowAnimator.isRunning()) {
                mShowAnimator.cancel();
            }
            mShowAnimator.removeAllListeners();
            mShowAnimator.removeAllUpdateListeners();
            mShowAnimator = null;
        }
        if (mHideAnimator != null) {
            if (mHideAnimator.isRunning()) {
                mHideAnimator.cancel();
            }
            mHideAnimator.removeAllListeners();
            mHideAnimator.removeAllUpdateListeners();
            mHideAnimator = null;
        }

        if (vAnimIcon != null) {
            if (vAnimIcon.isAnimating()) {
                // Jumping to the last frame leaves a detached icon on its final image instead of a
                // partial frame.
                vAnimIcon.setProgress(1f);
            }
            vAnimIcon.removeAllUpdateListeners();
            vAnimIcon.removeAllAnimatorListeners();
            vAnimIcon.removeAllLottieOnCompositionLoadedListener();
        }
        if (vAnimIcon2 != null) {
            if (vAnimIcon2.isAnimating()) {
                vAnimIcon2.setProgress(1f);
            }
            vAnimIcon2.removeAllUpdateListeners();
            vAnimIcon2.removeAllAnimatorListeners();
            vAnimIcon2.removeAllLottieOnCompositionLoadedListener();
        }
    }

    private void findView(View rootView) {
        vSlotRoot = rootView.findViewById(R.id.slot_root);
        vAnimLayout = rootView.findViewById(R.id.anim_layout);
        vAnimIcon = rootView.findViewById(R.id.anim_icon);
        vAnimIcon2 = rootView.findViewById(R.id.anim_icon2);
        vTip = rootView.findViewById(R.id.tip);
    }

    private void bindView() {
        vSlotRoot.setOnClickListener(new DelayOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first show or after a hide are dropped here, even when a
                // listener is set.
                if (!isCanClick) {
                    return;
                }
                if (onClickAdListener != null) {
                    onClickAdListener.onClickAd(mConfig);
                }
            }
        }));
    }

    private void render() {
        vTip.setText(mConfig.adModel.getText());
        // Rendering leaves the slot transparent; only show raises the alpha, so config alone never
        // makes the ad appear.
        vSlotRoot.setAlpha(0);
        String icon1AnimFile = mConfig.getAdAnimationInfo().getIconLevelOneLottieFileName();
        String icon2AnimFile = mConfig.getAdAnimationInfo().getIconLevelTwoLottieFileName();
        if (!TextUtils.isEmpty(icon1AnimFile)) {
            vAnimIcon.setVisibility(VISIBLE);
        } else {
            vAnimIcon.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(icon2AnimFile)) {
            vAnimIcon2.setVisibility(VISIBLE);
        } else {
            vAnimIcon2.setVisibility(GONE);
        }
        // The wrapper stays visible when at least one icon file name is non-empty; for example,
        // with only a level two file the wrapper shows while the level one icon is gone.
        boolean isSetAnimIcon = !TextUtils.isEmpty(icon1AnimFile) || !TextUtils.isEmpty(icon2AnimFile);
        if (isSetAnimIcon) {
            vAnimLayout.setVisibility(VISIBLE);
        } else {
            vAnimLayout.setVisibility(GONE);
        }
        // 更新文字相关配置
        updateTipViewLayoutParams(isSetAnimIcon);
    }

    /**
     * 更新文本的布局参数
     *
     * @param isSetAnimIcon 是否显示了动画图标，未显示时文本左侧留出 10dp 边距
     */
    private void updateTipViewLayoutParams(boolean isSetAnimIcon) {
        if (vTip != null) {
            MarginLayoutParams vTipLayoutParams = (MarginLayoutParams) vTip.getLayoutParams();
            if (vTipLayoutParams != null) {
                if (isSetAnimIcon) {
                    vTipLayoutParams.setMarginStart(0);
                } else {
                    vTipLayoutParams.setMarginStart(ConverUtils.dp2px(10));
                }
                // The params are set again so that the changed start margin takes effect in the
                // next layout pass.
                vTip.setLayoutParams(vTipLayoutParams);
            }
        }
    }

    public void config(Config config) {
        mConfig = config;
        render();
    }

    public void setOnClickAdListener(OnClickAdListener onClickAdListener) {
        this.onClickAdListener = onClickAdListener;
    }

    /**
     * Repeated calls during a fade-in do nothing. A running fade-out is cancelled and the slot
     * restarts from alpha 0. Taps are accepted at once, before the fade has finished.
     */
    public void show() {
        if (mConfig == null) {
            return;
        }
        if (mShowAnimator != null && mShowAnimator.isRunning()) {
            return;
        }
        if (mHideAnimator != null && mHideAnimator.isRunning()) {
            // Cancelling also fires the hide animator's end callback, which sets the slot to GONE;
            // the VISIBLE below runs afterwards and overrides it.
            mHideAnimator.cancel();
        }

        if (vSlotRoot != null) {
            vSlotRoot.setAlpha(0f);
            vSlotRoot.setVisibility(VISIBLE);
        }

        mShowAnimator = ValueAnimator.ofFloat(0, 1);
        mShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Together mode starts both icons at once; otherwise the level two icon waits for
                // the level one animation to end.
                if (mConfig.getAdAnimationInfo().isIconAnimTogetherShow()) {
                    showIconLottieAnimLevelOne(null);
                    showIconLottieAnimLevelTwo();
                } else {
                    showIconLottieAnimLevelOne(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            showIconLottieAnimLevelTwo();
                            // 是否播放完隐藏动画
                            if (mConfig.adAnimationInfo.isIconLevelOneAnimEndHidden()) {
                                vAnimIcon.setVisibility(GONE);
                            }
                        }
                    });
                }
            }
        });
        mShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                if (vSlotRoot != null) {
                    vSlotRoot.setAlpha(value);
                }
            }
        });
        mShowAnimator.setInterpolator(new LinearInterpolator());
        mShowAnimator.setDuration(500);
        // Full opacity is reached 1000 ms after start: 500 ms of delay, then a 500 ms linear fade.
        mShowAnimator.setStartDelay(500);
        mShowAnimator.start();

        isCanClick = true;
    }

    /**
     * Repeated calls during a fade-out do nothing. The fade always starts from alpha 1, even if a
     * fade-in was cut short at a lower alpha, and it takes 300 ms.
     */
    public void hide() {
        if (mHideAnimator != null && mHideAnimator.isRunning()) {
            return;
        }
        if (mShowAnimator != null && mShowAnimator.isRunning()) {
            // Listeners are removed before cancelling because cancel also reports an end, which
            // would otherwise start the icon animations during a fade-out.
            mShowAnimator.removeAllListeners();
            mShowAnimator.cancel();
        }
        mHideAnimator = ValueAnimator.ofFloat(1, 0);
        mHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                if (vSlotRoot != null) {
                    vSlotRoot.setAlpha(value);
                }
            }
        });
        mHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (vSlotRoot != null) {
                    // GONE is set only when the fade completes, so the slot stays laid out but
                    // transparent while it fades.
                    vSlotRoot.setVisibility(GONE);
                }
            }
        });
        mHideAnimator.setInterpolator(new LinearInterpolator());
        mHideAnimator.setDuration(300);
        mHideAnimator.start();

        isCanClick = false;
    }

    /**
     * Ends icon playback on the last frame. The level two icon loops forever, so its repeat count
     * is cleared first.
     */
    public void stopIconAnimator() {
        if (vAnimIcon != null && vAnimIcon.isAnimating()) {
            vAnimIcon.setProgress(1f);
        }
        if (vAnimIcon2 != null && vAnimIcon2.isAnimating()) {
            vAnimIcon2.setRepeatCount(0);
            vAnimIcon2.setProgress(1f);
        }
    }

    /**
     * Holds the ad model and its animation settings together; the same object is passed back to
     * the click listener.
     */
    public static class Config {
        private final PlayerAdModel adModel;
        private final PlayerAdAnimationInfo adAnimationInfo;

        public Config(PlayerAdModel adModel,
                      PlayerAdAnimationInfo adAnimationInfo) {
            this.adModel = adModel;
            this.adAnimationInfo = adAnimationInfo;
        }

        public PlayerAdModel getAdModel() {
            return adModel;
        }

        public PlayerAdAnimationInfo getAdAnimationInfo() {
            return adAnimationInfo;
        }

    }

    public interface OnClickAdListener {
        void onClickAd(Config config);
    }

    /***************************************************************/
    /********************以下是Icon动画执行逻辑********************/
    /***************************************************************/

    private void showIconLottieAnimLevelOne(AnimatorListenerAdapter animatorListener) {
        if (vAnimIcon == null) {
            return;
        }
        if (TextUtils.isEmpty(mConfig.getAdAnimationInfo().getIconLevelOneLottieFileName())) {
            return;
        }
        vAnimIcon.setVisibility(VISIBLE);
        // Earlier listeners are cleared so that repeated shows do not stack end callbacks or chain
        // the level two start twice.
        vAnimIcon.removeAllAnimatorListeners();
        vAnimIcon.addAnimatorListener(new LottieAnimatorListenerAdapterWrapper(animatorListener) {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Holds the final frame after playback ends.
                vAnimIcon.setProgress(1f);
            }
        });
        vAnimIcon.setRepeatCount(0);
        vAnimIcon.setAnimation(mConfig.adAnimationInfo.getIconLevelOneLottieFileName());
        vAnimIcon.playAnimation();
    }

    private void showIconLottieAnimLevelTwo() {
        if (vAnimIcon2 == null) {
            return;
        }
        if (TextUtils.isEmpty(mConfig.getAdAnimationInfo().getIconLevelTwoLottieFileName())) {
            return;
        }
        // Loops until stopIconAnimator or a detach moves it to the last frame.
        vAnimIcon2.setRepeatCount(LottieDrawable.INFINITE);
        vAnimIcon2.setAnimation(mConfig.adAnimationInfo.getIconLevelTwoLottieFileName());
        vAnimIcon2.playAnimation();
    }
}
