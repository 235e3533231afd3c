/*
 * Renders a compact player indicator made of a ring progress bar and several icon layers, and
 * switches its look by the function type passed to onMusicChange. Type -1 shows an idle state.
 * Brain types blend three colors and, while active, loop a fading icon slideshow driven by two
 * Runnables that post each other on one Handler. Human, radio, special and coax types show a
 * rotating circular cover loaded with Glide. onProgressChange and onClick read the type stored by
 * the last onMusicChange, and pending slideshow callbacks are removed on every state change, in
 * releaseView and on detach.
 */
package com.fenroren.commonlib.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.zenvitor.xinchao.umenglibrary.UMFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Function types other than the constants below still update mFuncType and playerPic in
 * onMusicChange, but no branch there changes the visuals for them.
 */
public class NoiseDetectPlayerStateView extends RelativeLayout implements View.OnClickListener {
    private ViewGroup musicStateView;
    public final static int MUSIC_TYPE_BRAIN = 2;
    public final static int MUSIC_TYPE_BRAIN_RECOMMEND = 5;
    public final static int MUSIC_TYPE_HUMAN = 4;
    public final static int MUSIC_TYPE_HUMAN_SPECIAL = 19;
    public final static int MUSIC_TYPE_RADIO = 25;
    public final static int MUSIC_TYPE_COAX = 29;

    RoundCornerRelativeLayout layoutNavBrainAnimBg;
    ColorfulRingProgressView progressHomeNav;
    IconFontTextView imgTrianglePlayList;
    ImageView imgTriangle, imgBrianStop, imgTriangleNone;
    RotateAnimationImageView imgTriangleHuman;
    private String playerPic;
    /**
     * -1 marks the idle state; onProgressChange pins the ring at 0 and onClick sends no jumpPage
     * while it holds.
     */
    private int mFuncType = -1;
    private int mFuncId;
    /**
     * Timestamp of the last accepted click, used by onClick to drop clicks that arrive within a
     * second of it.
     */
    private long lastClick;
    /**
     * Filled with exactly three URLs each time the brain branch becomes active; the slideshow
     * runnables cycle through it.
     */
    private List<String> brainIconUrls = new ArrayList<>();
    /**
     * Advanced by brainIconHideRunnable and wrapped back to 0 by brainIconAnimRunnable, so with
     * three URLs the order is 0, 1, 2, 0, and so on.
     */
    private int currentBrainIconPosition = 0;

    /**
     * Request code passed to navigation, so the host activity receives the player page's result
     * under this code.
     */
    public final static int REQUEST_PLAYER = 101;


    public NoiseDetectPlayerStateView(Context context) {
        super(context);
        init();
    }

    public NoiseDetectPlayerStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflated without a parent and added to this layout at the end of init with wrap-content
        // size; the generated id gives the child a unique id inside the RelativeLayout.
        musicStateView = (ViewGroup) inflate(getContext(), R.layout.view_noise_detect_music_state, null);
        musicStateView.setId(ViewCompat.generateViewId());
        // Only the center area is clickable, and it routes to onClick below.
        musicStateView.findViewById(R.id.layout_center).setOnClickListener(this);
        progressHomeNav = musicStateView.findViewById(R.id.progress_home_nav);
        imgTriangleNone = musicStateView.findViewById(R.id.img_home_triangle2);
        imgTriangle = musicStateView.findViewById(R.id.img_home_triangle);

