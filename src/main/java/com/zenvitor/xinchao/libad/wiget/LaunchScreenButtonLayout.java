/*
 * A FrameLayout that inflates the splash-screen button layout and, on bindData, shows one of two
 * things. It shows either a bare hot area, or a styled button with text, background colours, a
 * pulsing stroke and an optional pulsing finger icon. bindData stores the mode flag and the config
 * and then calls render. render sets visibility first and stops early in hot-area mode, so no
 * styling or animation starts in that mode. Colour strings go through Color.parseColor inside try
 * blocks, so an unparsable value leaves that part unstyled instead of throwing. Both animators are
 * built lazily, loop forever in reverse mode, and are torn down when the view detaches.
 */
package com.zenvitor.xinchao.libad.wiget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.libad.LaunchScreenButtonConfig;
import com.zenvitor.xinchao.libad.R;

/**
 * des:用于展示开屏按钮
 */
public class LaunchScreenButtonLayout extends FrameLayout {

    /**
     * When true, only the hot area is visible and the button layout is gone.
     */
    private boolean isRetainHotArea;
    private LaunchScreenButtonConfig mButtonConfig;

    private View vHotArea;
    private View vBtnLayout;
    private RoundCornerRelativeLayout vStroke;
    private RoundCornerRelativeLayout vBtnBg;
    private TextView vBtnText;
    private ImageView vFinger;

    /**
     * Each animator is null until its first start. stop sets it back to null, so the next start
     * builds a fresh animator with its listener.
     */
    private ValueAnimator mStrokeAnimator;
    private ValueAnimator mFingerAnimator;

    public LaunchScreenButtonLayout(@NonNull Context context) {
        this(context, null);
    }

    public LaunchScreenButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaunchScreenButtonLayout(@NonNull Context context,
                                    @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context,
                      @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        // With attachToRoot set to true, the inflated children become children of this view.
        // findView must run after this call because it looks them up by id inside this view.
        LayoutInflater.from(context).inflate(R.layout.layout_launch_screen_btn, this, true);
        findView(this);
        bindView();

    }

    private void bindView() {

    }

    @Override
    protected void onDetachedFromWindow() {
        // Both infinite animators are cancelled here and their update listeners are dropped, so
        // they stop changing child views once the view leaves the window.
        super.onDetachedFromWindow();
        stopStrokeAnimator();
        stopFingerAnimator();
    }

    private void findView(View view) {
        vHotArea = view.findViewById(R.id.hot_area);
        vBtnLayout = view.findViewById(R.id.btn_layout);
        vStroke = view.findViewById(R.id.stroke);
        vBtnBg = view.findViewById(R.id.btn_bg);
        vBtnText = view.findViewById(R.id.btn_text);
        vFinger = view.findViewById(R.id.finger);
    }

    private void render() {
        renderHotArea();
        if (isRetainHotArea) {
            return;
        }

        renderBtn();
        renderFinger();
    }

    private void renderHotArea() {
        if (isRetainHotArea) {
            vHotArea.setVisibility(VISIBLE);
            vBtnLayout.setVisibility(GONE);
        } else {
            vHotArea.setVisibility(GONE);
            vBtnLayout.setVisibility(VISIBLE);
        }
    }

