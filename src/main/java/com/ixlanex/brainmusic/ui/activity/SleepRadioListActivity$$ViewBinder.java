/*
 * Binds the sleep radio list screen's views into the activity's fields and attaches two click
 * handlers. For each view, bind looks it up by id in source, casts it to the field's type and
 * assigns it. unbind clears those same seven fields. The string passed with each lookup names the
 * field or method that needs that view.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.FlingBackRelativeLayout;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class SleepRadioListActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.SleepRadioListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'");
    target.layoutRefresh = finder.castView(view, R.id.layout_refresh, "field 'layoutRefresh'");
    view = finder.findRequiredView(source, R.id.tv_title_back_text, "field 'tvTitleBackText'");
    target.tvTitleBackText = finder.castView(view, R.id.tv_title_back_text, "field 'tvTitleBackText'");
    view = finder.findRequiredView(source, R.id.tv_select_music_next, "field 'tvSelectMusicNext' and method 'onClickContribute'");
    target.tvSelectMusicNext = finder.castView(view, R.id.tv_select_music_next, "field 'tvSelectMusicNext'");
    // This view is used both as a field and as a click target. DebouncingOnClickListener routes
    // each click to doClick, which calls the activity's onClickContribute.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContribute();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_radio_list, "field 'rvRadioList'");
    target.rvRadioList = finder.castView(view, R.id.rv_radio_list, "field 'rvRadioList'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // tv_title_back is looked up only to attach its click handler, so no field is assigned for it
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven bound fields are nulled here; the click listeners set in bind stay attached
    // to their views.
    target.layoutRefresh = null;
    target.tvTitleBackText = null;
    target.tvSelectMusicNext = null;
    target.tvTitleTitle = null;
    target.layoutGeneralTitleBg = null;
    target.rvRadioList = null;
    target.root = null;
  }
}
