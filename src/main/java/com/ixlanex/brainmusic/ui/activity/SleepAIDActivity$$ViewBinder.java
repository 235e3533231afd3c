/*
 * Connects SleepAIDActivity's layout to its eight view fields: the two grids, the root, the
 * refresh layout, the back icon and the three load-error views. It also attaches debounced
 * listeners that route the back icon to goBack and the retry control to refresh. unbind clears
 * those eight fields again.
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

import com.fenroren.commonlib.view.IconTextView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class SleepAIDActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.SleepAIDActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Two grids are bound: rv_type_list shows the loaded categories, and rv_type_list_wait is the
    // placeholder grid shown while there is no cached data.
    view = finder.findRequiredView(source, R.id.rv_type_list, "field 'mSleepTypeListRecyclerView'");
    target.mSleepTypeListRecyclerView = finder.castView(view, R.id.rv_type_list, "field 'mSleepTypeListRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_type_list_wait, "field 'mWaitSleepTypeListRecyclerView'");
    target.mWaitSleepTypeListRecyclerView = finder.castView(view, R.id.rv_type_list_wait, "field 'mWaitSleepTypeListRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mRootRelativeLayout'");
    target.mRootRelativeLayout = finder.castView(view, R.id.layout_root, "field 'mRootRelativeLayout'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
    // The field named title holds the back icon view, and the same view carries the goBack click.
    view = finder.findRequiredView(source, R.id.itv_back, "field 'title' and method 'goBack'");
    target.title = finder.castView(view, R.id.itv_back, "field 'title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_load_error, "field 'mLoadErrorLinearLayout'");
    target.mLoadErrorLinearLayout = finder.castView(view, R.id.ll_load_error, "field 'mLoadErrorLinearLayout'");
    view = finder.findRequiredView(source, R.id.iv_load_error, "field 'mLoadErrorImageView'");
    target.mLoadErrorImageView = finder.castView(view, R.id.iv_load_error, "field 'mLoadErrorImageView'");
    view = finder.findRequiredView(source, R.id.tv_load_error, "field 'mLoadErrorTextView'");
    target.mLoadErrorTextView = finder.castView(view, R.id.tv_load_error, "field 'mLoadErrorTextView'");
    // The retry control gets only a listener. Its click calls refresh, which reruns the same list
    // request as pull-to-refresh.
    view = finder.findRequiredView(source, R.id.rcrl_refresh, "method 'refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  /**
   * The listeners on itv_back and rcrl_refresh are left in place; only the field references are
   * dropped.
   */
  @Override
  public void unbind(T target) {
    target.mSleepTypeListRecyclerView = null;
    target.mWaitSleepTypeListRecyclerView = null;
    target.mRootRelativeLayout = null;
    target.refreshLayout = null;
    target.title = null;
    target.mLoadErrorLinearLayout = null;
    target.mLoadErrorImageView = null;
    target.mLoadErrorTextView = null;
  }
}
