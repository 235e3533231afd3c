/*
 * Shows a compact now-playing indicator: a ring progress view with one of several centre icons
 * chosen by the current music type, and opens the player screen when the centre is tapped. Callers
 * push state through onMusicChange (type, colours, icons, cover) and onProgressChange (duration
 * and position), which set icon visibility, ring colours and the ring's percent. For brain-type
 * tracks with any of the three flags set, two Runnables posted on one shared Handler take turns
 * fading three icons in and out in a loop. noneState, a new onMusicChange, releaseView and
 * detaching from the window remove both callbacks to stop that loop. The type stored by
 * onMusicChange decides both the progress display and the route arguments built in onClick.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.zenvitor.xinchao.umenglibrary.UMFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器状态视图
 */

public class PlayerStateView extends RelativeLayout implements View.OnClickListener {
    /**
     * Request code passed to the navigation call, so the hosting Activity receives the player's
     * result under this code.
     */
    public static final int REQUEST_PLAYER = 101;

    /**
     * Music type codes compared against musicType in onMusicChange and against mFuncType in
     * onClick.
     */
    public static final int MUSIC_TYPE_BRAIN = 2;//舒眠冥想音乐
    public static final int MUSIC_TYPE_HUMAN = 4;//主播睡眠
    public static final int MUSIC_TYPE_BRAIN_RECOMMEND = 5;//每日推荐
    public static final int MUSIC_TYPE_RADIO = 25;//电台音乐
    public static final int MUSIC_TYPE_HUMAN_SPECIAL = 19;//睡眠大师课

    public static final int MUSIC_TYPE_COAX = 29;//哄睡舒眠配方

    /**
     * -1 means nothing is playing; onProgressChange then forces the ring to 0 percent, and onClick
     * sends -1 as func_type.
     */
    private int mFuncType = -1;
    /**
     * Sent as "coax_id" only when the coax type is routed in onClick.
     */
    private int mFuncId;
    /**
     * Last cover value given to onMusicChange, forwarded to the player in the click bundle.
     */
    private String playerPic;
    ColorfulRingProgressView progressHomeNav;
    RoundCornerRelativeLayout layoutNavBrainAnimBg;
    ImageView imgTriangle;
    RotateAnimationImageView imgTriangleHuman;
    ImageView imgBrianStop;
    IconFontTextView imgTrianglePlayList;
    ImageView imgTriangleNone;
    /**
     * The three icon URLs cycled by the fade loop; currentBrainIconPosition indexes into it and
     * wraps back to 0 after the last entry.
     */
    private List<String> brainIconUrls = new ArrayList<>();
    private int currentBrainIconPosition = 0;

