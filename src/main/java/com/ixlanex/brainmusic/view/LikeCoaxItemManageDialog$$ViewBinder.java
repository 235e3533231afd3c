/*
 * Binds the set-top row, the delete row, the background and the title of the item menu dialog to
 * its fields. Clicks on the first three go through debounced listeners to onViewClicked, and
 * unbind nulls all four fields.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class LikeCoaxItemManageDialog$$ViewBinder<T extends LikeCoaxItemManageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup throw, and the description string names the field and handler
    // in the message.
    view = finder.findRequiredView(source, R.id.layout_set_top, "field 'layoutSetTop' and method 'onViewClicked'");
    target.layoutSetTop = finder.castView(view, R.id.layout_set_top, "field 'layoutSetTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onViewClicked'");
    target.layoutDelete = finder.castView(view, R.id.layout_delete, "field 'layoutDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background forwards clicks too, so a tap outside the rows reaches the handler and
    // dismisses the dialog.
    view = finder.findRequiredView(source, R.id.dialog_bg, "field 'dialogBg' and method 'onViewClicked'");
    target.dialogBg = finder.castView(view, R.id.dialog_bg, "field 'dialogBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no listener; it is filled with the name after binding.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.layoutSetTop = null;
    target.layoutDelete = null;
    target.dialogBg = null;
    target.tvTitle = null;
  }
}
