/*
 * Draws a cat whose body, along with an optional external hand, fades and slides into view before
 * its eyes move left and right in an endless loop. startAnim runs a 300ms show animation and
 * starts the eye loop when that ends. In the loop, startRightEyesAnim and startLeftEyesAnim each
 * start the other from onAnimationEnd after a 600ms delay. complete plays the show animation in
 * reverse and stops the eye loop once it finishes, and detaching from the window cancels both
 * animators.
 */
package com.fenroren.sleeplist.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.sleeplist.R;

public class CatAnimView extends FrameLayout {

    private View bodyView;
    private ImageView catHandImageView;
    private ImageView catBodyImageView;
    private ImageView catEyesImageView;
    /**
     * Drives both the appearance in startAnim and the disappearance in complete; each new start
     * replaces the previous animator.
     */
    private ValueAnimator showValueAnimator;
    /**
     * Holds whichever eye swing is running; each swing replaces it with the next.
     */
    private ValueAnimator eyeValueAnimator;

    public CatAnimView(Context context) {
        this(context, null);
    }

    public CatAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Inflated without a parent, so the layout root's own layout attributes are ignored and
        // addView gives it FrameLayout's default parameters.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_cat_anim, null);

        // The theme is checked once, here; the images do not change if the theme switches later.
        boolean isDark = DarkThemeUtils.isDark();

        bodyView = rootView.findViewById(R.id.rl_body);
        catBodyImageView = rootView.findViewById(R.id.iv_cat_body);
        catEyesImageView = rootView.findViewById(R.id.iv_cat_eyes);

        catBodyImageView.setImageResource(isDark ? R.mipmap.ic_whitenosie_bottom_img_cat_body_dark : R.mipmap.ic_whitenosie_bottom_img_cat_body_light);
        catEyesImageView.setImageResource(isDark ? R.mipmap.ic_whitenosie_bottom_img_cat_eyes_dark : R.mipmap.ic_whitenosie_bottom_img_cat_eyes_light);

        addView(rootView);
    }

    public void setCatHandImageView(ImageView catHandImageView) {
        // The hand view lives outside this layout and is optional; every animation checks it for
        // null.
        this.catHandImageView = catHandImageView;
    }

    public void startAnim() {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise start the eye loop from the old animation.
        if (showValueAnimator != null) {
            showValueAnimator.removeAllListeners();
            showValueAnimator.removeAllUpdateListeners();
            showValueAnimator.cancel();
        }

        showValueAnimator = ValueAnimator.ofFloat(0, 1);
        showValueAnimator.setDuration(300);
        showValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                if (catHandImageView != null) {
                    catHandImageView.setAlpha(value);
                }

                bodyView.setAlpha(value);
                // The scroll runs from -40dp at value 0 to 0 at value 1, so the content starts
                // 40dp lower and rises into place; at value 0.5 with density 3 this is dp2px(-20)
                // = (int)(-59.5) = -59 px.
                bodyView.setScrollY(dp2px(40 * (value - 1)));
            }
        });

        showValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (catHandImageView != null) {
                    // Leaves the hand fully opaque once the show animation ends.
                    catHandImageView.setAlpha(1f);
                }

                // true makes the first swing start from 0 rather than -1dp.
                startRightEyesAnim(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        showValueAnimator.start();
    }

    private void startRightEyesAnim(boolean isFirst) {
        if (eyeValueAnimator != null) {
            eyeValueAnimator.removeAllUpdateListeners();
            eyeValueAnimator.removeAllListeners();
            eyeValueAnimator.cancel();
        }

        // setX places the eyes absolutely within their parent, so they travel to 1dp from its left
        // edge, starting at 0 on the first pass and at -1dp afterwards.
        eyeValueAnimator = ValueAnimator.ofFloat(dp2px(isFirst ? 0 : -1), dp2px(1));
        eyeValueAnimator.setDuration(300);
        eyeValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                catEyesImageView.setX(value);
            }
        });
        eyeValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Chains to the leftward swing, which in turn restarts this one, so the loop runs
                // until these listeners are removed.
                startLeftEyesAnim();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        eyeValueAnimator.setStartDelay(600);
        eyeValueAnimator.start();
    }

    private void startLeftEyesAnim() {
        if (eyeValueAnimator != null) {
            eyeValueAnimator.removeAllUpdateListeners();
            eyeValueAnimator.removeAllListeners();
            eyeValueAnimator.cancel();
        }

        // Swings from 1dp back to -1dp after the same 600ms pause.
        eyeValueAnimator = ValueAnimator.ofFloat(dp2px(1), -dp2px(1));
        eyeValueAnimator.setDuration(300);
        eyeValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                catEyesImageView.setX(value);
            }
        });
        eyeValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                startRightEyesAnim(false);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        eyeValueAnimator.setStartDelay(600);
        eyeValueAnimator.start();
    }

    private int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density and rounds by adding 0.5 before truncating; with density
        // 2.75, 1dp gives (int)(3.25) = 3.
        return (int) (dp * 1.0f * density + 0.5f);
    }

    public void complete() {
        if (showValueAnimator != null) {
            showValueAnimator.removeAllUpdateListeners();
            showValueAnimator.removeAllListeners();
            showValueAnimator.cancel();
        }

        // Runs the show animation backwards, fading the body and hand out while the content slides
        // 40dp down.
        showValueAnimator = ValueAnimator.ofFloat(1, 0);
        showValueAnimator.setDuration(300);
        showValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                if (catHandImageView != null) {
                    catHandImageView.setAlpha(value);
                }

                bodyView.setAlpha(value);
                bodyView.setScrollY(dp2px(40 * (value - 1)));
            }
        });

        showValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The eye loop is stopped only after the hide has finished, so the eyes keep
                // moving while the cat fades.
                if (eyeValueAnimator != null) {
                    eyeValueAnimator.removeAllListeners();
                    eyeValueAnimator.removeAllUpdateListeners();
                    eyeValueAnimator.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        showValueAnimator.start();
    }

    /**
     * Removes listeners before cancelling so that no end callback restarts an animation on a
     * detached view.
     */
    private void release() {
        if (showValueAnimator != null) {
            showValueAnimator.removeAllListeners();
            showValueAnimator.removeAllUpdateListeners();
            showValueAnimator.cancel();
        }

        if (eyeValueAnimator != null) {
            eyeValueAnimator.removeAllListeners();
            eyeValueAnimator.removeAllUpdateListeners();
            eyeValueAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        release();
    }
}