        imgTrianglePlayList = musicStateView.findViewById(R.id.img_home_triangle_play_list);
        layoutNavBrainAnimBg = musicStateView.findViewById(R.id.layout_nav_brain_anim_bg);
        imgTriangleHuman = musicStateView.findViewById(R.id.img_home_triangle_human);
        imgBrianStop = (ImageView) musicStateView.findViewById(R.id.img_brain_stop);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(musicStateView, layoutParams);

    }

    /**
     * Puts the view into the same idle look as onMusicChange with type -1, but leaves playerPic
     * unchanged; removing both callbacks stops the slideshow at whichever phase it is in.
     */
    public void noneState() {
        mFuncType = -1;
        progressHomeNav.setAlpha(0.4f);
        imgBrianStop.setVisibility(View.GONE);
        imgTriangleHuman.setVisibility(View.GONE);
        imgTriangleHuman.clearAnimation();
        imgTriangleNone.setVisibility(View.VISIBLE);
        imgTriangle.setVisibility(View.GONE);
        imgTrianglePlayList.setVisibility(View.GONE);
        layoutNavBrainAnimBg.setBgColor(Color.TRANSPARENT);
        handler.removeCallbacks(brainIconAnimRunnable);
        handler.removeCallbacks(brainIconHideRunnable);
    }

    /**
     * The three color strings, channel flags and channel values are used only by the brain branch,
     * the icon URLs only while that branch is active, and cover only by the human-style branch.
     */
    public void onMusicChange(int currentFuncType, boolean isPlay, boolean leftChannelEnable
            , boolean rightChannelEnable, String color1Str, String color2Str, String color3Str
            , float channelValueLeft, float channelValueMid, float channelValueRight
            , String iconUrlA, String iconUrlB, String iconUrlC, String cover, String playerPic) {
        this.mFuncType = currentFuncType;
        this.playerPic = playerPic;
        int currentFuncTypeL = currentFuncType;


        if (-1 == currentFuncTypeL) {
            progressHomeNav.setAlpha(0.4f);
            imgTriangleNone.setVisibility(View.VISIBLE);

            imgBrianStop.setVisibility(View.GONE);
            imgTriangleHuman.setVisibility(View.GONE);
            imgTriangleHuman.clearAnimation();
            imgTriangle.setVisibility(View.GONE);
            imgTrianglePlayList.setVisibility(View.GONE);
            layoutNavBrainAnimBg.setBgColor(Color.TRANSPARENT);

            handler.removeCallbacks(brainIconAnimRunnable);
            handler.removeCallbacks(brainIconHideRunnable);

        } else if (currentFuncTypeL == MUSIC_TYPE_BRAIN || currentFuncTypeL == MUSIC_TYPE_BRAIN_RECOMMEND) {
            layoutNavBrainAnimBg.setVisibility(View.VISIBLE);
            imgTriangle.setVisibility(VISIBLE);
            imgTriangleHuman.setVisibility(GONE);
            imgTriangleHuman.clearAnimation();
            // Empty color strings fall back to black before parsing; Color.parseColor throws
            // IllegalArgumentException for a non-empty string it cannot parse.
            String color1Str_ = color1Str;
            if (CommonUtils.isEmpty(color1Str_)) {
                color1Str_ = "#000000";
            }
            String color2Str_ = color2Str;
            if (CommonUtils.isEmpty(color2Str_)) {
                color2Str_ = "#000000";
            }
            String color3Str_ = color3Str;
            if (CommonUtils.isEmpty(color3Str_)) {
                color3Str_ = "#000000";
            }


            // The blended color drives both the ring foreground and, while active, the background
            // layer.
            int computerColor = ColorUtils.countColor(Color.parseColor(color1Str_)
                    , Color.parseColor(color2Str_)
                    , Color.parseColor(color3Str_)
                    , isPlay
                    , leftChannelEnable
                    , rightChannelEnable
                    , channelValueLeft
                    , channelValueMid
                    , channelValueRight);


            // Pending callbacks are removed before the slideshow is posted again, so repeated
            // calls restart one loop instead of running two at once.
            handler.removeCallbacks(brainIconAnimRunnable);
            handler.removeCallbacks(brainIconHideRunnable);
            imgTriangle.setVisibility(View.VISIBLE);
            imgTrianglePlayList.setVisibility(View.GONE);

            // Counts as active when playing or when either channel is enabled, so a paused track
            // with only the left channel on still animates.
            if (isPlay || leftChannelEnable || rightChannelEnable) {
                progressHomeNav.setAlpha(1.0f);
                imgTriangleNone.setVisibility(View.GONE);
                imgBrianStop.setVisibility(View.GONE);
                // Restarts the slideshow from the first of the three new URLs.
                currentBrainIconPosition = 0;
                brainIconUrls.clear();
                brainIconUrls.add(iconUrlA);
                brainIconUrls.add(iconUrlB);
                brainIconUrls.add(iconUrlC);
                // The first icon starts fading in 500 ms after this call.
                handler.postDelayed(brainIconAnimRunnable, 500);
                imgTriangle.setColorFilter(Color.WHITE);

                layoutNavBrainAnimBg.setBgColor(computerColor);
            } else {
                progressHomeNav.setAlpha(1.0f);
                imgTriangleNone.setVisibility(View.GONE);
                imgBrianStop.setVisibility(View.VISIBLE);
                imgTriangle.setVisibility(View.GONE);
                imgTrianglePlayList.setVisibility(View.GONE);
                // Inactive state: the stop icon replaces the triangle, and the background takes
                // the ring's current background color.
                layoutNavBrainAnimBg.setBgColor(progressHomeNav.getmBgColor());
            }

            // Start and end are set to the same color, so the ring foreground is one solid color.
            progressHomeNav.setFgColorStart(computerColor);
            progressHomeNav.setFgColorEnd(computerColor);
        } else if (currentFuncTypeL == MUSIC_TYPE_HUMAN || currentFuncTypeL == MUSIC_TYPE_RADIO
                || currentFuncTypeL == MUSIC_TYPE_HUMAN_SPECIAL || currentFuncTypeL == MUSIC_TYPE_COAX) {
            progressHomeNav.setAlpha(1.0f);

            handler.removeCallbacks(brainIconAnimRunnable);
            handler.removeCallbacks(brainIconHideRunnable);
            imgBrianStop.setVisibility(View.GONE);
            imgTriangleNone.setVisibility(View.GONE);
            layoutNavBrainAnimBg.setVisibility(View.GONE);
            imgTriangle.setVisibility(View.GONE);
            imgTriangleHuman.setVisibility(View.VISIBLE);
            imgTriangleHuman.rotate(isPlay ? 6800 : -1);

            // Activity state is checked before the Glide request and again in the callback,
            // because the activity can finish while the image loads.
            if (!isDestroy(getActivity())) {
                Glide.with(getContext()).load(getCover(cover))
                        .apply(new RequestOptions().transform(new GlideCircleTransform(getContext())))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                if (!isDestroy(getActivity())) {
                                    imgTriangleHuman.setImageDrawable(resource);
                                }
                            }
                        });
            }

            // Human-style types use a fixed ring color instead of a blended one.
            progressHomeNav.setFgColorStart(Color.parseColor("#5B63CB"));
            progressHomeNav.setFgColorEnd(Color.parseColor("#5B63CB"));
        }
    }

    /**
     * Adds a 50-pixel thumbnail parameter to the URL. For example, "a.jpg" becomes
     * "a.jpg?imageView2/2/w/50", and "a.jpg?x=1" already has a query, so it becomes
     * "a.jpg?x=1|imageView2/2/w/50". An empty or null cover gives "".
     */
    public String getCover(String cover) {
        if (TextUtils.isEmpty(cover)) {
            return "";
        }
        if (!cover.contains("?")) {
            return cover + "?imageView2/2/w/50";
        }
        return cover + "|imageView2/2/w/50";
    }

    /**
     * Converts milliseconds to a 0–100 percent. For example, a progress of 30000 with a duration
     * of 120000 gives 25. A duration of 0 gives 0 instead of dividing by zero.
     */
    public void onProgressChange(long duration, long progress) {
        int currentFuncTypeL = mFuncType;
        if (-1 == currentFuncTypeL) {
            progressHomeNav.setPercent(0);
        } else {
            progressHomeNav.setPercent(duration != 0 ? (float) progress / (float) duration * 100 : 0);
        }
    }

    /**
     * Makes the view visible first, then fades it in linearly over anim milliseconds; the listener
     * does nothing.
     */
    private void showView(final View view, int anim) {
        view.setVisibility(View.VISIBLE);
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(anim);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(alphaAnimation);
    }

    /**
     * Fades the view out and sets it to GONE only when the animation ends, so the view keeps its
     * space while it fades.
     */
    private void hideView(final View view, int anim) {
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(anim);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(alphaAnimation);
    }

    public void setMusicStateViewEnable(boolean enable) {
        musicStateView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Slideshow step: the icon fades in over 2000 ms, and the hide step is posted at 2500 ms.
     * Together with the 1800 ms delay in the hide step, each icon takes a 4300 ms cycle. The loop
     * runs until both callbacks are removed.
     */
    private Runnable brainIconAnimRunnable = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the loop, because nothing gets posted again.
            if (CommonUtils.isEmpty(brainIconUrls)) {
                return;
            }
            imgTriangle.setVisibility(View.INVISIBLE);
            // Wraps the index once the hide step has pushed it past the last URL.
            if (currentBrainIconPosition >= brainIconUrls.size()) {
                currentBrainIconPosition = 0;
            }

            if (!isDestroy(getActivity())) {
                Glide.with(getContext()).load(brainIconUrls.get(currentBrainIconPosition)).into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (!isDestroy(getActivity())) {
                            imgTriangle.setImageDrawable(resource);
                        }
                    }
                });
            }
            // The fade-in runs even when the activity check skips the image load, so the previous
            // drawable is shown again.
            showView(imgTriangle, 2000);
            handler.postDelayed(brainIconHideRunnable, 2500);
        }
    };
    private Runnable brainIconHideRunnable = new Runnable() {
        @Override
        public void run() {
            // The index is advanced here, before the fade-out, so the next anim step loads the
            // next URL.
            currentBrainIconPosition++;
            invisibleView(imgTriangle, 1500);
            // The 1800 ms delay is longer than the 1500 ms fade, so the fade-out finishes before
            // the next icon appears.
            handler.postDelayed(brainIconAnimRunnable, 1800);
        }
    };

    /**
     * Like hideView, but it ends in INVISIBLE, so the view keeps its layout space and the ring
     * does not shift between icons.
     */
    private void invisibleView(final View view, int anim) {
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(anim);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(alphaAnimation);
    }


    /**
     * A no-argument Handler binds to the looper of the thread that constructs this view.
     */
    private Handler handler = new Handler();


    /**
     * Stops the slideshow; onDetachedFromWindow calls it, so a detached view leaves no posted
     * runnables on the handler.
     */
    public void releaseView() {
        handler.removeCallbacks(brainIconAnimRunnable);
        handler.removeCallbacks(brainIconHideRunnable);
    }

    @Override
    public void onClick(View v) {
        // A click is accepted only when more than 1000 ms have passed since the last accepted
        // click.
        if (System.currentTimeMillis() - lastClick > 1000) {
            lastClick = System.currentTimeMillis();
            Bundle bundle = new Bundle();
            bundle.putInt("func_type", mFuncType);
            bundle.putString("playerPic", playerPic);
            try {
                // Maps types to jumpPage values: brain and brain-recommend give 0, human and
                // human-special give 1, coax gives 2 and radio gives 3. Coax also carries coax_id.
                if (-1 != mFuncType) {
                    if (mFuncType == MUSIC_TYPE_BRAIN) {
                        bundle.putInt("jumpPage", 0);
                    } else if (mFuncType == MUSIC_TYPE_HUMAN) {
                        bundle.putInt("jumpPage", 1);
                    } else if (mFuncType == MUSIC_TYPE_RADIO) {
                        bundle.putInt("jumpPage", 3);
                    } else if (mFuncType == MUSIC_TYPE_HUMAN_SPECIAL) {
                        bundle.putInt("jumpPage", 1);
                    } else if (mFuncType == MUSIC_TYPE_BRAIN_RECOMMEND) {
                        bundle.putInt("jumpPage", 0);
                    } else if (mFuncType == MUSIC_TYPE_COAX) {
                        bundle.putInt("jumpPage", 2);
                        bundle.putInt("coax_id", mFuncId);
                    }
                }

                // Navigation errors are caught and printed, so the analytics event below is still
                // recorded.
                ARouter.getInstance().build("/player/main")
                        .with(bundle)
                        .withTransition(R.anim.anim_tag_list_activity_fade_in, com.fenroren.commonlib.R.anim.anim_activity_no_anim)
                        .navigation(getActivity(), REQUEST_PLAYER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // One event is logged for each accepted click, whatever the navigation outcome.
            UMFactory.staticsEventBuilder(getContext(), "main_nav").append("tab_clicks", "氛围音").commit();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    public boolean isDestroy(Activity mActivity) {
        // isDestroyed is queried only on API 17 and above; older versions rely on isFinishing
        // alone. A null activity counts as destroyed.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks the ContextWrapper chain until it finds an Activity. When none is found it returns
     * null, which isDestroy treats as destroyed, so the Glide loads are skipped.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The paused brain state copies this background color onto the background layer at the time
     * onMusicChange runs, so set it before that call.
     */
    public void setProgressBgColor(int color) {
        progressHomeNav.setBgColor(color);
    }
}
