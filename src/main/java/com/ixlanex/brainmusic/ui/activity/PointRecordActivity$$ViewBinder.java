/*
 * Connects PointRecordActivity's view fields and click handlers to views found in a layout source,
 * and clears those fields again on unbind. bind looks up each id through the Finder, casts the
 * view to the field's type and stores it on the target. Two of the looked-up views also get
 * debounced click listeners that call the activity's onClickReload and onClickFinish. unbind nulls
 * only the stored fields and leaves the listeners on the views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class PointRecordActivity$$ViewBinder<T extends PointRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so every id listed
    // here must exist in the layout bound as source.
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = (TextView) finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = (LinearLayout) finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (MyRecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.refresh_list, "field 'refreshList'");
    target.refreshList = (StressRefreshLayout) finder.castView(view, R.id.refresh_list, "field 'refreshList'");
    // The description names both a field and a method because this one view is stored on the
    // target and also receives a click listener.
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickReload'");
    target.tvEmptyViewAddNew = (TextView) finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    // The debouncing listener filters rapid repeat taps before doClick runs, so a double tap does
    // not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = (LinearLayout) finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    // The back view is looked up only to attach its listener, and no field stores it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  /**
   * After this runs, any code that touches these fields would dereference null.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.rvList = null;
    target.refreshList = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
  }
}
