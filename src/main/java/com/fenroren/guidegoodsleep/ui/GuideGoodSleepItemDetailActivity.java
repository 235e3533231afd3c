/*
 * Shows the detail page of one sleep-guide course. It takes a voice id from the launching intent,
 * fetches that course from the server and fills the header, tags, intro, recommendations and
 * purchase notice. It then asks an auth helper whether the user may play the course; the answer
 * decides between the play button and the pay and audition buttons. Play-state and progress
 * callbacks from the music service are posted to a main-looper handler that drives the play button
 * and player bar; they are bound in onResume and unbound in onPause. App-bar and touch events feed
 * a second handler that snaps the collapsing header open or shut once scrolling settles.
 */
package com.fenroren.guidegoodsleep.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AppCodeJumpUtils;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.AuditionHelper;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonUtils;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.BaseRefreshLayout;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.LikeStateView;
import com.fenroren.commonlib.view.PlayerStateView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.observableScrollView.ObservableScrollView;
import com.fenroren.guidegoodsleep.R;
import com.fenroren.guidegoodsleep.adapter.PlayCourseAdapter;
import com.fenroren.guidegoodsleep.adapter.PlayCourseDetailAdapter;
import com.fenroren.guidegoodsleep.adapter.RecommendsAdapter;
import com.fenroren.guidegoodsleep.adapter.TagsAdapter;
import com.fenroren.guidegoodsleep.api.CourseApi;
import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.fenroren.guidegoodsleep.bean.MeditationDetailBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicProgressCallback;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * One course is shown per instance; mCourseBean holds it after each successful fetch, and most
 * handlers read it.
 */
public class GuideGoodSleepItemDetailActivity extends BaseActivity {

    /**
     * Request code for the VIP screen; onActivityResult ignores request codes, so only the
     * returned result code decides whether the page reloads.
     */
    public static final int REQUEST_JOIN_VIP = 10001;
    /**
     * Shared request code for the audition and purchase screens launched by the audition click,
     * showDialog and showPayDialog.
     */
    public static final int SHOW_DIALOG = 10002;
    /**
     * Handed to the like view so a login it starts comes back through onActivityResult with this
     * code.
     */
    private static final int REQUEST_LOGIN = 1006;

    /**
     * Values of currentPlayStatus, set only by setPlayStatus; the downloading value makes the play
     * button ignore clicks until loading ends.
     */
    private static final int PLAY_STATUS_PAUSE = 1001;
    private static final int PLAY_STATUS_PLAYING = 1002;
    private static final int PLAY_STATUS_DOWNING = 1003;

    /**
     * Message what codes for mHandler: progress updates and full play-state changes coming from
     * the music service callbacks.
     */
    private static final int SET_PLAY_PROGRESS = 1004;
    private static final int SET_PLAY_CHANGE = 1005;

    /**
     * Intent extra keys: the first carries a MeditationDetailBean as a JSON string, the second an
     * index into that bean's item list.
     */
    public static final String COURSES_BEAN = "COURSES_BEAN";
    public static final String COURSES_PLAY_POS = "COURSES_PLAY_POS";

    private RoundCornerRelativeLayout mContentRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mChapterRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mAuditionRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mPlayStatusRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mErrorRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mRealContentRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mSupportingledgeRoundCornerRelativeLayout;
    private RelativeLayout mBottomRelativeLayout;
    private RecyclerView mTagsRecyclerView;
    private TextView mSupportTextView;
    private TextView mOnLineListenTextView;
    private TextView mIntroTextView;
    private LinearLayout mSecondaryTxtLinearLayout;
    private LinearLayout mPayLinearLayout;
    private TextView mPayNoteTextView;
    private TextView mPayTextView;
    private RecyclerView mRecommendsRecyclerView;
    private TextView mTopTitleTextView;
    private TextView mTitleTextView;
    private AppBarLayout mAppBarLayout;
    private LinearLayout mErrorLinearLayout;
    private ImageView mPlayStatusImageView;
    private TextView mPlayStatusTextView;
    private LinearLayout mPayNoteLinearLayout;
    private LinearLayout mShowMoreTxtLinearLayout;
    private TextView mNameTextView;
    private TextView mTimeTextView;
    private LinearLayout mLeanAdviceLinearLayout;
    private RelativeLayout mTitleRelativeLayout;
    private LinearLayout mTopContentLinearLayout;
    private ObservableScrollView mObservableScrollView;
    private LikeStateView mLikeStateView;
    private IconTextView mBackIconTextView;
    private IconTextView mShareIconTextView;
    private View mCoverView;
    private ImageView mTopImageView;
    private TextView mVoiceTypeTextView;


