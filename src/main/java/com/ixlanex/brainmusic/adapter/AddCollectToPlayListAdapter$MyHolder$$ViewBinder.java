/*
 * Wires the views of one row of the collection picker list to the holder's fields, and clears them
 * again. bind looks up five required views by id in the source and casts each one to its field's
 * type; unbind nulls the same five fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class AddCollectToPlayListAdapter$MyHolder$$ViewBinder<T extends AddCollectToPlayListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source. findRequiredView fails with the quoted field
   * description when an id is absent, so the row layout must contain all five views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_check, "field 'iconCheck'");
    target.iconCheck = finder.castView(view, R.id.icon_check, "field 'iconCheck'");
    view = finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'");
    target.tvCollectTitle = finder.castView(view, R.id.tv_collect_title, "field 'tvCollectTitle'");
    view = finder.findRequiredView(source, R.id.img_collect_icon1, "field 'imgCollectIcon1'");
    target.imgCollectIcon1 = finder.castView(view, R.id.img_collect_icon1, "field 'imgCollectIcon1'");
    view = finder.findRequiredView(source, R.id.img_collect_icon2, "field 'imgCollectIcon2'");
    target.imgCollectIcon2 = finder.castView(view, R.id.img_collect_icon2, "field 'imgCollectIcon2'");
    view = finder.findRequiredView(source, R.id.img_collect_icon3, "field 'imgCollectIcon3'");
    target.imgCollectIcon3 = finder.castView(view, R.id.img_collect_icon3, "field 'imgCollectIcon3'");
  }

  /**
   * Nulls exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.iconCheck = null;
    target.tvCollectTitle = null;
    target.imgCollectIcon1 = null;
    target.imgCollectIcon2 = null;
    target.imgCollectIcon3 = null;
  }
}
