/*
 * Shows one idol's sleep-audio detail page and drives everything on it: star data, a fan ticker,
 * star lighting, comments, image sharing and the play button. The idol id comes from the launching
 * intent. requestIdolDetail fills the views and stores mCoaxStarInfo, then starts requestIdolFans,
 * which keeps reloading itself through mHandler every 3 s while pages come back non-empty.
 * Playback state and progress arrive through binder callbacks that are posted to mHandler and
 * applied on the main thread. Those callbacks are bound in onResume and unbound in onPause, and
 * onDestroy drops every pending handler message. Star-lighting counters are shared between the
 * fans response, the lighten response and setStarNumTip.
 */
package com.fenroren.idolsleep.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.CoaxStarInfo;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.LikeStateView;
import com.fenroren.commonlib.view.PlayerStateView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.idolsleep.R;
import com.fenroren.idolsleep.adapter.PlayIdolAdapter;
import com.fenroren.idolsleep.adapter.TagsAdapter;
import com.fenroren.idolsleep.api.IdolApi;
import com.fenroren.idolsleep.bean.CoaxFansModel;
import com.fenroren.idolsleep.bean.TaskPointGet;
import com.fenroren.idolsleep.dialog.CommentIdolDialog;
import com.fenroren.idolsleep.dialog.IdolIntroDialog;
import com.fenroren.idolsleep.dialog.NewUserCoaxInfoDialog;
import com.fenroren.idolsleep.dialog.ShareDialog;
import com.fenroren.idolsleep.dialog.ShowAddStarDialog;
import com.fenroren.idolsleep.dialog.StarLightRulesDialog;
import com.fenroren.idolsleep.ottotbus.OttoBus;
import com.fenroren.idolsleep.view.FansShowView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicProgressCallback;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * Implements UMShareListener so that share() can pass the activity itself as the share callback;
 * all four callback methods below are empty.
 */
public class IdolSleepActivity extends BaseActivity implements UMShareListener {

    private ImageView mAvatarImageView;
    private IconTextView mBackIconTextView;
    private RelativeLayout mBottomPlayRelativeLayout;
    /**
     * Null until requestIdolDetail succeeds. The share and play click handlers return early while
     * it is still null, and setPlayStatus treats null as "not this idol".
     */
    private CoaxStarInfo mCoaxStarInfo;
    private RoundCornerRelativeLayout mCommentRoundCornerRelativeLayout;
    private TextView mCommentTextView;
    private RoundCornerRelativeLayout mErrorRoundCornerRelativeLayout;
    private RelativeLayout mFansRelativeLayout;
    private FansShowView mFansShowView;
    private ImageView mHaloImageView;
    private RelativeLayout mLightenStarRelativeLayout;
    private TextView mLightenStarTextView;
    private LikeStateView mLikeStateView;
    private RoundCornerRelativeLayout mLoadRoundCornerRelativeLayout;
    private TextView mNameTextView;
    private TextView mOnLineTextView;
    /**
     * Built on detail success from the loaded star info and passed to PlayAudioHelper.play; the
     * play button does nothing while it is null.
     */
    private PlayIdolAdapter mPlayIdolAdapter;
    private ImageView mPlayStatusImageView;
    private RoundCornerRelativeLayout mPlayStatusRoundCornerRelativeLayout;
    private TextView mPlayStatusTextView;
    private PlayerStateView mPlayerStateView;
    private ImageView mQcodeImageView;
    private RelativeLayout mRootRelativeLayout;
    private ImageView mShareAvatarImageView;
    private ImageView mShareBgImageView;
    private LinearLayout mShareContentLinearLayout;
    private IconTextView mShareIconTextVieww;
    private TextView mShareIdolTextView;
    private RelativeLayout mShareRelativeLayout;
    private RoundCornerRelativeLayout mShareRoundCornerRelativeLayout;
    private TextView mStarNumTipTextView;
    private RecyclerView mTagsRecyclerView;
    private TextView mTimeTextView;
    private RelativeLayout mTitleRelativeLayout;
    private ImageView mTopBgImageView;
    private ImageView mUserAvatarImageView;
    private TextView mUserNameTextView;
    private TextView mWeekStarTextView;
    /**
     * Spinner for the play icon, created lazily in the loading branch of setPlayStatus; it stays
     * null until loading has first been shown, hence the null checks in the lifecycle methods.
     */
    private ObjectAnimator animator;
    /**
     * Drawing-cache bitmap of the share card, captured in share() and recycled right after it is
     * written to disk.
     */
    private Bitmap bm;

    private TagsAdapter mTagsAdapter;
    /**
     * Collects the text of every online tag from the detail response and is handed to mTagsAdapter
     * as its data.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * One shared argument bundle: requestIdolDetail writes the intro keys and the fan click
     * handler writes the FAN_* and STAR_* keys. The same instance is given to both the intro
     * dialog and the fan dialog, so each dialog receives the other's keys too.
     */
    private Bundle mBundle = new Bundle();
    /**
     * The dialogs are created once and reused; every show site checks isAdded first so a fast
     * double tap cannot add the same fragment twice.
     */
    private IdolIntroDialog mIdolIntroDialog = new IdolIntroDialog();
    private StarLightRulesDialog mStarLightRulesDialog = new StarLightRulesDialog();
    private ShowAddStarDialog mShowAddStarDialog = new ShowAddStarDialog();
    private CommentIdolDialog mCommentIdolDialog = new CommentIdolDialog();

    //分享面板弹出与收起的缩放动画
    private ScaleAnimation mScaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    private ScaleAnimation mOutScaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

    /*接口参数*/
    private long star_id = -1;//明星ID

