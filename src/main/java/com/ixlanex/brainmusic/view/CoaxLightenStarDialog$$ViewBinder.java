/*
 * Connects a CoaxLightenStarDialog to its layout. bind looks up each view by id in the given
 * source, casts it to the field's type and stores it on the dialog. It also attaches click
 * listeners that forward to the dialog's share, close, lighten and join-VIP handlers. unbind
 * clears the same fields, so the dialog must not touch them after that.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class CoaxLightenStarDialog$$ViewBinder<T extends CoaxLightenStarDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description when the id
   * is absent from the source, so every listed id must exist in the dialog's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_coax_start_avatar, "field 'imgCoaxStartAvatar'");
    target.imgCoaxStartAvatar = (MyImageView) finder.castView(view, R.id.img_coax_start_avatar, "field 'imgCoaxStartAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_coax_star_name, "field 'tvCoaxStarName'");
    target.tvCoaxStarName = (TextView) finder.castView(view, R.id.tv_coax_star_name, "field 'tvCoaxStarName'");
    view = (View) finder.findRequiredView(source, R.id.tv_star_coax_score, "field 'tvStarCoaxScore'");
    target.tvStarCoaxScore = (TextView) finder.castView(view, R.id.tv_star_coax_score, "field 'tvStarCoaxScore'");
    view = (View) finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClickShare'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_send_or_like_count, "field 'layoutSendOrLikeCount'");
    target.layoutSendOrLikeCount = (LinearLayout) finder.castView(view, R.id.layout_send_or_like_count, "field 'layoutSendOrLikeCount'");
    view = (View) finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onClickClose'");
    target.layoutClose = (LinearLayout) finder.castView(view, R.id.layout_close, "field 'layoutClose'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_lighten_count, "field 'layoutLightenCount'");
    target.layoutLightenCount = (LinearLayout) finder.castView(view, R.id.layout_lighten_count, "field 'layoutLightenCount'");
    view = (View) finder.findRequiredView(source, R.id.img_cos_star_lighten_button, "field 'imgCosStarLightenButton' and method 'onClickStarLightenButton'");
    target.imgCosStarLightenButton = (MyImageView) finder.castView(view, R.id.img_cos_star_lighten_button, "field 'imgCosStarLightenButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStarLightenButton();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_success_shadow, "field 'viewSuccessShadow'");
    // The field is a plain View, so no cast is needed.
    target.viewSuccessShadow = view;
    view = (View) finder.findRequiredView(source, R.id.img_success_tips, "field 'imgSuccessTips'");
    target.imgSuccessTips = (MyImageView) finder.castView(view, R.id.img_success_tips, "field 'imgSuccessTips'");
    view = (View) finder.findRequiredView(source, R.id.tv_count_remain, "field 'tvCountRemain'");
    target.tvCountRemain = (TextView) finder.castView(view, R.id.tv_count_remain, "field 'tvCountRemain'");
    view = (View) finder.findRequiredView(source, R.id.tv_join_vip, "field 'tvJoinVip' and method 'joinVip'");
    target.tvJoinVip = (TextView) finder.castView(view, R.id.tv_join_vip, "field 'tvJoinVip'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinVip();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views and
   * still call into the target.
   */
  @Override public void unbind(T target) {
    target.imgCoaxStartAvatar = null;
    target.tvCoaxStarName = null;
    target.tvStarCoaxScore = null;
    target.tvCommit = null;
    target.layoutSendOrLikeCount = null;
    target.layoutClose = null;
    target.layoutLightenCount = null;
    target.imgCosStarLightenButton = null;
    target.viewSuccessShadow = null;
    target.imgSuccessTips = null;
    target.tvCountRemain = null;
    target.tvJoinVip = null;
  }
}
