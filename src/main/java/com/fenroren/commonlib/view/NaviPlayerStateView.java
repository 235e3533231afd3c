/*
 * Inflates a navigation-bar music widget and switches its icons, ring progress and background
 * according to the playback function type given to onMusicChange. For brain-type music with any
 * track playing, two handler runnables take turns fading three cover images in and out. The loop
 * runs until a later state call, releaseView or detachment removes them. onProgressChange fills
 * the ring from position over duration, and checkDarkMode reapplies theme colors using the stored
 * play flag. A click opens the player route with a bundle that describes the current type.
 */
package com.fenroren.commonlib.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.zenvitor.xinchao.umenglibrary.UMFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: NaviPlayerStateView
 * @Description: 主页的导航-播放器状态view
 */
public class NaviPlayerStateView extends RelativeLayout implements View.OnClickListener{
    /**
     * Child views found inside the inflated layout in init; every state method only toggles their
     * visibility, images and colors.
     */
    ColorfulRingProgressView progressHomeNav, progressHomeNavCover;
    ImageView imgTriangleNone, imgTriangle, imgBrianStop;
    // 播放几首音乐状态的覆盖图标
    RoundCornerRelativeLayout layoutNavBrainAnimBg, layoutNavBrainAnimCoverBg;
    // 单手音乐的播放图标
    RotateAnimationImageView imgTriangleHuman;
    IconFontTextView imgTrianglePlayList;
    /**
     * Request code passed to ARouter navigation, so the player's result comes back to the hosting
     * Activity under this value.
     */
    public static final int REQUEST_PLAYER = 101;
    /**
     * Root of the inflated layout; this view adds it as its only child and shows or hides it as a
     * whole.
     */
    private ViewGroup musicStateView;
    public NaviPlayerStateView(Context context) {
        super(context);
        init();
    }

    public NaviPlayerStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * -1 means nothing is playing; this value chooses the branch in onMusicChange,
     * onProgressChange and the click bundle.
     */
    private int mFuncType = -1;