    /**
     * Set in onStart and cleared in onComplete of the lighten request, so taps made while one
     * request is in flight are ignored.
     */
    private boolean isLoading = false;//是否正在请求
    private boolean isVipUser = false;//是否是Vip用户
    /**
     * Cleared by setStarNumTip once the day's count is used up, and set again when the VIP page
     * returns RESULT_OK.
     */
    private boolean canLightenStar = true;
    /**
     * Taken from the first fans response (forced to 3 for logged-out users) and later from each
     * lighten response; the remaining count shown is lightenTotalCount - lightenHaveCount.
     */
    private int lightenTotalCount = 0;//明星的可点亮总数
    private int lightenHaveCount = 0;
    /**
     * Sent as the page argument of getIdolFans and incremented after every non-empty page, so each
     * poll asks for the next page.
     */
    private int index = 0;//粉丝数据分页索引
    /**
     * 1 selects the male pronoun and the blue title colour, 2 the female pronoun; any other value
     * gives the generic word and, for the colour, red.
     */
    private int sex = 0;//当前明星性别
    /**
     * The first two codes are Message.what values for mHandler, the REQUEST_* codes that follow
     * are start-for-result request codes checked in onActivityResult, and REQUEST_FANS is a
     * handler code for the fan polling loop.
     */
    public final static int SET_PLAY_STATUS = 10003;
    public final static int SET_PLAY_PROGRESS = 10004;
    private final static int PLAY_STATUS_PAUSE = 1001;//暂停
    private final static int PLAY_STATUS_PLAYING = 1002;//播放中
    private final static int PLAY_STATUS_DOWNING = 1003;//加载中
    private final static int REQUEST_FANS = 1005;//请求粉丝数据
    public final static int REQUEST_LOGIN = 10101;//请求登录
    public final static int REQUEST_ONLY_LOGIN = 10000;//请求登录
    public final static int REQUEST_VIP = 10002;//请求开通会员
    /**
     * Starts as paused; setPlayStatus rewrites it, and the play click handler refuses to act while
     * it equals PLAY_STATUS_DOWNING.
     */
    private int currentPlayStatus = PLAY_STATUS_PAUSE;
    /**
     * Runs the halo fade, halo rotation and floating button together; started only after the
     * detail loads.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    private final static String IDOL_TAG = "idol";
    private final static String STARLIGHT_TAG = "star_light";
    private final static String SHOW_ADD_TAG = "show_add";

    private ShareDialog mShareDialog = new ShareDialog();
    /**
     * Task id posted to postTask after each successful star lighting; on failure it becomes the
     * suffix of the pending-upload key.
     */
    public final static int COMPLETE_TYPE_COAX_LIGHT = 4;
    /**
     * Path of the last share image written by share().
     */
    private String savePath;
    private NewUserCoaxInfoDialog mNewUserCoaxInfoDialog = new NewUserCoaxInfoDialog();
    private ObjectAnimator alphaObjectAnimator;
    private ObjectAnimator rotationObjectAnimator;
    private ObjectAnimator mTranslateObjectAnimator;

