/*
 * Binds SleepRunTipsActivity's icon, illustration, text and two action containers from the source
 * layout, and clears them in unbind. findRequiredView fails if an id is absent. The two containers
 * get debouncing listeners that call onClickNext and onClickNotRemind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SleepRunTipsActivity$$ViewBinder<T extends SleepRunTipsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_tips_do_not_remind, "field 'iconTipsDoNotRemind'");
    target.iconTipsDoNotRemind = finder.castView(view, R.id.icon_tips_do_not_remind, "field 'iconTipsDoNotRemind'");
    view = finder.findRequiredView(source, R.id.img_tips_type, "field 'imgTipsType'");
    target.imgTipsType = finder.castView(view, R.id.img_tips_type, "field 'imgTipsType'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.layout_next, "field 'layoutNext' and method 'onClickNext'");
    target.layoutNext = finder.castView(view, R.id.layout_next, "field 'layoutNext'");
    // The clicked view is ignored, since onClickNext takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_not_remind, "field 'layoutNotRemind' and method 'onClickNotRemind'");
    target.layoutNotRemind = finder.castView(view, R.id.layout_not_remind, "field 'layoutNotRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNotRemind();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind sets, so the two lists must change together.
    target.iconTipsDoNotRemind = null;
    target.imgTipsType = null;
    target.tvTips = null;
    target.layoutNext = null;
    target.layoutNotRemind = null;
  }
}
