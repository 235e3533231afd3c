/*
 * Copies six views from the layout onto SleepDetectGuideActivity's fields at bind time and clears
 * them again at unbind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class SleepDetectGuideActivity$$ViewBinder<T extends SleepDetectGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails, naming the quoted field, when the id is missing from
    // the layout; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.pager, "field 'vPager'");
    target.vPager = finder.castView(view, R.id.pager, "field 'vPager'");
    view = finder.findRequiredView(source, R.id.indicator1, "field 'vIndicator1'");
    target.vIndicator1 = finder.castView(view, R.id.indicator1, "field 'vIndicator1'");
    view = finder.findRequiredView(source, R.id.indicator2, "field 'vIndicator2'");
    target.vIndicator2 = finder.castView(view, R.id.indicator2, "field 'vIndicator2'");
    view = finder.findRequiredView(source, R.id.indicator3, "field 'vIndicator3'");
    target.vIndicator3 = finder.castView(view, R.id.indicator3, "field 'vIndicator3'");
    // Both buttons are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.enter_btn, "field 'vEnterBtn'");
    target.vEnterBtn = view;
    view = finder.findRequiredView(source, R.id.begin_use_btn, "field 'vBeginUseBtn'");
    target.vBeginUseBtn = view;
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is set back to null, so the target no longer holds view references.
    target.vPager = null;
    target.vIndicator1 = null;
    target.vIndicator2 = null;
    target.vIndicator3 = null;
    target.vEnterBtn = null;
    target.vBeginUseBtn = null;
  }
}
