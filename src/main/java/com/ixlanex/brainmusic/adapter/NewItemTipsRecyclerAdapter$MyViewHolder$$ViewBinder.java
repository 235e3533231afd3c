/*
 * Looks up the image and vertical text views of a tips list row by id and stores them in the
 * holder's fields, casting each to its field type; unbind later clears both references.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.VerticalTextView;
import com.ixlanex.brainmusic.R;

public class NewItemTipsRecyclerAdapter$MyViewHolder$$ViewBinder<T extends NewItemTipsRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the row layout. The quoted string names the
   * field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_item_brain_new, "field 'imgItemBrainNew'");
    target.imgItemBrainNew = (ImageView) finder.castView(view, R.id.img_item_brain_new, "field 'imgItemBrainNew'");
    view = finder.findRequiredView(source, R.id.tv_item_brain_new, "field 'tvItemBrainNew'");
    target.tvItemBrainNew = (VerticalTextView) finder.castView(view, R.id.tv_item_brain_new, "field 'tvItemBrainNew'");
  }

  @Override public void unbind(T target) {
    target.imgItemBrainNew = null;
    target.tvItemBrainNew = null;
  }
}
