/*
 * Shows a full-screen coupon dialog with a countdown that closes the dialog when it runs out. The
 * constructor calls findView, which fills in the coupon views, applies light or dark images,
 * starts the countdown and then takes one of two paths. If the envelope is already opened, the
 * dialog is set straight to its opened layout. Otherwise the opening Lottie animation starts after
 * one second, and when it ends three value animators run together: the top view slides up, the use
 * button pops in and the opening animation shrinks away. Closing calls the listener's cancel, the
 * use button calls sure with the coupon id, and dismiss stops the pending start and every running
 * animation.
 */
package com.ixlanex.brainmusic.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CouponInfo;
import com.ixlanex.brainmusic.view.countdown.HMSCountDownView;

/**
 * The listener type and setOnSureListener come from FullScreenDialog, since the setter is an
 * override.
 */
public class RedEnvelopeDialogFragment extends FullScreenDialog {

    /**
     * lottieAnimationView plays the one-time opening animation; lottieStarAnimationView plays the
     * decoration, which runs once through part one and then loops part two.
     */
    private LottieAnimationView lottieAnimationView, lottieStarAnimationView;
    /**
     * mTopView is moved by its RelativeLayout topMargin and alpha, and mUseView is the use button
     * area shown once the envelope is open.
     */
    private View mTopView, mUseView;
    private ImageView mRedEnvelopeBodyImageView, mRedEnvelopeBottomImageView,
            mRedEnvelopeCouponImageView, mRedEnvelopeTopImageView,
            mRedEnvelopeLeftImageView, mRedEnvelopeZSFLImageView,
            mRedEnvelopeRightImageView, mRedEnvelopeJXHBImageView,
            mRedEnvelopeBtnShadowImageView, mRedEnvelopeBtnImageView;
    private TextView mTitleTextView, mPriceTextView, mCouponTextView,
            mCouponDescTextView, mCouponTypeTextView;
    private IconTextView mCloseIconTextView;
    private HMSCountDownView hmsCountDownView;
    /**
     * The animators are kept in fields so each one can be cancelled before it is replaced and
     * again in dismiss. Their names match their durations of 200, 300 and 400 ms.
     */
    private ValueAnimator value200millAnimator, value300millAnimator, value400millAnimator;

    /**
     * This may stay null, so every call site checks it before use.
     */
    private OnSureOrCancelListener mOnCancelOrSureListener;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the dialog. It only
     * carries the delayed opening start, so dismiss can clear it.
     */
    private Handler handler = new Handler();

    /**
     * isOpened picks between the static opened layout and the animated opening. duration is passed
     * unchanged to the countdown view.
     */
    public RedEnvelopeDialogFragment(Context context, CouponInfo couponInfo, long duration,
                                     boolean isOpened) {
        super(context);
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS only exists from API 21, so it is guarded. Clearing
        // FLAG_TRANSLUCENT_STATUS lets the window draw the status bar background itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setWindowAnimations(R.style.loading_dialog_animation);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_red_envelope, null, false);
        setContentView(view);

        // With no coupon or no ticket, the empty layout is still shown, but no view fields are
        // bound, no countdown starts and no click handlers exist, so getCurrentTime would have no
        // countdown view to read.
        if (couponInfo == null || couponInfo.getTicket() == null) {
            return;
        }
        findView(view, couponInfo, duration, isOpened);
    }

