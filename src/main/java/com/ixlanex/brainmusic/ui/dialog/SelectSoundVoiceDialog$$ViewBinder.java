/*
 * Connects the voice dialog's recycler and intro text fields to its layout with ButterKnife, and
 * wires a debounced click on the outer area to dismissLayout. Each lookup fails with the quoted
 * field name if its id is missing from the layout.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.view.View;

import com.ixlanex.brainmusic.R;

public class SelectSoundVoiceDialog$$ViewBinder<T extends com.ixlanex.brainmusic.ui.dialog.SelectSoundVoiceDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_voices, "field 'mVoicesRecyclerView'");
    target.mVoicesRecyclerView = finder.castView(view, R.id.rv_voices, "field 'mVoicesRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'mIntroduceTextView'");
    target.mIntroduceTextView = finder.castView(view, R.id.tv_introduce, "field 'mIntroduceTextView'");
    view = finder.findRequiredView(source, R.id.rl_content, "method 'dismissLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.dismissLayout();
      }
    });
  }

  /**
   * Clears both bound fields. The outer click listener remains on its view.
   */
  @Override public void unbind(T target) {
    target.mVoicesRecyclerView = null;
    target.mIntroduceTextView = null;
  }
}
