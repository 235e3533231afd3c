/*
 * Wires the foot-note row's views into MixPlayListAdapter.FootNoteViewHolder: bind finds the text
 * and image views by id in the inflated row and stores them in the holder's two fields, and unbind
 * clears both fields again.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class MixPlayListAdapter$FootNoteViewHolder$$ViewBinder<T extends MixPlayListAdapter.FootNoteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_footnote, "field 'mFootNoteTextView'");
    target.mFootNoteTextView = finder.castView(view, R.id.tv_footnote, "field 'mFootNoteTextView'");
    view = finder.findRequiredView(source, R.id.iv_footnote, "field 'mFootNoteImageView'");
    target.mFootNoteImageView = finder.castView(view, R.id.iv_footnote, "field 'mFootNoteImageView'");
  }

  @Override public void unbind(T target) {
    target.mFootNoteTextView = null;
    target.mFootNoteImageView = null;
  }
}
