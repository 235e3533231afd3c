/*
 * Looks up the title, the five action rows and the background of the manage dialog's layout and
 * stores them in its fields. Clicks on the rows and the background all go to its single
 * onViewClicked handler, and unbind nulls those seven fields.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class LikeBrainManageDialog$$ViewBinder<T extends LikeBrainManageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title is only stored and gets no click listener; the dialog fills it with the name after
    // binding.
    view = finder.findRequiredView(source, R.id.tv_brain_title, "field 'tvBrainTitle'");
    target.tvBrainTitle = finder.castView(view, R.id.tv_brain_title, "field 'tvBrainTitle'");
    // Each required lookup throws when the id is absent from the dialog's content, and the
    // description string names the field and handler in that error message.
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    // Every listener debounces repeated taps and forwards to one handler, which tells the rows
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_set_top, "field 'layoutSetTop' and method 'onViewClicked'");
    target.layoutSetTop = finder.castView(view, R.id.layout_set_top, "field 'layoutSetTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_rename, "field 'layoutRename' and method 'onViewClicked'");
    target.layoutRename = finder.castView(view, R.id.layout_rename, "field 'layoutRename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_to_play_list, "field 'layoutAddToPlayList' and method 'onViewClicked'");
    target.layoutAddToPlayList = finder.castView(view, R.id.layout_add_to_play_list, "field 'layoutAddToPlayList'");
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
    // The background forwards to the handler too, where its id matches a case that calls nothing
    // but still lets the dialog dismiss.
    view = finder.findRequiredView(source, R.id.dialog_bg, "field 'dialogBg' and method 'onViewClicked'");
    target.dialogBg = finder.castView(view, R.id.dialog_bg, "field 'dialogBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets the seven fields that bind filled back to null, so the dialog drops its references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.tvBrainTitle = null;
    target.layoutShare = null;
    target.layoutSetTop = null;
    target.layoutRename = null;
    target.layoutAddToPlayList = null;
    target.layoutDelete = null;
    target.dialogBg = null;
  }
}