    /**
     * Both adapters are created once and attached in initView; each fetch only replaces their
     * data.
     */
    private TagsAdapter mTagsAdapter = new TagsAdapter();
    private RecommendsAdapter mRecommendsAdapter = new RecommendsAdapter();
    /**
     * Built only when the intent carries a MeditationDetailBean; it then serves as the play list,
     * so playback continues through the whole series.
     */
    private PlayCourseAdapter mPlayCourseAdapter;
    /**
     * Recreated on every successful fetch and null until the first one, so the play button does
     * nothing before the course has loaded.
     */
    private PlayCourseDetailAdapter mPlayCourseDetailAdapter;
    private MeditationDetailBean mMeditationDetailBean;
    /**
     * Index of the opened course inside the intent's item list; it defaults to 0 when the extra is
     * absent.
     */
    private int mCoursesPlayPos = 0;

    private PlayerStateView mPlayerStateView;
    /**
     * Loading-spinner rotation, created lazily in setPlayStatus, paused and resumed with the
     * activity and cancelled in onDestroy.
     */
    private ObjectAnimator animator;
    private BaseRefreshLayout baseRefreshLayout;
    /**
     * Previous AppBarLayout offset: 0 when fully expanded, growing more negative as the header
     * collapses.
     */
    private int mLastVerticalOffset = 0;

