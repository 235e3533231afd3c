/*
 * Shows the detail page of one course category, whose id arrives as the "category_id" intent
 * extra. requestCourses fetches a MeditationDetailBean and fills the header, the tag strip, the
 * three horizontal recommendation lists and the course list, and decides whether the bottom pay
 * bar is shown. A collapsing app bar snaps open or shut shortly after the finger lifts. Two tabs
 * move an indicator and scroll the page, and manual scrolling moves them back in step. Playback
 * state and progress come in on music callbacks, are re-posted to the main-thread handler, and are
 * bound in onResume and unbound in onPause. Results from the pay, VIP and login screens trigger a
 * reload.
 */
package com.fenroren.guidegoodsleep.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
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
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonUtils;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.commonlib.view.BaseRefreshLayout;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.LikeStateView;
import com.fenroren.commonlib.view.PlayerStateView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.observableScrollView.ObservableScrollView;
import com.fenroren.commonlib.view.observableScrollView.ScrollViewListener;
import com.fenroren.guidegoodsleep.R;
import com.fenroren.guidegoodsleep.adapter.CourseAdapter;
import com.fenroren.guidegoodsleep.adapter.PlayCourseAdapter;
import com.fenroren.guidegoodsleep.adapter.RecommendsAdapter;
import com.fenroren.guidegoodsleep.adapter.TagsAdapter;
import com.fenroren.guidegoodsleep.adapter.TagsAdapter2;
import com.fenroren.guidegoodsleep.api.CourseApi;
import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.fenroren.guidegoodsleep.bean.MeditationDetailBean;
import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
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

public class GuideGoodSleepCoursesActivity extends BaseActivity {

    /**
     * Request codes and handler message codes share one set of constants. SHOW_DIALOG is both a
     * message code in mHandler and the request code used when the pay screen is opened.
     */
    public static final int REQUEST_LOGIN           = 1006;
    public static final int SHOW_DIALOG             = 1002;
    public static final int UPDATE_MUSIC_STATE      = 1003;
    public static final int UPDATE_MUSIC_PROGRESS   = 1005;
    public static final int REQUEST_JOIN_VIP        = 1001;
    /**
     * Scroll direction of the app bar, worked out from successive offsets in the offset listener
     * and read by mScrollHandler to decide between collapsing and expanding.
     */
    private static final int SCROLL_IDLE = 100;
    private static final int SCROLL_UP = 101;
    private static final int SCROLL_DOWN = 102;

    /**
     * Created in initView because its constructor needs the activity. mHandler calls
     * resetPlayStatus on it for every state message with a non-zero id.
     */
    private CourseAdapter mCourseAdapter;
    private TagsAdapter2 mTagsAdapter = new TagsAdapter2();
    private RecommendsAdapter mKeyTechnologyAdapter = new RecommendsAdapter();
    private RecommendsAdapter mRecommendsAdapter = new RecommendsAdapter();
    private RecommendsAdapter mCommentAdapter = new RecommendsAdapter();

    private RoundCornerRelativeLayout mScrollRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mSupportRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mRefreshRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mErrorRoundCornerRelativeLayout;
    private RecyclerView mTagsRecyclerView;
    private RecyclerView mRecommendsRecyclerView;
    private RecyclerView mKeyTechnologyRecyclerView;
    private RecyclerView mCommentRecyclerView;
    private RecyclerView mCoursesRecyclerView;
    private IconTextView mIconTextView;
    private IconTextView mShareIconTextView;
    private PlayerStateView mPlayerStateView;
    /**
     * Read from the intent with a default of -1 when the extra is missing. It is the only argument
     * of the detail request.
     */
    private long category_id;
    private View mCoverView;
    private ImageView mSupportImageView;
    /**
     * True while startScroll's animation runs. The scroll listener returns early while it is set,
     * so a programmatic scroll does not fight the tab the user just tapped.
     */
    private boolean isStartScroll = false;


    private BaseRefreshLayout baseRefreshLayout;

    private AppBarLayout mAppBarLayout;
    private RelativeLayout mTitleRelativeLayout;
    private RelativeLayout mTopContentLinearLayout;
    private TextView mTopTitleTextView;
    private TextView mTitleTextView;
    private LikeStateView mLikeStateView;
    private TextView mPayTextView;
    private TextView mOnLineListenTextView;
    private TextView mCourseCountTextView;
    private TextView mAvgTimeTextView;
    private TextView mAvgDayTextView;
    private ImageView mTopBgImageView;
    /**
     * Last successful response. It stays null until the first onSuccess and is read by the pay
     * screen launcher, the supporting-knowledge click and onComplete.
     */
    private MeditationDetailBean mMeditationDetailBean;
    private ImageView mBadgeImageView;
    private TextView mSupportTextView;
    private TextView mUseTextView;
    private TextView mNotesTextView;
    private LinearLayout mShowMoreLinearLayout;
    private LinearLayout mShowMoreLinearLayout2;
    /**
     * AppBarLayout offsets are 0 when fully expanded and grow more negative while collapsing.
     * Comparing the new offset with this one gives the direction.
     */
    private int mLastVerticalOffset = 0;
    private int mCurrentScrollState = SCROLL_IDLE;


