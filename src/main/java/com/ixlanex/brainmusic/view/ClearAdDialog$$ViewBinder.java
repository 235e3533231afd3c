/*
 * Binds ClearAdDialog's views: it resolves six views from the source into the dialog's fields. It
 * wires the tv_qg1 text to onViewClickedJoin and the close image to onViewClicked, and unbind
 * nulls all six fields.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class ClearAdDialog$$ViewBinder<T extends ClearAdDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // tv_qg1 is the only text view with a click handler; the title and description are
    // display-only.
    view = finder.findRequiredView(source, R.id.tv_qg1, "field 'tvQg1' and method 'onViewClickedJoin'");
    target.tvQg1 = finder.castView(view, R.id.tv_qg1, "field 'tvQg1'");
    // The debouncing listener drops a repeat tap until the main thread has run again, so a double
    // tap starts the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedJoin();
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // imgHeadBg gets no listener; it is bound only so onCreate can force it visible.
    view = finder.findRequiredView(source, R.id.img_head_bg, "field 'imgHeadBg'");
    target.imgHeadBg = finder.castView(view, R.id.img_head_bg, "field 'imgHeadBg'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; listeners set in bind stay on the views.
    target.imgHead = null;
    target.tvGoodsTitle = null;
    target.tvDesc = null;
    target.tvQg1 = null;
    target.imgClose = null;
    target.imgHeadBg = null;
  }
}
