/*
 * Binds the play-list screen's views and click handlers into a NewBrainPlayListActivity. bind
 * looks up each listed view by resource id in the given source, casts it to the type of the target
 * field and assigns it. It then attaches click listeners that forward to the activity's public
 * methods, and unbind later clears the same fields. The lookups use findRequiredView, so the
 * layout must contain every id listed here or binding fails when the screen is created. The
 * activity's view fields are package-private, so this class in the same package can assign them
 * directly.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.PlayerStateView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.TriangleView2;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.NewColorfulProgress;

/**
 * Generic over T, so a subclass of the activity can reuse this binder; ButterKnife calls bind and
 * unbind through the ViewBinder interface.
 */
public class NewBrainPlayListActivity$$ViewBinder<T extends NewBrainPlayListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * No step depends on another, and each pair of lines reuses the local view for one id. The
   * quoted text names the field or method, and ButterKnife puts it in the error it raises when a
   * required view is absent. Ids needed only for clicks, such as tv_right or itv_more, get no
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcrl_top, "field 'mRoundCornerRelativeLayout'");
    target.mRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_top, "field 'mRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mBgImageView'");
    target.mBgImageView = finder.castView(view, R.id.iv_bg, "field 'mBgImageView'");
    view = finder.findRequiredView(source, R.id.tv_play_list_title, "field 'tvPlayListTitle'");
    target.tvPlayListTitle = finder.castView(view, R.id.tv_play_list_title, "field 'tvPlayListTitle'");
    view = finder.findRequiredView(source, R.id.rv_play_list, "field 'mPlayListRecyclerView'");
    target.mPlayListRecyclerView = finder.castView(view, R.id.rv_play_list, "field 'mPlayListRecyclerView'");
    view = finder.findRequiredView(source, R.id.color_progress_bg, "field 'mBgColorProgress'");
    target.mBgColorProgress = finder.castView(view, R.id.color_progress_bg, "field 'mBgColorProgress'");
    view = finder.findRequiredView(source, R.id.color_progress, "field 'colorProgress'");
    target.colorProgress = finder.castView(view, R.id.color_progress, "field 'colorProgress'");
    view = finder.findRequiredView(source, R.id.tv_play_list_intro, "field 'tvPlayListStatistics'");
    target.tvPlayListStatistics = finder.castView(view, R.id.tv_play_list_intro, "field 'tvPlayListStatistics'");
    view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
    target.triangleViewPlayList = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
    view = finder.findRequiredView(source, R.id.rl_top_title, "field 'mTopTitleRelativeLayout'");
    target.mTopTitleRelativeLayout = finder.castView(view, R.id.rl_top_title, "field 'mTopTitleRelativeLayout'");
    view = finder.findRequiredView(source, R.id.ll_play_bar, "field 'mPlayBarLinearLayout'");
    target.mPlayBarLinearLayout = finder.castView(view, R.id.ll_play_bar, "field 'mPlayBarLinearLayout'");
    view = finder.findRequiredView(source, R.id.ll_manage, "field 'mManageLinearLayout'");
    target.mManageLinearLayout = finder.castView(view, R.id.ll_manage, "field 'mManageLinearLayout'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mEmptyRelativeLayout'");
    target.mEmptyRelativeLayout = finder.castView(view, R.id.rl_empty, "field 'mEmptyRelativeLayout'");
    view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'mTriCoverRoundCornerRelativeLayout'");
    target.mTriCoverRoundCornerRelativeLayout = finder.castView(view, R.id.layout_cover_bg, "field 'mTriCoverRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rcrl_bg_cover, "field 'mCoverRoundCornerRelativeLayout'");
    target.mCoverRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_bg_cover, "field 'mCoverRoundCornerRelativeLayout'");
    // tv_play_all is both a field and a play button; rcrl_play_all further down also routes to
    // playAll, so either control starts the list from its first item.
    view = finder.findRequiredView(source, R.id.tv_play_all, "field 'mPlayAllTextView' and method 'playAll'");
    target.mPlayAllTextView = finder.castView(view, R.id.tv_play_all, "field 'mPlayAllTextView'");
    // Each DebouncingOnClickListener filters rapid repeated clicks before doClick runs. It
    // captures the final target, so the click reaches the activity that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playAll();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top_hide_title, "field 'mTopHideTitleLinearLayout'");
    target.mTopHideTitleLinearLayout = finder.castView(view, R.id.ll_top_hide_title, "field 'mTopHideTitleLinearLayout'");
    view = finder.findRequiredView(source, R.id.obsv, "field 'mObservableScrollView'");
    target.mObservableScrollView = finder.castView(view, R.id.obsv, "field 'mObservableScrollView'");
    view = finder.findRequiredView(source, R.id.view_hide, "field 'mHideView'");
    // view_hide, view_manage and view_manage_divider are stored as plain View without castView,
    // because the activity only changes their layout params.
    target.mHideView = view;
    view = finder.findRequiredView(source, R.id.tv_hide_title, "field 'mHideTextView'");
    target.mHideTextView = finder.castView(view, R.id.tv_hide_title, "field 'mHideTextView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.ll_manage_item, "field 'mManageItemLinearLayout'");
    target.mManageItemLinearLayout = finder.castView(view, R.id.ll_manage_item, "field 'mManageItemLinearLayout'");
    view = finder.findRequiredView(source, R.id.view_manage, "field 'mManageView'");
    target.mManageView = view;
    view = finder.findRequiredView(source, R.id.view_manage_divider, "field 'mManageDividerView'");
    target.mManageDividerView = view;
    // The three management rows share manageItem and pass the clicked view, so the activity
    // chooses set-time, pin or remove by switching on that view's id.
    view = finder.findRequiredView(source, R.id.ll_set_time, "field 'mSetTimeLinearLayout' and method 'manageItem'");
    target.mSetTimeLinearLayout = finder.castView(view, R.id.ll_set_time, "field 'mSetTimeLinearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.manageItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set_top, "field 'mSetTopLinearLayout' and method 'manageItem'");
    target.mSetTopLinearLayout = finder.castView(view, R.id.ll_set_top, "field 'mSetTopLinearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.manageItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mDeleteLinearLayout' and method 'manageItem'");
    target.mDeleteLinearLayout = finder.castView(view, R.id.ll_delete, "field 'mDeleteLinearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.manageItem(p0);
      }
    });
    // tv_left is both a field, whose label the activity switches between select-all and clear-all,
    // and the button that calls selectAll.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mLeftTextView' and method 'selectAll'");
    target.mLeftTextView = finder.castView(view, R.id.tv_left, "field 'mLeftTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAll();
      }
    });
    // The two PlayerStateView instances receive the same state and progress from the activity's
    // onMusicChange and onProgressChange.
    view = finder.findRequiredView(source, R.id.bar_opr_music, "field 'mPlayerStateView'");
    target.mPlayerStateView = finder.castView(view, R.id.bar_opr_music, "field 'mPlayerStateView'");
    view = finder.findRequiredView(source, R.id.bar_opr_music2, "field 'mPlayerStateView2'");
    target.mPlayerStateView2 = finder.castView(view, R.id.bar_opr_music2, "field 'mPlayerStateView2'");
    view = finder.findRequiredView(source, R.id.rcrl_cover, "field 'mDarkTriCoverRoundCornerRelativeLayout'");
    target.mDarkTriCoverRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_cover, "field 'mDarkTriCoverRoundCornerRelativeLayout'");
    // tv_right has no field, and its click leaves management mode through cancelManage.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'cancelManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelManage();
      }
    });
    // The visible "more" icon and the collapsed-title "more" icon both open the same settings
    // dialog through showMore. The two back icons further down both call goBack in the same way.
    view = finder.findRequiredView(source, R.id.itv_more, "method 'showMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMore();
      }
    });
    view = finder.findRequiredView(source, R.id.itv_hide_more, "method 'showMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMore();
      }
    });
    // rcrl_add_music opens the add-music screen, and the activity reloads its items when that
    // screen returns RESULT_OK.
    view = finder.findRequiredView(source, R.id.rcrl_add_music, "method 'addPlayListMusic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addPlayListMusic();
      }
    });
    view = finder.findRequiredView(source, R.id.rcrl_play_all, "method 'playAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playAll();
      }
    });
    view = finder.findRequiredView(source, R.id.itv_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.itv_hide_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds the views. The click
   * listeners set in bind stay on the views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.mRoundCornerRelativeLayout = null;
    target.mBgImageView = null;
    target.tvPlayListTitle = null;
    target.mPlayListRecyclerView = null;
    target.mBgColorProgress = null;
    target.colorProgress = null;
    target.tvPlayListStatistics = null;
    target.triangleViewPlayList = null;
    target.mTopTitleRelativeLayout = null;
    target.mPlayBarLinearLayout = null;
    target.mManageLinearLayout = null;
    target.mEmptyRelativeLayout = null;
    target.mTriCoverRoundCornerRelativeLayout = null;
    target.mCoverRoundCornerRelativeLayout = null;
    target.mPlayAllTextView = null;
    target.mTopHideTitleLinearLayout = null;
    target.mObservableScrollView = null;
    target.mHideView = null;
    target.mHideTextView = null;
    target.mTitleTextView = null;
    target.mManageItemLinearLayout = null;
    target.mManageView = null;
    target.mManageDividerView = null;
    target.mSetTimeLinearLayout = null;
    target.mSetTopLinearLayout = null;
    target.mDeleteLinearLayout = null;
    target.mLeftTextView = null;
    target.mPlayerStateView = null;
    target.mPlayerStateView2 = null;
    target.mDarkTriCoverRoundCornerRelativeLayout = null;
  }
}
