/*
 * Looks up each view that LabFinishFragment2 needs in the inflated layout by resource id and
 * stores it in the matching package-visible field, then clears those fields again on unbind. bind
 * must run after the layout exists and before any of the fields are read, and unbind is its
 * counterpart once the view hierarchy is gone.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class LabFinishFragment2$$ViewBinder<T extends LabFinishFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, and castView converts to the field's declared type, so a layout without star_1 or
    // with another widget type there stops binding at this point.
    view = finder.findRequiredView(source, R.id.star_1, "field 'star1'");
    target.star1 = finder.castView(view, R.id.star_1, "field 'star1'");
    view = finder.findRequiredView(source, R.id.star_2, "field 'star2'");
    target.star2 = finder.castView(view, R.id.star_2, "field 'star2'");
    view = finder.findRequiredView(source, R.id.star_3, "field 'star3'");
    target.star3 = finder.castView(view, R.id.star_3, "field 'star3'");
    view = finder.findRequiredView(source, R.id.star_4, "field 'star4'");
    target.star4 = finder.castView(view, R.id.star_4, "field 'star4'");
    view = finder.findRequiredView(source, R.id.star_5, "field 'star5'");
    target.star5 = finder.castView(view, R.id.star_5, "field 'star5'");
    view = finder.findRequiredView(source, R.id.tv_hbr, "field 'tvHbr'");
    target.tvHbr = finder.castView(view, R.id.tv_hbr, "field 'tvHbr'");
    view = finder.findRequiredView(source, R.id.progress_hbr, "field 'progressHbr'");
    target.progressHbr = finder.castView(view, R.id.progress_hbr, "field 'progressHbr'");
    view = finder.findRequiredView(source, R.id.img_lab_title, "field 'imgLabTitle'");
    target.imgLabTitle = finder.castView(view, R.id.img_lab_title, "field 'imgLabTitle'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
  }

  /**
   * Nulling all nine fields drops the references to the destroyed views, so any code that reads a
   * field after this sees null.
   */
  @Override public void unbind(T target) {
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tvHbr = null;
    target.progressHbr = null;
    target.imgLabTitle = null;
    target.tvTips = null;
  }
}