    /**
     * 播放当前的课程
     */
    private PlayCourseAdapter mPlayCourseAdapter;
    /**
     * Placeholder views for the two tabs. Their window x positions become course_value_x and
     * course_list_x, and the sliding indicator mAnimTab moves between them.
     */
    private View mCourseValueView;
    private View mCourseListView;
    private View mAnimTab;
    private TextView mCourseValueTextView;
    private TextView mCourseListTextView;
    private TextView mCourseTextView;
    /**
     * Window x of the two tab anchors, measured in onSuccess and used directly as the indicator's
     * leftMargin.
     */
    private int course_value_x;
    private int course_list_x;
    /**
     * Reused two-element buffer for getLocationInWindow, which writes x into index 0 and y into
     * index 1.
     */
    private int xy[] = new int[2];
    /**
     * The x the indicator is at or moving to. startSmooth compares against it so repeated calls
     * for the same tab do nothing.
     */
    private int current_anim_tab_x;
    /**
     * Indicator animation. It is cancelled when a new one starts and in onDestroy.
     */
    private ValueAnimator mTranValueAnimator;

    /**
     * Page scroll animation started by the tab clicks, cancelled the same way as
     * mTranValueAnimator.
     */
    private ValueAnimator mTranValueAnimator2;
    /**
     * Target scroll position of the last tab jump: either 0 or the top of the course title. The
     * scroll listener also sets it, so tapping the tab whose section is already in view does not
     * animate.
     */
    private int current_scroll_y;

    /**
     * Loaded by initTextColor. isDark chooses the dark or light pair every time a tab is
     * recoloured.
     */
    private int darkSelectedColor;
    private int darkUnselectedColor;
    private int lightSelectedColor;
    private int lightUnselectedColor;

