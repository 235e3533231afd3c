/*
 * Binds AdFreeDialog's six view fields to views looked up in the source by resource id, and routes
 * taps on the action text and the close image to the dialog's two handlers. bind must run after
 * the dialog's content view is set, because every lookup is required and fails if its id is
 * absent. unbind nulls the same six fields so the dialog keeps no view references afterward.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class AdFreeDialog$$ViewBinder<T extends AdFreeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // The description names both the field and the method because this view carries the field and
    // the click listener; the string only appears in the failure message.
    view = finder.findRequiredView(source, R.id.tv_qg1, "field 'tvQg1' and method 'onViewClickedJoin'");
    target.tvQg1 = finder.castView(view, R.id.tv_qg1, "field 'tvQg1'");
    // A debouncing listener keeps rapid repeated taps from running the join handler more than once
    // in quick succession.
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
    view = finder.findRequiredView(source, R.id.img_head_bg, "field 'imgHeadBg'");
    target.imgHeadBg = finder.castView(view, R.id.img_head_bg, "field 'imgHeadBg'");
  }

  @Override
  public void unbind(T target) {
    target.imgHead = null;
    target.tvGoodsTitle = null;
    target.tvDesc = null;
    target.tvQg1 = null;
    target.imgClose = null;
    target.imgHeadBg = null;
  }
}
