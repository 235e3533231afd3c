/*
 * Drives a playlist detail screen for the playlist identified by `id`, in one of two variants
 * selected by `type`. An official or user-made presenter loads the data and pushes it back through
 * the `PlayListView` setters. The same row list serves three adapter modes. Mode 10001 is plain
 * browsing, mode 10002 is manage mode with drag, delete, pin and duration editing, and mode 10003
 * lets rows be picked and added to another playlist. Entering and leaving a mode follows a fixed
 * order: collapse the app bar, post CLOSE_APPLAYOUT or OPEN_APPLAYOUT to `handler`, and slide the
 * bottom panels by animating their bottom margins. Selection, favourite, delete and reorder
 * actions call `PlayListApi` for user playlists and `OfficialPlayListApi` for official ones.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.PlayListAD;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.transformation.BlurTransformation;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.FastBlur;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.LinkMetaHelper;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;
import com.fenroren.commonlib.utils.playlist.PlayListTitleDetail;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.commonlib.utils.toast.imp.VerticalImgTextToast;
import com.fenroren.commonlib.view.ClipRoundCornerView;
import com.fenroren.commonlib.view.FenroRenRefreshHeader;
import com.fenroren.commonlib.view.ExpandableTextView;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.JoinVipView;
import com.fenroren.commonlib.view.LikeStatusView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.TextTipDialog;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.fenroren.commonlib.view.tag.TagTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gallarex.community.JumpByCommunitySupport;
import com.gallarex.community.bean.PostArticleBean;
import com.gallarex.community.fragment.PostsAddFragment;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.TriangleView2;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.priteza.fenroren.library.view.refresh.FenroRenNoAnimRefreshHeader;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.MixPlayListAdapter;
import com.ixlanex.brainmusic.adapter.PlayListTagAdapter;
import com.ixlanex.brainmusic.api.OfficialPlayListApi;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.base.MusicFragmentActivity;
import com.ixlanex.brainmusic.model.playlist.PlayListFavStatus;
import com.ixlanex.brainmusic.model.playlist.PlayListItem;
import com.ixlanex.brainmusic.presenter.playlist.BasePlayListPresenter;
import com.ixlanex.brainmusic.presenter.playlist.MyCreatedPlayListPresenter;
import com.ixlanex.brainmusic.presenter.playlist.OfficialPlayListPresenter;
import com.ixlanex.brainmusic.presenter.playlist.PlayListView;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.NumberPickerDialog;
import com.ixlanex.brainmusic.view.PlayListSettingDialog;
import com.ixlanex.brainmusic.view.PlayListTipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the screen itself, the activity implements `PlayListView`, so the presenter renders
 * through the setters further down. The share listener callbacks are left empty.
 */
public class OfficialDetailPlayListActivity extends MusicFragmentActivity implements UMShareListener, PlayListView {

    RecyclerView mPlayListRecyclerView;
    ExpandableTextView mIntroTextView;
    AppBarLayout mAppBarLayout;
    RelativeLayout mCollapsingRelativeLayout;
    RelativeLayout mCancelOrOkRelativeLayout;
    RelativeLayout mPlayAllRoundCornerRelativeLayout;
    StressRefreshLayout mRefreshLayout;
    ClipRoundCornerView mClipRoundCornerView;
    RelativeLayout mEmptyRelativeLayout;
    TriangleView2 triangleViewPlayList;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    RelativeLayout mRootRelativeLayout;
    StressRefreshLayout smartRefreshLayout;
    LinearLayout mTopTitleRelativeLayout;
    LinearLayout mContentLinearLayout;
    LinearLayout mTopContentLinearLayout;
    ViewStub mBottomViewStub;
    private boolean darkMode;

    TextView mTopTitleTextView;
    ImageView mTopBgImageView;

    ImageView mCoverImageView;
    RoundCornerRelativeLayout mCoverBgRoundCornerRelativeLayout;
    RoundCornerRelativeLayout mDarkModeCoverRoundCornerRelativeLayout;
    TextView mTopSubTitleTextView;
    LinearLayout userInfoLinearLayout;
    ImageView userAvatarImageView;
    TextView userAvatarTextView;
    ImageView likeStatusImageView;
    LikeStatusView likeStatusView;
    TextView mTopHideTitleTextView;
    TextView mTitleTextView;
    TextView mLeftTextView;
    IconTextView mBackIconTextView;
    View mCoverView;
    View mDarkModeCoverView;
    RecyclerView mTagsRecyclerView;
    TextView mPlayAllTextView;
    View mJumpRelativeLayout;
    View mJumpTopView;
    ImageView mFootNoteImageView;
    TextView mFootNoteTextView;

    View mRcrlAddMusicView;
    View mTopView;
    View mFootNoteView;
    private View mAdd2MyPlayListView;
    View mPlayBar;

    TagTextView mJumpTextView;
    JoinVipView joinVipView;
    /**
     * Remembers whether the join-VIP view was visible before manage mode hid it, so that
     * OPEN_APPLAYOUT can show it again once and then reset the flag.
     */
    private boolean isShowJoinVipView = false;
    IconTextView mShareIconTextView, mManageIconTextView;
    LinearLayout mManageItemLinearLayout;
    LinearLayout mSetTimeLinearLayout, mSetTopLinearLayout, mDeleteLinearLayout;
    /**
     * Bottom navigation bar height in pixels, or 0 when there is none. It pads the root layout and
     * is passed to the bottom dialogs as NAVIGATION_BAR_HEIGHT.
     */
    private int mNavigationHeight = 0;
    /**
     * True only when the current selection allows editing a duration. The duration button checks
     * it and shows alpha 1 when it is set, 0.3 when it is not.
     */
    private boolean canSetTime = false;
    /**
     * Cached result of `isSelectAll()`. Each action that depends on it recomputes it first, so it
     * is only a snapshot used for the toggle label.
     */
    private boolean isSelectAll = false;

    /**
     * The adapter owns the selection array and the mode value. Its selection array is indexed like
     * the presenter's model list, and the code here relies on that pairing.
     */
    MixPlayListAdapter mMixPlayListAdapter;
    private PlayListTagAdapter mPlayListTagAdapter = new PlayListTagAdapter();
    /**
     * Attached to the playlist RecyclerView only while manage mode is active, and detached again
     * in `cancelManage`. Drag reordering works only during that window.
     */
    private ItemTouchHelper mFullListItemTouchHelper;

    /**
     * Codes handled by `handler`. RELOAD is also scheduled after request code 1001 returns.
     * REQUEST_ADD is the request code for the select-playlist screen.
     */
    private static final int CLOSE_APPLAYOUT = 2001, OPEN_APPLAYOUT = 2002, RELOAD = 3003, REQUEST_ADD = 3004;
    /**
     * Request codes for login flows. REQUEST_LOGIN reloads the page on success. REQUEST_LOGIN_FAV
     * retries the favourite toggle through the presenter.
     */
    private static final int REQUEST_LOGIN = 3001, REQUEST_LOGIN_FAV = 3002;

    private FenroRenNoAnimRefreshHeader mFenroRenRefreshHeader;

    /**
     * Playlist id. It is passed to the presenter and is the key for the delete and favourite
     * requests.
     */
    public int id;
    /**
     * Variant selector. Anything other than 2001 or 2002 is forced to 2001 in `initView`. Type
     * 2001 picks the official presenter and API, and every other value picks the user-created
     * ones.
     */
    public int type;
    /**
     * Base colour the collapsing top bar fades in with. It is assigned only in the non-2001 branch
     * of `initView`, so for type 2001 it keeps its default of 0.
     */
    private int mTopColor;

    /**
     * Lets ARouter inject routed arguments into this activity. It then chooses the dark or light
     * number-picker theme before `setContentView`, because a theme set after inflation would not
     * apply to the inflated views.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ARouter.getInstance().inject(this);
        darkMode = DarkThemeUtils.isDark();
        if (darkMode) {
            setTheme(R.style.NumberPickerDark);
        } else {
            setTheme(R.style.NumberPickerLight);
        }
        setContentView(R.layout.activity_official_playlist_detail);
    }

    /**
     * After the base class refreshes the player bar for new metadata or playback state, the
     * presenter is asked to update the playlist cover to match.
     */
    @Override
    public void updatePlayerView(MediaMetadata metadata, PlaybackState report) {
        super.updatePlayerView(metadata, report);
        mBasePlayListPresenter.changeCover();
    }