    private RelativeLayout mBottomRelativeLayout;
    private TextView mWillGetTextView;
    private TextView mTheoryTextView;
    private LinearLayout mTheoryLinearLayout;
    private LinearLayout mKeyLinearLayout;
    private LinearLayout mAdviceLinearLayout;
    private LinearLayout mCommentLinearLayout;
    private LinearLayout mPayNoteLinearLayout;
    private LinearLayout mBottomPayLinearLayout;
    private ObservableScrollView mObservableScrollView;
    /**
     * False from ACTION_DOWN until ACTION_UP. The snap in mScrollHandler only acts once the finger
     * is lifted.
     */
    private boolean isTouchUp = false;
    /**
     * Debounces the snap. Every offset change and every ACTION_UP removes any pending message and
     * posts a new one 40 ms later, so the snap fires only after the app bar has been still for 40
     * ms with the finger up. It collapses after an upward move, expands after a downward one, and
     * leaves the bar alone when idle.
     */
    private Handler mScrollHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // While the user is still dragging, a pending snap is ignored so the bar is not moved
            // under the finger.
            if(!isTouchUp){
                return;
            }
            if(mCurrentScrollState == SCROLL_UP){
                mAppBarLayout.setExpanded(false,true);
            }else if(mCurrentScrollState == SCROLL_DOWN){
                mAppBarLayout.setExpanded(true,true);
            }
        }
    };

    /**
     * AIDL stub callbacks run on a binder thread, so the state is only wrapped in a message and
     * handed to mHandler, which touches the views on the main thread.
     */
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent states) throws RemoteException {
            Message message = mHandler.obtainMessage();
            message.obj = states;
            message.what = UPDATE_MUSIC_STATE;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Same hand-off as the state callback, for the periodic duration and position updates.
     */
    private IMusicProgressCallback mIMusicProgressCallback = new IMusicProgressCallback.Stub() {
        @Override
        public void callback(MusicPlayProgress bean) throws RemoteException {
            Message message = mHandler.obtainMessage();
            message.obj = bean;
            message.what = UPDATE_MUSIC_PROGRESS;
            mHandler.sendMessage(message);
        }
    };

    private boolean isDark = false;

    /**
     * Created during field initialisation, so it uses the looper of the thread that constructs the
     * activity, which for an activity is the main thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the activity is finishing, queued music updates are dropped instead of being
            // applied to views that are going away.
            if(isFinishing()){
                return;
            }
            switch (msg.what) {
                case SHOW_DIALOG:
                    break;
                case UPDATE_MUSIC_STATE: {
                    PlayStateCurrent states = (PlayStateCurrent) msg.obj;
                    if(states != null){
                        // An id of 0 means there is no current track, so the course list is only
                        // re-marked for a real id. The player bar below is still updated in that
                        // case.
                        if(states.getId1()!=0){
                            mCourseAdapter.resetPlayStatus(states.getId1(),states.isPlay1(),states.isDownloading());
                        }
                    }

                    // A null state clears the player bar with noneState. A non-null state passes
                    // all three channels' play flags, colours, volumes and icons, plus both
                    // pictures.
                    if (states != null ) {
                        mPlayerStateView.onMusicChange(states.getFuncType(),
                                states.isPlay1(), states.isPlay2(), states.isPlay3(),
                                states.brainColor1, states.brainColor2, states.brainColor3,
                                states.getVolume1(), states.getVolume2(), states.getVolume3(),
                                states.brainIcon1, states.brainIcon2, states.brainIcon3,
                                states.getAlbumPic(), states.getPic());
                    } else {
                        mPlayerStateView.noneState();
                    }
                    break;
                }
                case UPDATE_MUSIC_PROGRESS: {
                    MusicPlayProgress progress = (MusicPlayProgress) msg.obj;
                    // Duration and position go straight to the player bar. The course list is not
                    // touched by progress updates.
                    mPlayerStateView.onProgressChange(progress.getDuration(), progress.getProgress());
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before initView, which later also makes the status bar translucent over the
        // title view.
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"),0);
        // initView must run first: setListener dereferences the views it looks up and the adapters
        // it creates.
        initView();
        setListener();
    }

    private void initView() {
        mCourseAdapter = new CourseAdapter(this);
        category_id = getIntent().getLongExtra("category_id",-1);

        // Read once. Later tab recolouring uses this cached value rather than checking the theme
        // again.
        isDark = DarkThemeUtils.isDark();

        mTagsRecyclerView = findViewById(R.id.rv_tags);
        mTitleRelativeLayout = findViewById(R.id.titleview);
        mAppBarLayout = findViewById(R.id.app_bar);
        baseRefreshLayout = findViewById(R.id.brl);
        mCoverView = findViewById(R.id.view_cover);

        mScrollRoundCornerRelativeLayout = findViewById(R.id.rcrl_scroll);
        mSupportRoundCornerRelativeLayout = findViewById(R.id.rcrl_supporting_knowledge);
        mSupportImageView = findViewById(R.id.iv_support);
        mErrorRoundCornerRelativeLayout = findViewById(R.id.rcrl_error);
        mRefreshRoundCornerRelativeLayout = findViewById(R.id.rcrl_refresh);
        mKeyTechnologyRecyclerView = findViewById(R.id.rv_key_technology);
        mRecommendsRecyclerView = findViewById(R.id.rv_recommend);
        mCoursesRecyclerView = findViewById(R.id.rv_courses);
        mIconTextView = findViewById(R.id.itv_back);
        mShareIconTextView = findViewById(R.id.itv_share);
        mPlayerStateView = findViewById(R.id.bar_opr_music);
        mCommentRecyclerView = findViewById(R.id.rv_user_comments);
        mTopTitleTextView = findViewById(R.id.tv_title);
        // The small title starts invisible and fades in through the offset listener as the app bar
        // collapses.
        mTopTitleTextView.setAlpha(0);
        mTitleTextView = findViewById(R.id.tv_top_title);
        mLikeStateView = findViewById(R.id.lsv);
        // Gives the like view the activity and REQUEST_LOGIN so it can open login for a result.
        mLikeStateView.setLoginRequestCode(this,REQUEST_LOGIN);
        mPayTextView = findViewById(R.id.tv_pay);
        mCourseCountTextView = findViewById(R.id.tv_course_count);
        mOnLineListenTextView = findViewById(R.id.tv_online_num);
        mAvgTimeTextView = findViewById(R.id.tv_course_avg_time);
        mAvgDayTextView = findViewById(R.id.tv_course_avg_day);
        mWillGetTextView = findViewById(R.id.tv_you_will_get);
        mTheoryTextView = findViewById(R.id.tv_theoretical_background_intro);
        mBadgeImageView = findViewById(R.id.iv_badge);
        mTopBgImageView = findViewById(R.id.iv_top_bg);
        mUseTextView = findViewById(R.id.tv_special_reminder);
        mNotesTextView = findViewById(R.id.tv_purchase_notes);
        mSupportTextView = findViewById(R.id.tv_supporting_title);
        mShowMoreLinearLayout = findViewById(R.id.ll_show_more);
        mShowMoreLinearLayout2 = findViewById(R.id.ll_show_more2);
        mTheoryLinearLayout = findViewById(R.id.ll_theoretical_background);
        mKeyLinearLayout = findViewById(R.id.ll_key);
        mAdviceLinearLayout = findViewById(R.id.ll_advice);
        mCommentLinearLayout = findViewById(R.id.ll_commend);
        mPayNoteLinearLayout = findViewById(R.id.ll_pay_note);
        mObservableScrollView = findViewById(R.id.osv);
        mCourseValueView = findViewById(R.id.view_course_value);
        mCourseListView = findViewById(R.id.view_course_list);
        mAnimTab = findViewById(R.id.view_anim);
        mCourseValueTextView = findViewById(R.id.tv_course_value);
        mCourseListTextView = findViewById(R.id.tv_course_list);
        mCourseTextView = findViewById(R.id.tv_course);
        mBottomRelativeLayout = findViewById(R.id.rl_bottom_btn);
        mTopContentLinearLayout = findViewById(R.id.ll_top_content);
        mBottomPayLinearLayout = findViewById(R.id.ll_pay_btn);

        mScrollRoundCornerRelativeLayout.setClip(true);
        // Four horizontal lists follow: tags, key techniques, recommendations and comments. Nested
        // scrolling is turned off on the last three (and on the course list in setListener), so
        // they do not join the enclosing scroll view's nested scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagsRecyclerView.setLayoutManager(linearLayoutManager);
        mTagsRecyclerView.setAdapter(mTagsAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mKeyTechnologyRecyclerView.setLayoutManager(linearLayoutManager2);
        // The three RecommendsAdapter instances share one class and differ only in the type value
        // each gets, plus circle image loading for the comment list.
        mKeyTechnologyAdapter.setType(1001);
        mKeyTechnologyRecyclerView.setNestedScrollingEnabled(false);
        mKeyTechnologyRecyclerView.setAdapter(mKeyTechnologyAdapter);
        mKeyTechnologyAdapter.notifyDataSetChanged();

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecommendsRecyclerView.setLayoutManager(linearLayoutManager3);
        mRecommendsRecyclerView.setNestedScrollingEnabled(false);
        mRecommendsAdapter.setType(1002);
        mRecommendsRecyclerView.setAdapter(mRecommendsAdapter);
        mRecommendsAdapter.notifyDataSetChanged();

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCommentRecyclerView.setLayoutManager(linearLayoutManager4);
        mCommentAdapter.setType(1003);
        mCommentAdapter.setLoadCircleImage(true);
        mCommentRecyclerView.setNestedScrollingEnabled(false);
        mCommentRecyclerView.setAdapter(mCommentAdapter);
        mCommentAdapter.notifyDataSetChanged();


        // Vertical course list, filled from the response's item list together with a
        // PlayCourseAdapter.
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(this);
        mCoursesRecyclerView.setLayoutManager(linearLayoutManager5);
        mCoursesRecyclerView.setAdapter(mCourseAdapter);
        mCourseAdapter.notifyDataSetChanged();


        mShareIconTextView.setVisibility(View.GONE);
        // Places the app bar below the title bar at 44dp plus the status bar height. For example,
        // at density 3 with a 72px status bar, the top margin becomes 132 + 72 = 204px.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        layoutParams.topMargin = ConverUtils.dp2px(44) + getStatusBarHeight(this);
        mAppBarLayout.setLayoutParams(layoutParams);

        // Adds the status bar height on top of whatever margin the layout already gives the error
        // panel. The sum is taken once, from onCreate.
        CoordinatorLayout.LayoutParams layoutParams2 = (CoordinatorLayout.LayoutParams) mErrorRoundCornerRelativeLayout.getLayoutParams();
        layoutParams2.topMargin = layoutParams2.topMargin + getStatusBarHeight(this);
        mErrorRoundCornerRelativeLayout.setLayoutParams(layoutParams2);

        StatusBarUtil.setTranslucentForImageView(this,0,mTitleRelativeLayout);

        // Runs after the tab text views are found, and makes the value tab look selected at start.
        initTextColor();

        // First load without the pay check. Later loads come from the retry button and from
        // activity results.
        requestCourses(false);
    }

    private void setListener() {
        // Custom refresh header with an empty view. Pulling down only stretches the background
        // image and its cover by 1 + percent, so percent 0.5 gives 1.5x. When percent equals
        // exactly 1.0 the refresh is finished at once; no data is reloaded from here.
        baseRefreshLayout.setRefreshHeader(new RefreshHeader() {
            @Override
            public View getView() {
                return new View(GuideGoodSleepCoursesActivity.this);
            }

            @Override
            public SpinnerStyle getSpinnerStyle() {
                return SpinnerStyle.Translate;
            }

            @Override
            public void setPrimaryColors(int... colors) {

            }

            @Override
            public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

            }

            @Override
            public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                mTopBgImageView.setScaleX(1+percent);
                mTopBgImageView.setScaleY(1+percent);

                mCoverView.setScaleX(1+percent);
                mCoverView.setScaleY(1+percent);
                if(percent == 1.0){
                   baseRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

            }

            @Override
            public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

            }

            @Override
            public int onFinish(RefreshLayout refreshLayout, boolean success) {
                return 0;
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

            @Override
            public boolean isSupportHorizontalDrag() {
                return false;
            }

            @Override
            public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

            }
        });

        // Load-more is off, so the refresh layout only provides the pull-down stretch above.
        baseRefreshLayout.setEnableLoadMore(false);

        // Returns false so the scroll view still gets every event; the listener only records
        // finger state. ACTION_UP restarts the 40 ms snap delay, because the app bar may already
        // be still when the finger lifts.
        mObservableScrollView.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        isTouchUp = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isTouchUp = true;
                        mScrollHandler.removeCallbacksAndMessages(null);
                        mScrollHandler.sendEmptyMessageDelayed(1,40);
                        break;
                }
                return false;
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: last -100, new -60 means last < new, so the bar is expanding
                // (SCROLL_DOWN); last -60, new -100 gives SCROLL_UP. When the last offset is 0 the
                // state is IDLE whatever the new value, so the first move away from fully expanded
                // never snaps.
                if (mLastVerticalOffset < verticalOffset) {
                    mCurrentScrollState = SCROLL_DOWN;
                } else if (mLastVerticalOffset == 0) {
                    mCurrentScrollState = SCROLL_IDLE;
                } else {
                    mCurrentScrollState = SCROLL_UP;
                }
                mLastVerticalOffset = verticalOffset;
                // Alpha is 1 + offset / 218dp. Offset 0 gives 1, and -109dp gives 0.5 for the
                // header content and badge and 0.5 for the small title, which uses the negated
                // ratio. At -218dp they are 0 and 1.
                mTopContentLinearLayout.setAlpha(1f + 1.0f*verticalOffset/ ConverUtils.dp2px(218));
                mBadgeImageView.setAlpha(1f + 1.0f*verticalOffset/ ConverUtils.dp2px(218));
                mTopTitleTextView.setAlpha(-1.0f * verticalOffset / ConverUtils.dp2px(218));

                // Each offset change restarts the debounce, so the snap waits until the bar stops
                // moving.
                mScrollHandler.removeCallbacksAndMessages(null);
                mScrollHandler.sendEmptyMessageDelayed(1,40);
            }
        });
        // Registering a listener makes the error panel clickable, so taps on it are consumed
        // rather than reaching views underneath.
        mErrorRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mRefreshRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after an error, without the pay check.
                requestCourses(false);
            }
        });
        // Runs on every layout pass and is never removed. It shows the expand control only while
        // the last visible line is ellipsised, so after the text is expanded the next pass hides
        // it. The width check skips passes before the view has been measured.
        mWillGetTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(mWillGetTextView.getWidth()>0){
                    mShowMoreLinearLayout2.setVisibility(mWillGetTextView.getLayout().getEllipsisCount(mWillGetTextView.getLineCount()-1)>0?View.VISIBLE:View.GONE);
                }
            }
        });
        mIconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.rcrl_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pay-screen launch that the course adapter triggers through needPay.
                showPayDialog();
            }
        });
        findViewById(R.id.tv_join_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the VIP screen for a result. onActivityResult reloads the detail for
                // REQUEST_JOIN_VIP whatever the result code.
                ARouter.getInstance().build("/vip/main").navigation(GuideGoodSleepCoursesActivity.this,REQUEST_JOIN_VIP);
            }
        });
        // Same truncation check as for mWillGetTextView, driving the theory section's expand
        // control.
        mTheoryTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(mTheoryTextView.getWidth()>0){
                    mShowMoreLinearLayout.setVisibility(mTheoryTextView.getLayout().getEllipsisCount(mTheoryTextView.getLineCount()-1)>0?View.VISIBLE:View.GONE);
                }
            }
        });
        findViewById(R.id.rcrl_supporting_knowledge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful load there is no bean, so the tap does nothing.
                // Afterwards the link comes from match_meta.
                if(mMeditationDetailBean!=null){
                    ARouter.getInstance().build("/web/webview").withString("webViewUrl", mMeditationDetailBean.getMatch_meta().getLink()).navigation();
                }
            }
        });

        mCoursesRecyclerView.setNestedScrollingEnabled(false);
        // needPay from a course row opens the pay screen. showMore has no action here.
        mCourseAdapter.setOnViewClickListener(new CourseAdapter.OnViewClickListener() {
            @Override
            public void needPay() {
                showPayDialog();
            }

            @Override
            public void showMore() {

            }
        });

        mShowMoreLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding raises the limit to 100 lines. The global layout listener would also
                // hide the control once nothing is ellipsised.
                mTheoryTextView.setMaxLines(100);
                mShowMoreLinearLayout.setVisibility(View.GONE);
            }
        });
        mShowMoreLinearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWillGetTextView.setMaxLines(100);
                mShowMoreLinearLayout2.setVisibility(View.GONE);
            }
        });

        // Selects the course list tab: swaps the colours, slides the indicator from the value
        // tab's x to the list tab's x, and scrolls from the current position to the top of the
        // course title.
        findViewById(R.id.ll_course_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCourseValueTextView.setTextColor(isDark?  darkUnselectedColor: lightUnselectedColor);
                mCourseListTextView.setTextColor(isDark?  darkSelectedColor: lightSelectedColor);
                startSmooth(course_value_x,course_list_x);
                startScroll(mObservableScrollView.getScrollY(),mCourseTextView.getTop());
            }
        });
        // Selects the value tab: the reverse slide, and a scroll back to the top.
        findViewById(R.id.ll_course_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCourseValueTextView.setTextColor(isDark? darkSelectedColor: lightSelectedColor);
                mCourseListTextView.setTextColor(isDark?  darkUnselectedColor:lightUnselectedColor);
                startSmooth(course_list_x,course_value_x);
                startScroll(mObservableScrollView.getScrollY(),0);
            }
        });

        // Keeps the tabs in step with manual scrolling. Once the scroll position reaches the
        // course title's top the list tab is selected, and below it the value tab. startSmooth is
        // called on every event but returns early unless the target tab changes, and
        // current_scroll_y is kept in step so tab clicks compare against the section in view.
        mObservableScrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if(isStartScroll){
                    return;
                }
                if(y>=mCourseTextView.getTop()){
                    mCourseValueTextView.setTextColor(isDark? darkUnselectedColor: lightUnselectedColor);
                    mCourseListTextView.setTextColor(isDark? darkSelectedColor:lightSelectedColor);
                    current_scroll_y = mCourseTextView.getTop();
                    startSmooth(course_value_x,course_list_x);
                }else {
                    mCourseValueTextView.setTextColor(isDark? darkSelectedColor:lightSelectedColor);
                    mCourseListTextView.setTextColor(isDark? darkUnselectedColor:lightUnselectedColor);
                    current_scroll_y = 0;
                    startSmooth(course_list_x,course_value_x);
                }
            }
        });
    }

    @Override
    protected int initTheme() {
        // Light and dark style resources returned to BaseActivity.
        return R.style.GuideGoodFenroRenThemeLight;
    }

    @Override
    protected int darkTheme() {
        return R.style.GuideGoodFenroRenThemeDark;
    }

    @Override
    protected int initLayoutResId() {
        // Content layout resource returned to BaseActivity.
        return R.layout.activity_guide_good_sleep_courses;
    }


    /**
     * Fetches the detail for category_id and renders it. With isShowDialog true, onComplete then
     * opens the pay screen if the user has neither category access nor VIP. The callbacks touch
     * views directly, so they are expected on the main thread.
     */
    public void requestCourses(boolean isShowDialog) {
        CoHttp.api(CourseApi.class).getMeditationDetailBean(category_id).call(this, new CoCallBack<MeditationDetailBean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MeditationDetailBean meditationDetailBean) {
                // A successful reload hides any earlier error panel and keeps the new bean for the
                // click handlers and the pay screen.
                mErrorRoundCornerRelativeLayout.setVisibility(View.GONE);
                mMeditationDetailBean = meditationDetailBean;


                // The fifth argument is 1 for a paid course (price > 0) and 0 for a free one. A
                // price string that is not a number makes Float.parseFloat throw.
                mLikeStateView.initState(meditationDetailBean.getFunc_type(),
                        meditationDetailBean.getFunc_id(),
                        meditationDetailBean.getCategory_name(),
                        "专题冥想",
                        Float.parseFloat(meditationDetailBean.getPrice())>0? 1:0,
                        meditationDetailBean.getPrice(),
                        meditationDetailBean.getPrice_origin(),
                        meditationDetailBean.getCategory_icon());

                mPayTextView.setText(getString(R.string.co_pay,meditationDetailBean.getPrice()));
                mTitleTextView.setText(meditationDetailBean.getCategory_name());
                mTopTitleTextView.setText(meditationDetailBean.getCategory_name());
                ImgUtils.load(GuideGoodSleepCoursesActivity.this, mTopBgImageView, meditationDetailBean.getBg_detail());
                mOnLineListenTextView.setText(getString(R.string.co_course_learned, ListAdapterUtils.warpCount(meditationDetailBean.getLearned())));

                mRecommendsAdapter.setData(meditationDetailBean.getAdvice());
                mKeyTechnologyAdapter.setData(meditationDetailBean.getRecommendBeanListByTechs());

                // A fresh PlayCourseAdapter is built for each response and handed to
                // mCourseAdapter before its data is set. The category name is passed for two
                // parameters as given.
                mPlayCourseAdapter = new PlayCourseAdapter(meditationDetailBean.getItem_list(),
                        meditationDetailBean.getCategory_name(),
                        meditationDetailBean.getCategory_name(),
                        meditationDetailBean.getCategory_id(),
                        meditationDetailBean.getPrice(),
                        meditationDetailBean.getPrice_origin(),
                        meditationDetailBean.getFunc_type());
                mCommentAdapter.setData(meditationDetailBean.getVote());

                mCourseAdapter.setPlayCourseAdapter(mPlayCourseAdapter);
                mCourseAdapter.setData(meditationDetailBean.getItem_list());
                // The whole response is serialised to JSON and given to the course adapter
                // alongside its item list.
                mCourseAdapter.setCoursesJson(JsonUtils.toJsonStr(meditationDetailBean));

                mCourseCountTextView.setText(String.valueOf(meditationDetailBean.getCategory_item_count()));

                // Online tags come first, then keywords. Both are mapped to TagsAdapter.Tag with
                // their text and colour, and fed to the single tag strip.
                List<TagsAdapter.Tag> tags = new ArrayList<>();
                for (MeditationDetailBean.OnlineTagBean onlineTagBean : meditationDetailBean.getOnline_tag()) {
                    TagsAdapter.Tag tag = new TagsAdapter.Tag();
                    tag.setColor(onlineTagBean.getText_color());
                    tag.setText(onlineTagBean.getText());
                    tags.add(tag);
                }
                for (MeditationDetailBean.KeyWord onlineTagBean : meditationDetailBean.getKeywords()) {
                    TagsAdapter.Tag tag = new TagsAdapter.Tag();
                    tag.setColor(onlineTagBean.getText_color());
                    tag.setText(onlineTagBean.getText());
                    tags.add(tag);
                }
                mTagsAdapter.setData(tags);
                mAvgTimeTextView.setText(String.valueOf(meditationDetailBean.getCategory_item_duration()));
                mAvgDayTextView.setText(String.valueOf(meditationDetailBean.getCategory_item_day()));
                mWillGetTextView.setText(meditationDetailBean.getCategory_intro());
                mTheoryTextView.setText(meditationDetailBean.getCategory_theory());
                mUseTextView.setText(meditationDetailBean.getCategory_use());
                mNotesTextView.setText(meditationDetailBean.getBuy_notice());

                // Sections with an empty text or list are hidden: theory, key techniques, advice,
                // comments, purchase notes, and the supporting panel when match_meta has no title.
                mTheoryLinearLayout.setVisibility(TextUtils.isEmpty(meditationDetailBean.getCategory_theory())?View.GONE:View.VISIBLE);
                mKeyLinearLayout.setVisibility(meditationDetailBean.getTech().size()>0?View.VISIBLE:View.GONE);
                mAdviceLinearLayout.setVisibility(meditationDetailBean.getAdvice().size()>0?View.VISIBLE:View.GONE);
                mCommentLinearLayout.setVisibility(meditationDetailBean.getVote().size()>0?View.VISIBLE:View.GONE);
                mPayNoteLinearLayout.setVisibility(TextUtils.isEmpty(meditationDetailBean.getBuy_notice())?View.GONE:View.VISIBLE);
                mSupportTextView.setText(meditationDetailBean.getMatch_meta().getTitle());
                mSupportRoundCornerRelativeLayout.setVisibility(TextUtils.isEmpty(meditationDetailBean.getMatch_meta().getTitle())?View.GONE:View.VISIBLE);
                // A match_meta type of 2 picks the shopping icon; any other type picks the
                // knowledge icon.
                mSupportImageView.setImageResource(meditationDetailBean.getMatch_meta().getType()==2?R.mipmap.ic_shopping:R.mipmap.ic_knowledge);

                // The pay bar is hidden when the course is free, when the user is VIP, or when it
                // is paid and category_auth is 1. For example, price "0" hides it, price "9.9"
                // with auth 1 hides it, and price "9.9" with auth 0 for a non-VIP shows it.
                mBottomRelativeLayout.setVisibility(((Float.parseFloat(meditationDetailBean.getPrice())>0&& meditationDetailBean.getCategory_auth() ==1)||UserInfoRepository.instance().isVip()) || Float.parseFloat(meditationDetailBean.getPrice())==0 ?View.GONE:View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNotesTextView.getLayoutParams();
                // Gives the purchase notes 90dp of bottom room when the pay bar is visible, so the
                // bar does not cover them, and 20dp otherwise.
                layoutParams.bottomMargin = (mBottomRelativeLayout.getVisibility() == View.VISIBLE)?ConverUtils.dp2px(90):ConverUtils.dp2px(20);
                mNotesTextView.setLayoutParams(layoutParams);
                // Access for the course rows counts as granted when category_auth is 1 or the
                // course is free. VIP status is passed separately.
                mCourseAdapter.setCategoryAuth((meditationDetailBean.getCategory_auth() ==1 ||Float.parseFloat(meditationDetailBean.getPrice())==0));
                mCourseAdapter.setVip(UserInfoRepository.instance().isVip());

                // Asks for a fresh playback state so the newly bound course list can mark the item
                // that is playing.
                XinChaoMusicHelper.forceRequestPlayStateCallback();

                baseRefreshLayout.setVisibility(View.VISIBLE);
                mAnimTab.setVisibility(View.VISIBLE);
                // Tab positions are read in window coordinates right after the content is made
                // visible and stored as the indicator's resting x values.
                mCourseValueView.getLocationInWindow(xy);
                course_value_x = xy[0];
                mCourseListView.getLocationInWindow(xy);
                course_list_x = xy[0];

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mAnimTab.getLayoutParams();
                // Puts the indicator under the value tab and records that x in current_anim_tab_x,
                // so a later startSmooth to the value tab is skipped as a no-op.
                layoutParams2.topMargin = mCourseValueView.getTop();
                layoutParams2.leftMargin = course_value_x;
                current_anim_tab_x = course_value_x;
                mAnimTab.setLayoutParams(layoutParams2);
            }

            @Override
            public void onError(CoApiError error) {
                // On failure the content is hidden and the error panel, with its retry control, is
                // shown.
                mErrorRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
                baseRefreshLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCache(MeditationDetailBean meditationDetailBean) {

            }

            @Override
            public void onComplete() {
                if(isShowDialog){
                    // Opens the pay screen only when the user has neither category access (auth 1)
                    // nor VIP.
                    if(mMeditationDetailBean.getCategory_auth()!=1  && !UserInfoRepository.instance().isVip()){
                        showPayDialog();
                    }
                }
            }
        });
    }

    /**
     * Expects mMeditationDetailBean to be loaded. It builds a numbered list of course
     * descriptions, each followed by two spaces: two courses A and B give "1.A  2.B  ". It passes
     * the title, prices, function type and id, and the course count to the pay route, which is
     * opened for a result with SHOW_DIALOG. It returns without opening anything when the item list
     * is null.
     */
    private void showPayDialog() {
        StringBuilder containsMusic = new StringBuilder();
        if(mMeditationDetailBean.getItem_list()==null) return;
        int i = 0;
        for (CourseBean courseBean : mMeditationDetailBean.getItem_list()) {
            i++;
            containsMusic.append(i).append('.').append(courseBean.getMusicdesc()).append("  ");
        }
        ARouter.getInstance().build("/pay/paygoods")
                .withString("title", mMeditationDetailBean.getCategory_name())
                .withString("price", mMeditationDetailBean.getPrice())
                .withString("originPrice", mMeditationDetailBean.getPrice_origin())
                .withString("func_type", String.valueOf(mMeditationDetailBean.getFunc_type()))
                .withString("func_id", String.valueOf(mMeditationDetailBean.getFunc_id()))
                .withString("containsMusicCount", "包含" + mMeditationDetailBean.getItem_list().size() + "个课程")
                .withString("containsMusic", containsMusic.toString())
                .navigation(this, SHOW_DIALOG);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the VIP screen always reloads. The result code checks below still
        // apply, so a RESULT_OK return from it issues a second request.
        if(requestCode == REQUEST_JOIN_VIP){
            requestCourses(false);
        }
        // Result code 2 reloads and then re-checks access, opening the pay screen again if still
        // needed. RESULT_OK (-1) reloads without that check. Any other code triggers no reload
        // here.
        if(resultCode == 2){
            requestCourses(true);
        }else if(resultCode == -1){
            requestCourses(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Callbacks are bound on every resume and unbound in onPause, so music updates only reach
        // this page while it is in the foreground. The forced request brings the player bar and
        // course list up to date after a pause.
        XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback,className);
        XinChaoMusicHelper.bindPlayProgressCallback(mIMusicProgressCallback,className);
        XinChaoMusicHelper.forceRequestPlayStateCallback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback,className);
        XinChaoMusicHelper.unbindPlayProgressCallback(mIMusicProgressCallback,className);
    }

    @Override
    protected void onDestroy() {
        // Removes pending music and snap messages and cancels both animators, so no queued work
        // touches views after destruction.
        super.onDestroy();
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mScrollHandler!=null){
            mScrollHandler.removeCallbacksAndMessages(null);
        }
        if(mTranValueAnimator!=null){
            mTranValueAnimator.cancel();
        }
        if(mTranValueAnimator2!=null){
            mTranValueAnimator2.cancel();
        }
    }

    /**
     * Loads the selected and unselected tab colours for both themes, then marks the value tab
     * selected and the list tab unselected.
     */
    private void initTextColor(){
        darkSelectedColor = getResources().getColor(R.color.BL1);
        darkUnselectedColor = getResources().getColor(R.color.BL1_a4D);

        lightSelectedColor = getResources().getColor(R.color.BL5);
        lightUnselectedColor= getResources().getColor(R.color.BL5_a33);

        mCourseValueTextView.setTextColor( isDark?darkSelectedColor: lightSelectedColor);
        mCourseListTextView.setTextColor( isDark?darkUnselectedColor: lightUnselectedColor);
    }
    /**
     * Animates the indicator's leftMargin from start to end over 200 ms, updating its layout
     * params each frame. It returns early when end is already the target. The caller passes the
     * other tab's x as start, not the indicator's live position: with value at 40 and list at 200,
     * selecting the list always animates 40 to 200.
     */
    private void startSmooth(int start,int end){
        if(end == current_anim_tab_x){
            return;
        }else {
            current_anim_tab_x = end;
        }
        if (mTranValueAnimator != null) {
            mTranValueAnimator.cancel();
        }
        ValueAnimator va = ValueAnimator.ofInt(start, end).setDuration(200);
        mTranValueAnimator = va;

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAnimTab.getLayoutParams();
                layoutParams.leftMargin = (Integer) valueAnimator.getAnimatedValue();
                mAnimTab.setLayoutParams(layoutParams);
            }
        });
        //启动动画
        va.start();
    }

    /**
     * Scrolls the page from start to end over 300 ms and skips the scroll when end is already the
     * last target. Cancelling the previous animator runs its end listener, which clears
     * isStartScroll. The flag is therefore set only after the cancel, so it stays true for the new
     * animation.
     */
    private void startScroll(int start,int end){
        if(end == current_scroll_y){
            return;
        }else {
            current_scroll_y = end;
        }
        if (mTranValueAnimator2 != null) {
            mTranValueAnimator2.cancel();
        }
        isStartScroll = true;
        ValueAnimator va = ValueAnimator.ofInt(start, end).setDuration(300);
        mTranValueAnimator2 = va;
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mObservableScrollView.scrollTo(0,(Integer) valueAnimator.getAnimatedValue());
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on normal completion and also after a cancel, re-enabling the scroll
                // listener's tab syncing.
                isStartScroll = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //启动动画
        va.start();
    }

    /**
     * Looks up the platform dimension named status_bar_height and returns it in pixels. If the
     * lookup finds nothing, the id is 0 and getDimensionPixelSize throws
     * Resources.NotFoundException.
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resId);
        return result;
    }
}
