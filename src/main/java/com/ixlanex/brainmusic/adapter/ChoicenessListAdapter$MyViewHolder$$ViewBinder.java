/*
 * Fills the four view fields of a ChoicenessListAdapter.MyViewHolder from its row view, and unbind
 * nulls all four. Each view is looked up as required, so the row layout must contain every one of
 * these ids.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class ChoicenessListAdapter$MyViewHolder$$ViewBinder<T extends ChoicenessListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_choiceness_title_en, "field 'tvChoicenessTitleEn'");
    target.tvChoicenessTitleEn = finder.castView(view, R.id.tv_choiceness_title_en, "field 'tvChoicenessTitleEn'");
    view = finder.findRequiredView(source, R.id.tv_choiceness_title_cn, "field 'tvChoicenessTitleCn'");
    target.tvChoicenessTitleCn = finder.castView(view, R.id.tv_choiceness_title_cn, "field 'tvChoicenessTitleCn'");
    // castView converts the view to the field's declared type, which for imgChoicenessNumber is
    // TextView, so the view with this id must be a TextView.
    view = finder.findRequiredView(source, R.id.img_choiceness_number, "field 'imgChoicenessNumber'");
    target.imgChoicenessNumber = finder.castView(view, R.id.img_choiceness_number, "field 'imgChoicenessNumber'");
    view = finder.findRequiredView(source, R.id.img_new_tag, "field 'imgNewTag'");
    target.imgNewTag = finder.castView(view, R.id.img_new_tag, "field 'imgNewTag'");
  }

  @Override
  public void unbind(T target) {
    target.tvChoicenessTitleEn = null;
    target.tvChoicenessTitleCn = null;
    target.imgChoicenessNumber = null;
    target.imgNewTag = null;
  }
}
