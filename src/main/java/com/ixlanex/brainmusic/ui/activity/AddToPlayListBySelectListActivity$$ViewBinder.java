/*
 * Binds the playlist-picker activity's views and click handlers. For each id it looks up a
 * required view through the finder and casts it into the matching field on the target. It gives
 * three views debouncing click listeners that call back into the activity's onViewClicked
 * overloads. unbind clears the same five fields that bind filled.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class AddToPlayListBySelectListActivity$$ViewBinder<T extends AddToPlayListBySelectListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the finder's error if the view is missing; keeping the
    // result in `view` lets the same view receive the click listener below.
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'");
    // Select-all and finish both forward to the View overload, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_finish, "field 'tvSelectFinish' and method 'onViewClicked'");
    target.tvSelectFinish = finder.castView(view, R.id.tv_select_finish, "field 'tvSelectFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.rvCollect = finder.castView(finder.findRequiredView(source, R.id.rv_collect, "field 'rvCollect'"), R.id.rv_collect, "field 'rvCollect'");
    // The add-new layout is looked up only for its click and is stored in no field; its listener
    // calls the no-argument overload, which opens the create-playlist dialog.
    view = finder.findRequiredView(source, R.id.layout_add_new, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields assigned in bind are nulled; layout_add_new has no field, so there is nothing of
    // it to clear.
    target.tvSelectAll = null;
    target.tvTitleTitle = null;
    target.tvSelectFinish = null;
    target.layoutGeneralTitleBg = null;
    target.rvCollect = null;
  }
}