    /**
     * Reacts to the codes this activity passes to `handle`, some with a delay argument of 500:
     * CLOSE_APPLAYOUT, OPEN_APPLAYOUT and RELOAD. Other codes are ignored.
     */
    @Override
    protected void handler(int what) {
        switch (what) {
            // Swaps the normal header for the edit-mode cancel/select-all bar and hides the
            // play-all button. It is scheduled after `setExpanded(false, true)` so the header is
            // swapped once the collapse has had time to run.
            case CLOSE_APPLAYOUT:
                mCollapsingRelativeLayout.setVisibility(View.GONE);
                mCancelOrOkRelativeLayout.setVisibility(View.VISIBLE);
                mTopTitleRelativeLayout.setVisibility(View.GONE);
                mPlayAllRoundCornerRelativeLayout.setVisibility(View.INVISIBLE);
                break;
            // Returns to browsing. The header layouts come back first, then the list or empty
            // state is chosen, the join-VIP view is restored, and the manage panel slides away.
            case OPEN_APPLAYOUT:
                mCollapsingRelativeLayout.setVisibility(View.VISIBLE);
                mCancelOrOkRelativeLayout.setVisibility(View.GONE);
                mTopTitleRelativeLayout.setVisibility(View.VISIBLE);
                // With no rows left, the app bar is expanded instantly and the empty state
                // replaces the list. Otherwise it stays collapsed with the list and play-all
                // button visible.
                if (mBasePlayListPresenter.getMixPlayListModels().size() == 0) {
                    mAppBarLayout.setExpanded(true, false);
                    mPlayAllRoundCornerRelativeLayout.setVisibility(View.GONE);
                    mEmptyRelativeLayout.setVisibility(View.VISIBLE);
                    setPlayListRecyclerViewVisibility(View.GONE);
                } else {
                    mAppBarLayout.setExpanded(false, false);
                    mPlayAllRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
                    mEmptyRelativeLayout.setVisibility(View.GONE);
                    setPlayListRecyclerViewVisibility(View.VISIBLE);
                }
                // Restores the join-VIP view only if manage mode hid it, and clears the flag so a
                // later OPEN_APPLAYOUT does not show it again.
                if (isShowJoinVipView) {
                    isShowJoinVipView = false;
                    joinVipView.setVisibility(View.VISIBLE);
                }
                // Runs from 0 to 1, so the manage panel's bottom margin moves from 0 to minus its
                // height and it slides off the bottom. With a panel height of 160 px, the margin
                // at value 0.5 is -80.
                mShowValueAnimator = ValueAnimator.ofFloat(0, 1);
                mShowValueAnimator.addUpdateListener(animation -> {
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mManageItemLinearLayout.getLayoutParams();
                    params2.bottomMargin = (int) (-(float) animation.getAnimatedValue() * mManageItemLinearLayout.getHeight());
                    mManageItemLinearLayout.setLayoutParams(params2);
                });
                mShowValueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The extra 64dp bottom padding added while the panel was shown is dropped
                        // at the start, so the last rows reflow while the panel leaves.
                        mPlayListRecyclerView.setPadding(0, 0, 0, 0);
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
                });
                mShowValueAnimator.setDuration(300);
                mShowValueAnimator.start();
                break;
            // Calls the presenter's `reloadData(true)`. The only shown source is request code 1001
            // returning to `onActivityResult`.
            case RELOAD:
                mBasePlayListPresenter.reloadData(true);
                break;
        }
    }

    /**
     * Builds the adapters and drag helper for the normalised type and defers measurements that
     * need laid-out views. It applies dark-mode styling, then registers listeners, and creates the
     * presenter last.
     */
    @Override
    protected void initView() {
        mFenroRenRefreshHeader = new FenroRenNoAnimRefreshHeader(this);
        // Normalises an unrouted or unknown type to 2001 before the adapter and presenter are
        // built from it.
        if (type != 2002 && type != 2001) {
            type = 2001;
        }
        mMixPlayListAdapter = new MixPlayListAdapter(type);
        // The drag callback is built on the adapter so that moves in the touch helper reorder the
        // adapter's rows.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mMixPlayListAdapter);
        mFullListItemTouchHelper = new ItemTouchHelper(callback);

        StatusBarUtil.setTranslucentForImageView(this, 0, mTopTitleRelativeLayout);
        mTagsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTagsRecyclerView.setAdapter(mPlayListTagAdapter);
        mPlayListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPlayListRecyclerView.setAdapter(mMixPlayListAdapter);
        // Posted so that `mTopTitleRelativeLayout.getTop()` is read after layout, once the
        // translucent status bar offset is in place.
        mTopTitleRelativeLayout.post(new Runnable() {
            @Override
            public void run() {
                int padding = (int) getResources().getDimension(R.dimen._600_margin_80);
                // Places the header content 54dp below the top of the title bar.
                mTopContentLinearLayout.setPadding(padding, mTopTitleRelativeLayout.getTop() + ConverUtils.dp2px(54), padding, 0);
                //设置收缩后的View高度
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTopView.getLayoutParams();
                // The collapsed bar height is status bar plus 44dp, and the collapsing toolbar
                // minimum height below uses the same sum so the two line up when the bar is fully
                // collapsed.
                params.height = ScreenUtils.getStatusHeight() + ConverUtils.dp2px(44);
                mTopView.setLayoutParams(params);
                //设置编辑模式标题栏的上边距
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mCancelOrOkRelativeLayout.getLayoutParams();
                // Keeps the edit-mode bar at the same vertical position as the normal title bar.
                params1.topMargin = mTopTitleRelativeLayout.getTop();
                mCancelOrOkRelativeLayout.setLayoutParams(params1);
                //设置收缩后的View高度
                mCollapsingToolbarLayout.setMinimumHeight(ScreenUtils.getStatusHeight() + ConverUtils.dp2px(44));
            }
        });
        //设置标题左右padding
        int padding = (int) getResources().getDimension(R.dimen._600_margin_80);
        // Gives the edit-mode bar the same horizontal padding as the header content, while keeping
        // its own top and bottom padding.
        mCancelOrOkRelativeLayout.setPadding(padding, mCancelOrOkRelativeLayout.getPaddingTop(), padding, mCancelOrOkRelativeLayout.getPaddingBottom());
        //初始化各个View夜间模式数据
        setViewsDarkMode();
        // User-playlist path: extra bottom margin for the content, and a blurred bundled image as
        // the header background instead of a loaded cover. It also sets the top bar colour and
        // gives the triangle view its theme centre colour with all three progress values at 0.5.
        if (type != 2001) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLinearLayout.getLayoutParams();
            params.bottomMargin = ConverUtils.dp2px(36);
            mContentLinearLayout.setLayoutParams(params);
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_music_play_list_bg);
            // The bitmap is shrunk to 20% before blurring. A 1000×800 image becomes 200×160, which
            // keeps the radius-10 blur cheap, and the blur result is delivered into the header
            // image asynchronously.
            float scale = 0.2f;
            float width = scale * bm.getWidth();
            float height = scale * bm.getHeight();
            bm = FastBlur.zoomImage(bm, width, height);
            FastBlur.asycBlur(this, bm, 10, mTopBgImageView);
            int centerColor = getResources().getColor(darkMode ? R.color.BD5 : R.color.BL4);
            mTopColor = getResources().getColor(darkMode ? R.color.BD2 : R.color.BL1);
            triangleViewPlayList.setCenterColor(centerColor);
            triangleViewPlayList.setProgress1(0.5f);
            triangleViewPlayList.setProgress2(0.5f);
            triangleViewPlayList.setProgress3(0.5f);
        }
        // The like view uses slightly translucent white in dark mode and opaque white otherwise.
        likeStatusView.setSimpleColor(Color.parseColor(darkMode ? "#CCFFFFFF" : "#FFFFFF"));
        // `setListener` runs before the presenter is assigned. The callbacks it registers read
        // `mBasePlayListPresenter` only when they fire.
        setListener();
        // The presenter is chosen by the normalised type and receives this activity as its view
        // and as its context arguments.
        mBasePlayListPresenter = initBasePlayListPresenterByType(type);
    }

    /**
     * Wires navigation-bar padding, the pull-header zoom, the adapter's selection and drag
     * callbacks, and the app-bar scroll effects.
     */
    @Override
    protected void setListener() {
        // Pads the root layout by the navigation bar height when one exists, so bottom panels stay
        // above it. The height is stored for the bottom dialogs.
        NavigationBarUtils.isNavigationBarExist(OfficialDetailPlayListActivity.this, (isExist, naviHeight) -> {
            if (isExist) mNavigationHeight = naviHeight;
            else mNavigationHeight = 0;
            mRootRelativeLayout.setPadding(0, 0, 0, mNavigationHeight);
        });
        mFenroRenRefreshHeader.setOnMovingListener((isMoving, percent, offset, headerHeight, maxDragHeight) -> {
            if (mTopBgImageView != null) {
                // The header image scales with pull distance: at `percent` 0 it is 1.0, and at 1
                // it is 1.5.
                float scale = (float) 1 + percent / 2;
                mTopBgImageView.setScaleX(scale);
                mTopBgImageView.setScaleY(scale);
            }
        });
        mRefreshLayout.setPtrHandler(refreshHandler);
        mRefreshLayout.setRefreshHeader(mFenroRenRefreshHeader);
        // Pull-to-refresh starts disabled and is switched on by `finishRefresh` once loading ends,
        // or by `cancelManage`.
        mRefreshLayout.setEnableRefresh(false);
        // The adapter reports selection changes through this listener. Checks made in browse or
        // manage mode go to `onCheckChange`, and checks in the add-to-playlist mode go to
        // `onAdd2PlayListCheckChange`.
        mMixPlayListAdapter.setOnStatusListener(new MixPlayListAdapter.OnStatusListener() {
            @Override
            public void onCheckChange(boolean[] selectItems) {
                List<MixPlayListModel> mixPlayListModels = mBasePlayListPresenter.getMixPlayListModels();
                // Duration editing is allowed only for exactly one selected row whose model has a
                // non-null music list. Two selections, or one row without a music list, leave it
                // disabled.
                if (getSelectSize(selectItems) == 1) {
                    canSetTime = mixPlayListModels.get(mMixPlayListAdapter.getSelectPosition()).getMusicListBeans() != null;
                } else {
                    canSetTime = false;
                }
                mTitleTextView.setText("已选择" + getSelectSize(selectItems) + "个音频");
                mSetTimeLinearLayout.setAlpha(canSetTime ? 1 : 0.3f);
                mDeleteLinearLayout.setAlpha(getSelectSize(selectItems) > 0 ? 1 : 0.3f);
                // Pinning needs at least one selected row and a list with more than one row.
                // Pinning the only row would change nothing.
                mSetTopLinearLayout.setAlpha(getSelectSize(selectItems) > 0 && selectItems.length > 1 ? 1 : 0.3f);
                isSelectAll = isSelectAll();
                mLeftTextView.setText(isSelectAll ? "取消全选" : "全选");
                // The first check made outside manage mode also enters manage mode, repeating the
                // steps of menu code 2 in `managePlaylist` except for hiding the join-VIP view.
                // Once already in manage mode, or when the list is empty, it only updates the
                // labels.
                if (isManageState() || mixPlayListModels.size() <= 0) {
                    return;
                }
                // Attaching the touch helper enables drag reordering for the session, and mode
                // 10002 is what `isManageState` reports.
                mFullListItemTouchHelper.attachToRecyclerView(mPlayListRecyclerView);
                mMixPlayListAdapter.setMode(10002);
                mRefreshLayout.setEnableRefresh(false);
                mAppBarLayout.setExpanded(false, true);
                handle(CLOSE_APPLAYOUT, 500);
                // Runs from 1 to 0, so the panel's bottom margin goes from minus its height to 0
                // and the panel slides up. When it ends, 64dp of list padding keeps the last rows
                // above the panel.
                mShowValueAnimator = ValueAnimator.ofFloat(1, 0);
                mShowValueAnimator.addUpdateListener(animation -> {
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mManageItemLinearLayout.getLayoutParams();
                    params2.bottomMargin = (int) (-(float) animation.getAnimatedValue() * mManageItemLinearLayout.getHeight());
                    mManageItemLinearLayout.setLayoutParams(params2);
                });
                mShowValueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mPlayListRecyclerView.setPadding(0, 0, 0, ConverUtils.dp2px(64));
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                mShowValueAnimator.setDuration(300);
                mShowValueAnimator.start();
            }

            @Override
            public void onMoveRelease(int positionInList) {
                // A position of -1 means no playing row after the move, so the presenter's current
                // position is left unchanged.
                if (positionInList == -1) {
                    return;
                }
                mBasePlayListPresenter.setCurrentPosition(positionInList);
            }

            @Override
            public void onAdd2PlayListCheckChange(boolean[] selectItems) {
                mTitleTextView.setText("已选择" + getSelectSize(selectItems) + "个音频");
                mLeftTextView.setText(isSelectAll() ? "取消全选" : "全选");
                // With nothing selected, the add panel is dimmed and its click is replaced by an
                // empty listener. Otherwise it opens the select-playlist screen with the adapter's
                // list JSON under REQUEST_ADD, and a RESULT_OK from there leaves the mode through
                // `cancelManage`.
                if (getSelectSize(selectItems) == 0) {
                    if (mAdd2MyPlayListView != null) {
                        mAdd2MyPlayListView.findViewById(R.id.ll_add_playlist).setAlpha(0.3f);
                        mAdd2MyPlayListView.setOnClickListener(v -> {});
                    }
                } else {
                    if (mAdd2MyPlayListView != null) {
                        mAdd2MyPlayListView.findViewById(R.id.ll_add_playlist).setAlpha(1f);
                        mAdd2MyPlayListView.setOnClickListener(v -> {
                            ARouter.getInstance().build("/activity/SelectPlayListActivity").withString("music_list", mMixPlayListAdapter.getListJson()).navigation(OfficialDetailPlayListActivity.this, REQUEST_ADD);
                        });
                    }
                }
            }
        });
        mMixPlayListAdapter.setDragStartListener(mOnStartDragListener);
        // Row taps go to the presenter, which decides what playing that row means.
        mMixPlayListAdapter.setItemClickListener(position -> mBasePlayListPresenter.clickItem(position));
        // Fades the collapsed title and top bar with scroll. `percent` is the scrolled distance
        // over 90% of the collapsible range, so it passes 1 before the bar is fully collapsed.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Example: app bar 600 px and minimum height 150 px give a range of 450 × 0.9 = 405.
            // An offset of -405 gives 1.0, and full collapse at -450 gives about 1.11.
            float percent = (verticalOffset * -1f) / ((appBarLayout.getHeight() - mCollapsingToolbarLayout.getMinimumHeight()) * 0.9f);
            if (percent < 0) {
                percent = 0;
            }
            // This test runs before clamping so it can see values above 1. Near full collapse (1.1
            // or more) the rounded clip view and player bar are hidden.
            if (percent >= 1.1) {
                mClipRoundCornerView.setVisibility(View.INVISIBLE);
                mPlayBar.setVisibility(View.INVISIBLE);
            } else {
                mClipRoundCornerView.setVisibility(View.VISIBLE);
                mPlayBar.setVisibility(View.VISIBLE);
            }
            // Clamped so the alpha values below stay within 0..1.
            if (percent > 1) percent = 1;
            //设置top标题渐变显示
            mTopHideTitleTextView.setAlpha(percent);
            mTopView.setBackgroundColor(ColorUtils.getAlphaColor(mTopColor, percent));
            // Official playlists only: when the presenter reports the list as longer, the fixed
            // foot note below the list is swapped with the adapter's foot row.
            if (type == 2001) {
                List<MixPlayListModel> mixPlayListModels = mBasePlayListPresenter.getMixPlayListModels();
                if (mPlayListRecyclerView.getChildAt(mixPlayListModels.size() - 1) != null && mBasePlayListPresenter.isItemMoreLonger()) {
                    // The child's top is shifted by the visible app bar height, `height + offset`.
                    // If that lands above the fixed foot note, the note is shown and the adapter's
                    // foot row is hidden; otherwise the adapter's row is shown and the note is
                    // hidden.
                    if (mPlayListRecyclerView.getChildAt(mixPlayListModels.size() - 1).getTop() + (appBarLayout.getHeight() + verticalOffset) < mFootNoteView.getTop()) {
                        mMixPlayListAdapter.setHideFootView(true);
                        mFootNoteView.setVisibility(View.VISIBLE);
                    } else {
                        mMixPlayListAdapter.setHideFootView(false);
                        mFootNoteView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    //==========================通用方法=========================================================

    private int getSelectSize(boolean[] selectItem) {
        // Counts the true entries in a selection array. An empty array counts as 0.
        int length = 0;
        for (boolean bool : selectItem) {
            if (bool) {
                length++;
            }
        }
        return length;
    }

    /**
     * Asks for confirmation before removing the selected rows. The tag lookup keeps repeated taps
     * from stacking a second dialog.
     */
    private void deletePlayListItem() {
        if (getSupportFragmentManager().findFragmentByTag("deleteItem") == null) {
            TextTipDialog textTipDialog = new TextTipDialog();
            Bundle bundle = new Bundle();
            bundle.putString("TIP_TITLE", "确定移出播单？");
            bundle.putString("TIP_CANCEL_TEXT", "取消");
            bundle.putString("TIP_SURE_TEXT", "确定");
            textTipDialog.setArguments(bundle);
            textTipDialog.show(getSupportFragmentManager(), "deleteItem");
            textTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void sure() {
                    // Only the confirm button proceeds to the removal request. Cancel does
                    // nothing.
                    removePlayListItems();
                }
            });
        }
    }

    //批量删除播单音乐
    private void removePlayListItems() {
        // Relies on selection index i matching presenter model i, so each selected position maps
        // to its `playlist_item_id`.
        boolean[] selectItems = mMixPlayListAdapter.getSelectItems();
        List<PlayListItem> playListItemList = new ArrayList<>();
        for (int i = 0; i < selectItems.length; i++) {
            if (selectItems[i]) {
                PlayListItem playListItem = new PlayListItem();
                playListItem.setPlaylist_item_id(mBasePlayListPresenter.getMixPlayListModels().get(i).getPlaylist_item_id());
                playListItemList.add(playListItem);
            }
        }
        // All selected items go in one request as a JSON array of `PlayListItem` objects.
        CoHttp.api(PlayListApi.class)
                .delPlaylistItems(JSON.toJSONString(playListItemList))
                .call(this, new CoCallBack<CoInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCache(CoInfo coInfo) {

                    }

                    @Override
                    public void onSuccess(CoInfo coInfo) {
                        // Walks from the end so that removing index i does not shift entries not
                        // yet visited. Removing 3 then 1 from five rows deletes the intended
                        // items; a forward walk would have shifted the second target. The
                        // selection is read again when the response arrives, not as it was when
                        // the request was sent.
                        for (int i = mMixPlayListAdapter.getSelectItems().length - 1; i >= 0; i--) {
                            if (mMixPlayListAdapter.getSelectItems()[i]) {
                                // If the playing row is removed, playback highlighting is reset
                                // and the presenter's current position becomes -1, so no stale
                                // index points into the shortened list.
                                if (mMixPlayListAdapter.getPlayingInListPosition() == i) {
                                    mMixPlayListAdapter.resetStatus();
                                    mBasePlayListPresenter.setCurrentPosition(-1);
                                }
                                mBasePlayListPresenter.getMixPlayListModels().remove(i);
                                mMixPlayListAdapter.getSelectItems()[i] = false;
                            }
                        }
                        ToastManager.show(new VerticalImgTextToast(R.drawable.ic_login_success, "已移除"));
                        isSelectAll = isSelectAll();
                        mLeftTextView.setText(isSelectAll ? "取消全选" : "全选");
                        mTitleTextView.setText("已选择" + 0 + "个音频");
                        // The presenter recomputes its derived data from the shortened list before
                        // the adapter redraws.
                        mBasePlayListPresenter.updateMusicList();
                        mMixPlayListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(CoApiError coApiError) {
                        ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "移除失败，请检查网络后重试"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * In any mode other than 10001, Back leaves the mode through `cancelManage` instead of closing
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (mMixPlayListAdapter.getMode() != 10001) {
            cancelManage();
            return;
        }
        super.onBackPressed();
    }

    //=============================对外开放的方法=========================================

    public void jumpUserInfo() {
        // Only user-created playlists have an author. An `is_deleted` value of 1 shows a notice
        // dialog, and any other value opens the author's community page by author ID. Official
        // playlists do nothing.
        if (mBasePlayListPresenter instanceof MyCreatedPlayListPresenter) {
            if (((MyCreatedPlayListPresenter) mBasePlayListPresenter).getIs_deleted() == 1) {
                DialogUtils.INSTANCE.showTextTipAlertDialog(this, "用户已注销，没有任何数据", "", "我知道了", null, null);
            } else {
                JumpByCommunitySupport.startUserCommunityDetailActivity(((MyCreatedPlayListPresenter) mBasePlayListPresenter).getAuthorID());
            }
        }
    }

    /**
     * Follow toggling applies only to user-created playlists and is handled by the presenter.
     */
    public void changeLikeStatus() {
        if (mBasePlayListPresenter instanceof MyCreatedPlayListPresenter) {
            ((MyCreatedPlayListPresenter) mBasePlayListPresenter).followUser();
        }
    }

    /**
     * Clearing the scroll flags on the app bar's first child stops the header from collapsing as
     * the list scrolls.
     */
    @Override
    public void banAppBarScroll() {
        View childAt = mAppBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
        params.setScrollFlags(0);
        childAt.setLayoutParams(params);
    }

    public void nothingToDo() {

    }

    /**
     * Refuses to share an empty playlist and shows a toast instead. Otherwise the presenter's
     * media item is wrapped in a `PostArticleBean` and opened in the community post editor
     * fragment.
     */
    public void sharePlayList() {
        if (mMixPlayListAdapter.getItemCount() == 0) {
            //还没添加音频呢，分享了个寂寞
            ToastManager.show(new CenterTextToast("还没添加音频呢，分享了个寂寞"));
            return;
        }
        PostArticleBean bean = new PostArticleBean();
        bean.setCoMediaItem(mBasePlayListPresenter.getPlayListCoMediaItem());
        ARouter.getInstance().build("/community2/singletaskcontainerfragment")
                .withString("arg.data", JsonConvert.toJsonString(bean))
                .withString("fragment", PostsAddFragment.class.getName())
                .withSerializable("data", null).navigation();
    }

    /**
     * Enters the add-to-playlist selection mode (10003). An empty list returns without feedback.
     */
    public void add2PlayList() {
        if (mMixPlayListAdapter.getItemCount() == 0) {
            return;
        }
        // A logged-out user gets a toast and the login flow under REQUEST_LOGIN. A successful
        // login reloads the page through `onActivityResult` without entering the mode.
        if (!UserInfoRepository.instance().isLogin()) {
            ToastManager.show(new CenterTextToast("请先登录"));
            LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
                @Override
                public void loginSuccess() {
                }

                @Override
                public void loginFail() {

                }

                @Override
                public void needShowLoadingDialog() {

                }

                @Override
                public void needDismissLoadingDialog() {

                }
            }, REQUEST_LOGIN);
            return;
        }
        // Same order as entering manage mode: refresh off, reset the count label, collapse, then
        // swap the header.
        mRefreshLayout.setEnableRefresh(false);
        mTitleTextView.setText("已选择0个音频");
        mAppBarLayout.setExpanded(false, true);
        handle(CLOSE_APPLAYOUT, 500);
        // A ViewStub can be inflated once only, so the inflated panel is kept and reused. It is
        // given a 78dp height at the parent bottom, which matches the slide distance in
        // `showAddPlayListItem`.
        if (mAdd2MyPlayListView == null) {
            mAdd2MyPlayListView = mBottomViewStub.inflate();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConverUtils.dp2px(78));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdd2MyPlayListView.setLayoutParams(params);
        }
        // The panel starts dimmed because no row is selected yet. Its click listener is set by the
        // selection callbacks.
        mAdd2MyPlayListView.findViewById(R.id.ll_add_playlist).setAlpha(0.3f);
        mAdd2MyPlayListView.setVisibility(View.VISIBLE);
        mMixPlayListAdapter.setMode(10003);
        showAddPlayListItem();
    }

    public void cannotChangeCover() {
        ToastManager.show(new TopTextToast("暂不支持更换封面哦"));
    }

    /**
     * Toggles between all selected and none, based on the adapter's real selection rather than the
     * cached flag. The action-button alphas, labels and, in mode 10003, the add panel are then
     * updated.
     */
    public void selectAll() {
        isSelectAll = isSelectAll();
        if (isSelectAll) {
            mMixPlayListAdapter.noSelectAll();
            isSelectAll = false;
        } else {
            mMixPlayListAdapter.selectAll();
            isSelectAll = true;
        }
        // Here duration editing only requires a single selection. Unlike `onCheckChange`, it does
        // not check the model's music list.
        canSetTime = (getSelectSize(mMixPlayListAdapter.getSelectItems()) == 1) ? true : false;
        mSetTimeLinearLayout.setAlpha(canSetTime ? 1 : 0.3f);
        mSetTopLinearLayout.setAlpha(getSelectSize(mMixPlayListAdapter.getSelectItems()) > 0 && mMixPlayListAdapter.getSelectItems().length > 1 ? 1 : 0.3f);
        mDeleteLinearLayout.setAlpha(getSelectSize(mMixPlayListAdapter.getSelectItems()) > 0 ? 1 : 0.3f);
        mLeftTextView.setText(isSelectAll ? "取消全选" : "全选");
        // After the toggle, the selection is either all rows or none, so the count is the array
        // length or 0.
        mTitleTextView.setText("已选择" + (isSelectAll ? mMixPlayListAdapter.getSelectItems().length : 0) + "个音频");
        // In mode 10003 the add panel is enabled only when everything is selected. It then opens
        // the select-playlist screen with REQUEST_ADD; otherwise it is dimmed with an empty click
        // listener.
        if (mMixPlayListAdapter.getMode() == 10003) {
            //选择音频添加到播单中时，是否可以点击添加到播单按钮
            if (isSelectAll) {
                if (mAdd2MyPlayListView != null) {
                    mAdd2MyPlayListView.findViewById(R.id.ll_add_playlist).setAlpha(1f);
                    mAdd2MyPlayListView.setOnClickListener(v -> {
                        ARouter.getInstance().build("/activity/SelectPlayListActivity").withString("music_list", mMixPlayListAdapter.getListJson()).navigation(OfficialDetailPlayListActivity.this, REQUEST_ADD);
                    });
                }
            } else {
                if (mAdd2MyPlayListView != null) {
                    mAdd2MyPlayListView.findViewById(R.id.ll_add_playlist).setAlpha(0.3f);
                    mAdd2MyPlayListView.setOnClickListener(v -> {});
                }
            }
        }
    }

    /**
     * Leaves either selection mode and returns to browsing. The add-to-playlist mode is exited in
     * place and returns early. Manage mode also detaches drag, recomputes the header totals,
     * uploads any new order, and then posts OPEN_APPLAYOUT.
     */
    public void cancelManage() {
        // The add panel exists here because `add2PlayList` inflates it before setting mode 10003.
        // This branch restores the header directly instead of going through OPEN_APPLAYOUT.
        if (mMixPlayListAdapter.getMode() == 10003) {
            mRefreshLayout.setEnableRefresh(true);
            mAdd2MyPlayListView.setVisibility(View.GONE);
            mMixPlayListAdapter.setMode(10001);
            mMixPlayListAdapter.noSelectAll();
            mCollapsingRelativeLayout.setVisibility(View.VISIBLE);
            mCancelOrOkRelativeLayout.setVisibility(View.GONE);
            mTopTitleRelativeLayout.setVisibility(View.VISIBLE);
            mAppBarLayout.setExpanded(true, false);
            mPlayAllRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
            mEmptyRelativeLayout.setVisibility(View.GONE);
            mPlayListRecyclerView.setVisibility(View.VISIBLE);
            //重置
            mTitleTextView.setText("已选择0个音频");
            mLeftTextView.setText("全选");
            return;
        }
        List<MixPlayListModel> mixPlayListModels = mBasePlayListPresenter.getMixPlayListModels();
        mRefreshLayout.setEnableRefresh(true);
        mMixPlayListAdapter.setMode(10001);
        // Passing null detaches the touch helper, so rows cannot be dragged while browsing.
        mFullListItemTouchHelper.attachToRecyclerView(null);
        mMixPlayListAdapter.noSelectAll();
        mTitleTextView.setText("已选择0个音频");
        mPlayAllTextView.setText("播放全部（" + mixPlayListModels.size() + "）");
        // Play times are summed in seconds and shown rounded to whole minutes. For 300 + 450 + 90
        // = 840 s the label reads 14, and 870 s gives 14.5, which rounds to 15.
        int sum = 0;
        for (MixPlayListModel model :
                mixPlayListModels) {
            sum += model.getPlayTime();
        }
        mTopSubTitleTextView.setText(Math.round(sum / 60f) + "分钟");
        mEmptyRelativeLayout.setVisibility(mixPlayListModels.size() <= 0 ? View.VISIBLE : View.GONE);
        // The reorder request is sent only when the adapter reports a non-empty order JSON. All
        // its callbacks are empty, so failures go unreported.
        if (!TextUtils.isEmpty(mMixPlayListAdapter.getOrderJson())) {
            CoHttp.api(PlayListApi.class).orderPlaylistItems(mMixPlayListAdapter.getOrderJson()).call(this, new CoCallBack<CoInfo>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCache(CoInfo coInfo) {

                }

                @Override
                public void onSuccess(CoInfo coInfo) {

                }

                @Override
                public void onError(CoApiError coApiError) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
        // Posted without delay, so the manage panel starts sliding away right after the list state
        // has been rebuilt.
        handle(OPEN_APPLAYOUT);
    }

    /**
     * An empty list ignores the tap; otherwise the presenter starts playback.
     */
    public void playAll() {
        if (mMixPlayListAdapter.getItemCount() == 0) {
            return;
        }
        mBasePlayListPresenter.playAll();
    }

    /**
     * Opens the settings sheet once (guarded by tag) with the row count and navigation bar height.
     * Its code picks rename (0), add music (1), manage mode (2), or delete playlist (any other
     * value).
     */
    public void managePlaylist() {
        if (getSupportFragmentManager().findFragmentByTag("play_list") == null) {
            PlayListSettingDialog dialog = new PlayListSettingDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("PLAYLIST_NUM", mBasePlayListPresenter.getMixPlayListModels().size());
            bundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
            dialog.setArguments(bundle);
            dialog.setAutoFixBottom(true);
            dialog.show(getSupportFragmentManager(), "play_list");
            dialog.setOnCodeListener(code -> {
                switch (code) {
                    // Rename pre-fills the current title, and the confirmed name goes to the
                    // presenter.
                    case 0:
                        if (getSupportFragmentManager().findFragmentByTag("rename") == null) {
                            PlayListTipDialog playListTipDialog = new PlayListTipDialog();
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("TIP_TITLE", "命名播单");
                            bundle1.putString("DEFAULT_TXT", mTopTitleTextView.getText().toString());
                            playListTipDialog.setArguments(bundle1);
                            playListTipDialog.show(getSupportFragmentManager(), "rename");
                            playListTipDialog.setOnCancelOrSureListener(new PlayListTipDialog.OnCancelOrSureListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void sure(String name) {
                                    mBasePlayListPresenter.renamePlayList(name);
                                }
                            });
                        }
                        break;
                    case 1:
                        addPlayListMusic();
                        break;
                    // Manage mode is entered only when there are rows. It uses the same steps as
                    // the first check in `onCheckChange`, and additionally records and hides the
                    // join-VIP view so OPEN_APPLAYOUT can restore it.
                    case 2:
                        if (mBasePlayListPresenter.getMixPlayListModels().size() > 0) {
                            mLeftTextView.setText(isSelectAll() ? "取消全选" : "全选");
                            mTitleTextView.setText("已选择0个音频");
                            canSetTime = (getSelectSize(mMixPlayListAdapter.getSelectItems()) == 1) ? true : false;
                            mSetTimeLinearLayout.setAlpha(canSetTime ? 1 : 0.3f);
                            mSetTopLinearLayout.setAlpha(getSelectSize(mMixPlayListAdapter.getSelectItems()) > 0 && mMixPlayListAdapter.getSelectItems().length > 1 ? 1 : 0.3f);
                            mDeleteLinearLayout.setAlpha(getSelectSize(mMixPlayListAdapter.getSelectItems()) > 0 ? 1 : 0.3f);
                            mFullListItemTouchHelper.attachToRecyclerView(mPlayListRecyclerView);
                            mMixPlayListAdapter.setMode(10002);
                            mRefreshLayout.setEnableRefresh(false);
                            mAppBarLayout.setExpanded(false, true);
                            handle(CLOSE_APPLAYOUT, 500);
                            // The flag is true for VISIBLE or INVISIBLE and false only for GONE.
                            isShowJoinVipView = joinVipView.getVisibility() == View.GONE ? false : true;
                            joinVipView.setVisibility(View.GONE);
                            mShowValueAnimator = ValueAnimator.ofFloat(1, 0);
                            mShowValueAnimator.addUpdateListener(animation -> {
                                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mManageItemLinearLayout.getLayoutParams();
                                params2.bottomMargin = (int) (-(float) animation.getAnimatedValue() * mManageItemLinearLayout.getHeight());
                                mManageItemLinearLayout.setLayoutParams(params2);
                            });
                            mShowValueAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mPlayListRecyclerView.setPadding(0, 0, 0, ConverUtils.dp2px(64));
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            mShowValueAnimator.setDuration(300);
                            mShowValueAnimator.start();
                        }
                        break;
                    // Playlist deletion uses the official API for type 2001 and the user API
                    // otherwise. On success the result intent carries the deleted id under DATA
                    // before the screen closes. Errors are ignored.
                    default:
                        if (getSupportFragmentManager().findFragmentByTag("delete") == null) {
                            TextTipDialog textTipDialog = new TextTipDialog();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("TIP_TITLE", "确定删除此播单？\n删除的播单无法恢复哦");
                            bundle2.putString("TIP_CANCEL_TEXT", "取消");
                            bundle2.putString("TIP_SURE_TEXT", "删除");
                            textTipDialog.setArguments(bundle2);
                            textTipDialog.show(getSupportFragmentManager(), "delete");
                            textTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void sure() {
                                    if (type == 2001) {
                                        CoHttp.api(OfficialPlayListApi.class).delPlaylist(id).call(OfficialDetailPlayListActivity.this, new CoCallBack<CoInfo>() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onCache(CoInfo coInfo) {

                                            }

                                            @Override
                                            public void onSuccess(CoInfo coInfo) {
                                                Intent intent = new Intent();
                                                intent.putExtra("DATA", id);
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }

                                            @Override
                                            public void onError(CoApiError coApiError) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                    } else {
                                        CoHttp.api(PlayListApi.class).delPlaylist(id).call(OfficialDetailPlayListActivity.this, new CoCallBack<CoInfo>() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onCache(CoInfo coInfo) {

                                            }

                                            @Override
                                            public void onSuccess(CoInfo coInfo) {
                                                Intent intent = new Intent();
                                                intent.putExtra("DATA", id);
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }

                                            @Override
                                            public void onError(CoApiError coApiError) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                    }
                                }
                            });
                        }
                        break;
                }
            });
        }
    }

    public void goBack() {
        finish();
    }

    /**
     * Handles the manage panel buttons, but does nothing while no row is selected.
     */
    public void manageItem(View view) {
        if (getSelectSize(mMixPlayListAdapter.getSelectItems()) == 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_set_time:
                // The duration button is inert unless `canSetTime` was set by the last selection
                // update.
                if (!canSetTime) {
                    return;
                }
                List<MixPlayListModel> mixPlayListModels = mBasePlayListPresenter.getMixPlayListModels();
                if (getSupportFragmentManager().findFragmentByTag("select_time") == null) {
                    NumberPickerDialog dialog = new NumberPickerDialog();
                    Bundle bundle = new Bundle();
                    // The picker opens on whole minutes derived by integer division, so 150 s
                    // shows 2.
                    bundle.putInt("SELECT_TIME", mixPlayListModels.get(mMixPlayListAdapter.getSelectPosition()).getPlayTime() / 60);
                    bundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "select_time");
                    dialog.setSelectTimeListener(time -> {
                        // The selection is checked again when a time is picked, because it can
                        // change while the dialog is open. The model is then read from the list
                        // captured when the button was tapped.
                        if (mMixPlayListAdapter.getSelectPosition() == -1) {
                            return;
                        }
                        MixPlayListModel selectedModel = mixPlayListModels.get(mMixPlayListAdapter.getSelectPosition());
                        CoHttp.api(PlayListApi.class)
                                .updatePlaylistItems(selectedModel.getPlaylist_item_id(), time)
                                .call(OfficialDetailPlayListActivity.this, new CoCallBack<CoInfo>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onCache(CoInfo coInfo) {

                                    }

                                    @Override
                                    public void onSuccess(CoInfo coInfo) {
                                        // The picked minutes are stored back as seconds, so 5
                                        // becomes 300, and the header total is recomputed. The row
                                        // is the one that was selected when the request was sent.
                                        selectedModel.setPlayTime(time * 60);
                                        int sum = 0;
                                        for (MixPlayListModel playListModel :
                                                mixPlayListModels) {
                                            sum += playListModel.getPlayTime();
                                        }
                                        mTopSubTitleTextView.setText(Math.round(sum / 60f) + "分钟");
                                    }

                                    @Override
                                    public void onError(CoApiError coApiError) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    });
                }
                break;
            case R.id.ll_set_top:
                // The adapter pins the selected rows and the presenter refreshes the cover,
                // because the first row may now be different.
                mMixPlayListAdapter.saveTop();
                mBasePlayListPresenter.changeCover();
                ToastUtils.showImgToast(this, "置顶成功", R.drawable.ic_login_success);
                break;
            case R.id.ll_delete:
                deletePlayListItem();
                break;
        }
    }

    public void addPlayListMusic() {
        mBasePlayListPresenter.addPlayListMusic();
    }

    /**
     * Toggles the favourite state of this playlist. The current like view state picks unfavourite
     * (after confirmation) or favourite. Presenter type picks the user or official API.
     */
    public void changeFavorState() {
        // Logged-out users are sent to login under REQUEST_LOGIN, and no toggle is attempted.
        if (!UserInfoRepository.instance().isLogin()) {
            LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
                @Override
                public void loginSuccess() {

                }

                @Override
                public void loginFail() {

                }

                @Override
                public void needShowLoadingDialog() {

                }

                @Override
                public void needDismissLoadingDialog() {

                }
            }, REQUEST_LOGIN);
            return;
        }
        // Unfavouriting goes through a one-at-a-time confirmation dialog. Its listener is set
        // before `show` here.
        if (likeStatusView.isFav()) {//取消收藏
            if (getSupportFragmentManager().findFragmentByTag("favor") == null) {
                TextTipDialog textTipDialog = new TextTipDialog();
                Bundle bundle = new Bundle();
                bundle.putString("TIP_TITLE", "不再收藏该播单？");
                bundle.putString("TIP_CANCEL_TEXT", "取消");
                bundle.putString("TIP_SURE_TEXT", "不再收藏");
                textTipDialog.setArguments(bundle);
                textTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sure() {
                        // Same request for user-created and official playlists apart from the API
                        // interface. A response status of 0 shows the removed toast and clears the
                        // like state with the server's like count.
                        if (mBasePlayListPresenter instanceof MyCreatedPlayListPresenter) {
                            CoHttp.api(PlayListApi.class)
                                    .changePlaylistStatus(id)
                                    .call(OfficialDetailPlayListActivity.this, new CoCallBack<PlayListFavStatus>() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onCache(PlayListFavStatus coInfo) {

                                        }

                                        @Override
                                        public void onSuccess(PlayListFavStatus coInfo) {
                                            if (coInfo.getStatus() == 0) {
                                                //从我的播单中删除了
                                                ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "OK，已从你的播单中移除"));
                                                setLikeStatus(false, coInfo.getLike_count());
                                            }
                                        }

                                        @Override
                                        public void onError(CoApiError coApiError) {
                                            // Status 3 starts login under REQUEST_LOGIN_FAV and
                                            // returns early. The request is retried from
                                            // `loginSuccess`, and `onActivityResult` also calls
                                            // the presenter's toggle when that login returns
                                            // RESULT_OK.
                                            if (coApiError.status == 3) {
                                                LoginUtils.doLogin(OfficialDetailPlayListActivity.this, new LoginUtils.OnLoginListener() {
                                                    @Override
                                                    public void loginSuccess() {
                                                        CoHttp.api(PlayListApi.class)
                                                                .changePlaylistStatus(id)
                                                                .call(OfficialDetailPlayListActivity.this, new CoCallBack<PlayListFavStatus>() {
                                                                    @Override
                                                                    public void onStart() {

                                                                    }

                                                                    @Override
                                                                    public void onCache(PlayListFavStatus coInfo) {

                                                                    }

                                                                    @Override
                                                                    public void onSuccess(PlayListFavStatus coInfo) {
                                                                        if (coInfo.getStatus() == 0) {
                                                                            //从我的播单中删除了
                                                                            ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "OK，已从你的播单中移除"));
                                                                            setLikeStatus(false, coInfo.getLike_count());
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(CoApiError coApiError) {
                                                                        ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "取消收藏失败，请检查网络后重试"));
                                                                    }

                                                                    @Override
                                                                    public void onComplete() {

                                                                    }
                                                                });
                                                    }

                                                    @Override
                                                    public void loginFail() {

                                                    }

                                                    @Override
                                                    public void needShowLoadingDialog() {

                                                    }

                                                    @Override
                                                    public void needDismissLoadingDialog() {

                                                    }
                                                }, REQUEST_LOGIN_FAV);
                                                return;
                                            }
                                            // Any other error only shows a failure toast, and the
                                            // like state is left as it was.
                                            ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "取消收藏失败，请检查网络后重试"));
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            //官方播单和调用OfficialPlayListApi，我的播单其它调用PlayListApi
                            CoHttp.api(OfficialPlayListApi.class)
                                    .changePlaylistStatus(id)
                                    .call(OfficialDetailPlayListActivity.this, new CoCallBack<PlayListFavStatus>() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onCache(PlayListFavStatus coInfo) {

                                        }

                                        @Override
                                        public void onSuccess(PlayListFavStatus coInfo) {
                                            if (coInfo.getStatus() == 0) {
                                                //从我的播单中删除了
                                                ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "OK，已从你的播单中移除"));
                                                setLikeStatus(false, coInfo.getLike_count());
                                            }
                                        }

                                        @Override
                                        public void onError(CoApiError coApiError) {
                                            if (coApiError.status == 3) {
                                                LoginUtils.doLogin(OfficialDetailPlayListActivity.this, new LoginUtils.OnLoginListener() {
                                                    @Override
                                                    public void loginSuccess() {
                                                        CoHttp.api(OfficialPlayListApi.class)
                                                                .changePlaylistStatus(id)
                                                                .call(OfficialDetailPlayListActivity.this, new CoCallBack<PlayListFavStatus>() {
                                                                    @Override
                                                                    public void onStart() {

                                                                    }

                                                                    @Override
                                                                    public void onCache(PlayListFavStatus coInfo) {

                                                                    }

                                                                    @Override
                                                                    public void onSuccess(PlayListFavStatus coInfo) {
                                                                        if (coInfo.getStatus() == 0) {
                                                                            //从我的播单中删除了
                                                                            ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "OK，已从你的播单中移除"));
                                                                            setLikeStatus(false, coInfo.getLike_count());
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(CoApiError coApiError) {
                                                                        ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "取消收藏失败，请检查网络后重试"));
                                                                    }

                                                                    @Override
                                                                    public void onComplete() {

                                                                    }
                                                                });
                                                    }

                                                    @Override
                                                    public void loginFail() {

                                                    }

                                                    @Override
                                                    public void needShowLoadingDialog() {

                                                    }

                                                    @Override
                                                    public void needDismissLoadingDialog() {

                                                    }
                                                }, REQUEST_LOGIN_FAV);
                                                return;
                                            }
                                            ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "取消收藏失败，请检查网络后重试"));
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }
                });
                textTipDialog.show(getSupportFragmentManager(), "favor");
            }
        } else {//收藏
            // Favouriting a user-created playlist handles both outcomes, because the endpoint
            // toggles the state: status 0 reports a removal and anything else marks it favourited.
            if (mBasePlayListPresenter instanceof MyCreatedPlayListPresenter) {
                CoHttp.api(PlayListApi.class)
                        .changePlaylistStatus(id)
                        .call(OfficialDetailPlayListActivity.this, new CoCallBack<PlayListFavStatus>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onCache(PlayListFavStatus coInfo) {

                            }

                            @Override
                            public void onSuccess(PlayListFavStatus coInfo) {
                                if (coInfo.getStatus() == 0) {
                                    //从我的播单中删除了
                                    ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "OK，已从你的播单中移除"));
                                    setLikeStatus(false, coInfo.getLike_count());
                                } else {
                                    ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "已收藏到你的播单"));
                                    setLikeStatus(true, coInfo.getLike_count());
                                }
                            }

                            @Override
                            public void onError(CoApiError coApiError) {
                                // Not logged in (status 3): login under REQUEST_LOGIN_FAV and
                                // retry. On success the retry always marks the playlist favourited
                                // without checking the returned status.
                                if (coApiError.status == 3) {//未登录
                                    LoginUtils.doLogin(OfficialDetailPlayListActivity.this, new LoginUtils.OnLoginListener() {
                                        @Override
                                        public void loginSuccess() {
                                            CoHttp.api(PlayListApi.class)
                                                    .changePlaylistStatus(id)
                                                    .call(OfficialDetailPlayListActivity.this, new CoCallBack<PlayListFavStatus>() {
                                                        @Override
                                                        public void onStart() {

                                                        }

                                                        @Override
                                                        public void onCache(PlayListFavStatus coInfo) {

                                                        }

                                                        @Override
                                                        public void onSuccess(PlayListFavStatus coInfo) {
                                                            ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "已收藏到你的播单"));
                                                            setLikeStatus(true, coInfo.getLike_count());
                                                        }

                                                        @Override
                                                        public void onError(CoApiError coApiError) {
                                                            ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "收藏失败，请检查网络后重试"));
                                                        }

                                                        @Override
                                                        public void onComplete() {

                                                        }
                                                    });
                                        }

                                        @Override
                                        public void loginFail() {

                                        }

                                        @Override
                                        public void needShowLoadingDialog() {

                                        }

                                        @Override
                                        public void needDismissLoadingDialog() {

                                        }
                                    }, REQUEST_LOGIN_FAV);
                                    return;
                                }
                                // Other errors show the server's own message instead of a fixed
                                // text.
                                ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, coApiError.comsg));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                //官方播单和调用OfficialPlayListApi，我的播单其它调用PlayListApi
                CoHttp.api(OfficialPlayListApi.class)
                        .changePlaylistStatus(id)
                        .call(OfficialDetailPlayListActivity.this, new CoCallBack<PlayListFavStatus>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onCache(PlayListFavStatus coInfo) {

                            }

                            @Override
                            public void onSuccess(PlayListFavStatus coInfo) {
                                // The official path reacts only to status 1. It marks the playlist
                                // favourited, records a like event with the playlist name through
                                // UMFactory, and shows a toast. Any other status changes nothing.
                                if (coInfo.getStatus() == 1) {
                                    setLikeStatus(true, coInfo.getLike_count());
                                    UMFactory.staticsEventBuilder(OfficialDetailPlayListActivity.this, "like_content_official_bodan")
                                            .append("content_name", mBasePlayListPresenter.getPlayListName())
                                            .commit();
                                    ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "已收藏到你的播单"));
                                }
                            }

                            @Override
                            public void onError(CoApiError coApiError) {
                                // Official favouriting shows a failure toast on every error and
                                // does not try a login retry.
                                ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "收藏失败，请检查网络后重试"));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    /**
     * Applies the dark or light colours and the fixed setup of the header views. It also hides the
     * edit-mode bar and turns off load-more, so it sets the browse-mode starting state as well as
     * colours.
     */
    private void setViewsDarkMode() {
        mDarkModeCoverView.setVisibility(darkMode ? View.VISIBLE : View.GONE);
        mCancelOrOkRelativeLayout.setVisibility(View.GONE);
        mCancelOrOkRelativeLayout.setBackgroundColor(Color.parseColor(darkMode ? "#18181C" : "#FFFFFF"));
        mManageItemLinearLayout.setBackgroundColor(Color.parseColor(darkMode ? "#636EE7" : "#6D79FE"));
        mDarkModeCoverRoundCornerRelativeLayout.setVisibility(darkMode ? View.VISIBLE : View.GONE);
        mFootNoteImageView.setImageResource(darkMode ? R.mipmap.bg_home_dream_dark : R.mipmap.bg_home_dream_light);
        mIntroTextView.setTextColor(Color.parseColor(darkMode ? "#80ffffff" : "#99ffffff"));
        // The intro text is measured against screen width minus 40dp and collapses to one line,
        // with expand and collapse suffixes in the same tint.
        mIntroTextView.initWidth(ScreenUtils.getScreenWidth() - ConverUtils.dp2px(40));
        mIntroTextView.setMaxLines(1);
        mIntroTextView.setOpenSuffix("[展开]");
        mIntroTextView.setOpenSuffixColor(Color.parseColor(darkMode ? "#80ffffff" : "#99ffffff"));
        mIntroTextView.setCloseSuffix("[收起]");
        mIntroTextView.setCloseSuffixColor(Color.parseColor(darkMode ? "#80ffffff" : "#99ffffff"));
        mClipRoundCornerView.setCornerRadius(24);
        mClipRoundCornerView.setShowRTopRadius(false);
        mClipRoundCornerView.setShowLTopRadius(false);
        mRefreshLayout.setEnableLoadMore(false);
        mClipRoundCornerView.setDrawColor(Color.parseColor(darkMode ? "#18181C" : "#FFFFFF"));
    }

    @Override
    public void setCoverBgRoundCornerRelativeLayoutVisibility(int visibility) {
        mCoverBgRoundCornerRelativeLayout.setVisibility(visibility);
    }

    @Override
    public void setManageIconTextViewVisibility(int visibility) {
        mManageIconTextView.setVisibility(visibility);
    }

    @Override
    public void setTopViewVisibility(int visibility) {
        mTopView.setVisibility(visibility);
    }

    @Override
    public void setFootNoteViewVisibility(int visibility) {
        mFootNoteView.setVisibility(visibility);
    }

    @Override
    public void setAddMusicViewVisibility(int visibility) {
        mRcrlAddMusicView.setVisibility(visibility);
    }

    /**
     * Despite the name, this toggles the like status view.
     */
    @Override
    public void setFavorRoundCornerRelativeLayoutVisibility(int visibility) {
        likeStatusView.setVisibility(visibility);
    }

    @Override
    public void setTagsRecyclerViewVisibility(int visibility) {
        mTagsRecyclerView.setVisibility(visibility);
    }

    @Override
    public void setJoinViewVisibility(int visibility) {
        joinVipView.setVisibility(visibility);
    }

    @Override
    public void setUserInfoVisibility(int visibility) {
        userInfoLinearLayout.setVisibility(visibility);
    }

    @Override
    public void setShareIconVisibility(int visibility) {
        mShareIconTextView.setVisibility(visibility);
    }

    /**
     * Lays the refresh container out above the view with id `jvv`, so the join-VIP bar does not
     * cover the list.
     */
    @Override
    public void setAboveJoinView() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, R.id.jvv);
        mRefreshLayout.setLayoutParams(params);
    }

    @Override
    public void setJoinViewUnlockNum(int unLockNum) {
        joinVipView.setUnLockNum(unLockNum);
    }

    @Override
    public void releaseJoinView() {
        joinVipView.release();
    }

    @Override
    public void setJoinViewAD(PlayListAD ad) {
        joinVipView.setPlayListAD(ad);
    }

    @Override
    public void setIntroTextViewVisibility(int visibility) {
        mIntroTextView.setVisibility(visibility);
    }

    @Override
    public void setPlayAllRoundCornerRelativeLayoutVisibility(int visibility) {
        mPlayAllRoundCornerRelativeLayout.setVisibility(visibility);
    }

    /**
     * Toggles the refresh container that wraps the list, so the list's loading header is hidden or
     * shown with it.
     */
    @Override
    public void setPlayListRecyclerViewVisibility(int visibility) {
        smartRefreshLayout.setVisibility(visibility);
    }

    @Override
    public void setEmptyRelativeLayoutVisibility(int visibility) {
        mEmptyRelativeLayout.setVisibility(visibility);
    }

    @Override
    public void setEmptyRelativeLayoutPadding(int left, int top, int right, int bottom) {
        mEmptyRelativeLayout.setPadding(left, top, right, bottom);
    }

    @Override
    public void setFootNoteTextViewText(String text) {
        mFootNoteTextView.setText(text);
    }

    /**
     * Header background from a URL, blurred by `BlurTransformation` with the same radius 10 used
     * for the bundled image in `initView`.
     */
    @Override
    public void loadTopBgImageView(String url) {
        Glide.with(this).load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 10)))
                .into(mTopBgImageView);
    }

    @Override
    public void loadCoverImageView(String url) {
        ImgUtils.loadRound(this, mCoverImageView, 8, url);
    }

    @Override
    public void setTopTitleTextViewText(String text) {
        mTopTitleTextView.setText(text);
    }

    @Override
    public void setTopHideTitleTextViewText(String text) {
        mTopHideTitleTextView.setText(text);
    }

    @Override
    public void setPlayAllTextViewText(String text) {
        mPlayAllTextView.setText(text);
    }

    @Override
    public void setIntroTextViewOriginalText(String text) {
        mIntroTextView.setOriginalText(text);
    }

    @Override
    public void setTopSubTitleTextViewText(String text) {
        mTopSubTitleTextView.setText(text);
    }

    @Override
    public void setLikeStatus(boolean isFav, int likeCount) {
        likeStatusView.setLikeStatus(isFav, likeCount);
    }

    @Override
    public void setTopHideTitleTextViewAlpha(float alpha) {
        mTopHideTitleTextView.setAlpha(alpha);
    }

    @Override
    public void setCoverViewAlpha(float alpha) {
        mCoverView.setAlpha(alpha);
    }

    @Override
    public void setTopViewBackColor(int color) {
        mTopView.setBackgroundColor(color);
    }

    @Override
    public void setCoverViewBackColor(int color) {
        mCoverView.setBackgroundColor(color);
    }

    @Override
    public void setCoverBgRoundCornerRelativeLayoutBgColor(int color) {
        mCoverBgRoundCornerRelativeLayout.setBgColor(color);
    }

    @Override
    public void setTriangleViewPlayListProgress(float progress1, float progress2, float progress3) {
        triangleViewPlayList.setProgress1(progress1);
        triangleViewPlayList.setProgress2(progress2);
        triangleViewPlayList.setProgress3(progress3);
    }

    @Override
    public void setPlayListTags(List<TagInfo> tagInfoList) {
        mPlayListTagAdapter.setData(tagInfoList);
    }

    /**
     * Shows the guide button for a non-null guide and ignores null. The foot note is lifted 90dp
     * so the button does not cover it, and tapping follows the guide's link through
     * `LinkMetaHelper`.
     */
    @Override
    public void showJumpButton(PlayListTitleDetail.GuideBtnContentBean guideBtn) {
        if (guideBtn == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFootNoteView.getLayoutParams();
        params.bottomMargin = ConverUtils.dp2px(90);
        mFootNoteView.setLayoutParams(params);
        mJumpTopView.setVisibility(View.VISIBLE);
        mJumpTopView.setBackgroundResource(darkMode ? R.mipmap.ic_list_button_mask_dark : R.mipmap.ic_list_button_mask_light);
        mJumpRelativeLayout.setVisibility(View.VISIBLE);
        mJumpTextView.setTagStyle("#6D79FE", "#FFFFFF", guideBtn.getText(), 10);
        mJumpTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkMetaHelper.jumpByLink(guideBtn.getLink_meta(), guideBtn.getLink());
            }
        });
    }

    /**
     * Slide-in animator for the add panel. It is created once and restarted on each entry into
     * mode 10003.
     */
    private ValueAnimator mShowAddPlaylistAnimator;

    /**
     * The adapter's drag handles call this, and the touch helper starts the drag on that row. The
     * code here attaches the helper only in manage mode.
     */
    private OnStartDragListener mOnStartDragListener = new OnStartDragListener() {
        @Override
        public void onStartDrag(RecyclerView.ViewHolder viewHolder, int position) {
            mFullListItemTouchHelper.startDrag(viewHolder);
        }
    };
    /**
     * Set at the end of `initView`. Listeners, overrides and lifecycle callbacks reach the
     * playlist data only through it.
     */
    BasePlayListPresenter mBasePlayListPresenter;
    /**
     * Pulling `mRefreshLayout` finishes at once without reloading, so the pull only drives the
     * header zoom set in `setListener`.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(final RefreshLayout layout) {
            layout.finishRefresh();
        }
    };

    /**
     * The manage-panel animator currently in use. Each mode change replaces it, and `onDestroy`
     * cancels the last one.
     */
    private ValueAnimator mShowValueAnimator;

    /**
     * Slides the add panel up from below. It does nothing if the panel has not been inflated yet.
     */
    private void showAddPlayListItem() {
        if (mAdd2MyPlayListView == null) {
            return;
        }
        if (mShowAddPlaylistAnimator == null) {
            mShowAddPlaylistAnimator = ValueAnimator.ofFloat(1, 0);
            mShowAddPlaylistAnimator.setDuration(500);
            mShowAddPlaylistAnimator.addUpdateListener(animation -> {
                float animation_height = (float) animation.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdd2MyPlayListView.getLayoutParams();
                // Runs from 1 to 0, so the bottom margin goes from -78dp to 0, the same 78dp
                // height the panel was given when inflated.
                params.bottomMargin = -ConverUtils.dp2px(animation_height * 78);
                mAdd2MyPlayListView.setLayoutParams(params);
            });
        }
        mShowAddPlaylistAnimator.start();
    }

    /**
     * The adapter is paused and resumed with the screen. The null checks cover callbacks that
     * arrive before `initView` has built it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMixPlayListAdapter != null) {
            mMixPlayListAdapter.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMixPlayListAdapter != null) {
            mMixPlayListAdapter.resume();
        }
        // Brings the player bar up to date after returning, since playback may have changed while
        // the screen was hidden.
        refreshPlayerView();
    }

    /**
     * True when every entry is selected. An empty list also counts as all selected because the
     * loop never runs, so `selectAll` on an empty list takes the deselect branch.
     */
    private boolean isSelectAll() {
        boolean isSelectAll = true;
        for (boolean b : mMixPlayListAdapter.getSelectItems()) {
            if (!b) {
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }

    /**
     * Releases the adapter handler and presenter, and cancels whichever animators were created so
     * their listeners stop touching views. The join-VIP view is released only if it is visible.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMixPlayListAdapter != null) {
            mMixPlayListAdapter.releaseHandler();
        }
        if (mShowValueAnimator != null) {
            mShowValueAnimator.cancel();
        }
        if (mBasePlayListPresenter != null) {
            mBasePlayListPresenter.release();
        }
        if (mShowAddPlaylistAnimator != null) {
            mShowAddPlaylistAnimator.cancel();
        }
        if (joinVipView.getVisibility() == View.VISIBLE) {
            joinVipView.release();
        }
    }

    /**
     * Routes returning results by request code. Several checks can match only one code, so they
     * are written as independent ifs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed add to another playlist leaves the add-to-playlist mode.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            cancelManage();
        }
        // Request code 1001 schedules RELOAD with a delay argument of 500.
        if (requestCode == 1001) {
            handle(RELOAD, 500);
        }
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                mBasePlayListPresenter.reloadData(false);
            } else {
                ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "请重新登录"));
            }
        }
        // After a login triggered by a favourite error, a successful login asks the presenter to
        // toggle the status. A failed login shows a re-login toast.
        if (requestCode == REQUEST_LOGIN_FAV) {
            if (resultCode == RESULT_OK) {
                mBasePlayListPresenter.changePlaylistStatus();
            } else {
                ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "请重新登录"));
            }
        }
    }

    /**
     * The join-VIP shimmer runs only while the screen is started and the view is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (joinVipView.getVisibility() == View.VISIBLE) {
            joinVipView.startShimmer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (joinVipView.getVisibility() == View.VISIBLE) {
            joinVipView.stopShimmer();
        }
    }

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

    /**
     * Ends the loading spinner. The outer layout gets pull-to-refresh back, and the inner layout
     * that showed the first load is disabled.
     */
    @Override
    public void finishRefresh() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Shows a loading spinner on the inner refresh layout. Its handler does nothing, so the
     * spinner stays until `finishRefresh` is called.
     */
    @Override
    public void startLoadData() {
        smartRefreshLayout.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout layout) {
            }
        });
        smartRefreshLayout.setRefreshHeader(new FenroRenRefreshHeader(this));
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Manage mode is adapter mode 10002. The add-to-playlist mode 10003 does not count.
     */
    @Override
    public boolean isManageState() {
        return mMixPlayListAdapter.getMode() == 10002;
    }

    @Override
    public void setTriangleViewPlayListCenterColor(int color) {
        triangleViewPlayList.setCenterColor(color);
    }

    @Override
    public void setAuthorAvatarImage(String avatar) {
        ImgUtils.loadCircle(this, userAvatarImageView, avatar);
    }

    @Override
    public void setAuthorName(String authorName) {
        userAvatarTextView.setText(authorName);
    }

    /**
     * A relation of 1 shows the 28dp like image, and any other value shows the 39dp unlike image.
     * The width is changed together with the image.
     */
    @Override
    public void setAuthorLikeState(int relation) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) likeStatusImageView.getLayoutParams();
        if (relation == 1) {
            params.width = ConverUtils.dp2px(28);
            likeStatusImageView.setBackgroundResource(R.mipmap.ic_playlist_like);
        } else {
            params.width = ConverUtils.dp2px(39);
            likeStatusImageView.setBackgroundResource(R.mipmap.ic_playlist_unlike);
        }
        likeStatusImageView.setLayoutParams(params);
    }

    @Override
    public void setAuthorLikeStateVisibility(int visibility) {
        likeStatusImageView.setVisibility(visibility);
    }

    /**
     * Skipped while the adapter has not been created yet.
     */
    @Override
    public void setPlayingPos(int currentPlayingPosition, boolean playFlag) {
        if (null != mMixPlayListAdapter) {
            mMixPlayListAdapter.setPlayingPos(currentPlayingPosition, playFlag);
        }
    }

    @Override
    public void setMixPlayListAdapterData(List<MixPlayListModel> mixPlayListModels) {
        mMixPlayListAdapter.setData(mixPlayListModels);
    }

    /**
     * Type 2001 gets the official presenter. Any other type gets the user-created presenter and
     * status bar icons matching the theme, dark icons unless in dark mode.
     */
    private BasePlayListPresenter initBasePlayListPresenterByType(int type) {
        BasePlayListPresenter basePlayListPresenter = null;
        if (type == 2001) {
            basePlayListPresenter = new OfficialPlayListPresenter(this, this, this, id);
        } else {
            basePlayListPresenter = new MyCreatedPlayListPresenter(this, this, this, id);
            StatusBarUtils.statusBarLightMode(this, !darkMode);
        }
        return basePlayListPresenter;
    }
}
