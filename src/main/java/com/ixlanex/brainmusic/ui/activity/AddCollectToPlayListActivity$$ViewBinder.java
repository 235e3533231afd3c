/*
 * Connects the activity's view fields and click handlers to its layout, and clears the fields
 * again on unbind. bind looks up six required views by id and casts each into the matching field
 * of the target. It hooks two of those views to the target's onViewClicked. unbind sets every
 * bound field back to null.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class AddCollectToPlayListActivity$$ViewBinder<T extends AddCollectToPlayListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // missing any of these six ids makes binding fail.
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'");
    // Both clickable views share onViewClicked, which tells them apart by view id. The debouncing
    // listener drops further clicks that arrive right after one is handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_finish, "field 'tvSelectFinish' and method 'onViewClicked'");
    target.tvSelectFinish = finder.castView(view, R.id.tv_select_finish, "field 'tvSelectFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_collect, "field 'rvCollect'");
    target.rvCollect = finder.castView(view, R.id.rv_collect, "field 'rvCollect'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views and still hold the
    // target.
    target.tvSelectAll = null;
    target.tvTitleTitle = null;
    target.tvSelectFinish = null;
    target.layoutGeneralTitleBg = null;
    target.rvCollect = null;
    target.refresh = null;
  }
}
