/*
 * Binds the set-top row, the delete row, the background and the title of the human item menu to
 * the dialog's fields. Debounced listeners send taps on the first three to onViewClicked, and
 * unbind nulls all four.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class LikeHumanItemManageDialog$$ViewBinder<T extends LikeHumanItemManageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup throws if the layout lacks this id, and the description string identifies the
    // field and handler in the error.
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
    // Binding the background's clicks lets a tap around the rows reach the handler, which then
    // dismisses the dialog.
    view = finder.findRequiredView(source, R.id.dialog_bg, "field 'dialogBg' and method 'onViewClicked'");
    target.dialogBg = finder.castView(view, R.id.dialog_bg, "field 'dialogBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is not clickable; onCreate writes the name into it after binding.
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
