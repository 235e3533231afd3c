/*
 * Connects the views of a UserCoaxInfoDialog to its fields and click handlers, finding each one by
 * resource id in the source and casting it to the field's type. Each lookup is required, and the
 * quoted text names the field and method in the error raised if an id is absent from the layout.
 * The two clickable layouts get debouncing listeners that forward to the dialog's onClickSend and
 * onClickClose. unbind clears the same nine fields.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class UserCoaxInfoDialog$$ViewBinder<T extends UserCoaxInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, and each field is assigned from it before the
    // next find overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.img_coax_start_avatar, "field 'imgCoaxStartAvatar'");
    target.imgCoaxStartAvatar = finder.castView(view, R.id.img_coax_start_avatar, "field 'imgCoaxStartAvatar'");
    view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'");
    target.imgUserAvatar = finder.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_coax_star_name, "field 'tvCoaxStarName'");
    target.tvCoaxStarName = finder.castView(view, R.id.tv_coax_star_name, "field 'tvCoaxStarName'");
    view = finder.findRequiredView(source, R.id.img_send_or_like_count, "field 'imgSendOrLikeCount'");
    target.imgSendOrLikeCount = finder.castView(view, R.id.img_send_or_like_count, "field 'imgSendOrLikeCount'");
    view = finder.findRequiredView(source, R.id.tv_send_or_like_count, "field 'tvSendOrLikeCount'");
    target.tvSendOrLikeCount = finder.castView(view, R.id.tv_send_or_like_count, "field 'tvSendOrLikeCount'");
    // The description names both a field and a handler because this one view serves both.
    view = finder.findRequiredView(source, R.id.layout_send_or_like_count, "field 'layoutSendOrLikeCount' and method 'onClickSend'");
    target.layoutSendOrLikeCount = finder.castView(view, R.id.layout_send_or_like_count, "field 'layoutSendOrLikeCount'");
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a fast double tap does
    // not send two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSend();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onClickClose'");
    target.layoutClose = finder.castView(view, R.id.layout_close, "field 'layoutClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coax_user_name, "field 'tvCoaxUserName'");
    target.tvCoaxUserName = finder.castView(view, R.id.tv_coax_user_name, "field 'tvCoaxUserName'");
    view = finder.findRequiredView(source, R.id.tv_coax_user_score, "field 'tvCoaxUserScore'");
    target.tvCoaxUserScore = finder.castView(view, R.id.tv_coax_user_score, "field 'tvCoaxUserScore'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.imgCoaxStartAvatar = null;
    target.imgUserAvatar = null;
    target.tvCoaxStarName = null;
    target.imgSendOrLikeCount = null;
    target.tvSendOrLikeCount = null;
    target.layoutSendOrLikeCount = null;
    target.layoutClose = null;
    target.tvCoaxUserName = null;
    target.tvCoaxUserScore = null;
  }
}
