/*
 * Binds the playlist detail screen's views to fields of OfficialDetailPlayListActivity and routes
 * their clicks to its methods, following Butter Knife's ViewBinder contract. bind looks up each
 * view by id in source. It casts the view to the field's type where needed, stores it on target
 * and, for clickable views, installs a debounced listener that calls back into the activity.
 * unbind undoes only the field half, setting each bound field to null. bind needs the full layout
 * in place because every lookup is required, and the activity must not read these fields after
 * unbind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * T is bounded by OfficialDetailPlayListActivity, so a subclass of that activity can use this
 * binder with every field access still type-checked.
 */
public class OfficialDetailPlayListActivity$$ViewBinder<T extends OfficialDetailPlayListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below captures target rather than view,
    // so reassigning view does not change which method a listener calls.
    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if iv_footnote is
    // not in the layout. Fields bound before the failure stay set and later ones stay untouched.
    view = finder.findRequiredView(source, R.id.iv_footnote, "field 'mFootNoteImageView'");
    // castView casts to the field's declared type and throws with the same description when the
    // view found has a different class.
    target.mFootNoteImageView = finder.castView(view, R.id.iv_footnote, "field 'mFootNoteImageView'");
    view = finder.findRequiredView(source, R.id.rcrl_add_music, "field 'mRcrlAddMusicView' and method 'addPlayListMusic'");
    // Stored without castView because the field accepts a plain View.
    target.mRcrlAddMusicView = view;
    // DebouncingOnClickListener ignores a click while an earlier debounced click is pending. Its
    // enable flag is shared by all such listeners, so a tap here briefly blocks taps on the other
    // views bound in this method too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPlayListMusic();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top_bg, "field 'mTopBgImageView'");
    target.mTopBgImageView = finder.castView(view, R.id.iv_top_bg, "field 'mTopBgImageView'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.iv_cover, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.tv_footnote, "field 'mFootNoteTextView'");
    target.mFootNoteTextView = finder.castView(view, R.id.tv_footnote, "field 'mFootNoteTextView'");
    view = finder.findRequiredView(source, R.id.tv_top_titile, "field 'mTopTitleTextView'");
    target.mTopTitleTextView = finder.castView(view, R.id.tv_top_titile, "field 'mTopTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_top_sub_title, "field 'mTopSubTitleTextView'");
    target.mTopSubTitleTextView = finder.castView(view, R.id.tv_top_sub_title, "field 'mTopSubTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'mIntroTextView'");
    target.mIntroTextView = finder.castView(view, R.id.tv_intro, "field 'mIntroTextView'");
    // playAll is wired to two views: this text view and rcrl_play_all near the end of bind.
    // Tapping either runs the same action.
    view = finder.findRequiredView(source, R.id.tv_play_all, "field 'mPlayAllTextView' and method 'playAll'");
    target.mPlayAllTextView = finder.castView(view, R.id.tv_play_all, "field 'mPlayAllTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playAll();
      }
    });
    view = finder.findRequiredView(source, R.id.view_cover, "field 'mCoverView'");
    target.mCoverView = view;
    view = finder.findRequiredView(source, R.id.rl_layout_play_bar, "field 'mPlayBar'");
    target.mPlayBar = view;
    // Two refresh containers, refresh and srl, are bound into separate fields, so both ids must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.srl, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.srl, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_top_title, "field 'mTopTitleRelativeLayout'");
    target.mTopTitleRelativeLayout = finder.castView(view, R.id.rl_top_title, "field 'mTopTitleRelativeLayout'");
    view = finder.findRequiredView(source, R.id.ll_top_content, "field 'mTopContentLinearLayout'");
    target.mTopContentLinearLayout = finder.castView(view, R.id.ll_top_content, "field 'mTopContentLinearLayout'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentLinearLayout'");
    target.mContentLinearLayout = finder.castView(view, R.id.ll_content, "field 'mContentLinearLayout'");
    view = finder.findRequiredView(source, R.id.rv_tags, "field 'mTagsRecyclerView'");
    target.mTagsRecyclerView = finder.castView(view, R.id.rv_tags, "field 'mTagsRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_playlists, "field 'mPlayListRecyclerView'");
    target.mPlayListRecyclerView = finder.castView(view, R.id.rv_playlists, "field 'mPlayListRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mEmptyRelativeLayout'");
    target.mEmptyRelativeLayout = finder.castView(view, R.id.rl_empty, "field 'mEmptyRelativeLayout'");
    view = finder.findRequiredView(source, R.id.crcv, "field 'mClipRoundCornerView'");
    target.mClipRoundCornerView = finder.castView(view, R.id.crcv, "field 'mClipRoundCornerView'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar, "field 'mAppBarLayout'");
    // Setting a listener makes mTopView clickable, so it consumes taps on its area. Those taps go
    // to nothingToDo.
    view = finder.findRequiredView(source, R.id.v_top, "field 'mTopView' and method 'nothingToDo'");
    target.mTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nothingToDo();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collapsing_main_content, "field 'mCollapsingRelativeLayout'");
    target.mCollapsingRelativeLayout = finder.castView(view, R.id.rl_collapsing_main_content, "field 'mCollapsingRelativeLayout'");
    view = finder.findRequiredView(source, R.id.view_darkmode_cover, "field 'mDarkModeCoverView'");
    target.mDarkModeCoverView = view;
    // R.id.tv_top_title is a different id from R.id.tv_top_titile, which is bound above to
    // mTopTitleTextView. Swapping them would put each field on the other's view.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTopHideTitleTextView'");
    target.mTopHideTitleTextView = finder.castView(view, R.id.tv_top_title, "field 'mTopHideTitleTextView'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    // Taps on the cover background go to cannotChangeCover rather than to any cover-editing
    // method.
    view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'mCoverBgRoundCornerRelativeLayout' and method 'cannotChangeCover'");
    target.mCoverBgRoundCornerRelativeLayout = finder.castView(view, R.id.layout_cover_bg, "field 'mCoverBgRoundCornerRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cannotChangeCover();
      }
    });
    view = finder.findRequiredView(source, R.id.rcrl_darkmode_cover, "field 'mDarkModeCoverRoundCornerRelativeLayout'");
    target.mDarkModeCoverRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_darkmode_cover, "field 'mDarkModeCoverRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rl_play_bar, "field 'mPlayAllRoundCornerRelativeLayout'");
    target.mPlayAllRoundCornerRelativeLayout = finder.castView(view, R.id.rl_play_bar, "field 'mPlayAllRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rl_foot_note, "field 'mFootNoteView'");
    target.mFootNoteView = view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mJumpTopView'");
    target.mJumpTopView = view;
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'mCancelOrOkRelativeLayout'");
    target.mCancelOrOkRelativeLayout = finder.castView(view, R.id.layout_general_title_bg, "field 'mCancelOrOkRelativeLayout'");
    view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
    target.triangleViewPlayList = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
    // The left button of the cancel-or-ok title bar triggers selectAll. Its partner tv_right is
    // bound near the end of bind to cancelManage.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mLeftTextView' and method 'selectAll'");
    target.mLeftTextView = finder.castView(view, R.id.tv_left, "field 'mLeftTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAll();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_manage_item, "field 'mManageItemLinearLayout'");
    target.mManageItemLinearLayout = finder.castView(view, R.id.ll_manage_item, "field 'mManageItemLinearLayout'");
    // The set time, set top and delete items share manageItem and pass the clicked view. The
    // activity must tell them apart from v, for example by its id.
    view = finder.findRequiredView(source, R.id.ll_set_time, "field 'mSetTimeLinearLayout' and method 'manageItem'");
    target.mSetTimeLinearLayout = finder.castView(view, R.id.ll_set_time, "field 'mSetTimeLinearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manageItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set_top, "field 'mSetTopLinearLayout' and method 'manageItem'");
    target.mSetTopLinearLayout = finder.castView(view, R.id.ll_set_top, "field 'mSetTopLinearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manageItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mDeleteLinearLayout' and method 'manageItem'");
    target.mDeleteLinearLayout = finder.castView(view, R.id.ll_delete, "field 'mDeleteLinearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manageItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
    // The three icon buttons in the title bar map to goBack, managePlaylist and sharePlayList
    // respectively.
    view = finder.findRequiredView(source, R.id.itv_back, "field 'mBackIconTextView' and method 'goBack'");
    target.mBackIconTextView = finder.castView(view, R.id.itv_back, "field 'mBackIconTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.itv_manage, "field 'mManageIconTextView' and method 'managePlaylist'");
    target.mManageIconTextView = finder.castView(view, R.id.itv_manage, "field 'mManageIconTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.managePlaylist();
      }
    });
    view = finder.findRequiredView(source, R.id.itv_share, "field 'mShareIconTextView' and method 'sharePlayList'");
    target.mShareIconTextView = finder.castView(view, R.id.itv_share, "field 'mShareIconTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sharePlayList();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRootRelativeLayout'");
    target.mRootRelativeLayout = finder.castView(view, R.id.rl_root, "field 'mRootRelativeLayout'");
    view = finder.findRequiredView(source, R.id.ttv, "field 'mJumpTextView'");
    target.mJumpTextView = finder.castView(view, R.id.ttv, "field 'mJumpTextView'");
    view = finder.findRequiredView(source, R.id.rl_jump, "field 'mJumpRelativeLayout'");
    target.mJumpRelativeLayout = view;
    view = finder.findRequiredView(source, R.id.vs_bottom, "field 'mBottomViewStub'");
    target.mBottomViewStub = finder.castView(view, R.id.vs_bottom, "field 'mBottomViewStub'");
    // Two like-related views call different methods: likeStatusView calls changeFavorState, and
    // likeStatusImageView (further down) calls changeLikeStatus.
    view = finder.findRequiredView(source, R.id.lsv, "field 'likeStatusView' and method 'changeFavorState'");
    target.likeStatusView = finder.castView(view, R.id.lsv, "field 'likeStatusView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeFavorState();
      }
    });
    view = finder.findRequiredView(source, R.id.jvv, "field 'joinVipView'");
    target.joinVipView = finder.castView(view, R.id.jvv, "field 'joinVipView'");
    // The avatar image and the user-name text both route to jumpUserInfo, so either tap opens the
    // same target.
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'userAvatarImageView' and method 'jumpUserInfo'");
    target.userAvatarImageView = finder.castView(view, R.id.iv_user_avatar, "field 'userAvatarImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_like_status, "field 'likeStatusImageView' and method 'changeLikeStatus'");
    target.likeStatusImageView = finder.castView(view, R.id.iv_like_status, "field 'likeStatusImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeLikeStatus();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'userAvatarTextView' and method 'jumpUserInfo'");
    target.userAvatarTextView = finder.castView(view, R.id.tv_user_name, "field 'userAvatarTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'userInfoLinearLayout'");
    target.userInfoLinearLayout = finder.castView(view, R.id.ll_user_info, "field 'userInfoLinearLayout'");
    // These last three views are looked up only to attach listeners. No field keeps them, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.itv_add_to_playlist, "method 'add2PlayList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add2PlayList();
      }
    });
    // Ends manage mode through cancelManage. It pairs with tv_left's selectAll in the same title
    // bar.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'cancelManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelManage();
      }
    });
    // Second binding of playAll, this time on the rounded play-all container. The click is
    // debounced like all the others.
    view = finder.findRequiredView(source, R.id.rcrl_play_all, "method 'playAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playAll();
      }
    });
  }

  /**
   * Clears every field set in bind, in the same order. The click listeners stay attached to their
   * views and keep their reference to target.
   */
  @Override
  public void unbind(T target) {
    target.mFootNoteImageView = null;
    target.mRcrlAddMusicView = null;
    target.mTopBgImageView = null;
    target.mCoverImageView = null;
    target.mFootNoteTextView = null;
    target.mTopTitleTextView = null;
    target.mTopSubTitleTextView = null;
    target.mIntroTextView = null;
    target.mPlayAllTextView = null;
    target.mCoverView = null;
    target.mPlayBar = null;
    target.mRefreshLayout = null;
    target.smartRefreshLayout = null;
    target.mTopTitleRelativeLayout = null;
    target.mTopContentLinearLayout = null;
    target.mContentLinearLayout = null;
    target.mTagsRecyclerView = null;
    target.mPlayListRecyclerView = null;
    target.mEmptyRelativeLayout = null;
    target.mClipRoundCornerView = null;
    target.mAppBarLayout = null;
    target.mTopView = null;
    target.mCollapsingRelativeLayout = null;
    target.mDarkModeCoverView = null;
    target.mTopHideTitleTextView = null;
    target.mCollapsingToolbarLayout = null;
    target.mCoverBgRoundCornerRelativeLayout = null;
    target.mDarkModeCoverRoundCornerRelativeLayout = null;
    target.mPlayAllRoundCornerRelativeLayout = null;
    target.mFootNoteView = null;
    target.mJumpTopView = null;
    target.mCancelOrOkRelativeLayout = null;
    target.triangleViewPlayList = null;
    target.mLeftTextView = null;
    target.mManageItemLinearLayout = null;
    target.mSetTimeLinearLayout = null;
    target.mSetTopLinearLayout = null;
    target.mDeleteLinearLayout = null;
    target.mTitleTextView = null;
    target.mBackIconTextView = null;
    target.mManageIconTextView = null;
    target.mShareIconTextView = null;
    target.mRootRelativeLayout = null;
    target.mJumpTextView = null;
    target.mJumpRelativeLayout = null;
    target.mBottomViewStub = null;
    target.likeStatusView = null;
    target.joinVipView = null;
    target.userAvatarImageView = null;
    target.likeStatusImageView = null;
    target.userAvatarTextView = null;
    target.userInfoLinearLayout = null;
  }
}
