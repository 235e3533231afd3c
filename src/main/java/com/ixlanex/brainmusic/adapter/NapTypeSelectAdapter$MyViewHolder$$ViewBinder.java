/*
 * Connects a nap-type option's check mark and name to the holder fields, and clears them on
 * unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * findRequiredView fails with the field name when an id is missing; castView fits each view to its
 * field type.
 */
public class NapTypeSelectAdapter$MyViewHolder$$ViewBinder<T extends NapTypeSelectAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'mChooseImageView'");
    target.mChooseImageView = finder.castView(view, R.id.iv_choose, "field 'mChooseImageView'");
    view = finder.findRequiredView(source, R.id.tv_nap_type_name, "field 'mNapTypeNameTextView'");
    target.mNapTypeNameTextView = finder.castView(view, R.id.tv_nap_type_name, "field 'mNapTypeNameTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields releases the row views held by the holder.
    target.mChooseImageView = null;
    target.mNapTypeNameTextView = null;
  }
}
