/*
 * Connects the order-list activity's layout to its fields. bind looks up the title text, the tab
 * indicator and the pager by id, casts each one into the target's field, and sends debounced taps
 * on the back view to onClickBack. unbind clears those three fields again.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class NewVipOrderListActivity$$ViewBinder<T extends NewVipOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mMagicIndicator'");
    target.mMagicIndicator = finder.castView(view, R.id.indicator, "field 'mMagicIndicator'");
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
    // The back view only gets a click listener and is not stored in a field, so unbind has nothing
    // to clear for it.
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
    target.tvTitleTitle = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
