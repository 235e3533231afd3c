/*
 * Shows one good-night radio broadcast, identified by the "broadcast_id" intent extra. It loads
 * the broadcast detail and a comment count over HTTP, plays the audio through PlayAudioHelper, and
 * redraws a play button and progress line from state and progress callbacks of the music service.
 * Those callbacks come in on binder threads and are handed to mHandler, so every view change runs
 * on the main thread. The comment bar sits inside the scroll content, and a floating copy of it
 * slides in and out as the user scrolls; the animators drive the public rate setters by property
 * name. The comment dialog is moved up by the measured soft-keyboard height, and both dialogs
 * receive the navigation bar height in their arguments.
 */
package com.fenroren.goodnightradio.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.GoodNightDetail;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.LikeStateView;
import com.fenroren.commonlib.view.PlayerStateView;
import com.fenroren.commonlib.view.ProgressLineView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.observableScrollView.ObservableScrollView;
import com.fenroren.goodnightradio.R;
import com.fenroren.goodnightradio.adapter.PlayGoodNightRadioAdapter;
import com.fenroren.goodnightradio.api.GoodNightApi;
import com.fenroren.goodnightradio.bean.RadioCommentFullList;
import com.fenroren.goodnightradio.dialog.CommentsDialogFragment;
import com.fenroren.goodnightradio.dialog.ShareDialog;
import com.fenroren.goodnightradio.view.MarqueeTextView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicProgressCallback;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class GoodNightRadioActivity extends BaseActivity {


    /**
     * Icon slots filled in order from the detail's icon list. The layout gives only three views,
     * so icon i always goes into slot i.
     */
    List<ImageView> mIconImageViews = new ArrayList<>();

    /**
     * Listener for the slide-out animation. It makes the floating bar INVISIBLE once it has fully
     * slid out, so the hidden bar takes no touches. The scroll listener also checks for INVISIBLE
     * to avoid starting a second slide-out.
     */
    Animator.AnimatorListener mDownAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mFloatCommentRelativeLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Listener for the slide-in animation. It makes the floating bar visible as soon as the slide
     * starts, so the bar can be seen while it moves up from its hidden offset.
     */
    Animator.AnimatorListener mUpAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            mFloatCommentRelativeLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    /**
     * A single dialog instance is reused for every open; the click handlers check isAdded() before
     * showing it.
     */
    private CommentsDialogFragment mCommentsDialogFragment = new CommentsDialogFragment();
    private ShareDialog mShareDialog = new ShareDialog();
    private GoodNightDetail mGoodNightDetail;
    private long broadcast_id = -1; //每晚电台的ID
    private long period = -1;  //电台音频时长(毫秒)

    /**
     * 控件
     */


    private View mFloatRelativeLayout;
    private View offset;
    private ProgressLineView mProgressLineView;
    private LikeStateView mLikeStateView;
    private PlayerStateView mPlayerStateView;
    ImageView mPlayMusicStatusImageView;
    TextView mTextView; //作者
    TextView mVOLTextView;
    TextView mCommentNumTextView;
    TextView mOnLineNumTextView;
    IconTextView mShareIconTextView;
    IconTextView mChangeShareIconTextView;
    private IconTextView mChangeLikeStateView;
    RoundCornerRelativeLayout mCommentNumRoundCornerRelativeLayout;
    RoundCornerRelativeLayout mRefreshRoundCornerRelativeLayout;
    RoundCornerRelativeLayout mFloatCommentNumRoundCornerRelativeLayout;
    RoundCornerRelativeLayout mPlayControlRoundCornerRelativeLayout;
    TextView mFloatCommentNumTextView;
    ObjectAnimator mDownObjectAnimator;
    ObjectAnimator mUpObjectAnimator;


    TextView mVoiceTextView;
    TextView mBackgroundTextView;
    TextView mTitleNameView;
    TextView mEndTimeView;
    TextView mStartTimeView;
    MarqueeTextView mBigTitleNameView;
    TextView mSummaryTextView;
    TextView mGoodNightDetailTextView;
    IconTextView mWhiteBackView;
    IconTextView mModeBackView;
    View mTitleBarBgView;

    LinearLayout mLoadErrorLinearLayout;
    LinearLayout mContentLinearLayout;
    RelativeLayout mFloatCommentRelativeLayout;
    RelativeLayout mCommentRelativeLayout;
    ObservableScrollView mObservableScrollView;
    LinearLayout mVoteLinearLayout;
    LinearLayout mFloatVoteLinearLayout;
    ImageView topImageView;
    RelativeLayout mFloatCommentNumLinearLayout;
    RelativeLayout mCommentNumLinearLayout;

    /*************************************************
     * 属性
     **********************************************************/
    public float upRate = 0f;
    public float downRate = 1f;
    public int mScreenHeight = 0;
    /**
     * Screen position of the in-content comment bar, read only when SET_COMMENT_LAYOUT is handled.
     * The scroll listener reuses xy[1] later, so it holds the position from the last successful
     * detail load, not the live one.
     */
    public int[] xy = new int[2];
    /**
     * One bundle is shared by both dialogs. It carries the broadcast id from initTitleView, plus
     * whatever the share click last wrote, into the comment dialog's arguments too.
     */
    private Bundle mBundle = new Bundle();
    public static final String COMMENT_TAG = "comments";
    public static final String VOTE_URL = "https://website.vendor.example/common/#/cff71a";

    public static final String WEBVIEW = "/web/webview";
    public static final String WEB_VIEW_URL = "webViewUrl";

    /**
     * Local button states worked out in setPlayStatus. While the state is PLAY_STATUS_DOWNING, the
     * play button ignores clicks.
     */
    private static final int PLAY_STATUS_PAUSE = 10001;
    private static final int PLAY_STATUS_PLAYING = 10002;
    private static final int PLAY_STATUS_DOWNING = 10003;

    /**
     * Request code handed to the like view for its login screen. onActivityResult reloads the
     * detail when this code returns RESULT_OK.
     */
    private static final int REQUEST_LOGIN = 10004;
    private static final int SET_COMMENT_LAYOUT = 102; //设置悬浮框的显示和隐藏
    private static final int SET_PLAY_STATUS = 103;
    private static final int UPDATE_PLAY_PROGRESS = 104;  //修改播放进度

    private int currentPlayStatus = PLAY_STATUS_PAUSE;
    /**
     * Animator that spins the loading icon. It is created in the downloading branch of
     * setPlayStatus, paused and resumed with the activity, and cancelled in the other states.
     */
    private ObjectAnimator animator;
    private PlayGoodNightRadioAdapter mPlayGoodNightRadioAdapter;
    /**
     * True only while the music service's current item has the same id as this broadcast. Progress
     * messages are ignored while it is false.
     */
    private boolean isPlayThis = false;
    private String typeName;
    private boolean isDark;


    /**
     * Built on the looper of the thread that creates the activity, which is the main thread, so
     * messages from the binder callbacks touch views safely.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Reads where the in-content comment bar is on screen. The floating copy is shown
                // only while that bar's top is at or below the screen height, that is, scrolled
                // off the bottom.
                case SET_COMMENT_LAYOUT: {
                    mCommentRelativeLayout.getLocationOnScreen(xy);
                    mFloatCommentRelativeLayout.setVisibility(xy[1] >= mScreenHeight ? View.VISIBLE : View.INVISIBLE);
                    break;
                }
                case SET_PLAY_STATUS: {
                    PlayStateCurrent mPlayStateCurrent = (PlayStateCurrent) msg.obj;
                    setPlayStatus(mPlayStateCurrent);
                    break;
                }
                case UPDATE_PLAY_PROGRESS: {
                    // Progress from another item still arrives through the same callback. It must
                    // not move this page's progress line or start time.
                    if (!isPlayThis) {
                        return;
                    }
                    MusicPlayProgress mMusicPlayProgress = (MusicPlayProgress) msg.obj;
                    // The fraction is progress over duration as floats. For example, 30000 of
                    // 120000 gives 0.25 of the line.
                    mProgressLineView.setProgress(mMusicPlayProgress.getProgress() * 1.0f/ mMusicPlayProgress.getDuration(), true);
                    // A zero progress leaves the start time as it is. The player view still gets
                    // the raw values below.
                    if (mMusicPlayProgress.getProgress() > 0) {
                        mStartTimeView.setText(TimeUtils.getTimeString(mMusicPlayProgress.getProgress()));
                    }
                    mPlayerStateView.onProgressChange(mMusicPlayProgress.getDuration(), mMusicPlayProgress.getProgress());
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Binder stub called by the music service off the main thread. It only forwards the state to
     * mHandler as SET_PLAY_STATUS.
     */
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent mPlayStateCurrent) throws RemoteException {
            Message message = mHandler.obtainMessage();
            message.obj = mPlayStateCurrent;
            message.what = SET_PLAY_STATUS;
            mHandler.sendMessage(message);
        }
    };
    /**
     * Forwards each progress report to mHandler as UPDATE_PLAY_PROGRESS, so the view update
     * happens on the main thread.
     */
    private IMusicProgressCallback mIMusicProgressCallback = new IMusicProgressCallback.Stub() {
        @Override
        public void callback(MusicPlayProgress mMusicPlayProgress) throws RemoteException {

            Message message = mHandler.obtainMessage();
            message.obj = mMusicPlayProgress;
            message.what = UPDATE_PLAY_PROGRESS;
            mHandler.sendMessage(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);
        // Views must be found before initTitleView starts the requests, because the callbacks of
        // those requests write into them.
        initView();
        initTitleView();
        setListener();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //获取控件
        mIconImageViews.add((ImageView) findViewById(R.id.iv_icon1));
        mIconImageViews.add((ImageView) findViewById(R.id.iv_icon2));
        mIconImageViews.add((ImageView) findViewById(R.id.iv_icon3));
        topImageView = findViewById(R.id.iv_top_bg);
        mProgressLineView = findViewById(R.id.plv);

        mFloatRelativeLayout = findViewById(R.id.rl_float_title);
        offset = findViewById(R.id.view_offset);
        mLikeStateView = findViewById(R.id.lsv);
        mChangeLikeStateView = findViewById(R.id.itv_change_like);
        // The like view starts login with REQUEST_LOGIN; the result is handled in
        // onActivityResult.
        mLikeStateView.setLoginRequestCode(GoodNightRadioActivity.this, REQUEST_LOGIN);
        mPlayerStateView = findViewById(R.id.bar_opr_music);

        mTextView = (TextView) findViewById(R.id.tv_text);
        mPlayMusicStatusImageView = findViewById(R.id.iv_play_status);
        mVOLTextView = (TextView) findViewById(R.id.tv_vol);
        mOnLineNumTextView = (TextView) findViewById(R.id.tv_online_num);
        mCommentNumTextView = (TextView) findViewById(R.id.tv_comment_num);
        mShareIconTextView = (IconTextView) findViewById(R.id.itv_share);
        mChangeShareIconTextView = findViewById(R.id.itv_change_share);
        mFloatCommentNumTextView = findViewById(R.id.tv_float_comment_num);
        mCommentNumRoundCornerRelativeLayout = findViewById(R.id.rcrl_comment_num);
        mRefreshRoundCornerRelativeLayout = findViewById(R.id.rcrl_refresh);
        mFloatCommentNumRoundCornerRelativeLayout = findViewById(R.id.rcrl_float_comment_num);
        mPlayControlRoundCornerRelativeLayout = findViewById(R.id.rcrl_play_control);

        mVoiceTextView = findViewById(R.id.tv_voice);
        mBackgroundTextView = findViewById(R.id.tv_bgm);
        mTitleNameView = findViewById(R.id.tv_title_name);
        mEndTimeView = findViewById(R.id.tv_start_end);
        mStartTimeView = findViewById(R.id.tv_start_time);
        mBigTitleNameView = findViewById(R.id.tv_good_night_radio_title);
        mSummaryTextView = findViewById(R.id.tv_summary);
        mGoodNightDetailTextView = findViewById(R.id.tv_good_night_content);

        mWhiteBackView = findViewById(R.id.itv_back);
        mModeBackView = findViewById(R.id.itv_mode_back);
        mTitleBarBgView = findViewById(R.id.view_titlebar_bg);

        mLoadErrorLinearLayout = findViewById(R.id.ll_load_error);
        mContentLinearLayout = findViewById(R.id.ll_content);
        mFloatCommentRelativeLayout = findViewById(R.id.rl_float);
        mCommentRelativeLayout = findViewById(R.id.rl_comments);
        mObservableScrollView = findViewById(R.id.obsv);
        mVoteLinearLayout = findViewById(R.id.ll_vote);
        mFloatVoteLinearLayout = findViewById(R.id.ll_float_vote);
        mFloatCommentNumLinearLayout = findViewById(R.id.ll_float_comments);
        mCommentNumLinearLayout = findViewById(R.id.ll_comments);
        //设置文本颜色
        mWhiteBackView.setTextColor(Color.WHITE);
        mShareIconTextView.setTextColor(Color.WHITE);
        mChangeLikeStateView.setTextColor(DarkThemeUtils.isDark() ? Color.WHITE : Color.parseColor("#161731"));
        // The offset view is given the status bar height so the content starts below the
        // translucent status bar set two lines below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) offset.getLayoutParams();
        layoutParams.height = getStatusBarHeight(GoodNightRadioActivity.this);
        offset.setLayoutParams(layoutParams);
        StatusBarUtils.statusBarLightMode(GoodNightRadioActivity.this, !DarkThemeUtils.isDark());
        StatusBarUtil.setTranslucentForImageView(GoodNightRadioActivity.this, 0, mFloatRelativeLayout);
        // Runs after layout so getWidth() returns the laid-out width. That width is then fixed on
        // the floating bar and copied to the in-content bar, so the two bars match exactly.
        mFloatCommentRelativeLayout.post(() -> {
            RelativeLayout.LayoutParams layoutParamsTemp = (RelativeLayout.LayoutParams) mFloatCommentRelativeLayout.getLayoutParams();
            layoutParamsTemp.width = mFloatCommentRelativeLayout.getWidth();
            mFloatCommentRelativeLayout.setLayoutParams(layoutParamsTemp);
            LinearLayout.LayoutParams layoutParamsTemp1 = (LinearLayout.LayoutParams) mCommentRelativeLayout.getLayoutParams();
            layoutParamsTemp1.width = mFloatCommentRelativeLayout.getWidth();
            mCommentRelativeLayout.setLayoutParams(layoutParamsTemp1);
            mFloatCommentRelativeLayout.setBackgroundResource(DarkThemeUtils.isDark() ? R.drawable.ic_good_night_btn_dark : R.drawable.ic_good_night_btn_light);
        });
    }

    /**
     * 初始化数据
     */
    private void initTitleView() {
        // With no extra, the id stays -1 and both requests are still made with -1.
        broadcast_id = getIntent().getLongExtra("broadcast_id", -1);
        mBundle.putLong(CommentsDialogFragment.BROADCAST_ID, broadcast_id);
        // These first animators only make the fields non-null. The scroll listener replaces them
        // with versions that have listeners and a 500 ms duration.
        mUpObjectAnimator = ObjectAnimator.ofFloat(this, "upRate", upRate, 0);
        mDownObjectAnimator = ObjectAnimator.ofFloat(this, "downRate", 0, downRate);
        mScreenHeight = ScreenUtils.getScreenHeight();
        requestGoodNightDetail(broadcast_id);
        requestCommentData();

    }


    /**
     * 设置一些监听事件
     */
    private void setListener() {
        //判断导航栏是否显示
        NavigationBarUtils.isNavigationBarExist(GoodNightRadioActivity.this, (boolean isNavBarExist, int navigationBarHeight) -> {
            // The navigation bar height feeds the scroll view's bottom margin, the floating bar's
            // resting margin, the keyboard offset and the dialog arguments; it stays 0 until this
            // callback runs.
            if (isNavBarExist) {
                mNavigationHeight = navigationBarHeight;
            } else {
                mNavigationHeight = 0;
            }
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mObservableScrollView.getLayoutParams();
            //设置滑动布局距离底部的高度
            params2.bottomMargin = mNavigationHeight;
            mObservableScrollView.setLayoutParams(params2);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mFloatCommentRelativeLayout.getLayoutParams();
            // This is the same margin that setFloatRate gives at rate 0, which is the fully shown
            // position.
            params1.bottomMargin = mNavigationHeight + ConverUtils.dp2px(12);
            mFloatCommentRelativeLayout.setLayoutParams(params1);
        });
        //监听键盘高度的变化
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Keyboard tracking for the comment dialog. Each layout pass compares the visible window
        // height with the first one seen, and notices when the keyboard opens or closes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int currentWindowHeight = r.height();
                // The first pass records the baseline height. The first later pass with a
                // different height fixes softKeyboardHeight once; it is never measured again.
                if (mWindowHeight == 0) {
                    mWindowHeight = currentWindowHeight;
                } else {
                    //如果softKeyboardHeight = 0则计算高度
                    if (softKeyboardHeight == 0 && mWindowHeight != currentWindowHeight) {
                        softKeyboardHeight = mWindowHeight - currentWindowHeight;
                        System.out.println("SoftKeyboard height = " + softKeyboardHeight);
                    }
                }

                // isOpen makes each change reach the dialog only once. Repeated layout passes with
                // the keyboard in the same state return early.
                if (isKeyBoardShown(rootView)) {
                    if (isOpen) return;
                    isOpen = true;
                    mCommentsDialogFragment.setCommentBottom(softKeyboardHeight + mNavigationHeight);
                } else {
                    if (isOpen == false) return;
                    isOpen = false;
                    mCommentsDialogFragment.setCommentBottom(mNavigationHeight);
                }
            }
        });
        // Closing the dialog while the keyboard is still counted as open toggles the soft input,
        // which hides the keyboard left from the dialog's input.
        mCommentsDialogFragment.setOnDismissListener(dialog -> {
            if (isOpen) {
                InputMethodManager inputMethodManager = ((InputMethodManager) (getSystemService(INPUT_METHOD_SERVICE)));
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });
        mCommentsDialogFragment.setOnCommentListener((int num) -> {

            // Counts up to 999 are shown as numbers. From 1000 on, the over-999 string resource is
            // shown instead, for example 999 shows "999" and 1000 shows the resource text.
            if (num < 1000) {
                mCommentNumTextView.setText(String.valueOf(num));
                mFloatCommentNumTextView.setText(String.valueOf(num));
            } else {
                mCommentNumTextView.setText(getString(R.string.co_broadcast_over_999));
                mFloatCommentNumTextView.setText(getString(R.string.co_broadcast_over_999));
            }
        });
        // State 1 hides the title-bar like icon; any other state shows it.
        mLikeStateView.setOnStateListener((int state) -> {
            mChangeLikeStateView.setVisibility(state == 1 ? View.INVISIBLE : View.VISIBLE);
        });
        //分享
        mShareIconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdded() keeps a quick second tap from showing the same fragment twice. Sharing
                // also waits until the detail has loaded, since its share info fills the
                // arguments.
                if (!mShareDialog.isAdded()) {
                    if (mGoodNightDetail == null) return;
                    mBundle.putString("GOOD_NIGHT_TITLE", mGoodNightDetail.getBroadcast_share_info().getTitle());
                    mBundle.putString("GOOD_NIGHT_DESC", mGoodNightDetail.getBroadcast_share_info().getDesc());
                    mBundle.putString("GOOD_NIGHT_IMGURL", mGoodNightDetail.getBroadcast_share_info().getImgUrl());
                    mBundle.putString("GOOD_NIGHT_LINK", mGoodNightDetail.getBroadcast_share_info().getLink());
                    mBundle.putLong("GOOD_NIGHT_ID", broadcast_id);
                    mBundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                    mShareDialog.setArguments(mBundle);
                    mShareDialog.show(getSupportFragmentManager(), "share");
                }
            }
        });
        //播放
        mPlayControlRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayGoodNightRadioAdapter != null) {
                    // mPlayGoodNightRadioAdapter is non-null only after a successful detail load,
                    // so mGoodNightDetail is set here too. Clicks while downloading without
                    // playback are dropped.
                    if (currentPlayStatus == PLAY_STATUS_DOWNING) {
                        return;
                    } else {
                        PlayAudioHelper.play(mGoodNightDetail.getBroadcast_id(), mPlayGoodNightRadioAdapter);
                    }
                }
            }
        });
        //刷新
        mRefreshRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload runs only the detail request; the comment count is not fetched again.
                requestGoodNightDetail(broadcast_id);
            }
        });
        //去投票
        mVoteLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web view route with the fixed vote page address as its URL extra; both
                // vote entries do the same.
                ARouter.getInstance()
                        .build(WEBVIEW)
                        .withString(WEB_VIEW_URL, VOTE_URL)
                        .navigation();
            }
        });
        mFloatVoteLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build(WEBVIEW)
                        .withString(WEB_VIEW_URL, VOTE_URL)
                        .navigation();
            }
        });
        //关闭
        mModeBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCommentNumLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both comment entries open the same dialog with the latest navigation bar height
                // added to the shared bundle.
                if (!mCommentsDialogFragment.isAdded()) {
                    mBundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                    mCommentsDialogFragment.setArguments(mBundle);
                    mCommentsDialogFragment.show(getSupportFragmentManager(), COMMENT_TAG);
                }
            }
        });
        mFloatCommentNumLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommentsDialogFragment.isAdded()) {
                    mBundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                    mCommentsDialogFragment.setArguments(mBundle);
                    mCommentsDialogFragment.show(getSupportFragmentManager(), COMMENT_TAG);
                }
            }
        });

        // Scrolling drives the title bar fade and the floating comment bar slide. Downward
        // scrolling hides the floating bar, and upward scrolling brings it back while the
        // in-content bar is still below the screen.
        mObservableScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Opacity grows with scrollY and reaches 1 at ConverUtils.dp2px(77); the white
                // back icon fades the opposite way.
                mTitleBarBgView.setAlpha(scrollY * 1.0f / ConverUtils.dp2px(77));
                offset.setAlpha(scrollY * 1.0f / ConverUtils.dp2px(77));
                mChangeShareIconTextView.setAlpha(scrollY * 1.0f / ConverUtils.dp2px(77));
                mChangeLikeStateView.setAlpha(scrollY * 1.0f / ConverUtils.dp2px(77));
                mModeBackView.setAlpha(scrollY * 1.0f / ConverUtils.dp2px(77));
                mWhiteBackView.setAlpha(1 - scrollY * 1.0f / ConverUtils.dp2px(77));
                // The title name stays at 0 opacity until scrollY passes dp2px(77), then ramps to
                // 1 over another dp2px(36).
                mTitleNameView.setAlpha((scrollY - ConverUtils.dp2px(77)) < 0 ? 0 : (scrollY - ConverUtils.dp2px(77)) * 1.0f / ConverUtils.dp2px(36));
                // A positive difference means the content moved up, and the floating bar slides
                // out. Any other change, including no change, takes the slide-in branch.
                if (scrollY - oldScrollY > 0) {
                    if (mUpObjectAnimator != null) {
                        mUpObjectAnimator.cancel();
                    }
                    // A new slide-out starts only when none is running and the bar is not already
                    // hidden, so each scroll event does not restart it.
                    if (mDownObjectAnimator != null && !mDownObjectAnimator.isRunning() && mFloatCommentRelativeLayout.getVisibility() != View.INVISIBLE) {
                        // Rebuilt to start from the bar's current rate and end fully hidden, so a
                        // slide-down interrupted by a slide-up does not jump.
                        mDownObjectAnimator = ObjectAnimator.ofFloat(GoodNightRadioActivity.this, "downRate", upRate, 1);
                        mDownObjectAnimator.addListener(mDownAnimatorListener);
                        mDownObjectAnimator.setDuration(500);
                        mDownObjectAnimator.start();
                    }
                } else {
                    if (mDownObjectAnimator != null) {
                        mDownObjectAnimator.cancel();
                    }
                    // Slide-in is allowed only while scrollY is at most xy[1] - mScreenHeight.
                    // Past that, the in-content bar is on screen and the floating copy stays
                    // hidden.
                    if (mUpObjectAnimator != null && !mUpObjectAnimator.isRunning() && scrollY <= xy[1] - mScreenHeight) {
                        mUpObjectAnimator = ObjectAnimator.ofFloat(GoodNightRadioActivity.this, "upRate", upRate, 0);
                        mUpObjectAnimator.addListener(mUpAnimatorListener);
                        mUpObjectAnimator.setDuration(500);
                        mUpObjectAnimator.start();
                    }
                }
            }
        });
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_good_night_radio;
    }

    @Override
    protected int darkTheme() {
        return R.style.GoodNightFenroRenThemeDark;
    }

    @Override
    protected int initTheme() {
        return R.style.GoodNightFenroRenThemeLight;
    }

    /**
     * Getter and setter pairs named upRate and downRate are what the ObjectAnimators call by
     * property name. Renaming them or making them non-public stops the slide animation.
     */
    public float getUpRate() {
        return upRate;

    }

    /**
     * After either setter, upRate holds the rate last applied to the bar, so a new animation of
     * either direction can start from it without a jump.
     */
    public void setUpRate(float upRate) {
        this.upRate = upRate;
        this.downRate = 1 - upRate;
        setFloatRate(upRate);
    }

    public float getDownRate() {
        return downRate;
    }

    /**
     * Sets upRate to the same value as downRate, not its complement, so the next slide-in starts
     * from the bar's current offset.
     */
    public void setDownRate(float downRate) {
        this.downRate = downRate;
        this.upRate = downRate;
        setFloatRate(downRate);
    }

    /**
     * Rate 0 gives the resting margin, dp2px(12) plus the navigation height. Rate 1 subtracts
     * dp2px(72) plus the navigation height, which moves the bar below the bottom edge.
     */
    private void setFloatRate(float upRate) {
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mFloatCommentRelativeLayout.getLayoutParams();
        // Example with no navigation bar, taking dp2px(12) as 36 and dp2px(72) as 216: rate 0.5
        // gives 36 - 108 = -72 as the bottom margin.
        params1.bottomMargin = (int) (ConverUtils.dp2px(12) + mNavigationHeight - upRate * (ConverUtils.dp2px(72) + mNavigationHeight));
        mFloatCommentRelativeLayout.setLayoutParams(params1);
    }

    /**
     * 请求数据
     */
    private void requestGoodNightDetail(long broadcast_id) {
        // The activity is passed to call(), unlike the comment request, so the request is tied to
        // this screen.
        CoHttp.api(GoodNightApi.class)
                .getGoodNightDetail(broadcast_id)
                .call(this, new CoCallBack<GoodNightDetail>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(GoodNightDetail data) {
                        mGoodNightDetail = data;
                        // The like view is rebuilt from the loaded detail each time the detail
                        // loads, including after login.
                        mLikeStateView.initState(mGoodNightDetail.getFunc_type(),
                                data.getFunc_id(),
                                data.getBroadcast_title(),
                                "晚安电台",
                                0,
                                null,
                                null,
                                data.getCover_bigcard());
                        mLoadErrorLinearLayout.setVisibility(View.GONE);
                        mContentLinearLayout.setVisibility(View.VISIBLE);
                        mGoodNightDetailTextView.setText(data.getBroadcast_content_text());
                        mTextView.setText(getString(R.string.co_broadcast_author, data.getBroadcast_author()));
                        mVoiceTextView.setText(getString(R.string.co_broadcast_speaker, data.getBroadcast_speaker()));
                        mBackgroundTextView.setText(getString(R.string.co_broadcast_audio_source, data.getBroadcast_audio_source()));
                        mVOLTextView.setText(getString(R.string.co_broadcast_vol, data.getBroadcast_period()));
                        mBigTitleNameView.setText(data.getBroadcast_title());
                        mTitleNameView.setText(data.getBroadcast_title());
                        mOnLineNumTextView.setText(getString(R.string.co_broadcast_online_listen, ListAdapterUtils.warpCount(data.getOnline_listen())));
                        // The duration arrives in seconds and is turned into milliseconds as a
                        // long. For example, 300 becomes 300000 before formatting, and the long
                        // literal keeps large values from overflowing int.
                        mEndTimeView.setText(TimeUtils.getTimeString(data.getBroadcast_audio_duration() * 1000L));
                        period = data.getBroadcast_audio_duration() * 1000L;
                        mSummaryTextView.setText(data.getBroadcast_summary());
                        // Creating the adapter here is what allows the play button's click
                        // through.
                        mPlayGoodNightRadioAdapter = new PlayGoodNightRadioAdapter(data);
                        ImgUtils.load(GoodNightRadioActivity.this , topImageView,data.getBg_detail());
                        // The theme is captured before the icon loads finish, because
                        // setImageColor reads it when each image arrives.
                        isDark = DarkThemeUtils.isDark();
                        // Each icon URL gets a custom load target. finalI ties the drawable and
                        // the matching entry of the icon data to the same slot.
                        for (int i = 0; i < data.getIcons().size(); i++) {
                            mIconImageViews.get(i).setVisibility(View.VISIBLE);
                            int finalI = i;
                            ImgUtils.load(GoodNightRadioActivity.this, new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    mIconImageViews.get(finalI).setImageDrawable(resource);
                                    setImageColor(mIconImageViews.get(finalI), data.getBroadcast_icons_data().get(finalI).getNeedcoin() > 0);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            }, data.getIcons().get(i));


                        }
                        // The delay gives the new content time to lay out before the comment bar's
                        // screen position is read.
                        mHandler.sendEmptyMessageDelayed(SET_COMMENT_LAYOUT, 100);
                        // setPlayStatus can match the current item only once mGoodNightDetail is
                        // set, so the play state is asked for again after loading.
                        XinChaoMusicHelper.forceRequestPlayStateCallback();
                    }

                    @Override
                    public void onCache(GoodNightDetail data) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // Failure shows the error layout, whose refresh button calls
                    // requestGoodNightDetail again.
                    @Override
                    public void onError(CoApiError e) {
                        mContentLinearLayout.setVisibility(View.GONE);
                        mFloatCommentRelativeLayout.setVisibility(View.GONE);
                        mLoadErrorLinearLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Cancels the animators and clears every pending handler message, so a delayed layout check or
     * a queued callback message does not touch this activity's views after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownObjectAnimator != null) {
            mDownObjectAnimator.cancel();
        }
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        if (animator != null) {
            animator.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Icons with needcoin above 0 get the VIP tint and opacity 0.7 in dark theme or 1 in light
     * theme. Other icons get BL1 with 0.6 in dark or 0.7 in light.
     */
    private void setImageColor(ImageView iv, boolean isVip) {

        iv.setColorFilter(getResources().getColor(isVip ? R.color.co_vip_color : R.color.BL1));
        float alpha = 0f;
        if (isVip) {
            alpha = isDark ? 0.7f : 1f;
        } else {
            alpha = isDark ? 0.6f : 0.7f;
        }
        iv.setAlpha(alpha);
    }

    /**
     * Callbacks are bound here and unbound in onPause, so the music service reports state and
     * progress only while this screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (animator != null) {
            animator.resume();
        }
        XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback, className);
        XinChaoMusicHelper.bindPlayProgressCallback(mIMusicProgressCallback, className);
        // Requested right after binding so the button shows the current state without waiting for
        // the next change.
        XinChaoMusicHelper.forceRequestPlayStateCallback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (animator != null) {
            animator.pause();
        }
        XinChaoMusicHelper.unbindPlayProgressCallback(mIMusicProgressCallback, className);
        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, className);
    }

    /**
     * Any state, whatever item it belongs to, updates the shared player view, and a null state
     * clears it. The play button is changed only for this broadcast's id.
     */
    private void setPlayStatus(PlayStateCurrent playStateCurrent) {
        if (playStateCurrent != null) {
            if (mGoodNightDetail != null) {
                // When another item is current, the button goes back to the play icon without
                // rotation, and isPlayThis stops progress updates.
                isPlayThis = playStateCurrent != null && mGoodNightDetail.getBroadcast_id() == playStateCurrent.getId1();
                if (!isPlayThis) {
                    mPlayControlRoundCornerRelativeLayout.setAlpha(1f);
                    mPlayMusicStatusImageView.setImageResource(R.mipmap.ic_music_play);
                    if (animator != null && animator.isRunning()) {
                        animator.cancel();
                    }
                    mPlayMusicStatusImageView.setRotation(0f);
                }
            }
            mPlayerStateView.onMusicChange(playStateCurrent.getFuncType(),
                    playStateCurrent.isPlay1(),
                    playStateCurrent.isPlay2(),
                    playStateCurrent.isPlay3(),
                    playStateCurrent.brainColor1,
                    playStateCurrent.brainColor2,
                    playStateCurrent.brainColor3,
                    playStateCurrent.getVolume1(),
                    playStateCurrent.getVolume2(),
                    playStateCurrent.getVolume3(),
                    playStateCurrent.brainIcon1,
                    playStateCurrent.brainIcon2,
                    playStateCurrent.brainIcon3,
                    playStateCurrent.getAlbumPic(),
                    playStateCurrent.getPic()
            );

        } else {

            mPlayerStateView.noneState();
        }
        // An id of 0, or a detail not yet loaded, leaves the play button as it is.
        if (playStateCurrent == null || playStateCurrent.getId1() == 0) {
            return;
        }
        if (mGoodNightDetail == null || mGoodNightDetail.getBroadcast_id() != playStateCurrent.getId1()) {
            return;
        }
        // Playing wins over downloading. Only a download without playback gives
        // PLAY_STATUS_DOWNING, and a stop without download gives PLAY_STATUS_PAUSE.
        if (playStateCurrent.isDownloading()) {
            currentPlayStatus = playStateCurrent.isPlay1() ? PLAY_STATUS_PLAYING : PLAY_STATUS_DOWNING;
        } else {
            currentPlayStatus = playStateCurrent.isPlay1() ? PLAY_STATUS_PLAYING : PLAY_STATUS_PAUSE;
        }
        switch (currentPlayStatus) {
            case PLAY_STATUS_PAUSE: {
                mPlayControlRoundCornerRelativeLayout.setAlpha(1f);
                mPlayMusicStatusImageView.setImageResource(R.mipmap.ic_music_play);
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                mPlayMusicStatusImageView.setRotation(0f);
                break;
            }
            // A spinner that is already running is left alone, so repeated downloading states do
            // not restart it from 0.
            case PLAY_STATUS_DOWNING: {
                if (animator != null && animator.isRunning()) {
                    return;
                }
                mPlayControlRoundCornerRelativeLayout.setAlpha(0.4f);
                mPlayMusicStatusImageView.setImageResource(R.mipmap.ic_music_loading);
                // 21600 degrees over 60 seconds is 60 turns, one full turn per second, repeated
                // without end on a linear interpolator.
                animator = ObjectAnimator.ofFloat(mPlayMusicStatusImageView, "rotation", 0, 21600);
                animator.setDuration(60 * 1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.RESTART);
                animator.start();
                break;
            }
            case PLAY_STATUS_PLAYING: {
                mPlayControlRoundCornerRelativeLayout.setAlpha(1f);
                mPlayMusicStatusImageView.setImageResource(R.mipmap.ic_music_stop);
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                mPlayMusicStatusImageView.setRotation(0f);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Every result is forwarded to the share SDK as well, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login reloads the detail, so the like view is initialised again.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            requestGoodNightDetail(broadcast_id);
        }
        UMShareAPI.get(GoodNightRadioActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    //获取状态栏高度
    private static int getStatusBarHeight(Context context) {
        // Looks up the platform's status bar dimension resource by name and returns its pixel
        // size.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int height = context.getResources().getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * The keyboard counts as shown when the visible frame ends more than 100 dp above the root
     * view's bottom, for example more than 300 px at density 3.
     */
    private boolean isKeyBoardShown(View rootView) {
        final int SOFT_KEY_BOARD_MIN_HEIGHT = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > SOFT_KEY_BOARD_MIN_HEIGHT * dm.density;
    }

    private void requestCommentData() {
        // Asks for page 0 with a page size of "20". Only the recent count from the reply is used.
        CoHttp.api(GoodNightApi.class)
                .getGoodNightComments(broadcast_id, 0, 20 + "")
                .call(new CoCallBack<RadioCommentFullList>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(RadioCommentFullList data) {

                        int commentCount = data.getRecent_count();
                        // A count of 0 or less hides both count badges. With INVISIBLE, the layout
                        // keeps their space.
                        if (commentCount > 0) {
                            mCommentNumRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
                            mFloatCommentNumRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
                            if (commentCount < 1000) {
                                mCommentNumTextView.setText(String.valueOf(commentCount));
                                mFloatCommentNumTextView.setText(String.valueOf(commentCount));
                            } else {
                                mCommentNumTextView.setText(getString(R.string.co_broadcast_over_999));
                                mFloatCommentNumTextView.setText(getString(R.string.co_broadcast_over_999));
                            }
                        } else {
                            mCommentNumRoundCornerRelativeLayout.setVisibility(View.INVISIBLE);
                            mFloatCommentNumRoundCornerRelativeLayout.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onCache(RadioCommentFullList data) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(CoApiError e) {

                    }
                });
    }

    /**
     * True while the keyboard is counted as shown; set by the layout listener and read by the
     * dialog dismiss listener.
     */
    private boolean isOpen = false;
    /**
     * Measured once as the baseline height minus the first different visible height. It stays 0
     * until the window height changes.
     */
    private int softKeyboardHeight = 0;
    /**
     * Navigation bar height in pixels, or 0 when there is no navigation bar.
     */
    private int mNavigationHeight = 0;
    /**
     * Visible window height from the first layout pass, used as the baseline with no keyboard.
     */
    private int mWindowHeight = 0;

}
