/*
 * Finds GeneralImageDialog's six view fields by id and hooks two taps: the commit text calls
 * onViewClickedCommit, and the close icon calls onViewClicked. The lookups are required, so bind
 * runs after setContentView, and unbind nulls the same six fields.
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

public class GeneralImageDialog$$ViewBinder<T extends GeneralImageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head_bg, "field 'imgHeadBg'");
    target.imgHeadBg = finder.castView(view, R.id.img_head_bg, "field 'imgHeadBg'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // tvQg1 acts as the commit button; when the dialog hides it with GONE, it cannot be tapped.
    view = finder.findRequiredView(source, R.id.tv_qg1, "field 'tvQg1' and method 'onViewClickedCommit'");
    target.tvQg1 = finder.castView(view, R.id.tv_qg1, "field 'tvQg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClickedCommit();
      }
    });
    // The close icon is kept as a field and also routed to onViewClicked, which reports to the
    // listener and then dismisses.
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgHeadBg = null;
    target.imgHead = null;
    target.tvGoodsTitle = null;
    target.tvDesc = null;
    target.tvQg1 = null;
    target.imgClose = null;
  }
}
