/*
 * Shows a "listen together" status panel whose content follows three actions. None hides
 * everything; waiting shows the current user's avatar inside a looping Lottie animation with a
 * waiting or invite-expired caption; connect success plays a join animation holding two avatars,
 * then an elapsed-minutes caption, a mood icon and a one-shot background animation. Avatars are
 * fetched with Glide, circle-cropped, scaled to 120 px wide and injected into Lottie image assets.
 * A Handler on the creating thread's looper runs two self-rescheduling one-minute timers, the
 * listening counter and the invite-expiry check, which read the start and invite timestamps set by
 * the host; taps and expiry reach the host through OnStateCallBack.
 */
package com.example.listentogethermodule.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.example.listentogethermodule.R;

public class ListenerTogetherView extends FrameLayout {

    /**
     * Mood ids accepted by setEmo; any other id is stored but leaves the icon image unchanged.
     */
    public static final int EMO_GOOD_NIGHT = 10001;
    /**
     * Timer period in milliseconds, also added once to the elapsed time so the counter starts at
     * one minute.
     */
    private static final int ONE_MINUTE = 60000;
    /**
     * Invite lifetime in milliseconds, 1800000 ms = 30 minutes, measured from
     * mInviteListenTogetherTime.
     */
    private static final int INVITE_OVER_TIME = 1800000;
    public static final int EMO_STUDY = 10003;
    public static final int EMO_HAPPY_MUSIC = 10005;
    private View mContentView;
    private TextView mStateTextView;
    /**
     * -1 means no mood chosen, which makes setConnectSuccess show the default 75 dp icon instead
     * of calling setEmo.
     */
    private int mCurrentEmo = -1;
    /**
     * Starts at ACTION_NONE, so an initial setAction(ACTION_NONE) returns early and changes
     * nothing on screen.
     */
    private int mCurrentAction = ACTION_NONE;
    private LottieAnimationView bgLottieAnimationView;
    private LottieAnimationView waitLottieAnimationView;
    private LottieAnimationView successLottieAnimationView;
    private ImageView mStateImageView;
    private OnStateCallBack onStateCallBack;
    private long mStartListenTogetherTime;
    public static final int ACTION_NONE = 20000;
    public static final int ACTION_WAITING = 20001;
    public static final int ACTION_CONNECT_SUCCESS = 20002;
    /**
     * Left at 0 until the host sets it, in which case the elapsed time is the whole epoch time and
     * the invite reads as expired on the first check.
     */
    private long mInviteListenTogetherTime = 0;
    /**
     * Handler message codes; they share values with ACTION_WAITING and ACTION_CONNECT_SUCCESS but
     * are only compared against msg.what.
     */
    private static final int UPDATE_LISTEN_TIME = 20001;
    private static final int CHECK_LISTEN_INVALID = 20002;
    /**
     * Asset ids swapped through updateBitmap once an animation already has a drawable; the join
     * animation maps the user to image_1 and the other listener to image_0.
     */
    public static final String WAIT_ID = "image_0";
    public static final String SUCCESS_ID1 = "image_1";
    public static final String SUCCESS_ID2 = "image_0";
    /**
     * Asset file names matched by the join animation's delegate: IMG1 gets the user's avatar, IMG2
     * the other listener's.
     */
    public static final String IMG1 = "img_1.png";
    public static final String IMG2 = "img_2.png";

    public static final String SELECT_EMO = "select.emo";

    /**
     * Read once during init, so a theme change after construction does not switch icons or caption
     * alpha.
     */
    private boolean isDark;

    /**
     * Passing 0 means now. All pending messages, including the invite check, are cleared before
     * the counter restarts, and the first tick is posted at once rather than after a minute.
     */
    public void setStartListenTogetherTime(long timeLong) {
        if (timeLong == 0) {
            mStartListenTogetherTime = System.currentTimeMillis();
        } else {
            mStartListenTogetherTime = timeLong;
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(UPDATE_LISTEN_TIME);
    }

    /**
     * Only stores the timestamp, with 0 meaning now; it is read by the waiting caption and by each
     * CHECK_LISTEN_INVALID tick, and posts nothing itself.
     */
    public void setInviteListenTogetherTime(long timeLong) {
        if (timeLong == 0) {
            mInviteListenTogetherTime = System.currentTimeMillis();
        } else {
            mInviteListenTogetherTime = timeLong;
        }
    }

    public ListenerTogetherView(Context context) {
        this(context, null);
    }

    public ListenerTogetherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListenerTogetherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated without a root and added with MATCH_PARENT so the panel fills this FrameLayout.
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_listen_together, null);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        isDark = DarkThemeUtils.isDark();
        bgLottieAnimationView = mContentView.findViewById(R.id.lav_music);
        waitLottieAnimationView = mContentView.findViewById(R.id.lav_wait);
        successLottieAnimationView = mContentView.findViewById(R.id.lav_success);
        mStateTextView = mContentView.findViewById(R.id.tv_state);
        mStateImageView = mContentView.findViewById(R.id.iv_state);

