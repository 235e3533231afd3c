/*
 * Wires RankListActivity's views from a ButterKnife Finder. The pager and the tips text are looked
 * up by id, cast, and stored in the activity's fields. The back title gets a debounced click
 * listener that calls onClickedBack. unbind clears only the two fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class RankListActivity$$ViewBinder<T extends RankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_collect, "field 'vpCollect'");
    target.vpCollect = finder.castView(view, R.id.vp_collect, "field 'vpCollect'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    // The back view is only used to attach the listener and is never stored, so unbind has nothing
    // to clear for it. findRequiredView throws when an id is absent, so the layout must contain
    // all three ids.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickedBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vpCollect = null;
    target.tvTips = null;
  }
}
