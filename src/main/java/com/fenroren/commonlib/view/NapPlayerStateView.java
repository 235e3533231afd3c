/*
 * Renders a compact, clickable now-playing indicator made of a progress ring and overlapping
 * icons, all inflated from one layout and added as a single child. onMusicChange picks the icons,
 * tint colors and cover image for the current track type, and onProgressChange feeds the ring. For
 * the brain types with anything playing, two Runnables repost each other on one Handler to fade
 * through up to three icon URLs in a loop; noneState, releaseView, a later onMusicChange and
 * detaching from the window all remove those callbacks. A click opens the player through ARouter
 * unless a JumpListener has been set.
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

public class NapPlayerStateView extends RelativeLayout implements View.OnClickListener {

    RotateAnimationImageView imgTriangleHuman;
    ImageView imgTriangle;
    ImageView imgBrianStop;
    IconFontTextView imgTrianglePlayList;
    ColorfulRingProgressView progressHomeNav;
    ImageView imgTriangleNone;
    //进度背景颜色
    RoundCornerRelativeLayout layoutNavBrainAnimBg;
    RoundCornerRelativeLayout layoutNavBrainAnimCoverBg;

    public static final int MUSIC_TYPE_BRAIN = 2;
    public static final int MUSIC_TYPE_HUMAN = 4;
    public static final int MUSIC_TYPE_RING = 12;
    public static final int MUSIC_TYPE_HUMAN_SPECIAL = 19;
    public static final int MUSIC_TYPE_RADIO = 25;
    public static final int MUSIC_TYPE_COAX = 29;
    public static final int MUSIC_TYPE_BRAIN_RECOMMEND = 5;

    /**
     * Request code passed with the ARouter navigation so the launching Activity can tell the
     * player's result apart.
     */
    public static final int REQUEST_PLAYER = 101;

    /**
     * -1 marks the idle state; onProgressChange then pins the ring at 0 and onClick adds no
     * jumpPage.
     */
    private int mFuncType = -1;
    /**
     * Holds the three brain icon URLs from the latest onMusicChange call, in order, for the fade
     * loop to cycle through.
     */
    private List<String> brainIconUrls = new ArrayList<>();
    private int currentBrainIconPosition = 0;
    /**
     * Time of the last accepted click in milliseconds, used to ignore clicks that come within one
     * second of it.
     */
    private long lastClick;

    /**
     * First half of the icon loop: loads the current URL into imgTriangle, fades it in over 2000
     * ms and schedules the hide step 2500 ms later. The index wraps to 0 once it passes the end of
     * the list, so with three URLs they repeat 0, 1, 2, 0.
     */
    private Runnable brainIconAnimRunnable = new Runnable() {
        @Override
        public void run() {
            if (CommonUtils.isEmpty(brainIconUrls))
                return;
            imgTriangle.setVisibility(INVISIBLE);
            if (currentBrainIconPosition >= brainIconUrls.size()) {
                currentBrainIconPosition = 0;
            }
            if (!isDestroy(getActivity())) {
                // The Glide callback checks the Activity again because it can arrive after the
                // Activity has started finishing.
                Glide.with(getContext()).load(brainIconUrls.get(currentBrainIconPosition)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (!isDestroy(getActivity())) imgTriangle.setImageDrawable(resource);
                    }
                });
            }
            showView(imgTriangle, 2000);
            handler.postDelayed(brainIconHideRunnable, 2500);
        }
    };

    /**
     * Second half of the loop: advances the index, fades the icon out over 1500 ms and restarts
     * the show step 1800 ms later, so each icon takes about 4300 ms in all.
     */
    private Runnable brainIconHideRunnable = new Runnable() {
        @Override
        public void run() {
            currentBrainIconPosition++;
            invisibleView(imgTriangle, 1500);
            handler.postDelayed(brainIconAnimRunnable, 1800);
        }
    };

    private ViewGroup musicStateView;
    public JumpListener mJumpListener;
    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the view; both loop Runnables are posted here.
     */
    private Handler handler = new Handler();
    private String playerPic;
    private int mFuncId;
    /**
     * Remembered from onMusicChange so checkDarkMode can decide the cover layer and background
     * without being told what is playing.
     */
    private boolean isAnyPlay = false;

    public NapPlayerStateView(Context context) {
        super(context);
        init();
    }

    public NapPlayerStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the state layout with no parent, caches its child views, and wires clicks only on
     * layout_center, so taps elsewhere in this view do nothing.
     */
    private void init() {
        musicStateView = (ViewGroup) View.inflate(getContext(), R.layout.include_nap_music_state, null);
        musicStateView.setId(ViewCompat.generateViewId());
        musicStateView.findViewById(R.id.layout_center).setOnClickListener(this);
        progressHomeNav = (ColorfulRingProgressView) musicStateView.findViewById(R.id.progress_home_nav);
        //默认状态
        imgTriangleNone = (ImageView) musicStateView.findViewById(R.id.img_home_triangle2);
        //普通三角
        imgTriangle = (ImageView) musicStateView.findViewById(R.id.img_home_triangle);
        //空播放列表时的状态
        imgTrianglePlayList = (IconFontTextView) musicStateView.findViewById(R.id.img_home_triangle_play_list);
        //播放动画
        layoutNavBrainAnimBg = (RoundCornerRelativeLayout) musicStateView.findViewById(R.id.layout_nav_brain_anim_bg);
        layoutNavBrainAnimCoverBg = (RoundCornerRelativeLayout) musicStateView.findViewById(R.id.layout_nav_brain_anim_bg_cover);
        //转圈图标
        imgTriangleHuman = (RotateAnimationImageView) musicStateView.findViewById(R.id.img_home_triangle_human);
        //停止icon
        imgBrianStop = (ImageView) musicStateView.findViewById(R.id.img_brain_stop);

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(musicStateView, layoutParams);
    }

    /**
     * Resets to the idle type. The progress ring shows only if the rotating cover icon is still
     * visible, and the default icon shows only when it is not, so the two never appear together.
     */
    public void noneState() {
        mFuncType = -1;
        progressHomeNav.setVisibility(imgTriangleHuman.getVisibility() == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
        imgTriangleNone.setVisibility(imgTriangleHuman.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        imgTriangleNone.setColorFilter(Color.WHITE);
        imgBrianStop.setVisibility(View.GONE);
        imgTriangle.setVisibility(View.GONE);
        imgTrianglePlayList.setVisibility(View.GONE);
        layoutNavBrainAnimBg.setBgColor(Color.TRANSPARENT);
        layoutNavBrainAnimCoverBg.setBgColor(Color.TRANSPARENT);
        handler.removeCallbacks(brainIconAnimRunnable);
        handler.removeCallbacks(brainIconHideRunnable);
    }

    /**
     * Dispatches on the track type; a type matching none of the branches only updates mFuncType,
     * playerPic, isAnyPlay and the cover layer. Returning early from each branch keeps the
     * settings of one type from leaking into another.
     */
    public void onMusicChange(int musicType, boolean playBrain1, boolean playBrain2, boolean playBrain3,
                              String brainTxt1, String brainTxt2, String brainTxt3,
                              float brain1Progress, float brain2Progress, float brain3Progress,
                              String brainIcon1, String brainIcon2, String brainIcon3,
                              String playerCover, String playerPic) {
        mFuncType = musicType;
        this.playerPic = playerPic;
        isAnyPlay = (playBrain1 || playBrain2 || playBrain3);
        // The cover layer follows whether any brain track plays, though the ring branch below
        // forces it visible.
        layoutNavBrainAnimCoverBg.setVisibility(isAnyPlay ? View.VISIBLE : View.GONE);
        if (-1 == mFuncType) {
            progressHomeNav.setVisibility(View.VISIBLE);
            imgTriangleNone.setVisibility(View.VISIBLE);
            imgBrianStop.setVisibility(View.GONE);
            imgTriangleHuman.setVisibility(View.GONE);
            imgTriangleHuman.clearAnimation();
            imgTriangle.setVisibility(View.GONE);
            imgTrianglePlayList.setVisibility(View.GONE);
            layoutNavBrainAnimBg.setBgColor(Color.TRANSPARENT);
            // Idle also stops any pending icon loop.
            releaseView();
            return;
        }

        // Ring tracks show the circular cover image in imgTriangleHuman, a translucent grey cover
        // and a solid ring color.
        if (MUSIC_TYPE_RING == mFuncType) {
            layoutNavBrainAnimCoverBg.setVisibility(View.VISIBLE);
            layoutNavBrainAnimCoverBg.setBgColor(Color.parseColor("#99C6CCDD"));
            progressHomeNav.setVisibility(View.VISIBLE);
            handler.removeCallbacks(brainIconAnimRunnable);
            handler.removeCallbacks(brainIconHideRunnable);
            imgBrianStop.setVisibility(View.GONE);
            imgTriangleNone.setVisibility(View.GONE);
            imgTriangle.setVisibility(View.GONE);
            imgTriangleHuman.setVisibility(View.VISIBLE);
            imgTriangleHuman.setAlpha(1f);
            if (!isDestroy(getActivity())) {
                Glide.with(getContext())
                        .load(getCover(playerCover))
                        .apply(new RequestOptions()
                                .transform(new GlideCircleTransform(getContext())))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                if (!isDestroy(getActivity())) {
                                    imgTriangleHuman.setImageDrawable(resource);
                                }
                            }
                        });
            }
            progressHomeNav.setFgColorStart(Color.parseColor("#6D79FE"));
            progressHomeNav.setFgColorEnd(Color.parseColor("#6D79FE"));
            return;
        }

        // These four types share the same circular cover display as the ring type, but hide the
        // brain background instead of tinting a cover.
        if (MUSIC_TYPE_HUMAN_SPECIAL == mFuncType
                || MUSIC_TYPE_RADIO == mFuncType
                || MUSIC_TYPE_COAX == mFuncType
                || MUSIC_TYPE_HUMAN == mFuncType) {
            progressHomeNav.setVisibility(View.VISIBLE);
            handler.removeCallbacks(brainIconAnimRunnable);
            handler.removeCallbacks(brainIconHideRunnable);
            imgBrianStop.setVisibility(View.GONE);
            imgTriangleNone.setVisibility(View.GONE);
            layoutNavBrainAnimBg.setVisibility(View.GONE);
            imgTriangle.setVisibility(View.GONE);
            imgTriangleHuman.setVisibility(View.VISIBLE);
            imgTriangleHuman.setAlpha(1f);
            if (!isDestroy(getActivity())) {
                Glide.with(getContext())
                        .load(getCover(playerCover))
                        .apply(new RequestOptions()
                                .transform(new GlideCircleTransform(getContext())))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                if (!isDestroy(getActivity())) {
                                    imgTriangleHuman.setImageDrawable(resource);
                                }
                            }
                        });
            }
            progressHomeNav.setFgColorStart(Color.parseColor("#6D79FE"));
            progressHomeNav.setFgColorEnd(Color.parseColor("#6D79FE"));
            return;
        }

        if (musicType == MUSIC_TYPE_BRAIN || musicType == MUSIC_TYPE_BRAIN_RECOMMEND) {
            layoutNavBrainAnimBg.setVisibility(View.VISIBLE);
            imgTriangle.setVisibility(View.VISIBLE);
            imgTriangleHuman.setVisibility(View.GONE);
            imgTriangleHuman.clearAnimation();

            // Empty color strings fall back to black. Color.parseColor throws
            // IllegalArgumentException on text it cannot parse, which would end this call.
            brainTxt1 = CommonUtils.isEmpty(brainTxt1) ? "#000000" : brainTxt1;
            brainTxt2 = CommonUtils.isEmpty(brainTxt2) ? "#000000" : brainTxt2;
            brainTxt3 = CommonUtils.isEmpty(brainTxt3) ? "#000000" : brainTxt3;

            int txtColor1 = Color.parseColor(brainTxt1);
            int txtColor2 = Color.parseColor(brainTxt2);
            int txtColor3 = Color.parseColor(brainTxt3);
            int newColor = Color.parseColor("#99C6CCDD");

            // Clears any loop left from the previous call before deciding whether to start a new
            // one, so two loops never run at once.
            handler.removeCallbacks(brainIconAnimRunnable);
            handler.removeCallbacks(brainIconHideRunnable);

            imgTriangle.setVisibility(View.VISIBLE);
            imgTrianglePlayList.setVisibility(View.GONE);

            // Nothing playing: shows the stop icon, hides the cycling icon and uses the same grey
            // for the background and, via newColor, for the ring.
            if (!playBrain1 && !playBrain2 && !playBrain3) {
                progressHomeNav.setVisibility(View.VISIBLE);
                imgTriangleNone.setVisibility(View.GONE);
                imgBrianStop.setVisibility(View.VISIBLE);
                imgTriangle.setVisibility(View.GONE);
                imgTrianglePlayList.setVisibility(View.GONE);
                layoutNavBrainAnimBg.setBgColor(Color.parseColor("#99C6CCDD"));
            } else {
                // The mixed color tints both the ring and the animated background, replacing the
                // default grey.
                newColor = ColorUtils.countColor(txtColor1, txtColor2, txtColor3,
                        playBrain1, playBrain2, playBrain3, brain1Progress, brain2Progress, brain3Progress);
                progressHomeNav.setVisibility(View.VISIBLE);
                imgTriangleNone.setVisibility(View.GONE);
                imgBrianStop.setVisibility(View.GONE);

                // Restarting at index 0 with a fresh list means the loop always begins from the
                // first icon, 500 ms after this call.
                currentBrainIconPosition = 0;
                brainIconUrls.clear();
                brainIconUrls.add(brainIcon1);
                brainIconUrls.add(brainIcon2);
                brainIconUrls.add(brainIcon3);
                handler.postDelayed(brainIconAnimRunnable, 500);
                imgTriangle.setColorFilter(Color.WHITE);
                layoutNavBrainAnimBg.setBgColor(newColor);
            }
            progressHomeNav.setFgColorStart(newColor);
            progressHomeNav.setFgColorEnd(newColor);
            return;
        }
    }

    /**
     * Appends a resize parameter for a 100-pixel-wide image. Example: "a.jpg" becomes
     * "a.jpg?imageView2/2/w/100", and "a.jpg?x=1" becomes "a.jpg?x=1|imageView2/2/w/100"; null or
     * empty gives "".
     */
    public String getCover(String cover) {
        if (TextUtils.isEmpty(cover)) return "";
        if (!cover.contains("?")) {
            return cover + "?imageView2/2/w/100";
        } else {
            return cover + "|imageView2/2/w/100";
        }
    }

    /**
     * Sets the ring to playedProgress as a percentage of progress. Example: 30 of 120 gives 25; a
     * total of 0 gives 0 instead of dividing by zero.
     */
    public void onProgressChange(long progress, long playedProgress) {
        if (-1 == mFuncType) {
            progressHomeNav.setPercent(0);
        } else {
            progressHomeNav.setPercent(0 != progress ? ((float) playedProgress / (float) progress) * 100f : 0);
        }
    }

    /**
     * Fades the view in from transparent to opaque at a linear rate; the listener does nothing.
     */
    private void showView(View view, int duration) {
        view.setVisibility(VISIBLE);
        Animation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(duration);//淡入淡出时间
        alpha.setInterpolator(new LinearInterpolator());
        alpha.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(alpha);
    }

    /**
     * Fades out and then sets the view GONE, so it stops taking layout space.
     */
    private void hideView(View view, int duration) {
        Animation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(duration);//淡入淡出时间
        alpha.setInterpolator(new LinearInterpolator());
        alpha.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(alpha);
    }

    /**
     * Shows or removes the whole inflated indicator without touching its internal state or the
     * icon loop.
     */
    public void setMusicStateViewEnable(boolean enabled) {
        musicStateView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Like hideView but ends INVISIBLE, so imgTriangle keeps its place in the layout between icons
     * of the loop.
     */
    private void invisibleView(View view, int duration) {
        Animation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(duration);//淡入淡出时间
        alpha.setInterpolator(new LinearInterpolator());
        alpha.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(alpha);
    }

    /**
     * Cancels both pending loop steps; animations already running on imgTriangle are not stopped
     * here.
     */
    public void releaseView() {
        handler.removeCallbacks(brainIconAnimRunnable);
        handler.removeCallbacks(brainIconHideRunnable);
    }

    @Override
    public void onClick(View v) {
        // Ignores any click within 1000 ms of the last accepted one.
        if (System.currentTimeMillis() - lastClick > 1000) {
            lastClick = System.currentTimeMillis();
            Bundle bundle = new Bundle();
            bundle.putInt("func_type", mFuncType);
            bundle.putString("playerPic", playerPic);
            try {
                if (-1 != mFuncType) {
                    // Maps the type to the player page index; the ring type adds no jumpPage, and
                    // only the coax type passes mFuncId.
                    switch (mFuncType) {
                        case MUSIC_TYPE_HUMAN:
                            bundle.putInt("jumpPage", 1);
                            break;
                        case MUSIC_TYPE_BRAIN:
                            bundle.putInt("jumpPage", 0);
                            break;
                        case MUSIC_TYPE_BRAIN_RECOMMEND:
                            bundle.putInt("jumpPage", 0);
                            break;
                        case MUSIC_TYPE_RADIO:
                            bundle.putInt("jumpPage", 3);
                            break;
                        case MUSIC_TYPE_HUMAN_SPECIAL:
                            bundle.putInt("jumpPage", 1);
                            break;
                        case MUSIC_TYPE_COAX:
                            bundle.putInt("jumpPage", 2);
                            bundle.putInt("coax_id", mFuncId);
                            break;

                    }
                }
                // A set listener replaces the ARouter navigation entirely, and the bundle built
                // above is then unused.
                if(null != mJumpListener){
                    mJumpListener.jump();
                }else{
                    ARouter.getInstance().build("/player/main")
                            .with(bundle)
                            .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                            .navigation(getActivity(), REQUEST_PLAYER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            UMFactory.staticsEventBuilder(getContext(), "main_nav")
                    .append("tab_clicks", "氛围音")
                    .commit();
        }
    }

    /**
     * Stopping the loop here keeps posted Runnables from running against a view that has left the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    /**
     * A null Activity counts as destroyed, which makes every Glide load above skip when no
     * Activity can be found.
     */
    public boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity,
     * returning null if the chain ends without one.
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
     * Reapplies the theme-dependent colors and icons. The cover layer shows only when dark and
     * something plays, and the background is repainted only when nothing plays, so a mixed brain
     * color from onMusicChange is left alone.
     */
    public void checkDarkMode() {
        boolean isDark = DarkThemeUtils.isDark();
        progressHomeNav.setBgColor(Color.parseColor(isDark ? "#66514F5F" : "#4DC6CCDD"));
        imgBrianStop.setImageResource(isDark ? R.mipmap.ic_tabbar_player_triangle_dark : R.mipmap.ic_tabbar_player_triangle_light);
        imgTriangleNone.setImageResource(isDark ? R.mipmap.ic_tabbar_player_default_dark : R.mipmap.ic_tabbar_player_default_light);
        layoutNavBrainAnimCoverBg.setVisibility(isDark && isAnyPlay ? View.VISIBLE : View.GONE);
        if (!isAnyPlay) {
            int color = Color.parseColor(isDark ? "#99514F5F" : "#99C6CCDD");
            layoutNavBrainAnimBg.setBgColor(color);
        }
        imgTriangleHuman.setAlpha(isDark ? 0.8f : 1f);
    }

    /**
     * Once set, clicks call this listener instead of opening the player.
     */
    public void setJumpListener(JumpListener listener){
        mJumpListener = listener;
    }

    public interface JumpListener{
        void jump();
    }
}