        bgLottieAnimationView.setAnimation("listening_together.json");
        // The background animation keeps the default repeat count, so it plays once and the end
        // callback hides it until playBgJson shows it again.
        bgLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bgLottieAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Both the waiting and join animations read their image assets from images/ unless a
        // delegate or updateBitmap supplies avatar bitmaps.
        waitLottieAnimationView.setImageAssetsFolder("images/");
        waitLottieAnimationView.setAnimation("waiting.json");
        // The waiting animation loops until setAction leaves the waiting state; the join animation
        // plays a single time.
        waitLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        waitLottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
        successLottieAnimationView.setImageAssetsFolder("images/");
        successLottieAnimationView.setAnimation("join_in.json");
        successLottieAnimationView.setRepeatCount(0);

        // Taps do nothing until a callback is set: the icon asks the host to pick a mood, the
        // caption asks it to open VIP.
        mStateImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStateCallBack == null) {
                    return;
                }
                onStateCallBack.selectEmo();
            }
        });

        mStateTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStateCallBack == null) {
                    return;
                }
                onStateCallBack.openVip();
            }
        });
    }

    public void setOnStateCallBack(OnStateCallBack onStateCallBack) {
        this.onStateCallBack = onStateCallBack;
    }

    /**
     * Repeating the current action is ignored, and so is every call when the caption view was not
     * found. The action is recorded before any asynchronous work so later Glide callbacks can
     * check it is still current.
     */
    public void setAction(int action) {
        if (mCurrentAction == action) {
            return;
        }
        if (mStateTextView == null) {
            return;
        }
        this.mCurrentAction = action;
        switch (action) {
            // Stops and hides all three animations and drops every pending timer message, so no
            // caption updates arrive afterwards.
            case ACTION_NONE:
                mStateTextView.setText("");
                mStateTextView.setVisibility(View.GONE);
                mStateImageView.setVisibility(View.GONE);
                waitLottieAnimationView.pauseAnimation();
                bgLottieAnimationView.pauseAnimation();
                successLottieAnimationView.pauseAnimation();
                waitLottieAnimationView.setVisibility(View.GONE);
                bgLottieAnimationView.setVisibility(View.GONE);
                successLottieAnimationView.setVisibility(View.GONE);
                mHandler.removeCallbacksAndMessages(null);
                break;
            case ACTION_WAITING:
                // The minute counter of a joined session stops as soon as the view waits again.
                mHandler.removeMessages(UPDATE_LISTEN_TIME);
                // The avatar arrives asynchronously; the callback first checks the view is still
                // waiting, so a late bitmap after a switch to another action is dropped.
                Glide.with(this)
                        .asBitmap()
                        .load(UserInfoRepository.instance().avatar())
                        .transform(new CircleCrop())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (mCurrentAction != ACTION_WAITING) {
                                    return;
                                }
                                // An expired invite only sets the caption; otherwise the first
                                // expiry check is scheduled one minute later and keeps
                                // rescheduling itself from the handler.
                                if (System.currentTimeMillis() - mInviteListenTogetherTime >= INVITE_OVER_TIME) {
                                    //超过30分钟显示邀请已失效
                                    mStateTextView.setText("邀请已失效，需重新发起邀请");
                                } else {
                                    mStateTextView.setText("请耐心等待眠友加入...");
                                    mHandler.sendEmptyMessageDelayed(CHECK_LISTEN_INVALID, ONE_MINUTE);
                                }
                                mStateTextView.setAlpha(isDark ? 0.3f:0.5f);
                                mStateTextView.setVisibility(View.VISIBLE);
                                mStateImageView.setVisibility(View.GONE);
                                waitLottieAnimationView.setVisibility(View.VISIBLE);
                                Bitmap scaleBitmap = scaleBitmap(resource, 120);
                                // With no drawable yet, a delegate returns the avatar for every
                                // image asset of the waiting animation; once a drawable exists
                                // only asset WAIT_ID is replaced.
                                if (waitLottieAnimationView.getDrawable() == null) {
                                    waitLottieAnimationView.setImageAssetDelegate(new ImageAssetDelegate() {
                                        @Nullable
                                        @Override
                                        public Bitmap fetchBitmap(LottieImageAsset asset) {
                                            return scaleBitmap;
                                        }
                                    });
                                } else {
                                    waitLottieAnimationView.updateBitmap(WAIT_ID, scaleBitmap);
                                }
                                waitLottieAnimationView.playAnimation();
                                successLottieAnimationView.setVisibility(View.GONE);
                                successLottieAnimationView.pauseAnimation();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                break;
            // Only hides the waiting animation and shows the caption; the avatars, join animation,
            // counter and mood icon come later from setConnectSuccess once both avatars load. The
            // waiting animation is hidden here but not paused.
            case ACTION_CONNECT_SUCCESS:
                waitLottieAnimationView.setVisibility(View.GONE);
                mStateTextView.setVisibility(View.VISIBLE);
                mStateTextView.setAlpha(isDark ? 0.3f:0.5f);

                break;
            default:
                break;
        }
    }
    /**
     * Called only from the second Glide callback of setSuccessAction with both 120 px avatars. It
     * replaces all pending messages with an immediate counter tick, so the fixed one-minute
     * caption set here is overwritten on the next looper pass.
     */
    private void setConnectSuccess(Bitmap user, Bitmap other){
        if (successLottieAnimationView == null) {
            return;
        }
        successLottieAnimationView.setVisibility(View.VISIBLE);
        // The delegate path picks bitmaps by asset file name and falls back to the user's avatar
        // for unknown names; the update path swaps the two known asset ids.
        if (successLottieAnimationView.getDrawable() == null) {
            successLottieAnimationView.setImageAssetDelegate(new ImageAssetDelegate() {
                @Nullable
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    switch (asset.getFileName()) {
                        case IMG1:
                            return user;
                        case IMG2:
                            return other;
                        default:
                            return user;
                    }
                }
            });
        } else {
            successLottieAnimationView.updateBitmap(SUCCESS_ID1, user);
            successLottieAnimationView.updateBitmap(SUCCESS_ID2, other);
        }
        successLottieAnimationView.playAnimation();
        mStateTextView.setText("一起听了1分钟");
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(UPDATE_LISTEN_TIME);

        if (mCurrentEmo == -1) {
            mStateImageView.setVisibility(VISIBLE);
            // The cast requires the icon's parent to be a LinearLayout; the default icon is 75 dp
            // wide while mood icons use 53 dp.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mStateImageView.getLayoutParams();
            layoutParams.width = ConverUtils.dp2px(75);
            mStateImageView.setLayoutParams(layoutParams);
            mStateImageView.setImageResource(isDark?R.mipmap.ic_state_default_dark: R.mipmap.ic_state_default_light);
        } else {
            setEmo(mCurrentEmo);
        }
        playBgJson();
    }

    /**
     * Scales both axes by the same ratio, keeping the aspect ratio; a 480x360 bitmap gives ratio
     * 0.25 and a 120x90 result with filtering on.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int reqWidth) {
        float startWidth = bitmap.getWidth() * 1f;
        float ratio = reqWidth / startWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Shows and restarts the one-shot background animation; its end listener hides it again.
     */
    public void playBgJson() {
        if (bgLottieAnimationView == null) {
            return;
        }
        bgLottieAnimationView.setVisibility(View.VISIBLE);
        bgLottieAnimationView.playAnimation();
    }

    /**
     * Records the id before the switch, so an unknown id still becomes the current mood and the
     * icon is made visible with whatever image it already had.
     */
    public void setEmo(int emoID) {
        if (mStateImageView == null) {
            return;
        }
        mCurrentEmo = emoID;
        switch (emoID) {
            case EMO_HAPPY_MUSIC:
                // The cast requires the icon's parent to be a LinearLayout, as in
                // setConnectSuccess.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mStateImageView.getLayoutParams();
                layoutParams.width = ConverUtils.dp2px(53);
                mStateImageView.setLayoutParams(layoutParams);
                mStateImageView.setImageResource(isDark?R.mipmap.ic_state_music_dark: R.mipmap.ic_state_music_light);
                break;
            case EMO_STUDY:
                layoutParams = (LinearLayout.LayoutParams) mStateImageView.getLayoutParams();
                layoutParams.width = ConverUtils.dp2px(53);
                mStateImageView.setLayoutParams(layoutParams);
                mStateImageView.setImageResource(isDark?R.mipmap.ic_state_study_dark: R.mipmap.ic_state_study_light);
                break;
            case EMO_GOOD_NIGHT:
                layoutParams = (LinearLayout.LayoutParams) mStateImageView.getLayoutParams();
                layoutParams.width = ConverUtils.dp2px(53);
                mStateImageView.setLayoutParams(layoutParams);
                mStateImageView.setImageResource(isDark?R.mipmap.ic_state_goodnight_dark: R.mipmap.ic_state_goodnight_light);
                break;

            default:
                break;
        }
        mStateImageView.setVisibility(View.VISIBLE);
    }

    public int getCurrentEmo() {
        return mCurrentEmo;
    }

    /**
     * Detaching drops pending timer messages so the self-rescheduling ticks stop instead of
     * running against a view no longer on screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public int getCurrentAction() {
        return mCurrentAction;
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_LISTEN_TIME:
                    // Adds one minute to the elapsed time so the first tick reads one minute.
                    // Example: 2 h 10 min 40 s elapsed gives 7900 s, which wrapDurationMinute
                    // turns into 132 minutes.
                    int totalSecond = (int) ((System.currentTimeMillis() - mStartListenTogetherTime + ONE_MINUTE) / 1000);
                    String timeDesc = wrapDurationMinute(totalSecond);
                    mStateTextView.setText("一起听了 " + timeDesc);
                    // Each tick schedules the next, so the counter runs until a
                    // removeCallbacksAndMessages call clears it.
                    mHandler.sendEmptyMessageDelayed(UPDATE_LISTEN_TIME, ONE_MINUTE);
                    break;
                case CHECK_LISTEN_INVALID:
                    // On expiry all messages are cleared, stopping this check chain, before the
                    // caption changes and the host is told; otherwise the check repeats every
                    // minute. The current action is not checked here, so the chain relies on NONE
                    // or success clearing it.
                    if (System.currentTimeMillis() - mInviteListenTogetherTime >= INVITE_OVER_TIME) {
                        //超过30分钟显示邀请已失效
                        removeCallbacksAndMessages(null);
                        mStateTextView.setText("邀请已失效，需重新发起邀请");
                        if (onStateCallBack != null) {
                            onStateCallBack.willOverTime();
                        }
                    } else {
                        mHandler.sendEmptyMessageDelayed(CHECK_LISTEN_INVALID, ONE_MINUTE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Clears every pending message of both timers; safe to call repeatedly because removing from
     * an empty queue does nothing.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Ignored once the success state is set, preventing duplicate avatar loads. Empty URLs load
     * the bundled default avatar. The second avatar is requested only after the first is ready,
     * and only its callback checks the action is still current before building the join animation.
     */
    public void setSuccessAction(String useUrl, String otherUrl) {
        Log.d("TAG", "setSuccessAction useUrl: "+useUrl + "/otherUrl:"+otherUrl);
        if(ACTION_CONNECT_SUCCESS == mCurrentAction) return;
        setAction(ListenerTogetherView.ACTION_CONNECT_SUCCESS);
        Glide.with(this)
                .asBitmap()
                .load(TextUtils.isEmpty(useUrl) ? R.mipmap.default_avatar: useUrl)
                .transform(new CircleCrop())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap user = scaleBitmap(resource, 120);

                        Glide.with(ListenerTogetherView.this).asBitmap().load(TextUtils.isEmpty(otherUrl) ? R.mipmap.default_avatar: otherUrl).transform(new CircleCrop()).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap other, @Nullable Transition<? super Bitmap> transition) {
                                if (mCurrentAction != ACTION_CONNECT_SUCCESS) {
                                    return;
                                }
                                other = scaleBitmap(other, 120);
                                setConnectSuccess(user, other);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Converts seconds to whole minutes with the last partial minute rounded half up; negative
     * input, a start time over a minute in the future, yields zero. Example: 150 s gives 2 plus
     * round(0.5) = 3 minutes.
     */
    private String wrapDurationMinute(int second) {
        if (second < 0) {
            return "0" + " 分钟";
        }
        int hour = second / 3600;
        // Hours are folded back into minutes, so 7900 s gives 120 + 11 + round(40/60) = 132.
        int minute = (second % 3600) / 60 + Math.round((second % 60) / 60f) + hour * 60;
        return minute + " 分钟";
    }

    /**
     * Host hooks: selectEmo on an icon tap, openVip on a caption tap, willOverTime once the
     * periodic check finds the invite older than 30 minutes.
     */
    public interface OnStateCallBack {
        void selectEmo();

        void openVip();

        void willOverTime();
    }
}
