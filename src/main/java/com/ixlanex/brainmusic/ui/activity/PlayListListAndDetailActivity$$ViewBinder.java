/*
 * ButterKnife binder for PlayListListAndDetailActivity: bind looks up each required view by id in
 * the source, stores it in the matching activity field, and attaches debounced click listeners
 * that call goClose, goBack and complete. unbind sets every one of the ten bound fields back to
 * null. The description strings are used only in ButterKnife's error message when a required view
 * is missing.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class PlayListListAndDetailActivity$$ViewBinder<T extends PlayListListAndDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'mCloseTextView' and method 'goClose'");
    target.mCloseTextView = finder.castView(view, R.id.tv_close, "field 'mCloseTextView'");
    // DebouncingOnClickListener suppresses rapid repeated taps, so goClose runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goClose();
      }
    });
    view = finder.findRequiredView(source, R.id.itv_back, "field 'mBackIconTextView' and method 'goBack'");
    target.mBackIconTextView = finder.castView(view, R.id.itv_back, "field 'mBackIconTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mListRecyclerView'");
    target.mListRecyclerView = finder.castView(view, R.id.rv_list, "field 'mListRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_detail, "field 'mDetailRecyclerView'");
    target.mDetailRecyclerView = finder.castView(view, R.id.rv_detail, "field 'mDetailRecyclerView'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.srl, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mEmptyRelativeLayout'");
    target.mEmptyRelativeLayout = finder.castView(view, R.id.rl_empty, "field 'mEmptyRelativeLayout'");
    view = finder.findRequiredView(source, R.id.ll_complete, "field 'completeView' and method 'complete'");
    // completeView is a plain View, so it is stored without a cast.
    target.completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'completeTextView'");
    target.completeTextView = finder.castView(view, R.id.tv_complete, "field 'completeTextView'");
    view = finder.findRequiredView(source, R.id.rcrl_select_complete, "field 'completeRoundCornerRelativeLayout'");
    target.completeRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_select_complete, "field 'completeRoundCornerRelativeLayout'");
  }

  /**
   * Clears all ten fields set in bind so the activity keeps no references to the unbound views.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mCloseTextView = null;
    target.mBackIconTextView = null;
    target.mListRecyclerView = null;
    target.mDetailRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyRelativeLayout = null;
    target.completeView = null;
    target.completeTextView = null;
    target.completeRoundCornerRelativeLayout = null;
  }
}