    private void renderBtn() {
        // A null config leaves the inflated button as it is: text and colours are unchanged and
        // the stroke animation is not started.
        if (mButtonConfig == null) {
            return;
        }
        String bgColor = mButtonConfig.getBgColor();
        String bgColorEnd = mButtonConfig.getBgColorEnd();
        String color = mButtonConfig.getColor();
        String text = mButtonConfig.getVendor_button_text();

        // An empty colour falls back to the default config's colour. If that is also empty, the
        // whole colour block below is skipped.
        if (TextUtils.isEmpty(bgColor)) {
            bgColor = LaunchScreenButtonConfig.getDefaultConfig().getBgColor();
        }
        if (!TextUtils.isEmpty(bgColor)) {

            try {
                // The stroke uses the button colour at 20% alpha, which is round(0.2*255) = 51.
                int strokeColor = getAlphaColor(Color.parseColor(bgColor), 0.2f);
                vStroke.setBgColor(strokeColor);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // bgColor is never empty inside this block, so the solid branch is taken only when
            // bgColorEnd is empty. Otherwise a vertical gradient runs from bgColor to bgColorEnd.
            // If building that gradient throws, for example because the end colour is unparsable,
            // the start colour is used as a solid fill.
            if (TextUtils.isEmpty(bgColor) || TextUtils.isEmpty(bgColorEnd)) {
                try {
                    vBtnBg.setBgColor(Color.parseColor(bgColor));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    vBtnBg.setBgGradientColorVertical(Color.parseColor(bgColor),
                            Color.parseColor(bgColorEnd));
                } catch (Throwable e) {
                    e.printStackTrace();
                    try {
                        vBtnBg.setBgColor(Color.parseColor(bgColor));
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

        // The text is set even when it is null or empty.
        vBtnText.setText(text);
        try {
            // A null or malformed colour makes parseColor throw. The exception is caught, and the
            // text keeps its current colour.
            vBtnText.setTextColor(Color.parseColor(color));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The stroke pulse starts whenever the config is non-null, even if every colour failed to
        // parse.
        startStrokeAnimator();
    }

    private void renderFinger() {
        if (mButtonConfig == null) {
            return;
        }
        // Only the value 1 shows the finger. Any other value hides it and stops its animation.
        boolean visible = mButtonConfig.getDisplayFinger() == 1;
        vFinger.setVisibility(visible ? VISIBLE : GONE);

        if (!visible) {
            stopFingerAnimator();
            return;
        }


        startFingerAnimator();
    }

    private void startStrokeAnimator() {
        // This guard stops repeated bindData calls from restarting a pulse that is already
        // running. A stopped but non-null animator is started again and reuses its existing
        // listener.
        if (mStrokeAnimator != null && mStrokeAnimator.isRunning()) {
            return;
        }
        if (mStrokeAnimator == null) {
            // The stroke alpha runs from 0 to 1 over 600 ms and, in reverse mode, back again. One
            // full fade in and out takes 1.2 s.
            mStrokeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            mStrokeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float val = (float) valueAnimator.getAnimatedValue();
                    vStroke.setAlpha(val);
                }
            });
            mStrokeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mStrokeAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mStrokeAnimator.setInterpolator(new LinearInterpolator());

            mStrokeAnimator.setDuration(600);
        }
        mStrokeAnimator.start();
    }

    private void stopStrokeAnimator() {
        if (mStrokeAnimator != null) {
            if (mStrokeAnimator.isRunning()) {
                mStrokeAnimator.cancel();
            }
            // Removing the listeners and clearing the field means the next start builds a new
            // animator instead of reusing this one.
            mStrokeAnimator.removeAllListeners();
            mStrokeAnimator.removeAllUpdateListeners();
            mStrokeAnimator = null;
        }
    }

    private void startFingerAnimator() {
        if (mFingerAnimator != null && mFingerAnimator.isRunning()) {
            return;
        }
        if (mFingerAnimator == null) {
            // The finger scales from 1.0 down to 0.85 over 800 ms and back again, giving a 1.6 s
            // press-like loop.
            mFingerAnimator = ValueAnimator.ofFloat(1.0f, 0.85f);
            mFingerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float val = (float) valueAnimator.getAnimatedValue();
                    vFinger.setScaleX(val);
                    vFinger.setScaleY(val);
                }
            });
            mFingerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mFingerAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mFingerAnimator.setInterpolator(new LinearInterpolator());

            mFingerAnimator.setDuration(800);
        }
        mFingerAnimator.start();
    }

    private void stopFingerAnimator() {
        if (mFingerAnimator != null) {
            if (mFingerAnimator.isRunning()) {
                mFingerAnimator.cancel();
            }
            mFingerAnimator.removeAllListeners();
            mFingerAnimator.removeAllUpdateListeners();
            mFingerAnimator = null;
        }
    }

    /**
     * This is the public entry point and can be called again. Each call replaces the mode and the
     * config and then renders again from them.
     */
    public void bindData(boolean isRetainHotArea, LaunchScreenButtonConfig config) {
        this.isRetainHotArea = isRetainHotArea;
        mButtonConfig = config;
        render();
    }


    /**
     * The alpha fraction in 0..1 is mapped to 0..255, and the alpha of the input colour is
     * discarded. For example, 0xFFFF5500 with 0.2 becomes 0x33FF5500.
     */
    public static int getAlphaColor(int rgb, float alpha) {
        return Color.argb(Math.round(alpha * 255), Color.red(rgb), Color.green(rgb),
                Color.blue(rgb));
    }

}