    //播放状态回调
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent current) throws RemoteException {
            // obtainMessage takes a pooled Message already targeted at mHandler instead of
            // allocating a new one.
            Message msg = mHandler.obtainMessage();
            msg.obj = current;
            msg.what = SET_PLAY_STATUS;
            mHandler.sendMessage(msg);
        }
    };

    //播放进度回调
    private IMusicProgressCallback mIMusicProgressCallback = new IMusicProgressCallback.Stub() {
        @Override
        public void callback(MusicPlayProgress progress) throws RemoteException {
            Message msg = mHandler.obtainMessage();
            msg.obj = progress;
            msg.what = SET_PLAY_PROGRESS;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Bound to the main looper so every UI update from the callbacks and the delayed fan polls
     * runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delayed REQUEST_FANS messages or late playback callbacks can still arrive while the
            // activity is finishing; they are dropped instead of touching views.
            if (isFinishing()) return;
            switch (msg.what) {
                case REQUEST_FANS:
                    // Each fan page that succeeds with entries queues another REQUEST_FANS 3 s
                    // later, which lands here and fetches the next page.
                    requestIdolFans();
                    break;
                case SET_PLAY_STATUS:
                    PlayStateCurrent current = (PlayStateCurrent) msg.obj;
                    // setPlayStatus runs first so the button text and spinner follow the same
                    // state the player bar is about to show.
                    setPlayStatus(current);
                    if (current != null) {
                        mPlayerStateView.onMusicChange(current.getFuncType(), current.isPlay1(),
                                current.isPlay2(), current.isPlay3(), current.brainColor1, current.brainColor2, current.brainColor3,
                                current.getVolume1(), current.getVolume2(), current.getVolume3(), current.brainIcon1, current.brainIcon2,
                                current.brainIcon3, current.getAlbumPic(), current.getPic());
                    } else {
                        // A null state means the service reports no current playback, so the
                        // player bar is reset to its empty look.
                        mPlayerStateView.noneState();
                    }
                    break;
                case SET_PLAY_PROGRESS:
                    MusicPlayProgress progress = (MusicPlayProgress) msg.obj;
                    // Forwards the service's duration and current position straight to the player
                    // bar's progress display.
                    mPlayerStateView.onProgressChange(progress.getDuration(), progress.getProgress());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Guards the layout listener so the comment margin is set once per keyboard open or close, not
     * on every layout pass.
     */
    private boolean isOpen = false;//软键盘是否弹起
    /**
     * Keyboard height in pixels, measured once from the first change in visible window height and
     * kept afterwards.
     */
    private int softKeyboardHeight = 0;
    /**
     * Navigation bar height found by setListener, or 0 when there is none; added to the comment
     * and share dialog bottom offsets.
     */
    private int mNavigationHeight = 0;
    /**
     * Assigned in initView to the "saveUserinfo" preferences and used by postTask to record earned
     * or unsent task points.
     */
    public SharedPreferences sp = null;
    /**
     * Visible window height from the first global layout, taken as the baseline before any
     * keyboard appears.
     */
    private int mWindowHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar before initView, which later makes it translucent over the title
        // view.
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);

        initView();
        setListener();
        OttoBus.getInstance().register(this);

    }


    /**
     * Binds the views and builds the animations first, then loads the user's own avatar and name,
     * reads VIP status and starts the detail request. Nothing star-specific is shown until that
     * request succeeds.
     */
    private void initView() {
        star_id = getIntent().getLongExtra("coax_id", -1);

        //类名追加明星id，同一个类不同明星分开处理
        className = className + "_" + star_id;

        mTagsRecyclerView = findViewById(R.id.rv_tags);
        mTopBgImageView = findViewById(R.id.iv_top_bg);
        mAvatarImageView = findViewById(R.id.iv_idol_avatar);
        mNameTextView = findViewById(R.id.tv_idol_title);
        mOnLineTextView = findViewById(R.id.tv_online);
        mCommentTextView = findViewById(R.id.tv_comment_num);
        mWeekStarTextView = findViewById(R.id.tv_week_star);
        mStarNumTipTextView = findViewById(R.id.tv_star_num_tip);
        mTimeTextView = findViewById(R.id.tv_time);
        mRootRelativeLayout = findViewById(R.id.root);
        mShareRelativeLayout = findViewById(R.id.rl_share);
        mLightenStarRelativeLayout = findViewById(R.id.rl_lighten_star);
        mFansRelativeLayout = findViewById(R.id.rl_fans);
        mBottomPlayRelativeLayout = findViewById(R.id.rl_bottom_btn);
        mShareBgImageView = findViewById(R.id.iv_bg);
        mFansShowView = findViewById(R.id.fsv);
        mBackIconTextView = findViewById(R.id.itv_back);
        mPlayerStateView = findViewById(R.id.bar_opr_music);
        mLikeStateView = findViewById(R.id.lsv);
        mTitleRelativeLayout = findViewById(R.id.titleview);
        mShareContentLinearLayout = findViewById(R.id.ll_share_content);
        mCommentRoundCornerRelativeLayout = findViewById(R.id.rcrl_comment_num);
        mShareRoundCornerRelativeLayout = findViewById(R.id.rcrl);
        mPlayStatusRoundCornerRelativeLayout = findViewById(R.id.rcrl_play_btn);
        mErrorRoundCornerRelativeLayout = findViewById(R.id.rcrl_error);
        mLoadRoundCornerRelativeLayout = findViewById(R.id.rcrl_refresh);
        mShareAvatarImageView = findViewById(R.id.img_coax_start_avatar);
        mUserAvatarImageView = findViewById(R.id.iv_user_avatar);
        mUserNameTextView = findViewById(R.id.tv_user_name);
        mShareIdolTextView = findViewById(R.id.tv_share_idol);
        mLightenStarTextView = findViewById(R.id.tv_lighten_star);
        mQcodeImageView = findViewById(R.id.iv_qcode);
        mHaloImageView = findViewById(R.id.iv_halo);
        mPlayStatusImageView = findViewById(R.id.iv_play_status);
        mPlayStatusTextView = findViewById(R.id.tv_play_status);
        mShareIconTextVieww = findViewById(R.id.itv_share);

        //裁剪圆角，用于合成分享图片
        mShareRoundCornerRelativeLayout.setClip(true);

        //添加标签
        mTagsAdapter = new TagsAdapter();
        // A horizontal LinearLayoutManager lays the tags out in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagsRecyclerView.setLayoutManager(linearLayoutManager);
        mTagsRecyclerView.setAdapter(mTagsAdapter);

        mScaleAnimation.setDuration(500);
        // OvershootInterpolator lets the share panel grow slightly past full size before settling,
        // giving a pop-in effect.
        mScaleAnimation.setInterpolator(new OvershootInterpolator());

        // Has no interpolator of its own, so the shrink uses the default easing over the same 500
        // ms.
        mOutScaleAnimation.setDuration(500);
        //动画结束后隐藏分享层
        mOutScaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only after the shrink ends lets the animation play in full; hiding on
                // click would cut it off at once.
                mShareRelativeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mFansShowView.setDarkMode(DarkThemeUtils.isDark());
        //光环闪烁并旋转
        alphaObjectAnimator = ObjectAnimator.ofFloat(mHaloImageView, "alpha", new float[]{1.0f, 0.3f, 1.0f});
        alphaObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
        alphaObjectAnimator.setDuration(5000);
        // 360 to 0 degrees turns the halo one full circle counter-clockwise every 5 s, restarting
        // from 360 each cycle.
        rotationObjectAnimator = ObjectAnimator.ofFloat(mHaloImageView, "rotation", new float[]{360f, 0f});
        rotationObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationObjectAnimator.setDuration(5000);
        //做一个上下飘动动画
        mTranslateObjectAnimator = ObjectAnimator.ofFloat(mLightenStarRelativeLayout, "translationY", -ConverUtils.dp2px(10), ConverUtils.dp2px(10));
        mTranslateObjectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mTranslateObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mTranslateObjectAnimator.setDuration(2000);

        // The set is only configured here; requestIdolDetail starts it, and setStarNumTip cancels
        // it for a VIP with no lightings left.
        animatorSet.playTogether(alphaObjectAnimator, rotationObjectAnimator, mTranslateObjectAnimator);

        //自己的头像裁成圆形
        Glide.with(this)
                .load(TextUtils.isEmpty(UserInfoRepository.instance().avatar()) ? R.mipmap.ic_default_avatar_sex_unknow : UserInfoRepository.instance().avatar())
                .transform(new CircleCrop())
                .into(mUserAvatarImageView);

        mUserNameTextView.setText(UserInfoRepository.instance().name());

        //检测当前用户类型
        checkVip();

        //请求明星数据
        requestIdolDetail();

        //任务积分相关的本地存储
        sp = getApplication().getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE);

        //初始化沉浸式状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, mTitleRelativeLayout);

    }

    /**
     * Wires the navigation-bar margins, keyboard tracking for the comment dialog, and the click
     * handlers for every button on the page and on the share layer.
     */
    private void setListener() {

        //拦截分享内容区域的点击
        findViewById(R.id.ll_share_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        NavigationBarUtils.isNavigationBarExist(IdolSleepActivity.this, new NavigationBarUtils.OnNavigationListener() {
            @Override
            public void onNavigationState(boolean isExist, int navigationBarHeight) {
                // With a navigation bar the play bar sits exactly on top of it and the fan area
                // another 90 dp higher; for a 48 px bar the margins become 48 px and 48 px +
                // dp2px(90).
                if (isExist) {
                    mNavigationHeight = navigationBarHeight;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomPlayRelativeLayout.getLayoutParams();
                    layoutParams.bottomMargin = navigationBarHeight;
                    mBottomPlayRelativeLayout.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mFansRelativeLayout.getLayoutParams();
                    layoutParams2.bottomMargin = navigationBarHeight + ConverUtils.dp2px(90);
                    mFansRelativeLayout.setLayoutParams(layoutParams2);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomPlayRelativeLayout.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    mBottomPlayRelativeLayout.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mFansRelativeLayout.getLayoutParams();
                    layoutParams2.bottomMargin = ConverUtils.dp2px(90);
                    mFansRelativeLayout.setLayoutParams(layoutParams2);
                }
            }
        });


        //评论软键盘弹起时  的布局监听
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();

                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                int currentWindowHeight = rect.height();

                //给mWindowHeight全局变量赋值，故意放在键盘判断的上面
                if (mWindowHeight == 0) {
                    //赋值一次全局变量，保存当前窗口可见高度
                    mWindowHeight = currentWindowHeight;
                } else {
                    if (softKeyboardHeight == 0) {
                        if (mWindowHeight != currentWindowHeight) {
                            //得到键盘的高度
                            softKeyboardHeight = mWindowHeight - currentWindowHeight;
                        }
                    }
                }

                // isKeyBoardShown uses its own 100 dp test; isOpen turns repeated layout passes
                // into a single open or close event.
                if (isKeyBoardShown(rootView)) {
                    if (isOpen) return;
                    isOpen = true;
                    //给评论layout的bottommargin赋值
                    mCommentIdolDialog.setCommentBottom(softKeyboardHeight + mNavigationHeight);

                } else {
                    //键盘收起
                    if (!isOpen) return;
                    isOpen = false;
                    //触发键盘关闭的几个事件就不重复赋值执行了，这里用一个标识位
                    mCommentIdolDialog.setCommentBottom(mNavigationHeight);
                }
            }
        });
        mCommentIdolDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the comment dialog while the keyboard is still up asks the input method
                // to hide; HIDE_IMPLICIT_ONLY only hides a keyboard that was not explicitly forced
                // open.
                if (isOpen) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                }
            }
        });


        // Retry button on the error layer; it simply reruns the detail request, whose success
        // hides the layer again.
        mLoadRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestIdolDetail();
            }
        });

        mFansShowView.setOnFanItemListener(new FansShowView.OnFanItemListener() {
            @Override
            public void getFanItem(int id, String name, String avatar) {

                // A tap while the fan dialog is already showing is ignored rather than re-adding
                // the fragment.
                if (mNewUserCoaxInfoDialog.isAdded()) {
                    return;
                }

                // The fan's data plus the star name and share background are written into the
                // shared mBundle before it is passed as the dialog's arguments.
                mBundle.putString("FAN_AVATAR", avatar);
                mBundle.putString("FAN_ID", String.valueOf(id));
                mBundle.putString("FAN_NAME", name);
                mBundle.putString("STAR_NAME", mCoaxStarInfo.getStar_info().getStar_name());
                mBundle.putString("STAR_SHARE_BG", mCoaxStarInfo.getStar_info().getStar_share_bg());
                mNewUserCoaxInfoDialog.setArguments(mBundle);
                mNewUserCoaxInfoDialog.show(getSupportFragmentManager(), "fan");

            }
        });

        //评论用户数量刷新
        mCommentIdolDialog.setOnCommentListener(new CommentIdolDialog.OnCommentListener() {
            @Override
            public void onCommentNum(int num) {
                // INVISIBLE keeps the badge's space when the count is 0; counts 1 to 999 show as
                // numbers, and 1000 or more show the "over 999" string, e.g. 1000 shows the capped
                // text.
                mCommentRoundCornerRelativeLayout.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
                if (num < 1000) {
                    mCommentTextView.setText(String.valueOf(num));
                } else {
                    mCommentTextView.setText(getString(R.string.co_idol_over_999));
                }
            }
        });

        // Opens the share dialog with the star's subtitle, link, avatar, name, title and the
        // navigation bar height, in a fresh bundle on every tap.
        mShareIconTextVieww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog.isAdded()) return;

                if (mCoaxStarInfo == null) return;

                Bundle bundle = new Bundle();
                bundle.putString("STAR_SUBTITLE", mCoaxStarInfo.getStar_info().getStar_subtitle());
                bundle.putString("STAR_LINK", mCoaxStarInfo.getStar_info().getShare_link2());
                bundle.putString("STAR_AVATAR", mCoaxStarInfo.getStar_info().getStar_avatar());
                bundle.putString("STAR_NAME", mCoaxStarInfo.getStar_info().getStar_name());
                bundle.putString("SHARE_TITLE", mCoaxStarInfo.getStar_info().getShare_title());
                bundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                mShareDialog.setArguments(bundle);
                mShareDialog.show(getSupportFragmentManager(), "share");


            }
        });

        //返回
        mBackIconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //播放
        mPlayStatusRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing can play before the detail has loaded, and a tap while the track is
                // loading is ignored so playback is not requested twice.
                if (mPlayIdolAdapter == null || mCoaxStarInfo == null) return;
                if (currentPlayStatus == PLAY_STATUS_DOWNING) {
                    return;
                }
                // Hands the star id and the adapter built from the star info to the player helper,
                // which starts or toggles playback.
                PlayAudioHelper.play(mCoaxStarInfo.getStar_info().getStar_id(), mPlayIdolAdapter);
            }
        });

        //评论按钮
        findViewById(R.id.rl_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment dialog gets the star id from the intent and the navigation height so
                // its input can sit above the bar.
                if (mCommentIdolDialog.isAdded()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("starID", star_id);
                bundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                mCommentIdolDialog.setArguments(bundle);
                mCommentIdolDialog.show(getSupportFragmentManager(), "comment");

            }
        });

        //点亮星光
        mLightenStarRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When lighting is blocked, only a non-VIP user is sent to the VIP page for a
                // result; a VIP who has used up the day just gets no response.
                if (!canLightenStar) {
                    //不是Vip用户的提示开通Vip
                    if (!isVipUser) {
                        ARouter.getInstance().build("/vip/main").navigation(IdolSleepActivity.this, REQUEST_VIP);
                    }
                    return;
                }

                // Login, remaining-count and in-flight checks happen inside requestLightenStar.
                requestLightenStar();

            }
        });

        findViewById(R.id.ll_idol_intro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the idol intro dialog with the shared mBundle; the avatar handler below
                // opens the same dialog but does not let an outside tap close it.
                if (mIdolIntroDialog.isAdded()) return;
                mIdolIntroDialog.setArguments(mBundle);
                mIdolIntroDialog.setLayoutGravity(13);
                mIdolIntroDialog.show(getSupportFragmentManager(), "idol");
            }
        });


        //分享按钮
        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blurry captures the current root layout, blurs it with radius 40 off the main
                // thread and fades it into the share background over 500 ms, giving the overlay a
                // frosted look.
                Blurry.with(IdolSleepActivity.this).radius(40).async().animate(500).capture(mRootRelativeLayout).into(mShareBgImageView);
                mShareRelativeLayout.setVisibility(View.VISIBLE);
                // The overlay is made visible before the content scales in, otherwise the
                // animation would run on a hidden view.
                mShareContentLinearLayout.startAnimation(mScaleAnimation);
            }
        });

        //关闭按钮
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only starts the shrink; the out-animation's listener hides the share layer when
                // it ends.
                mShareContentLinearLayout.startAnimation(mOutScaleAnimation);
            }
        });

        //显示明星详情
        mAvatarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIdolIntroDialog.isAdded()) return;

                mIdolIntroDialog.setArguments(mBundle);
                mIdolIntroDialog.setLayoutGravity(13);
                mIdolIntroDialog.setCanceledOnTouchOutside(false);
                mIdolIntroDialog.show(getSupportFragmentManager(), "idol");
            }
        });

        //微信
        findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            // Each platform button below passes its SHARE_MEDIA value to share(), which renders
            // the card image and shares it to that platform.
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.WEIXIN);
            }
        });

        //朋友圈
        findViewById(R.id.iv_wx_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        //微博
        findViewById(R.id.iv_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.SINA);
            }
        });

        //QQ
        findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.QQ);
            }
        });

        //QQ空间
        findViewById(R.id.iv_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.QZONE);
            }
        });

        //更多规则等信息
        findViewById(R.id.itv_more_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mStarLightRulesDialog.isAdded()) return;
                // The rules dialog takes no arguments, so it is shown directly when not already
                // added.
                mStarLightRulesDialog.show(getSupportFragmentManager(), "star_light");
            }
        });
    }


    @Override
    protected int initTheme() {
        return R.style.IdolFenroRenThemeLight;
    }


    @Override
    protected int darkTheme() {
        return R.style.IdolFenroRenThemeDark;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_idol;
    }


    /**
     * Public so it can be called again; the retry button uses it. On success it fills every star
     * view, starts the animations, forces a play-state callback and begins fan polling; on error
     * it only shows the retry layer.
     */
    public void requestIdolDetail() {
        CoHttp.api(IdolApi.class)
                .getIdolDetail(star_id)
                .call(this, new CoCallBack<CoaxStarInfo>() {
                    @Override
                    public void onCache(CoaxStarInfo data) {

                    }

                    @Override
                    public void onSuccess(CoaxStarInfo coaxStarInfo) {

                        // Stored before anything else because the play, share and fan handlers and
                        // setPlayStatus read it.
                        mCoaxStarInfo = coaxStarInfo;

                        //设置点赞的属性值
                        mLikeStateView.initState(
                                coaxStarInfo.getStar_info().getFunc_type(),
                                coaxStarInfo.getStar_info().getFunc_id(),
                                coaxStarInfo.getStar_info().getShare_title(),
                                "爱豆哄睡",
                                0,
                                null,
                                null, coaxStarInfo.getStar_info().getStar_avatar()
                        );
                        mPlayIdolAdapter = new PlayIdolAdapter(mCoaxStarInfo.getStar_info(), "明星哄睡");

                        //初始化当前模板的性别

                        sex = coaxStarInfo.getStar_info().getStar_sex();
                        //设置顶部的背景图
                        boolean currentThemeDark = DarkThemeUtils.isDark();

                        ImgUtils.loadRound(IdolSleepActivity.this, mShareAvatarImageView, 10, coaxStarInfo.getStar_info().getStar_share_bg(), currentThemeDark);
                        // The detail background is loaded as a Drawable, cast to BitmapDrawable
                        // and blurred with radius 20 into the top image view.
                        ImgUtils.load(IdolSleepActivity.this, new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                Blurry.with(IdolSleepActivity.this).radius(20).async().from(bitmapDrawable.getBitmap()).into(mTopBgImageView);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        }, coaxStarInfo.getStar_info().getBg_detail());

                        //顶部明星头像
                        ImgUtils.loadRound(IdolSleepActivity.this, mAvatarImageView, 8, coaxStarInfo.getStar_info().getStar_avatar(), currentThemeDark);
                        mNameTextView.setText(coaxStarInfo.getStar_info().getStar_name_detail());
                        mTimeTextView.setText(TimeUtils.warpDurationH(coaxStarInfo.getStar_info().getStar_audio_duration()));

                        //明星OnLine状态
                        mOnLineTextView.setText("");


                        //添加标签
                        if (coaxStarInfo.getStar_info() != null && coaxStarInfo.getStar_info().getOnline_tag() != null) {
                            for (int i = 0; i < coaxStarInfo.getStar_info().getOnline_tag().size(); i++) {
                                tags.add(coaxStarInfo.getStar_info().getOnline_tag().get(i).getText());
                            }
                        }

                        mTagsAdapter.setData(tags);

                        //明星评论数量
                        int star_comment_count = coaxStarInfo.getStar_info().getStar_comment_count();

                        // Same display rule as the comment listener: hidden at 0, number below
                        // 1000, capped string from 1000 up.
                        if (star_comment_count > 0) {
                            mCommentRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
                            if (star_comment_count < 1000) {
                                mCommentTextView.setText(String.valueOf(star_comment_count));
                            } else {
                                mCommentTextView.setText(getString(R.string.co_idol_over_999));
                            }
                        } else {
                            //占位
                            mCommentRoundCornerRelativeLayout.setVisibility(View.INVISIBLE);
                        }


                        //明星周榜排名
                        mWeekStarTextView.setText(getString(R.string.co_idol_week_star, coaxStarInfo.getStar_info().getWeek_score()));


                        //明星简介数据
                        mBundle.putString("avatarUrl", coaxStarInfo.getStar_info().getStar_share_bg());
                        mBundle.putString("idol_name", coaxStarInfo.getStar_info().getStar_name());
                        mBundle.putString("idol_intro", coaxStarInfo.getStar_info().getStar_intro());
                        mBundle.putString("idol_intro_link", coaxStarInfo.getStar_info().getStar_intro_link());
                        mBundle.putInt("idol_sex", coaxStarInfo.getStar_info().getStar_sex());

                        //生成二维码
                        Bitmap qcode = CodeUtils.createImage(coaxStarInfo.getStar_info().getShare_link2(), 400, 400, null);
                        mQcodeImageView.setImageBitmap(qcode);
                        SpannableStringBuilder ssb = new SpannableStringBuilder("快来帮 " + coaxStarInfo.getStar_info().getShare_title() + " 增加星光\n一起享受暖心哄睡吧");
                        //标题按明星性别着色
                        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(coaxStarInfo.getStar_info().getStar_sex() == 1 ? R.color.light_blue : R.color.light_red)), 4, 4 + coaxStarInfo.getStar_info().getShare_title().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mShareIdolTextView.setText(ssb);

                        // The halo and floating animations start only once real data is on screen.
                        animatorSet.start();
                        mErrorRoundCornerRelativeLayout.setVisibility(View.GONE);

                        //强制一次播放状态更新
                        XinChaoMusicHelper.forceRequestPlayStateCallback();

                        // Starts the fan polling loop for this idol from the current page index.
                        requestIdolFans();

                    }

                    @Override
                    public void onError(CoApiError e) {
                        mErrorRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * When offline it queues another attempt in 3 s; the request below is sent either way.
     */
    public void requestIdolFans() {
        if (!NetUtils.isConnected(this)) {
            mHandler.sendEmptyMessageDelayed(REQUEST_FANS, 3000);
        }
        CoHttp.api(IdolApi.class)
                .getIdolFans(star_id, index)
                .call(this, new CoCallBack<CoaxFansModel>() {
                    @Override
                    public void onCache(CoaxFansModel data) {

                    }

                    @Override
                    public void onSuccess(CoaxFansModel coaxFansModel) {
                        if (coaxFansModel == null) return;
                        // Only the first response fills the lighting counters (while
                        // lightenTotalCount is still 0); logged-out users are shown a total of 3
                        // whatever the server sent.
                        if (lightenTotalCount == 0) {
                            lightenTotalCount = coaxFansModel.getLighten_total_count();
                            lightenHaveCount = coaxFansModel.getLighten_have_count();
                            if (!UserInfoRepository.instance().isLogin()) {
                                lightenTotalCount = 3;
                            }
                            setStarNumTip();
                        }
                        // Each fan of a non-empty page is added with its position in the page; the
                        // page index then advances and the next poll is queued. An empty or null
                        // page queues nothing here, which ends the polling loop.
                        if (!ListUtils.isEmpty(coaxFansModel.getFans_list())) {
                            for (int i = 0; i < coaxFansModel.getFans_list().size(); i++) {
                                mFansShowView.addFans(coaxFansModel.getFans_list().get(i).getFans_avatar(), coaxFansModel.getFans_list().get(i).getFans_name(), i, coaxFansModel.getFans_list().get(i).getFans_id());
                            }
                            mFansShowView.start();
                            index++;
                            mHandler.sendEmptyMessageDelayed(REQUEST_FANS, 3000);

                        }
                    }

                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Renders the rounded share card into a bitmap, writes it as a JPEG, shares that file to the
     * chosen platform and hides the share overlay.
     */
    private void share(SHARE_MEDIA share_media) {


        if (mShareRoundCornerRelativeLayout != null) {
            mShareRoundCornerRelativeLayout.setDrawingCacheEnabled(true);
            mShareRoundCornerRelativeLayout.buildDrawingCache();
            // The bitmap must be saved before recycle below; after recycling it cannot be drawn or
            // compressed.
            bm = mShareRoundCornerRelativeLayout.getDrawingCache();
            savePath = getScreenShotName();
            //生成图片
            savePic(bm, new File(savePath));
            bm.recycle();
            // Turning the cache off releases it so the next share builds a fresh image of the
            // current card.
            mShareRoundCornerRelativeLayout.setDrawingCacheEnabled(false);

            showLocalImage(share_media, savePath, this);
            // The overlay is hidden at once here, without the shrink animation used by the close
            // button.
            mShareRelativeLayout.setVisibility(View.GONE);

        }
    }


    /**
     * 分享本地图片并带回调
     *
     * @param path 本地图片路径
     */
    public void showLocalImage(SHARE_MEDIA platform, String path, UMShareListener umShareListener) {

        // The same local file serves as both the shared image and its thumbnail; the result goes
        // to the listener passed in, which share() sets to this activity.
        UMImage image = new UMImage(this, new File(path));//本地文件
        UMImage thumb = new UMImage(this, new File(path));
        image.setThumb(thumb);

        //分享
        new ShareAction(this).setPlatform(platform).withMedia(image).setCallback(umShareListener).share();
    }

    /**
     * Builds a unique file path in the app-specific external Pictures directory, named by the
     * current time in milliseconds, e.g. "<dir>/<millis>.jpg".
     */
    public String getScreenShotName() {

        //路径
        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        return path + File.separator + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Writes the bitmap as JPEG at quality 100. Missing parent directories are created first,
     * try-with-resources closes the stream, and an IOException is only printed. A null file does
     * nothing.
     */
    public void savePic(Bitmap bitmap, File strFileName) {
        if (null == strFileName) {
            return;
        }
        if (!strFileName.getParentFile().exists()) {
            strFileName.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(strFileName)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOutScaleAnimation != null) {
            mOutScaleAnimation.cancel();
        }

        if (mScaleAnimation != null) {
            mScaleAnimation.cancel();
        }

        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (animator != null) {
            animator.cancel();
        }
        if (mHandler != null) {
            // A null token removes every pending callback and message, both REQUEST_FANS and any
            // queued play updates.
            mHandler.removeCallbacksAndMessages(null);
        }

        OttoBus.getInstance().unregister(this);
    }


    /**
     * Lights one star for this idol after three gates: logged-out users go to login for
     * REQUEST_LOGIN (onActivityResult retries on success), a total of zero or less stops here, and
     * an in-flight request blocks a repeat.
     */
    private void requestLightenStar() {
        if (!UserInfoRepository.instance().isLogin()) {
            ARouter.getInstance().build("/activity/NewLoginActivity")
                    .withTransition(R.anim.login_push_up_in,
                            R.anim.anim_activity_no_anim)
                    .navigation(this, REQUEST_LOGIN);
            return;
        }

        // Math.max clamps a negative total to 0, so e.g. -1 is treated the same as no lightings at
        // all.
        if (Math.max(lightenTotalCount, 0) == 0) {
            return;
        }

        if (isLoading) return;
        CoHttp.api(IdolApi.class)
                .lightenStar(star_id)
                .call(this, new CoCallBack<CoaxFansModel>() {
                    @Override
                    public void onCache(CoaxFansModel coaxFansModel) {

                    }

                    @Override
                    public void onSuccess(CoaxFansModel coaxFansModel) {
                        if (coaxFansModel == null) return;

                        // The counts are refreshed only when the response includes the user's fan
                        // record; otherwise the old values stay.
                        if (coaxFansModel.getUser_fans() != null) {
                            lightenTotalCount = coaxFansModel.getUser_fans().getLighten_total_count();
                            lightenHaveCount = coaxFansModel.getUser_fans().getLighten_have_count();
                        }

                        mWeekStarTextView.setText(getString(R.string.co_idol_week_star, coaxFansModel.getStar_info().getWeek_score()));
                        // setStarNumTip re-evaluates the remaining count, so the last lighting of
                        // the day switches the button to its used-up state.
                        setStarNumTip();
                        //点亮星光获得积分
                        postTask(COMPLETE_TYPE_COAX_LIGHT);

                        // The "star added" dialog is shown only if it is not already on screen.
                        if (!mShowAddStarDialog.isAdded()) {
                            mShowAddStarDialog.show(getSupportFragmentManager(), SHOW_ADD_TAG);
                        }
                    }


                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onStart() {
                        isLoading = true;

                    }

                    @Override
                    public void onComplete() {
                        isLoading = false;
                    }
                });

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mFansShowView != null) {
            mFansShowView.onPauseAnim();
        }
        if (animatorSet != null) {
            animatorSet.pause();
        }

        if (animator != null) {
            animator.pause();
        }

        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, className);
        XinChaoMusicHelper.unbindPlayProgressCallback(mIMusicProgressCallback, className);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mFansShowView != null) {
            mFansShowView.onResumeAnim();
        }
        if (animatorSet != null) {
            animatorSet.resume();
        }
        if (animator != null) {
            animator.resume();
        }


        // 监听播放数据发生改变(跟随服务数据状态，并恢复UI)
        XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback, className);
        // 监听播放进度
        XinChaoMusicHelper.bindPlayProgressCallback(mIMusicProgressCallback, className);
        XinChaoMusicHelper.forceRequestPlayStateCallback();

    }

    private void setStarNumTip() {
        // Shows how many lightings remain, e.g. total 7 and have 2 gives 5, together with the
        // pronoun chosen by sex.
        mStarNumTipTextView.setText(getString(R.string.co_add_star_for_idol, lightenTotalCount - lightenHaveCount, sex == 1 ? "他" : sex == 2 ? "她" : "爱豆"));

        // have = 0 shows the start label, 0 < have < total shows the continue label, and have >=
        // total blocks further lighting.
        if (lightenHaveCount > 0) {
            if (lightenHaveCount < lightenTotalCount) {
                mLightenStarTextView.setText("继续点亮");
            } else {
                canLightenStar = false;
                if (isVipUser) {
                    mLightenStarTextView.setText("今日次数已用完");
                } else {
                    mLightenStarTextView.setText("开通会员\n继续点亮");
                }

                // Replaces the remaining-count tip set above with a used-up message, telling
                // non-VIP users that membership adds more lightings.
                mStarNumTipTextView.setText(isVipUser ? "今天点亮次数已用完，明天再来吧" : "今天点亮次数已用完，开会员加7次");
                if (isVipUser) {
                    // A VIP has nothing more to unlock today, so the button is dimmed to 60% and
                    // its animations are cancelled.
                    mLightenStarRelativeLayout.setAlpha(0.6f);
                    if (animatorSet != null) {
                        animatorSet.cancel();
                    }
                }
            }
        } else {
            mLightenStarTextView.setText("点亮星光");
        }
    }


    /**
     * Takes a snapshot of the repository's VIP flag; it is read again after login and VIP results
     * so later decisions see the new status.
     */
    private void checkVip() {
        isVipUser = UserInfoRepository.instance().isVip();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOGIN:
                    checkVip();
                    // After a successful login the VIP status is refreshed and the lighting that
                    // triggered the login is retried.
                    requestLightenStar();

                    break;
                case REQUEST_VIP:
                    // After buying VIP, lighting is re-enabled and retried. Pending REQUEST_FANS
                    // messages are removed before calling requestIdolFans directly so two polling
                    // chains do not run at once.
                    canLightenStar = true;
                    checkVip();
                    requestLightenStar();
                    mHandler.removeMessages(REQUEST_FANS);
                    requestIdolFans();

                    break;
                case REQUEST_ONLY_LOGIN:
                    // Only fan polling is restarted, with the same removal of pending polls first.
                    mHandler.removeMessages(REQUEST_FANS);
                    requestIdolFans();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Maps a player state to one of three button looks: paused for a foreign or absent track,
     * playing, or loading with a spinning icon.
     */
    private void setPlayStatus(PlayStateCurrent callback) {

        // When nothing plays, or another track than this idol's plays, the button shows the idle
        // "tap to play" look. currentPlayStatus returns to paused and any spinner stops in this case.
        if (callback == null || callback.getId1() == 0 || mCoaxStarInfo == null || callback.getId1() != mCoaxStarInfo.getStar_info().getStar_id()) {
            currentPlayStatus = PLAY_STATUS_PAUSE;
        } else if (callback.isDownloading()) {
            // While downloading, a track that is already playing counts as playing and only a
            // not-yet-playing one shows the loading spinner.
            currentPlayStatus = callback.isPlay1() ? PLAY_STATUS_PLAYING : PLAY_STATUS_DOWNING;
        } else {
            currentPlayStatus = callback.isPlay1() ? PLAY_STATUS_PLAYING : PLAY_STATUS_PAUSE;
        }
        switch (currentPlayStatus) {
            case PLAY_STATUS_PAUSE:
                // Pausing stops any spinner and resets the icon's rotation so it does not stay
                // tilted.
                if (animator != null) {
                    animator.cancel();
                }
                mPlayStatusImageView.setRotation(0);
                mPlayStatusRoundCornerRelativeLayout.setAlpha(1f);
                mPlayStatusImageView.setImageResource(R.mipmap.ic_music_play);
                mPlayStatusTextView.setText("点击播放");


                break;
            case PLAY_STATUS_PLAYING:
                mPlayStatusRoundCornerRelativeLayout.setAlpha(1f);

                mPlayStatusImageView.setImageResource(R.mipmap.ic_music_stop);
                mPlayStatusTextView.setText("正在播放");
                // Playing also stops a spinner left over from loading and resets the rotation to
                // upright.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                mPlayStatusImageView.setRotation(0);
                break;
            case PLAY_STATUS_DOWNING:
                // Further loading callbacks must not restart a spinner that is already running, or
                // it would jump back to 0 degrees.
                if (animator != null && animator.isRunning()) {
                    return;
                }
                // 21600 degrees over 60000 ms with a linear interpolator is 60 full turns per
                // minute, i.e. one turn per second at constant speed.
                animator = ObjectAnimator.ofFloat(mPlayStatusImageView, "rotation", new float[]{0f, 21600f});
                animator.setDuration(60000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();

                // The button is dimmed to 40% to show it is inactive, matching the click handler
                // that ignores taps while loading.
                mPlayStatusRoundCornerRelativeLayout.setAlpha(0.4f);

                mPlayStatusImageView.setImageResource(R.mipmap.ic_music_loading);
                mPlayStatusTextView.setText("加载中...");

                break;
            default:
                break;
        }

    }

    /**
     * Reports a completed task. A positive point award sets HAS_NEED_RECEIVE_TASK, opens the point
     * dialog activity and posts "reloadExchange" on Otto. A failure stores the current time under
     * "NEED_UPLOAD_TASK" plus the id, e.g. "NEED_UPLOAD_TASK4".
     */
    public void postTask(int complete_task_id) {
        CoHttp.api(IdolApi.class)
                .postTask(String.valueOf(complete_task_id))
                .call(this, new CoCallBack<TaskPointGet>() {
                    @Override
                    public void onCache(TaskPointGet data) {

                    }

                    @Override
                    public void onSuccess(TaskPointGet taskPointGet) {
                        if (taskPointGet.getTask_point() > 0) {
                            sp.edit().putBoolean("HAS_NEED_RECEIVE_TASK", true).apply();

                            ARouter.getInstance().build("/activity/PointCanReceiveDialogActivity")
                                    .withInt("point", taskPointGet.getTask_point())
                                    .navigation();

                            OttoBus.getInstance().post("reloadExchange");

                        }
                    }

                    @Override
                    public void onError(CoApiError e) {
                        sp.edit().putLong("NEED_UPLOAD_TASK" + complete_task_id, System.currentTimeMillis()).apply();

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Treats the keyboard as shown when the root view's bottom lies more than 100 dp below the
     * visible frame; at density 3 the threshold is 300 px, so an 800 px gap counts as shown. The
     * local constant shadows the field of the same name and leaves it unchanged.
     */
    private boolean isKeyBoardShown(View rootView) {
        final int softKeyboardHeight = 100;
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * Share progress callbacks from share(); none of them changes this page's state.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }


    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

}