    /**
     * isDarkMode is read once and captured by the lambdas and listeners below, so the image and
     * animation choice stays fixed for the life of the dialog even if the theme changes.
     */
    private void findView(View view, CouponInfo couponInfo, long duration, boolean isOpened) {
        boolean isDarkMode = DarkThemeUtils.isDarkMode();
        hmsCountDownView = view.findViewById(R.id.hmscd);
        lottieAnimationView = view.findViewById(R.id.lav);
        lottieStarAnimationView = view.findViewById(R.id.lav_star);
        mRedEnvelopeBodyImageView = view.findViewById(R.id.iv_envelope_body);
        mRedEnvelopeBottomImageView = view.findViewById(R.id.iv_red_envelope_bottom);
        mRedEnvelopeCouponImageView = view.findViewById(R.id.iv_red_envelope_coupon_bg);
        mRedEnvelopeTopImageView = view.findViewById(R.id.iv_red_envelope_top);
        mRedEnvelopeLeftImageView = view.findViewById(R.id.iv_red_envelope_left);
        mRedEnvelopeZSFLImageView = view.findViewById(R.id.iv_red_envelope_text_zsfl);
        mRedEnvelopeRightImageView = view.findViewById(R.id.iv_red_envelope_right);
        mRedEnvelopeJXHBImageView = view.findViewById(R.id.iv_red_envelope_text_jxhb);
        mRedEnvelopeBtnShadowImageView = view.findViewById(R.id.iv_red_envelope_button_shadow);
        mRedEnvelopeBtnImageView = view.findViewById(R.id.iv_red_envelope_button);
        mTopView = view.findViewById(R.id.rl_top);
        mUseView = view.findViewById(R.id.rl_use);

        mTitleTextView = view.findViewById(R.id.tv_title);
        mPriceTextView = view.findViewById(R.id.tv_price);
        mCouponTextView = view.findViewById(R.id.tv_coupon_title);
        mCouponDescTextView = view.findViewById(R.id.tv_coupon_desc);
        mCouponTypeTextView = view.findViewById(R.id.tv_type_text);
        mCloseIconTextView = view.findViewById(R.id.itv_close);

        //优惠券信息
        mCouponTextView.setText(couponInfo.getTicket().getTicket_title());
        mCouponTypeTextView.setText(couponInfo.getTicket().getTicket_label());
        // The threshold is joined into the text, so a threshold of 50 shows as 满50可用.
        mCouponDescTextView.setText("满"+couponInfo.getTicket().getTicket_threshold()+"可用");

        //图片设置
        mRedEnvelopeBodyImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_envelope_dark : R.mipmap.ic_envelope);
        mRedEnvelopeBottomImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_red_envelope_bottom_dark : R.mipmap.ic_red_envelope_bottom);
        mRedEnvelopeCouponImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_red_envelope_coupon_dark_bg : R.mipmap.ic_red_envelope_coupon_bg);
        mRedEnvelopeTopImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_red_envelope_top_dark : R.mipmap.ic_red_envelope_top);
        mRedEnvelopeLeftImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_red_envelope_left_dark : R.mipmap.ic_red_envelope_left);
        mRedEnvelopeZSFLImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_red_envelope_text_zsfl_dark : R.mipmap.ic_red_envelope_text_zsfl);
        mRedEnvelopeRightImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_red_envelope_right_dark : R.mipmap.ic_red_envelope_right);
        mRedEnvelopeJXHBImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_red_envelope_text_jxhb_dark : R.mipmap.ic_red_envelope_text_jxhb);
        mRedEnvelopeBtnShadowImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_red_envelope_button_shadow_dark : R.mipmap.ic_red_envelope_button_shadow);
        mRedEnvelopeBtnImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_red_envelope_button_dark : R.mipmap.ic_red_envelope_button);

        mTitleTextView.setTextColor(Color.parseColor("#B44B17"));
        // The amount from the ticket is shown as its plain string value, with no formatting.
        mPriceTextView.setText(String.valueOf(couponInfo.getTicket().getTicket_coupon()));

        // cancel is reported before dismiss, and dismiss then stops the countdown-driven
        // animations and pending callbacks.
        mCloseIconTextView.setOnClickListener(v -> {
            if (mOnCancelOrSureListener != null) {
                mOnCancelOrSureListener.cancel();
            }
            dismiss();
        });


        // This is the box behind the countdown digits: a rectangle with 3dp rounded corners in
        // translucent white, with alpha 0x4D in dark mode against 0xCC in light mode, so it is
        // fainter on dark backgrounds.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(ConverUtils.dp2px(3));
        gradientDrawable.setColor(Color.parseColor(isDarkMode ? "#4DFFFFFF" : "#CCFFFFFF"));
        hmsCountDownView.setTimeTextBg(gradientDrawable);
        hmsCountDownView.setHMS(duration);
        hmsCountDownView.setViewW(ConverUtils.dp2px(20));
        hmsCountDownView.setViewH(ConverUtils.dp2px(18));
        // When the countdown finishes, the dialog closes through the same dismiss path, so the
        // animations stop as well; no cancel callback is sent here.
        hmsCountDownView.setOnFinishListener(() -> dismiss());
        hmsCountDownView.start();

        // Both Lottie views look up their bitmaps in the images/ assets folder. This is set before
        // any setAnimation call so the JSON image references resolve.
        lottieAnimationView.setImageAssetsFolder("images/");
        lottieStarAnimationView.setImageAssetsFolder("images/");
        if (isOpened) {
            // 已打开：直接展示打开后的状态（红包内容上移隐藏，显示使用按钮）
            mTopView.setAlpha(0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTopView.getLayoutParams();
            // -306dp is the same value the 400 ms animator reaches when curValue is 0, since
            // -(306dp × (1 − 0)). The static opened state therefore matches the end of the
            // animated path.
            layoutParams.topMargin = -ConverUtils.dp2px(306);
            mTopView.setLayoutParams(layoutParams);
            mUseView.setVisibility(View.VISIBLE);
            // In this branch the click handler is attached at once, while the animated branch only
            // attaches it after the button pop-in ends.
            mUseView.setOnClickListener(v -> {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.sure(couponInfo.getId());
                }
            });
            lottieStarAnimationView.setAnimation(isDarkMode ? "home/red_packet_decorate_one_dark.json" : "home/red_packet_decorate_one_light.json");
            lottieStarAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The listener is removed before part two starts, so this end handler runs
                    // only once and part two is not reloaded when its own playback ends or is
                    // stopped.
                    lottieStarAnimationView.removeAllAnimatorListeners();
                    lottieStarAnimationView.setAnimation(isDarkMode ? "home/red_packet_decorate_two_dark.json" : "home/red_packet_decorate_two_light.json");
                    // Part two repeats with no end until dismiss calls cancelAnimation.
                    lottieStarAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                    lottieStarAnimationView.playAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            lottieStarAnimationView.playAnimation();
        } else {
            lottieAnimationView.setAnimation("home/red_packet_open.json");
            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                // The opening animation has finished; the 400, 200 and 300 ms animators are all
                // started from here in the same pass, so they run at the same time.
                @Override
                public void onAnimationEnd(Animator animator) {
                    //红包内容向上移动（逆向）
                    if (value400millAnimator != null) {
                        value400millAnimator.cancel();
                    }
                    value400millAnimator = ValueAnimator.ofFloat(1, 0);
                    value400millAnimator.setDuration(400);
                    value400millAnimator.addUpdateListener(valueAnimator -> {
                        float curValue = (float) valueAnimator.getAnimatedValue();
                        mTopView.setAlpha(curValue);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTopView.getLayoutParams();
                        // curValue 1 gives margin 0, 0.5 gives −153dp and 0 gives −306dp, while
                        // alpha falls from 1 to 0 along with it.
                        layoutParams.topMargin = -(int) (ConverUtils.dp2px(306) * (1 - curValue));
                        mTopView.setLayoutParams(layoutParams);
                    });
                    value400millAnimator.start();

                    //红包按钮出现
                    if (value200millAnimator != null) {
                        value200millAnimator.cancel();
                    }
                    value200millAnimator = ValueAnimator.ofFloat(0, 1);
                    value200millAnimator.setDuration(200);
                    value200millAnimator.addUpdateListener(valueAnimator -> {
                        float curValue = (float) valueAnimator.getAnimatedValue();
                        mUseView.setAlpha(curValue);
                        // The scale runs from 0.8 to 1.0 while alpha goes from 0 to 1; for example
                        // curValue 0.5 gives scale 0.9.
                        mUseView.setScaleX(0.8f + curValue * 0.2f);
                        mUseView.setScaleY(0.8f + curValue * 0.2f);
                    });
                    value200millAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The click handler is attached only after the 200 ms pop-in ends, so
                            // taps while the button is appearing do nothing.
                            mUseView.setOnClickListener(v -> {
                                if (mOnCancelOrSureListener != null) {
                                    mOnCancelOrSureListener.sure(couponInfo.getId());
                                }
                            });

                            // This is the same two-part decoration chain as the opened branch,
                            // started only once the button has fully appeared.
                            lottieStarAnimationView.setAnimation(isDarkMode ? "home/red_packet_decorate_one_dark.json" : "home/red_packet_decorate_one_light.json");
                            lottieStarAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    lottieStarAnimationView.removeAllAnimatorListeners();
                                    lottieStarAnimationView.setAnimation(isDarkMode ? "home/red_packet_decorate_two_dark.json" : "home/red_packet_decorate_two_light.json");
                                    lottieStarAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                                    lottieStarAnimationView.playAnimation();
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            lottieStarAnimationView.playAnimation();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    value200millAnimator.start();

                    // 开红包动画缩小并淡出
                    if (value300millAnimator != null) {
                        value300millAnimator.cancel();
                    }
                    value300millAnimator = ValueAnimator.ofFloat(1, 0);
                    value300millAnimator.setDuration(300);
                    value300millAnimator.addUpdateListener(valueAnimator -> {
                        float curValue = (float) valueAnimator.getAnimatedValue();
                        // The opening animation scales from 1.0 down to 0.3 as it fades out;
                        // curValue 0.5 gives scale 0.65 and alpha 0.5.
                        lottieAnimationView.setScaleX(0.3f + 0.7f * curValue);
                        lottieAnimationView.setScaleY(0.3f + 0.7f * curValue);
                        lottieAnimationView.setAlpha(curValue);
                    });
                    value300millAnimator.start();
                    // In this branch the use area only becomes visible when the opening animation
                    // ends, with its alpha and scale driven by the 200 ms animator.
                    mUseView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // The opening animation starts after a 1000 ms delay. It is posted through the handler
            // so dismiss can drop it if the dialog closes first.
            handler.postDelayed(() -> lottieAnimationView.playAnimation(), 1000);
        }

    }


    /**
     * Each field is null-checked because an early return in the constructor leaves the views and
     * animators unset. Cancelling after super.dismiss stops any callbacks from touching views
     * afterwards.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (lottieStarAnimationView != null) {
            lottieStarAnimationView.cancelAnimation();
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        if (value400millAnimator != null) {
            value400millAnimator.cancel();
        }
        if (value300millAnimator != null) {
            value300millAnimator.cancel();
        }
        if (value200millAnimator != null) {
            value200millAnimator.cancel();
        }
    }

    @Override
    public void setOnSureListener(OnSureOrCancelListener listener) {
        // The click lambdas read this field at click time, so a listener set at any point before
        // the tap is the one that gets called.
        mOnCancelOrSureListener = listener;
    }

    /**
     * 获得当前剩余时间
     *
     * @return 剩余时间
     */
    public long getCurrentTime() {
        // This returns the milliseconds the countdown view reports as left. It needs findView to
        // have run, which only happens when the coupon and its ticket are non-null.
        return hmsCountDownView.getmMillisUntilFinished();
    }
}
