/*
 * Connects the activity's view fields and click handlers to its inflated layout. bind looks up
 * each required view in source by id and casts it into the matching field on target. For three
 * views it also attaches a debounced click listener that calls back into a target method. unbind
 * clears the fields again; the listeners stay on the views.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class LikeCoaxActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.LikeCoaxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so every view bound here
    // must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on back calls
    // onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_human, "field 'rvHuman'");
    target.rvHuman = finder.castView(view, R.id.rv_human, "field 'rvHuman'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onClickMore'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.layout_empty_view, "field 'emptyView'");
    // This view is looked up only to attach the addNew listener and is stored in no field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "method 'addNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNew();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners remain on the views and still hold a
    // reference to target.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.rvHuman = null;
    target.layoutMore = null;
    target.emptyView = null;
  }
}