    /**
     * Scroll direction derived from successive app-bar offsets; mScrollHandler snaps only for UP
     * or DOWN and leaves IDLE alone.
     */
    private static final int SCROLL_IDLE = 100;
    private static final int SCROLL_UP = 101;
    private static final int SCROLL_DOWN = 102;
    private int mCurrentScrollState = SCROLL_IDLE;
    /**
     * True from ACTION_UP until the next ACTION_DOWN, so the header snap never fights a finger
     * that is still on the screen.
     */
    private boolean isTouchUp = false;
    /**
     * Id passed to the detail request; initView always overwrites this initial value before the
     * first request.
     */
    private long voice_id = -1000;
    /**
     * Last fetched course; null until the first success, and the audition, chapter and
     * supporting-knowledge clicks return early while it is null.
     */
    private CourseBean mCourseBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar first; initView later makes it translucent over the title area so
        // the header image shows through.
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);
        initView();
        setListener();
    }

    @Override
    protected int initTheme() {
        return R.style.GuideGoodFenroRenThemeLight;
    }

    @Override
    protected int darkTheme() {
        return R.style.GuideGoodFenroRenThemeDark;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_guide_good_sleep_item_detail;
    }

    private void initView() {
        if (getIntent() != null) {
            // Gson returns null for a missing extra, which selects the voice_id path below instead
            // of the list path.
            mMeditationDetailBean = new Gson().fromJson(getIntent().getStringExtra(COURSES_BEAN),
                    MeditationDetailBean.class);
            // When a list is given, the voice id is the id of the item at this position, e.g.
            // position 2 opens the third item; the position must lie inside the list.
            mCoursesPlayPos = getIntent().getIntExtra(COURSES_PLAY_POS, 0);
            if (mMeditationDetailBean == null) {
                // Without a list the id comes straight from a long extra, defaulting to 0 when
                // absent.
                voice_id = getIntent().getLongExtra("voice_id", 0);
            } else {
                voice_id = mMeditationDetailBean
                        .getItem_list().get(mCoursesPlayPos).getId();
                mPlayCourseAdapter = new PlayCourseAdapter(mMeditationDetailBean.getItem_list(),
                        mMeditationDetailBean.getCategory_name(),
                        mMeditationDetailBean.getCategory_name(),
                        mMeditationDetailBean.getCategory_id(),
                        mMeditationDetailBean.getPrice(),
                        mMeditationDetailBean.getPrice_origin(),
                        mMeditationDetailBean.getFunc_type());
            }
        }
        // All views are looked up here before setListener runs, because every listener
        // dereferences these fields.
        mTopImageView = (ImageView) findViewById(R.id.iv_top_bg);
        baseRefreshLayout = (BaseRefreshLayout) findViewById(R.id.brl);
        mSupportTextView = (TextView) findViewById(R.id.tv_txt);
        mTagsRecyclerView = (RecyclerView) findViewById(R.id.rv_tags);
        mTitleTextView = (TextView) findViewById(R.id.tv_middle_title);
        mOnLineListenTextView = (TextView) findViewById(R.id.tv_online_num);
        mIntroTextView = (TextView) findViewById(R.id.tv_content_intro);
        mPayNoteTextView = (TextView) findViewById(R.id.tv_pay_intro);
        mPayTextView = (TextView) findViewById(R.id.tv_pay);
        mTitleRelativeLayout = (RelativeLayout) findViewById(R.id.titleview);
        mLikeStateView = findViewById(R.id.lsv);
        mCoverView = findViewById(R.id.view_cover);
        mVoiceTypeTextView = findViewById(R.id.tv_voice_type);
        mAppBarLayout = findViewById(R.id.app_bar);
        mLikeStateView.setLoginRequestCode(this, REQUEST_LOGIN);

        mTopTitleTextView = (TextView) findViewById(R.id.tv_title);
        mTimeTextView = (TextView) findViewById(R.id.tv_time);
        mNameTextView = (TextView) findViewById(R.id.tv_name);
        mShareIconTextView = (IconTextView) findViewById(R.id.itv_share);
        mRecommendsRecyclerView = (RecyclerView) findViewById(R.id.rv_recommend);
        mSecondaryTxtLinearLayout = (LinearLayout) findViewById(R.id.ll_secondary_txt);
        mShowMoreTxtLinearLayout = findViewById(R.id.ll_show_more);
        mPayLinearLayout = (LinearLayout) findViewById(R.id.ll_pay_btn);
        mContentRoundCornerRelativeLayout = findViewById(R.id.rcrl_content);
        mAuditionRoundCornerRelativeLayout = findViewById(R.id.rcrl_audition);
        mRealContentRoundCornerRelativeLayout = findViewById(R.id.rcrl_real_content);
        mPlayStatusRoundCornerRelativeLayout = findViewById(R.id.rcrl_play_btn);
        mPlayStatusTextView = findViewById(R.id.tv_play_status);
        mErrorRoundCornerRelativeLayout = findViewById(R.id.rcrl_error);
        mBottomRelativeLayout = findViewById(R.id.rl_bottom_btn);
        mErrorLinearLayout = findViewById(R.id.ll_error);
        mPayNoteLinearLayout = findViewById(R.id.ll_pay_note);
        mChapterRoundCornerRelativeLayout = findViewById(R.id.rcrl_chapter);
        mLeanAdviceLinearLayout = findViewById(R.id.ll_learn_advice);
        mPlayStatusImageView = findViewById(R.id.iv_play_status);
        mBackIconTextView = findViewById(R.id.itv_back);
        mSupportingledgeRoundCornerRelativeLayout = findViewById(R.id.rcrl_supporting_knowledge);
        mObservableScrollView = findViewById(R.id.osv);
        mTopContentLinearLayout = findViewById(R.id.ll_top_content);
        mPlayerStateView = findViewById(R.id.bar_opr_music);

        // The small title starts transparent and fades in as the app bar collapses (see the offset
        // listener).
        mTopTitleTextView.setAlpha(0);
        mContentRoundCornerRelativeLayout.setClip(true);
        // Tags and recommendations both scroll horizontally and share the same setup pattern.
        LinearLayoutManager tagLinearLayoutManager = new LinearLayoutManager(this);
        tagLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mTagsRecyclerView.setLayoutManager(tagLinearLayoutManager);
        mTagsRecyclerView.setAdapter(mTagsAdapter);
        LinearLayoutManager recommendLinearLayoutManager = new LinearLayoutManager(this);
        recommendLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecommendsRecyclerView.setLayoutManager(recommendLinearLayoutManager);
        mRecommendsAdapter.setType(1002);
        mRecommendsRecyclerView.setAdapter(mRecommendsAdapter);
        // The error panel sits lower on full-screen displays: a 72 dp top margin instead of 36 dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mErrorLinearLayout.getLayoutParams();
        layoutParams.topMargin = ConverUtils.dp2px(ScreenUtils.isFullScreen() ? 72 : 36);
        mErrorLinearLayout.setLayoutParams(layoutParams);
        // Asks the music service to push its current state at once, so the play button reflects
        // ongoing playback without waiting for a change.
        XinChaoMusicHelper.forceRequestPlayStateCallback();
        // Default label until the first state callback arrives; setPlayStatus writes the same text
        // for any state that is not this course's.
        mPlayStatusTextView.setText("点击播放");
        mShareIconTextView.setVisibility(View.GONE);
        // Pushes the app bar below the 44 dp title bar plus the status bar, e.g. at density 3 that
        // is 132 px + a 72 px status bar = 204 px top margin.
        CoordinatorLayout.LayoutParams appBarLayoutLayoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        appBarLayoutLayoutParams.topMargin = ConverUtils.dp2px(44) + StatusBarUtils.getStatusBarHeight(this);
        mAppBarLayout.setLayoutParams(appBarLayoutLayoutParams);
        StatusBarUtil.setTranslucentForImageView(this, 0,
                mTitleRelativeLayout);

        // First load uses the plain auth check; the audition-auth path is only taken after a pay
        // screen returns result code 2.
        requestGoodSleepDetail(false);
    }

    private void setListener() {
        // Opens the audition screen for this single course; the product is wrapped in a
        // one-element array and passed as JSON, and the flags reuse an existing instance of that
        // screen rather than stacking a new one.
        mAuditionRoundCornerRelativeLayout.setOnClickListener(view -> {
            if (mCourseBean == null) {
                return;
            }
            PayProduct[] payProducts = new PayProduct[]{new PayProduct(mCourseBean.getMusicdesc(),
                    mCourseBean.getFunc_type(),
                    mCourseBean.getFunc_id(),
                    mCourseBean.getPrice(),
                    mCourseBean.getPrice_origin())};
            // The same volume of 1 is set in checkPay, so both paths describe the product
            // identically.
            payProducts[0].setMusic_volume(1);
            ARouter.getInstance()
                    .build("/pay/audition")
                    .withString("title", mCourseBean.getMusicdesc())
                    .withString("price", mCourseBean.getPrice())
                    .withString("icon", mCourseBean.getResurl())
                    .withString("color", "")
                    .withString("origin_price", mCourseBean.getPrice_origin())
                    .withString("func_type", String.valueOf(mCourseBean.getFunc_type()))
                    .withString("func_id", String.valueOf(mCourseBean.getFunc_id()))
                    .withString("func_ids", String.valueOf(mCourseBean.getFunc_id()))
                    .withString("payProducts", JsonUtils.toJsonStr(payProducts))
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(GuideGoodSleepItemDetailActivity.this, SHOW_DIALOG);
        });
        // The refresh header is only a visual stretch effect: its view is an empty View, and no
        // refresh is ever loaded.
        baseRefreshLayout.setRefreshHeader(new RefreshHeader() {
            @NonNull
            @Override
            public View getView() {
                // An empty, invisible view; the visible effect comes from scaling the header image
                // in onMoving.
                return new View(GuideGoodSleepItemDetailActivity.this);
            }

            @NonNull
            @Override
            public SpinnerStyle getSpinnerStyle() {
                // Translate style moves the content along with the pull, so the stretched image
                // appears to grow from the top.
                return SpinnerStyle.Translate;
            }

            @Override
            public void setPrimaryColors(int... colors) {

            }

            @Override
            public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

            }

            @Override
            public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
                // No delay after finishing, so the content springs back immediately.
                return 0;
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

            }

            @Override
            public boolean isSupportHorizontalDrag() {
                return false;
            }

            @Override
            public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

            }

            @Override
            public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                // Scales the header image and its cover by the pull fraction, e.g. a half pull
                // (0.5) draws both at 150 %.
                mTopImageView.setScaleX(1 + percent);
                mTopImageView.setScaleY(1 + percent);
                mCoverView.setScaleX(1 + percent);
                mCoverView.setScaleY(1 + percent);
                // Reaching exactly a full pull ends the refresh, springing the content back; pulls
                // that stop short return when released.
                if (percent == 1.0) {
                    baseRefreshLayout.finishRefresh();
                }

            }

            @Override
            public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

            }
        });
        // Load-more is disabled, so the layout only reacts to pull-down.
        baseRefreshLayout.setEnableLoadMore(false);
        findViewById(R.id.tv_join_vip).setOnClickListener(view -> {
            ARouter.getInstance().build("/vip/main").navigation(GuideGoodSleepItemDetailActivity.this, REQUEST_JOIN_VIP);
        });
        mBackIconTextView.setOnClickListener(v -> GuideGoodSleepItemDetailActivity.this.finish());
        // Runs after every layout pass: the "more" link shows only when the last visible intro
        // line is ellipsized. The width and layout checks skip early passes before the text has
        // been measured.
        mIntroTextView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (mIntroTextView.getWidth() > 0 && mIntroTextView.getLayout() != null) {
                mShowMoreTxtLinearLayout.setVisibility(mIntroTextView.getLayout()
                        .getEllipsisCount(mIntroTextView.getLineCount() - 1) == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Jumps to the course's category through the shared app-code jump helper; it returns early
        // when there is no course or no category link.
        mChapterRoundCornerRelativeLayout.setOnClickListener(v -> {
            if (mCourseBean == null || mCourseBean.getCategory_jump_link() == null) {
                return;
            }
            MessageMetaData messageMetaData = new MessageMetaData();
            messageMetaData.setActivity_link(mCourseBean.getCategory_jump_link().getLink());
            messageMetaData.setCode(mCourseBean.getCategory_jump_link().getLink_meta().getCode());
            messageMetaData.setCategory_id(mCourseBean.getCategory_id());
            AppCodeJumpUtils.jump(messageMetaData, false);
        });
        // Ignored before the course has loaded and while audio is still loading. With a list from
        // the intent it plays the selected item through the series adapter, otherwise the single
        // course through its own adapter.
        mPlayStatusRoundCornerRelativeLayout.setOnClickListener(v -> {
            if (mPlayCourseDetailAdapter != null) {
                if (currentPlayStatus == PLAY_STATUS_DOWNING) {
                    return;
                }
                if (mMeditationDetailBean == null) {
                    PlayAudioHelper.play(mCourseBean.getId(),
                            mPlayCourseDetailAdapter);
                } else {
                    PlayAudioHelper.play(mMeditationDetailBean
                                    .getItem_list().get(mCoursesPlayPos).getId(),
                            mPlayCourseAdapter);
                }
            }
        });
        // The retry button on the error panel simply repeats the normal detail request.
        findViewById(R.id.rcrl_refresh).setOnClickListener(v -> requestGoodSleepDetail(false));
        // A free item such as price "0.00" parses to 0 and is sold as part of its category bundle,
        // so the bundle is fetched; any other price opens the single-course purchase screen.
        findViewById(R.id.rcrl_pay).setOnClickListener(v -> {
            if (Float.parseFloat(mCourseBean.getPrice()) == 0) {
                requestCourses();
            } else {
                showDialog();
            }
        });
        // Opens the linked page in the web view only when the match type is non-zero; type 0 does
        // nothing on click.
        mSupportingledgeRoundCornerRelativeLayout.setOnClickListener(v -> {
            if (mCourseBean != null && mCourseBean.getMatch_meta() != null) {
                if (mCourseBean.getMatch_meta().getType() != 0) {
                    ARouter.getInstance()
                            .build("/web/webview")
                            .withString("webViewUrl", mCourseBean.getMatch_meta().getLink())
                            .navigation();
                }
            }
        });
        // Lifting the line limit to 100 effectively unfolds the intro, and the link hides itself.
        mShowMoreTxtLinearLayout.setOnClickListener(v -> {
            mIntroTextView.setMaxLines(100);
            mShowMoreTxtLinearLayout.setVisibility(View.GONE);
        });
        // Tracks the finger. On release it restarts the 40 ms snap timer, and it returns false so
        // the scroll view still handles the event normally.
        mObservableScrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isTouchUp = false;
                    break;
                case MotionEvent.ACTION_UP:
                    isTouchUp = true;
                    mScrollHandler.removeCallbacksAndMessages(null);
                    mScrollHandler.sendEmptyMessageDelayed(1, 40);
                    break;

            }
            return false;
        });
        // Offset i is 0 when expanded and negative while collapsing. From -100 to -80 the offset
        // rises, giving DOWN (expanding); from -80 to -120 it falls, giving UP; a previous offset
        // of 0 gives IDLE.
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, i) -> {
            if (mLastVerticalOffset < i) {
                mCurrentScrollState = SCROLL_DOWN;
            } else if (mLastVerticalOffset == 0) {
                mCurrentScrollState = SCROLL_IDLE;
            } else {
                mCurrentScrollState = SCROLL_UP;
            }
            mLastVerticalOffset = i;
            // Fades the top content out over the first 216 dp of collapse: i = 0 gives alpha 1 and
            // i = -216 dp gives 0. The title fades in over the same span, e.g. -108 dp gives 0.5.
            mTopContentLinearLayout.setAlpha(1f * i / ConverUtils.dp2px(216.0f) + 1);
            mTopTitleTextView.setAlpha((-1f * i) / ConverUtils.dp2px(216));
            // Each offset change restarts the timer, so the snap happens 40 ms after the last
            // movement rather than during the scroll.
            mScrollHandler.removeCallbacksAndMessages(null);
            mScrollHandler.sendEmptyMessageDelayed(1, 40);
        });
    }

    /**
     * Any message triggers the snap check, and the message content is ignored. It does nothing
     * while a finger is down; UP collapses and DOWN expands the app bar with animation, while IDLE
     * leaves it as is.
     */
    private Handler mScrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isTouchUp) {
                return;
            }
            switch (mCurrentScrollState) {
                case SCROLL_UP:
                    mAppBarLayout.setExpanded(false, true);
                    break;
                case SCROLL_DOWN:
                    mAppBarLayout.setExpanded(true, true);
                    break;
            }
        }
    };

    /**
     * isPay chooses the auth path in checkPay. It is true only when a launched screen returned
     * result code 2, which runs the audition-aware auth.
     */
    private void requestGoodSleepDetail(boolean isPay) {
        CoHttp.api(CourseApi.class)
                .getCourseBean(voice_id)
                .call(this, new CoCallBack<CourseBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(CourseBean bean) {
                        mCourseBean = bean;
                        // Gives the like view the course's identifiers, price and artwork so it
                        // can toggle the favourite for this exact item.
                        mLikeStateView.initState(mCourseBean.getFunc_type(),
                                mCourseBean.getFunc_id(),
                                mCourseBean.getMusicdesc(),
                                mCourseBean.getCategory_info().getCategory_name(),
                                mCourseBean.getNeedvip(),
                                mCourseBean.getPrice(),
                                mCourseBean.getPrice_origin(),
                                mCourseBean.getResurl());
                        // A fresh single-course adapter for every fetch; the play button uses it
                        // when no series list came with the intent.
                        mPlayCourseDetailAdapter = new PlayCourseDetailAdapter(bean);
                        ImgUtils.load(GuideGoodSleepItemDetailActivity.this, mTopImageView, bean.getBg_detail());
                        mIntroTextView.setText(bean.getResdesc());
                        mRecommendsAdapter.setData(bean.getAdvice());
                        mPayNoteTextView.setText(bean.getBuy_notice());
                        mTopTitleTextView.setText(bean.getMusicdesc());
                        mTitleTextView.setText(bean.getMusicdesc());
                        mNameTextView.setText(bean.getCategory_info().getCategory_name());
                        mTimeTextView.setText(TimeUtils.warpDurationH(bean.getMusiclength()));
                        // Shows the price on the pay button only for paid items; free items get
                        // the category price from checkPay instead.
                        if (Float.parseFloat(bean.getPrice()) != 0) {
                            mPayTextView.setText(getString(R.string.co_pay, bean.getPrice()));
                        }
                        // An is_meditation_item of 0 shows the online-listener count; any other
                        // value shows how many have learned it.
                        if (bean.getIs_meditation_item() == 0) {
                            mOnLineListenTextView.setText(getString(R.string.co_course_online_listen, ListAdapterUtils.warpCount(bean.getOnline_listen())));
                        } else {
                            mOnLineListenTextView.setText(getString(R.string.co_course_learned, ListAdapterUtils.warpCount(bean.getLearned())));
                        }
                        // Online tags come first, then keywords, merged into one horizontal tag
                        // list.
                        List<TagsAdapter.Tag> tags = new ArrayList<>();
                        for (CourseBean.OnlineTagBean onlineTag : bean.getOnline_tag()) {
                            TagsAdapter.Tag tag = new TagsAdapter.Tag();
                            tag.setColor(onlineTag.getText_color());
                            tag.setText(onlineTag.getText());
                            tags.add(tag);
                        }
                        for (CourseBean.KeyWord keyword : bean.getKeywords()) {
                            TagsAdapter.Tag tag = new TagsAdapter.Tag();
                            tag.setColor(keyword.getText_color());
                            tag.setText(keyword.getText());
                            tags.add(tag);
                        }
                        mTagsAdapter.setData(tags);
                        // INVISIBLE rather than GONE keeps the notice's space, so the layout does
                        // not shift when there is no notice.
                        mPayNoteLinearLayout.setVisibility(TextUtils.isEmpty(bean.getBuy_notice()) ? View.INVISIBLE : View.VISIBLE);
                        mLeanAdviceLinearLayout.setVisibility(ListUtils.isEmpty(bean.getAdvice()) ? View.GONE : View.VISIBLE);
                        mSupportingledgeRoundCornerRelativeLayout.setVisibility(TextUtils.isEmpty(bean.getMatch_meta().getTitle()) ? View.GONE : View.VISIBLE);
                        mSupportTextView.setText(mCourseBean.getMatch_meta().getTitle());
                        // Sizes the content panel to the screen minus the 44 dp title bar, e.g.
                        // 2340 px - 132 px = 2208 px at density 3.
                        FrameLayout.LayoutParams realConstraintLayoutContainerLayoutParams = (FrameLayout.LayoutParams) mRealContentRoundCornerRelativeLayout.getLayoutParams();
                        int height = ScreenUtils.getScreenHeight() - ConverUtils.dp2px(44);
                        realConstraintLayoutContainerLayoutParams.height = height;
                        mRealContentRoundCornerRelativeLayout.setLayoutParams(realConstraintLayoutContainerLayoutParams);
                        // The auth check runs last and sets the play, pay and audition buttons;
                        // the lines after it then swap the error panel for the content.
                        checkPay(bean.getFunc_type(), String.valueOf(bean.getFunc_id()), isPay);
                        mErrorLinearLayout.setVisibility(View.GONE);
                        mErrorRoundCornerRelativeLayout.setVisibility(View.GONE);
                        mBottomRelativeLayout.setVisibility(View.VISIBLE);
                        baseRefreshLayout.setVisibility(View.VISIBLE);
                        //声音
                        mVoiceTypeTextView.setText(bean.getSex_label());
                    }

                    @Override
                    public void onCache(CourseBean bean) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                        // On failure the content and bottom bar are hidden and the error panel
                        // with its retry button is shown.
                        mBottomRelativeLayout.setVisibility(View.GONE);
                        mErrorLinearLayout.setVisibility(View.VISIBLE);
                        mErrorRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
                        baseRefreshLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }


    /**
     * Decides which bottom buttons appear. A positive auth code means the user may play, so only
     * the play button shows. Otherwise the pay button shows, and the audition button depends on
     * whether an audition track exists.
     */
    private void checkPay(int func_type, String func_id, boolean isPay) {
        AudioAuthHelper.Listener listener = new AudioAuthHelper.Listener() {
            @Override
            public void auth(int code, String msg, List<MusicMeta> musics) {
                if (code > 0) {
                    mPlayStatusRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
                    mPayLinearLayout.setVisibility(View.GONE);
                    mAuditionRoundCornerRelativeLayout.setVisibility(View.GONE);
                } else {
                    mPlayStatusRoundCornerRelativeLayout.setVisibility(View.GONE);
                    mPayLinearLayout.setVisibility(View.VISIBLE);
                    // A free item is sold through its category, so the pay label shows the
                    // category's price instead.
                    if (Float.parseFloat(mCourseBean.getPrice()) == 0) {
                        mPayTextView.setText(getString(R.string.co_pay, mCourseBean.getCategory_info().getPrice()));
                    }
                    checkShowAuditionButton(func_type,func_id);
                }
            }
        };
        // Describes the current course as a purchasable product for the auth helpers; mCourseBean
        // must already be set, which the success callback guarantees.
        PayProduct payProduct = new PayProduct(mCourseBean.getMusicdesc(),
                mCourseBean.getFunc_type(),
                mCourseBean.getFunc_id(),
                mCourseBean.getPrice(),
                mCourseBean.getPrice_origin());
        payProduct.setMusic_volume(1);
        // The audition variant also takes the activity and title; the plain variant only needs the
        // listener and product.
        if (isPay) {
            AudioAuthHelper.authAudition(this, mCourseBean.getMusicdesc(), listener, payProduct);
        } else {
            AudioAuthHelper.auth(listener, payProduct);
        }
    }

    /**
     * Request codes are ignored. Result code 2 reloads with the audition-aware auth, RESULT_OK
     * reloads normally, and any other result, such as a cancel, leaves the page unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            requestGoodSleepDetail(true);
        } else if (resultCode == RESULT_OK) {
            requestGoodSleepDetail(false);
        }
    }

    /**
     * Stops the spinner and drops queued messages so neither handler touches views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mScrollHandler != null) {
            mScrollHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Opens the purchase screen for this single course with its price and function identifiers.
     */
    private void showDialog() {
        if (mCourseBean == null) {
            return;
        }
        ARouter.getInstance()
                .build("/pay/paygoods")
                .withString("title", mCourseBean.getMusicdesc())
                .withString("price", mCourseBean.getPrice())
                .withString("originPrice", mCourseBean.getPrice_origin())
                .withString("func_type", String.valueOf(mCourseBean.getFunc_type()))
                .withString("func_id", String.valueOf(mCourseBean.getFunc_id()))
                .navigation(GuideGoodSleepItemDetailActivity.this, SHOW_DIALOG);
    }


    /**
     * Stops UI updates while hidden: the spinner pauses and both service callbacks are unbound
     * under this activity's className.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.animator != null) {
            this.animator.pause();
        }
        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, className);
        XinChaoMusicHelper.unbindPlayProgressCallback(mIMusicProgressCallback, className);
    }

    /**
     * Rebinds the callbacks and forces a fresh state push, so changes made while paused show up at
     * once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.animator != null) {
            this.animator.resume();
        }
        XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback, className);
        XinChaoMusicHelper.bindPlayProgressCallback(mIMusicProgressCallback, className);
        XinChaoMusicHelper.forceRequestPlayStateCallback();
    }

    /**
     * Runs on the main thread and receives everything the service callbacks post. It drops
     * messages once the activity is finishing. A state change updates the play button first, then
     * the player bar, which is cleared when the state is null.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case SET_PLAY_CHANGE:
                    PlayStateCurrent playStateCurrent = ((PlayStateCurrent) msg.obj);
                    setPlayStatus(playStateCurrent);
                    if (playStateCurrent != null) {
                        mPlayerStateView.onMusicChange(
                                playStateCurrent.getFuncType(),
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
                    break;
                case SET_PLAY_PROGRESS:
                    // Progress messages only forward duration and position to the player bar.
                    mPlayerStateView.onProgressChange(((MusicPlayProgress) msg.obj).getDuration(), ((MusicPlayProgress) msg.obj).getProgress());
                    break;
            }
        }
    };

    /**
     * Read by the play click to ignore taps while loading; setPlayStatus is its only writer.
     */
    private int currentPlayStatus = PLAY_STATUS_PAUSE;
    /**
     * The service calls this stub off the main thread, so it only wraps the state in a message for
     * mHandler and never touches views.
     */
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent current) throws RemoteException {
            Message message = mHandler.obtainMessage();
            message.obj = current;
            message.what = SET_PLAY_CHANGE;
            mHandler.sendMessage(message);
        }

    };

    /**
     * Same hand-off as the state callback, carrying progress under its own message code.
     */
    private IMusicProgressCallback mIMusicProgressCallback = new IMusicProgressCallback.Stub() {
        @Override
        public void callback(MusicPlayProgress playProgress) throws RemoteException {
            Message message = mHandler.obtainMessage();
            message.obj = playProgress;
            message.what = SET_PLAY_PROGRESS;
            mHandler.sendMessage(message);
        }
    };

    /**
     * The play button reflects the player only when its first track (id1) is this course. Any
     * other or empty state resets the button to "click to play" and stops the spinner. In that
     * case currentPlayStatus is reset to PLAY_STATUS_PAUSE.
     */
    private void setPlayStatus(PlayStateCurrent current) {
        // Also covers the case where the course has not loaded yet, so a state arriving before the
        // first fetch leaves the default button.
        if (current == null || current.getId1() == 0 || mCourseBean == null || mCourseBean.getId() != current.getId1()) {
            mPlayStatusRoundCornerRelativeLayout.setAlpha(1);
            mPlayStatusImageView.setImageResource(R.mipmap.ic_music_play);
            mPlayStatusTextView.setText("点击播放");
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            mPlayStatusImageView.setRotation(0);
            currentPlayStatus = PLAY_STATUS_PAUSE;
            return;
        }
        // While downloading, an already playing track still counts as playing; otherwise it counts
        // as loading. Without a download, not playing means paused.
        if (current.isDownloading()) {
            currentPlayStatus = current.isPlay1() ? PLAY_STATUS_PLAYING : PLAY_STATUS_DOWNING;
        } else {
            currentPlayStatus = current.isPlay1() ? PLAY_STATUS_PLAYING : PLAY_STATUS_PAUSE;
        }
        switch (currentPlayStatus) {
            case PLAY_STATUS_PAUSE:
                mPlayStatusRoundCornerRelativeLayout.setAlpha(1);
                mPlayStatusImageView.setImageResource(R.mipmap.ic_music_play);
                mPlayStatusTextView.setText("点击播放");
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                mPlayStatusImageView.setRotation(0);
                break;
            case PLAY_STATUS_PLAYING:
                mPlayStatusRoundCornerRelativeLayout.setAlpha(1);
                mPlayStatusImageView.setImageResource(R.mipmap.ic_music_stop);
                mPlayStatusTextView.setText("正在播放");
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                mPlayStatusImageView.setRotation(0);
                break;
            case PLAY_STATUS_DOWNING:
                // Keeps an already running spinner going instead of restarting it from 0° on every
                // repeated loading callback.
                if (animator != null && animator.isRunning()) {
                    return;
                }
                // The dimmed button and loading icon signal that taps are ignored in this state.
                mPlayStatusRoundCornerRelativeLayout.setAlpha(0.4f);
                mPlayStatusImageView.setImageResource(R.mipmap.ic_music_loading);
                mPlayStatusTextView.setText("加载中...");
                // 60 full turns over 60 s gives one turn per second at constant speed, repeated
                // indefinitely until a later state cancels it.
                animator = ObjectAnimator.ofFloat(mPlayStatusImageView, "rotation", 0f, 360f * 60);
                animator.setDuration(60 * 1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();
                break;
        }
    }

    /**
     * Shows the audition button only when the helper reports an audition track for this function
     * type and id.
     */
    private void checkShowAuditionButton(int func_type, String func_id) {
        AuditionHelper.hasAuditionAudio(this, func_type, func_id, hasAudition -> mAuditionRoundCornerRelativeLayout.setVisibility(hasAudition ? View.VISIBLE : View.GONE));
    }

    /**
     * Opens the bundle purchase screen for a category. It builds a numbered course list such as
     * "1.A  2.B  " plus a line containing the item count. Nothing opens when the bundle has no
     * item list.
     */
    private void showPayDialog(MeditationDetailBean meditationBean) {
        StringBuilder builder = new StringBuilder();
        if (meditationBean.getItem_list() == null) {
            return;
        }
        int index = 0;
        for (CourseBean courseBean : meditationBean.getItem_list()) {
            builder.append(++index).append('.').append(courseBean.getMusicdesc()).append("  ");
        }
        ARouter.getInstance()
                .build("/pay/paygoods")
                .withString("title", meditationBean.getCategory_name())
                .withString("price", meditationBean.getPrice())
                .withString("originPrice", meditationBean.getPrice_origin())
                .withString("func_type", String.valueOf(meditationBean.getFunc_type()))
                .withString("func_id", String.valueOf(meditationBean.getFunc_id()))
                .withString("containsMusicCount", "包含" + meditationBean.getItem_list().size() + "个课程")
                .withString("containsMusic", builder.toString())
                .navigation(GuideGoodSleepItemDetailActivity.this, SHOW_DIALOG);
    }

    /**
     * Used for free items: fetches the category bundle and offers it for purchase. A loading
     * dialog is shown from start to completion, and errors only dismiss it.
     */
    public void requestCourses() {
        CoHttp
                .api(CourseApi.class)
                .getMeditationDetailBean(mCourseBean.getCategory_id())
                .call(this, new CoCallBack<MeditationDetailBean>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MeditationDetailBean bean) {
                        showPayDialog(bean);
                    }

                    @Override
                    public void onCache(MeditationDetailBean bean) {

                    }

                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }
}
