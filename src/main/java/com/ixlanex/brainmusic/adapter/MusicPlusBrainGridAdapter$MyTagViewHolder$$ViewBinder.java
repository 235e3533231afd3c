/*
 * Binds the tag title holder's single text field to its view by resource id, failing through the
 * finder if that view is absent, and unbind sets the field back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class MusicPlusBrainGridAdapter$MyTagViewHolder$$ViewBinder<T extends MusicPlusBrainGridAdapter.MyTagViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_brain_list_type, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_brain_list_type, "field 'tvTag'");
  }

  @Override public void unbind(T target) {
    target.tvTag = null;
  }
}