    /**
     * Show phase of the icon loop: loads the icon at the current index, fades it in over 2000 ms,
     * then posts the hide phase 2500 ms later, so the icon stays fully visible for about 500 ms.
     */
    private Runnable brainIconAnimRunnable = new Runnable() {
        @Override
        public void run() {
            if (CommonUtils.isEmpty(brainIconUrls)) {
                return;
            }
            imgTriangle.setVisibility(INVISIBLE);
            // After the third icon the hide phase has moved the index to 3; it is reset here so
            // the list repeats from the first URL.
            if (currentBrainIconPosition >= brainIconUrls.size()) {
                currentBrainIconPosition = 0;
            }
            // Skips the load when the Activity is gone or finishing; the check is repeated in the
            // callback because the image arrives asynchronously and the Activity may close in
            // between.
            if (!isDestroy(getActivity())) {
                Glide.with(getContext()).load(brainIconUrls.get(currentBrainIconPosition)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (!isDestroy(getActivity())) {
                            imgTriangle.setImageDrawable(resource);
                        }
                    }
                });
            }
            // 2秒透明度变化
            showView(imgTriangle, 2000);
            // One icon takes 2500 ms shown plus 1800 ms for hiding, a 4300 ms cycle, so three
            // icons repeat every 12.9 s.
            handler.postDelayed(brainIconHideRunnable, 2500);
        }
    };

    /**
     * Hide phase: moves to the next icon, fades the current one out and schedules the next show
     * phase.
     */
    private Runnable brainIconHideRunnable = new Runnable() {
        @Override
        public void run() {
            // Advanced before the fade-out so the next show phase loads the following URL.
            currentBrainIconPosition++;
            // 1.5秒透明度变化
            invisibleView(imgTriangle, 1500);
            // The 1800 ms delay outlasts the 1500 ms fade, so the icon has reached INVISIBLE
            // before the next one fades in.
            handler.postDelayed(brainIconAnimRunnable, 1800);
        }
    };
    private ViewGroup musicStateView;
    private Handler handler;
    /**
     * Time of the last accepted click, used by onClick to drop taps that come within one second.
     */
    private long lastClick;

    public PlayerStateView(Context context) {
        super(context);
        // A Handler with no Looper argument binds to the constructing thread's Looper, so the icon
        // loop runs on that thread.
        handler = new Handler();
        init();
    }

    public PlayerStateView(Context context, AttributeSet set) {
        super(context, set);
        handler = new Handler();
        init();
    }

    /**
     * 初始化底部播放器状态View
     */
    private void init() {
        // Inflated without a parent and added below with its own layout params; only the centre
        // area receives clicks.
        musicStateView = (ViewGroup) View.inflate(getContext(), R.layout.include_music_state, null);
        musicStateView.setId(ViewCompat.generateViewId());
        musicStateView.findViewById(R.id.layout_center).setOnClickListener(this);

        progressHomeNav = musicStateView.findViewById(R.id.progress_home_nav);
        imgTriangleNone = musicStateView.findViewById(R.id.img_home_triangle2);
        imgTriangle = musicStateView.findViewById(R.id.img_home_triangle);
        imgTrianglePlayList = musicStateView.findViewById(R.id.img_home_triangle_play_list);
        layoutNavBrainAnimBg = musicStateView.findViewById(R.id.layout_nav_brain_anim_bg);
        imgTriangleHuman = musicStateView.findViewById(R.id.img_home_triangle_human);
        imgBrianStop = musicStateView.findViewById(R.id.img_brain_stop);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 12 dp start margin for the home bar; initMenuMusicLayout clears it and centres the
        // content instead.
        lp.setMargins(ConverUtils.dp2px(12), 0, 0, 0);
        addView(musicStateView, lp);
    }

    /**
     * For the music menu bar (MenuMusicControlView): the state view sits centred there, without
     * the 12dp start margin of the home bar.
     */
    public void initMenuMusicLayout() {
        // The cast is valid because init added musicStateView with RelativeLayout params; call
        // after construction.
        LayoutParams lp = (LayoutParams) musicStateView.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        lp.addRule(CENTER_IN_PARENT);
        musicStateView.setLayoutParams(lp);
    }

    /**
     * Resets to the idle look: dimmed ring at 40 percent alpha, the "none" icon, no background
     * colour and no icon loop; playerPic is left as it was.
     */
    public void noneState() {
        mFuncType = -1;
        progressHomeNav.setAlpha(0.4f);
        imgBrianStop.setVisibility(GONE);
        imgTriangleHuman.setVisibility(GONE);
        imgTriangleHuman.clearAnimation();
        imgTriangleNone.setVisibility(VISIBLE);
        imgTriangle.setVisibility(GONE);
        imgTrianglePlayList.setVisibility(GONE);
        layoutNavBrainAnimBg.setBgColor(0);

        handler.removeCallbacks(brainIconAnimRunnable);
        handler.removeCallbacks(brainIconHideRunnable);
    }

    /**
     * 当正在播放的音乐发生变化时调用
     *
     * @param musicType   音乐类型
     * @param color1      音乐氛围1
     * @param color2      音乐氛围2
     * @param color3      音乐氛围3
     * @param is3D        是否3D音乐
     * @param hasOperat   是否有操作过
     * @param lightShadow 是否光影音乐
     * @param ratio1      各类型占比
     * @param ratio2      各类型占比
     * @param ratio3      各类型占比
     * @param icon1       服务端pick出来的icon（大脑图标）
     * @param icon2       服务端pick出来的icon（大脑图标）
     * @param icon3       服务端pick出来的icon（大脑图标）
     */
    public void onMusicChange(int musicType, boolean is3D, boolean hasOperat, boolean lightShadow, String color1, String color2, String color3,
                              float ratio1, float ratio2, float ratio3, String icon1, String icon2, String icon3, String imageUrl,String playerPic) {
        // Both are stored before branching, so a type that matches no branch still updates click
        // routing and progress while leaving the icons as they were.
        mFuncType = musicType;
        this.playerPic = playerPic;
        if (-1 == musicType) {
            progressHomeNav.setAlpha(0.4f);
            imgTriangleNone.setVisibility(VISIBLE);
            imgBrianStop.setVisibility(GONE);
            imgTriangleHuman.setVisibility(GONE);
            imgTriangleHuman.clearAnimation();
            imgTriangle.setVisibility(GONE);
            imgTrianglePlayList.setVisibility(GONE);
            layoutNavBrainAnimBg.setBgColor(0);

            handler.removeCallbacks(brainIconAnimRunnable);
            handler.removeCallbacks(brainIconHideRunnable);
        } else if (MUSIC_TYPE_HUMAN == musicType || MUSIC_TYPE_HUMAN_SPECIAL == musicType || MUSIC_TYPE_RADIO == musicType || MUSIC_TYPE_COAX == musicType) {//主播音乐或睡眠大师课
            progressHomeNav.setAlpha(1f);

            handler.removeCallbacks(brainIconAnimRunnable);
            handler.removeCallbacks(brainIconHideRunnable);
            imgBrianStop.setVisibility(GONE);
            imgTriangleNone.setVisibility(GONE);
            layoutNavBrainAnimBg.setVisibility(GONE);
            imgTriangle.setVisibility(GONE);//脑图标
            imgTriangleHuman.setVisibility(VISIBLE);

            // rotate receives 6800 for 3D tracks and -1 otherwise.
            imgTriangleHuman.rotate(is3D?6800:-1);
            if (!isDestroy(getActivity())) {
                // Loads the cover with the getCover suffix and crops it to a circle before showing
                // it.
                Glide.with(getContext())
                        .load(getCover(imageUrl))
                        .apply(new RequestOptions().transform(new GlideCircleTransform(getContext())))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (!isDestroy(getActivity())) {
                                    imgTriangleHuman.setImageDrawable(resource);
                                }
                            }
                        });
            }


            // These types use one fixed ring colour; the colour and ratio arguments are ignored.
            progressHomeNav.setFgColorStart(Color.parseColor("#5B63CB"));
            progressHomeNav.setFgColorEnd(Color.parseColor("#5B63CB"));
        } else if (MUSIC_TYPE_BRAIN == musicType || MUSIC_TYPE_BRAIN_RECOMMEND == musicType) {//舒眠、每日推荐
            layoutNavBrainAnimBg.setVisibility(VISIBLE);

            imgTriangle.setVisibility(VISIBLE);//脑图标
            imgTriangleHuman.setVisibility(GONE);
            imgTriangleHuman.clearAnimation();

            // A null or empty colour falls back to black before parsing; a non-empty string that
            // is not a valid colour makes Color.parseColor throw.
            String cr1 = CommonUtils.isEmpty(color1) ? "#000000" : color1;
            String cr2 = CommonUtils.isEmpty(color2) ? "#000000" : color2;
            String cr3 = CommonUtils.isEmpty(color3) ? "#000000" : color3;
            // The blended colour is used for the ring and, when the loop runs, the animated
            // background.
            int color = ColorUtils.countColor(Color.parseColor(cr1), Color.parseColor(cr2), Color.parseColor(cr3), is3D, hasOperat, lightShadow, ratio1, ratio2, ratio3);
            // Removing both callbacks before a possible restart keeps a single loop running; two
            // chains would interleave and advance the index twice as fast.
            handler.removeCallbacks(brainIconAnimRunnable);
            handler.removeCallbacks(brainIconHideRunnable);
            imgTriangle.setVisibility(VISIBLE);//脑图标
            imgTrianglePlayList.setVisibility(GONE);
            // With none of the three flags set, a static stop icon is shown, the background copies
            // the ring's background colour and no loop starts.
            if (!is3D && !hasOperat && !lightShadow) {//没有聚焦
                progressHomeNav.setAlpha(1f);
                imgTriangleNone.setVisibility(GONE);
                imgBrianStop.setVisibility(VISIBLE);
                imgTriangle.setVisibility(GONE);//脑图标
                imgTrianglePlayList.setVisibility(GONE);
                layoutNavBrainAnimBg.setBgColor(progressHomeNav.getmBgColor());
            } else {
                progressHomeNav.setAlpha(1f);
                imgTriangleNone.setVisibility(GONE);
                imgBrianStop.setVisibility(GONE);
                // Restarts the loop from the first of the three new icons, 500 ms later.
                currentBrainIconPosition = 0;
                brainIconUrls.clear();
                brainIconUrls.add(icon1);
                brainIconUrls.add(icon2);
                brainIconUrls.add(icon3);

                handler.postDelayed(brainIconAnimRunnable, 500);
                imgTriangle.setColorFilter(0xffffffff);
                layoutNavBrainAnimBg.setBgColor(color);
            }

            progressHomeNav.setFgColorStart(color);
            progressHomeNav.setFgColorEnd(color);
        }
    }

    /**
     * Appends a fixed suffix, joined with "?" when the URL has none yet and with "|" otherwise:
     * "a.jpg" becomes "a.jpg?imageView2/2/w/50" and "a.jpg?x=1" becomes
     * "a.jpg?x=1|imageView2/2/w/50"; a null or empty cover gives "".
     */
    public String getCover(String cover) {
        if (TextUtils.isEmpty(cover)) {
            return "";
        }
        if (!cover.contains("?")) {
            cover = cover + "?imageView2/2/w/50";
        } else {
            cover = cover + "|imageView2/2/w/50";

        }
        return cover;
    }

    /**
     * 播放进度变化时调用
     */
    public void onProgressChange(long duration, long progress) {
        if (-1 == mFuncType) {
            progressHomeNav.setPercent(0f);
        } else {
            float pro = 0;
            // Percent from 0 to 100, for example 30000 ms of 120000 ms gives 25; a zero duration
            // leaves it at 0 rather than dividing by zero.
            if (0 != duration) {
                pro = (float) progress / duration * 100;
            }
            progressHomeNav.setPercent(pro);
        }
    }

    /**
     * Makes the view visible and fades its alpha from 0 to 1 linearly over dur ms.
     */
    private void showView(View view, int dur) {
        view.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0, 1f);
        animation.setDuration(dur);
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
     * Fades out over dur ms and ends GONE, so the view also gives up its layout space.
     */
    private void hideView(View view, int dur) {
        Animation animation = new AlphaAnimation(1f, 0);
        animation.setDuration(dur);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(animation);
    }

    /**
     * Hides or shows only the inflated content; this layout itself keeps its visibility.
     */
    public void setMusicStateViewEnable(boolean isEnable) {
        musicStateView.setVisibility(isEnable ? VISIBLE : GONE);
    }

    /**
     * Like hideView but ends INVISIBLE, so the icon keeps its space and the layout does not shift
     * between loop steps.
     */
    private void invisibleView(View view, int dur) {
        Animation animation = new AlphaAnimation(1f, 0);
        animation.setDuration(dur);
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
     * Stops the icon loop; removing callbacks that are not posted has no effect, so repeated calls
     * are harmless.
     */
    public void releaseView() {
        handler.removeCallbacks(brainIconAnimRunnable);
        handler.removeCallbacks(brainIconHideRunnable);
    }

    @Override
    public void onClick(View v) {
        // Drops taps within 1000 ms of the last accepted one, for example taps at 0, 600 and 1200
        // ms open the player at 0 and 1200 ms only.
        if (System.currentTimeMillis() - lastClick > 1000) {
            lastClick = System.currentTimeMillis();
        } else {
            return;
        }
        // jumpPage is 0 for brain and daily-recommend, 1 for voice and master class, 2 for coax
        // (with coax_id) and 3 for radio; other types, including -1, get no jumpPage.
        Bundle ars = new Bundle();
        ars.putInt("func_type", mFuncType);
        ars.putString("playerPic", playerPic);
        try {
            if ((MUSIC_TYPE_BRAIN == mFuncType) || (MUSIC_TYPE_BRAIN_RECOMMEND == mFuncType)) {//舒眠冥想音乐--每日推荐
                ars.putInt("jumpPage", 0);
            } else if ((MUSIC_TYPE_HUMAN == mFuncType) || (MUSIC_TYPE_HUMAN_SPECIAL == mFuncType)) {//主播音乐--睡眠大师课
                ars.putInt("jumpPage", 1);
            } else if (MUSIC_TYPE_RADIO == mFuncType) {//电台冥想音乐
                ars.putInt("jumpPage", 3);
            } else if (MUSIC_TYPE_COAX == mFuncType) {//哄睡舒眠
                ars.putInt("jumpPage", 2);
                ars.putInt("coax_id", mFuncId);
            }
            // Navigation errors are caught so a failed route does not crash the click. The
            // analytics event below is sent either way.
            // A listener replaces the navigation to the player.
            if (mJumpListener != null) {
                mJumpListener.jump();
            } else {
                ARouter.getInstance().build("/player/main").with(ars).withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(getActivity(), REQUEST_PLAYER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMFactory.staticsEventBuilder(getContext(), "main_nav").append("tab_clicks", "氛围音").commit();

    }

    /**
     * Stops the loop when the view leaves the window, so posted Runnables no longer reach its
     * child views.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    /**
     * A null Activity counts as destroyed; isDestroyed is checked only on API 17 and above, where
     * it exists.
     */
    public boolean isDestroy(Activity mActivity) {
        return mActivity == null ||
                mActivity.isFinishing() ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper around an Activity, until an Activity
     * is found; returns null for a context with no Activity underneath, such as the application
     * context.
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

    private JumpListener mJumpListener;

    public void setJumpListener(JumpListener listener) {
        mJumpListener = listener;
    }

    /**
     * Set through setJumpListener; when present, onClick calls jump instead of routing to the
     * player.
     */
    public interface JumpListener {
        void jump();
    }
}