    // 大脑音乐的几首循环播放
    private List<String> brainIconUrls = new ArrayList<>();
    /**
     * Index into brainIconUrls; it is reset to 0 whenever the list is rebuilt and wraps to 0 when
     * it runs past the end.
     */
    private int currentBrainIconPosition = 0;
    // 循环播放大脑音乐的动画
    private Runnable brainIconAnimRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the current brain icon; with an empty list the loop stops here because nothing
            // is re-posted.
            if (CommonUtils.isEmpty(brainIconUrls)) return;
            imgTriangle.setVisibility(View.INVISIBLE);
            // With three URLs, the hide step advances the index to 3 after the third icon, and
            // this resets it to 0.
            if (currentBrainIconPosition >= brainIconUrls.size())
                currentBrainIconPosition = 0;
            if (!isDestroy(getActivity())) {
                // Glide loads asynchronously, so the callback checks the Activity again before it
                // touches the view.
                Glide.with(getContext()).load(brainIconUrls.get(currentBrainIconPosition)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (!isDestroy(getActivity()))
                            imgTriangle.setImageDrawable(resource);
                    }
                });
            }
            // The fade-in lasts 2000 ms and the hide step is posted at 2500 ms, so each icon stays
            // fully visible for about 500 ms.
            showView(imgTriangle, 2000);
            handler.postDelayed(brainIconHideRunnable, 2500);
        }
    };

    /**
     * Advances to the next icon, fades the current one out over 1500 ms, then re-posts the show
     * step after 1800 ms; one full cycle per icon is 2500 + 1800 = 4300 ms.
     */
    private Runnable brainIconHideRunnable = new Runnable() {
        @Override
        public void run() {
            currentBrainIconPosition++;
            invisibleView(imgTriangle, 1500);
            handler.postDelayed(brainIconAnimRunnable, 1500 + 300);
        }
    };

    /**
     * Inflates the layout without a parent, then adds it with wrap_content size; only
     * layout_center receives clicks.
     */
    private void init() {
        musicStateView = (ViewGroup) View.inflate(getContext(), R.layout.include_navi_music_state, null);
        musicStateView.setId(ViewCompat.generateViewId());
        musicStateView.findViewById(R.id.layout_center).setOnClickListener(this);
        progressHomeNav = musicStateView.findViewById(R.id.progress_home_nav);
        progressHomeNavCover = musicStateView.findViewById(R.id.progress_home_nav_cover);
        imgTriangleNone = musicStateView.findViewById(R.id.img_home_triangle2);
        imgTriangle = musicStateView.findViewById(R.id.img_home_triangle);
        imgTrianglePlayList = musicStateView.findViewById(R.id.img_home_triangle_play_list);
        layoutNavBrainAnimBg = musicStateView.findViewById(R.id.layout_nav_brain_anim_bg);
        layoutNavBrainAnimCoverBg = musicStateView.findViewById(R.id.layout_nav_brain_anim_bg_cover);
        imgTriangleHuman = musicStateView.findViewById(R.id.img_home_triangle_human);
        imgBrianStop = musicStateView.findViewById(R.id.img_brain_stop);
        LayoutParams llp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(musicStateView, llp);
    }

    // 关闭所有的播客音乐
    public void noneState() {
        // Resets to idle. Unlike onMusicChange(-1), this makes the ring INVISIBLE, and it removes
        // both runnables so the icon loop stops.
        mFuncType = -1;
        isAnyPlay = false;
        progressHomeNav.setVisibility(INVISIBLE);
        progressHomeNavCover.setVisibility(GONE);
        layoutNavBrainAnimCoverBg.setVisibility(GONE);
        imgTriangleHuman.setVisibility(GONE);
        imgTriangleHuman.clearAnimation();
        imgTriangleNone.setVisibility(VISIBLE);
        imgTriangle.setVisibility(GONE);
        imgTrianglePlayList.setVisibility(GONE);
        imgBrianStop.setVisibility(GONE);
        layoutNavBrainAnimBg.setBgColor(Color.TRANSPARENT);
        handler.removeCallbacks(brainIconAnimRunnable);
        handler.removeCallbacks(brainIconHideRunnable);
    }

    /**
     * func_type values that onMusicChange and onClick switch on; any other value matches no case.
     */
    public static final int MUSIC_TYPE_HUMAN = 4;
    public static final int MUSIC_TYPE_HUMAN_SPECIAL = 19;
    public static final int MUSIC_TYPE_BRAIN = 2;
    public static final int MUSIC_TYPE_COAX = 29;
    public static final int MUSIC_TYPE_BRAIN_RECOMMEND = 5;
    public static final int MUSIC_TYPE_RADIO = 25;

    private String playerPic;
    private int mFuncId;
    /**
     * Stores the type and player picture and combines the three play flags into isAnyPlay. It then
     * shows the views for the type's group; with an unlisted type only the dark-mode cover
     * visibility changes.
     */
    public void onMusicChange(int func_type,
                              boolean isAnyPlay, boolean isAnyPlay2, boolean isAnyPlay3,
                              String startColor, String middleColor, String endColor,
                              float ratio1, float ratio2, float ratio3,
                              String pic1, String pic2, String pic3, String pic, String playerPic) {
        this.mFuncType = func_type;
        this.playerPic = playerPic;
        this.isAnyPlay = isAnyPlay || isAnyPlay2 || isAnyPlay3;
        // 背景的覆盖，用来实现暗黑模式下的动画效果
        progressHomeNavCover.setVisibility(DarkThemeUtils.isDark() && this.isAnyPlay ? VISIBLE : GONE);
        layoutNavBrainAnimCoverBg.setVisibility(DarkThemeUtils.isDark() && this.isAnyPlay ? VISIBLE : GONE);
        switch (mFuncType) {
            case -1: {
                progressHomeNav.setVisibility(VISIBLE);
                imgTriangleNone.setVisibility(VISIBLE);
                imgBrianStop.setVisibility(GONE);
                imgTriangleHuman.setVisibility(GONE);
                imgTriangleHuman.clearAnimation();
                imgTriangle.setVisibility(GONE);
                imgTrianglePlayList.setVisibility(GONE);
                layoutNavBrainAnimBg.setBgColor(Color.TRANSPARENT);
                handler.removeCallbacks(brainIconAnimRunnable);
                handler.removeCallbacks(brainIconHideRunnable);
                break;
            }
            case MUSIC_TYPE_HUMAN:
            case MUSIC_TYPE_HUMAN_SPECIAL:
            case MUSIC_TYPE_COAX:
            case MUSIC_TYPE_RADIO:
                progressHomeNav.setVisibility(VISIBLE);
                handler.removeCallbacks(brainIconAnimRunnable);
                handler.removeCallbacks(brainIconHideRunnable);
                imgBrianStop.setVisibility(GONE);
                imgTriangleNone.setVisibility(GONE);
                // The brain background is hidden here, and only the brain branch makes it visible
                // again.
                layoutNavBrainAnimBg.setVisibility(GONE);
                imgTriangle.setVisibility(GONE);
                imgTriangleHuman.setVisibility(VISIBLE);

                imgTriangleHuman.setAlpha(DarkThemeUtils.isDark() ? 0.8f : 1f);
                imgTriangleHuman.rotate(isAnyPlay ? 6800 : -1);

                // The cover is loaded as a width-limited thumbnail from getCover and cropped to a
                // circle.
                if (!isDestroy(getActivity()))
                    Glide
                            .with(getContext())
                            .load(getCover(pic))
                            .apply(new RequestOptions().transform(new GlideCircleTransform(getContext())))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    if (!isDestroy(getActivity()))
                                        imgTriangleHuman.setImageDrawable(resource);
                                }
                            });
                // Human, coax and radio types always draw the ring in one fixed color.
                progressHomeNav.setFgColorStart(Color.parseColor("#6D79FE"));
                progressHomeNav.setFgColorEnd(Color.parseColor("#6D79FE"));
                break;
            case MUSIC_TYPE_BRAIN:
            case MUSIC_TYPE_BRAIN_RECOMMEND:
                layoutNavBrainAnimBg.setVisibility(VISIBLE);
                imgTriangle.setVisibility(VISIBLE);
                imgTriangleHuman.setVisibility(GONE);
                imgTriangleHuman.clearAnimation();
                // Empty color strings fall back to opaque black, so parseColor always gets a hex
                // value.
                startColor = CommonUtils.isEmpty(startColor) ? "#000000" : startColor;
                middleColor = CommonUtils.isEmpty(middleColor) ? "#000000" : middleColor;
                endColor = CommonUtils.isEmpty(endColor) ? "#000000" : endColor;
                int colorStart = Color.parseColor(startColor);
                int colorMiddle = Color.parseColor(middleColor);
                int colorEnd = Color.parseColor(endColor);
                // Translucent theme grey, used as the ring and background color while the brain
                // type is paused.
                int colorRes = Color.parseColor(DarkThemeUtils.isDark() ? "#99514F5F" : "#99C6CCDD");
                // Pending runnables are removed before any new post, so repeated calls never run
                // two icon loops at once.
                handler.removeCallbacks(brainIconAnimRunnable);
                handler.removeCallbacks(brainIconHideRunnable);
                imgTriangle.setVisibility(VISIBLE);
                imgTrianglePlayList.setVisibility(GONE);
                if (isAnyPlay || isAnyPlay2 || isAnyPlay3) {
                    // While anything plays, colorRes becomes ColorUtils.countColor's result from
                    // the three colors, flags and ratios; the ring and the background share it.
                    colorRes = ColorUtils.countColor(colorStart, colorMiddle, colorEnd,
                            isAnyPlay, isAnyPlay2, isAnyPlay3,
                            ratio1, ratio2, ratio3);
                    progressHomeNav.setVisibility(VISIBLE);
                    imgTriangleNone.setVisibility(GONE);
                    imgBrianStop.setVisibility(GONE);
                    // The list is rebuilt in the order pic1, pic2, pic3, and the loop starts after
                    // 500 ms.
                    currentBrainIconPosition = 0;
                    brainIconUrls.clear();
                    brainIconUrls.add(pic1);
                    brainIconUrls.add(pic2);
                    brainIconUrls.add(pic3);
                    handler.postDelayed(brainIconAnimRunnable, 500);
                    imgTriangle.setColorFilter(Color.WHITE);
                    layoutNavBrainAnimBg.setBgColor(colorRes);
                } else {
                    // In the paused brain state the stop icon replaces the animated icon, and the
                    // ring keeps the grey colorRes.
                    progressHomeNav.setVisibility(VISIBLE);
                    imgTriangleNone.setVisibility(GONE);
                    imgBrianStop.setVisibility(VISIBLE);
                    imgTriangle.setVisibility(GONE);
                    imgTrianglePlayList.setVisibility(GONE);
                    layoutNavBrainAnimBg.setBgColor(Color.parseColor(DarkThemeUtils.isDark() ? "#99514F5F" : "#99C6CCDD"));
                }
                progressHomeNav.setFgColorStart(colorRes);
                progressHomeNav.setFgColorEnd(colorRes);
                break;
        }
    }

    /**
     * Appends the imageView2 width-100 parameter: "a.jpg" gives "a.jpg?imageView2/2/w/100", and
     * "a.jpg?x=1" gives "a.jpg?x=1|imageView2/2/w/100"; null or empty input returns "".
     */
    public String getCover(String pic) {
        if (TextUtils.isEmpty(pic)) return "";
        return pic.contains("?") ? pic + "|imageView2/2/w/100" : pic + "?imageView2/2/w/100";
    }

    /**
     * 进度条改变
     *
     * @param duration
     * @param currentPosition
     */
    public void onProgressChange(long duration, long currentPosition) {
        // The idle type always shows 0. Otherwise the percent is position/duration*100; for
        // example 30000 of 120000 gives 25. A zero duration gives 0 instead of a division by zero.
        switch (mFuncType) {
            case -1:
                progressHomeNav.setPercent(0);
                break;
            default:
                // currentPosition is cast to float first, so the division is not an integer
                // division that would truncate to 0.
                progressHomeNav.setPercent(duration != 0 ? ((float) currentPosition / duration) * 100 : 0);
                break;
        }
    }

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    private Handler handler = new Handler();

    /**
     * The view is made VISIBLE before the alpha fade from 0 to 1, so the fade is seen; the
     * listener does nothing.
     */
    private void showView(View view, int duration) {
        view.setVisibility(VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(duration);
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
        view.startAnimation(animation);
    }

    /**
     * Fades from opaque to transparent and sets GONE at the end, so the view no longer takes
     * layout space.
     */
    private void hideView(View view, int duration) {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Shows or hides the whole inflated widget, while this outer layout stays in place.
     */
    public void setMusicStateViewEnable(boolean enable) {
        musicStateView.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Like hideView, but it ends at INVISIBLE so the icon keeps its space between cycles; the hide
     * runnable uses it.
     */
    private void invisibleView(View view, int duration) {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Stops the brain icon loop; onDetachedFromWindow calls it, so pending posts do not keep
     * running for a detached view.
     */
    public void releaseView() {
        handler.removeCallbacks(brainIconAnimRunnable);
        handler.removeCallbacks(brainIconHideRunnable);
    }

    private long lastClick;
    @Override
    public void onClick(View v) {
        // Clicks within 1000 ms of the last accepted click are ignored.
        if (System.currentTimeMillis() - lastClick > 1000) {
            lastClick = System.currentTimeMillis();
            Bundle bundle = new Bundle();
            // func_type and playerPic are always sent; jumpPage is 0 for the brain types, 1 for
            // the human types, 2 for coax and 3 for radio.
            bundle.putInt("func_type", mFuncType);
            bundle.putString("playerPic", playerPic);
            try {
                // The idle type adds no jumpPage, so only func_type and playerPic are sent.
                if (-1 != mFuncType)
                    switch (mFuncType) {
                        case MUSIC_TYPE_BRAIN:
                            bundle.putInt("jumpPage",0);
                            break;
                        case MUSIC_TYPE_BRAIN_RECOMMEND:
                            bundle.putInt("jumpPage",0);
                            break;
                        case MUSIC_TYPE_COAX:
                            bundle.putInt("jumpPage",2);
                            bundle.putInt("coax_id", mFuncId);
                            break;
                        case MUSIC_TYPE_HUMAN:
                            bundle.putInt("jumpPage",1);
                            break;
                        case MUSIC_TYPE_HUMAN_SPECIAL:
                            bundle.putInt("jumpPage",1);
                            break;
                        case MUSIC_TYPE_RADIO:
                            bundle.putInt("jumpPage",3);
                            break;
                    }
                // Any exception from the routing call is printed and swallowed, so the analytics
                // event below is still logged.
                ARouter.getInstance().build("/player/main")
                        .with(bundle)
                        .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                        .navigation(getActivity(), REQUEST_PLAYER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event is recorded for every accepted click, whether or not navigation succeeded.
            UMFactory.staticsEventBuilder(getContext(), "main_nav")
                    .append("tab_clicks", "氛围音")
                    .commit();
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    /**
     * A null Activity counts as destroyed, so a view whose context has no Activity never starts or
     * applies Glide loads.
     */
    public boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity; it returns
     * null if none is found.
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
     * Combined play flag set by onMusicChange and noneState; checkDarkMode reads it to choose the
     * cover and background.
     */
    private boolean isAnyPlay = false;

    /**
     * Reapplies theme colors and icons. The brain background is reset to grey only when nothing
     * plays, so a playing color mix is kept.
     */
    public void checkDarkMode() {
        boolean dark = DarkThemeUtils.isDark();
        progressHomeNav.setBgColor(Color.parseColor(dark ? "#66514F5F" : "#4DC6CCDD"));
        progressHomeNavCover.setVisibility(isAnyPlay && dark ? VISIBLE : GONE);
        imgBrianStop.setImageResource(dark ? R.mipmap.ic_tabbar_player_triangle_dark : R.mipmap.ic_tabbar_player_triangle_light);
        imgTriangleNone.setImageResource(dark ? R.mipmap.ic_tabbar_player_default_dark : R.mipmap.ic_tabbar_player_default_light);
        layoutNavBrainAnimCoverBg.setVisibility(dark && isAnyPlay ? VISIBLE : GONE);
        if (!isAnyPlay) {
            int colorRes = Color.parseColor(DarkThemeUtils.isDark() ? "#99514F5F" : "#99C6CCDD");
            layoutNavBrainAnimBg.setBgColor(colorRes);
        }
        imgTriangleHuman.setAlpha(dark ? 0.8f : 1f);
    }
}
