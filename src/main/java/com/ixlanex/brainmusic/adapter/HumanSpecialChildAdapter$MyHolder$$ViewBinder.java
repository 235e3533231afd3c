/*
 * Binds a numbered track row's holder by looking up its position label, its title, its lock icon
 * and its badge text in the inflated view, and storing each in the matching holder field. Unbind
 * clears all four fields back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class HumanSpecialChildAdapter$MyHolder$$ViewBinder<T extends HumanSpecialChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and runs in field order. If the layout lacks one of these ids, binding
   * fails with an error naming that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.icon_unlock, "field 'iconUnlock'");
    target.iconUnlock = finder.castView(view, R.id.icon_unlock, "field 'iconUnlock'");
    view = finder.findRequiredView(source, R.id.tv_human_recommend_tag, "field 'tvHumanRecommendTag'");
    target.tvHumanRecommendTag = finder.castView(view, R.id.tv_human_recommend_tag, "field 'tvHumanRecommendTag'");
  }

  @Override public void unbind(T target) {
    target.tvPosition = null;
    target.tvTitle = null;
    target.iconUnlock = null;
    target.tvHumanRecommendTag = null;
  }
}
