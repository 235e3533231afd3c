/*
 * Fills the eleven view fields of a comment-row holder by looking each view up by id in source,
 * and clears them again. unbind sets every field back to null, so the holder keeps no view
 * references until bind runs again.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class RadioCommentListAdapter$MyCommentViewHolder$$ViewBinder<T extends RadioCommentListAdapter.MyCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  public RadioCommentListAdapter$MyCommentViewHolder$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each line follows the same pattern. findRequiredView fails with an error naming the quoted
    // field when the id is absent from the row. castView fails when the found view is not of the
    // field's type. So the row layout must contain every one of these ids, each with a matching
    // view type.
    target.imgUserIcon = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon'"), R.id.img_user_icon, "field 'imgUserIcon'");
    target.layoutUserIcon = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_user_icon, "field 'layoutUserIcon'"), R.id.layout_user_icon, "field 'layoutUserIcon'");
    target.tvCommentUserName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'"), R.id.tv_comment_user_name, "field 'tvCommentUserName'");
    target.tvCommentPostTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_comment_post_time, "field 'tvCommentPostTime'"), R.id.tv_comment_post_time, "field 'tvCommentPostTime'");
    target.tvComment = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.imgComLike = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_com_like, "field 'imgComLike'"), R.id.img_com_like, "field 'imgComLike'");
    target.tvComLikeCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_com_like_count, "field 'tvComLikeCount'"), R.id.tv_com_like_count, "field 'tvComLikeCount'");
    // The field takes its view from the layout_article_comment id, not from an id matching its own
    // name.
    target.layoutRadioComment = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_article_comment, "field 'layoutRadioComment'"), R.id.layout_article_comment, "field 'layoutRadioComment'");
    target.tvCommentParent = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_comment_parent, "field 'tvCommentParent'"), R.id.tv_comment_parent, "field 'tvCommentParent'");
    // The VIP logo is read from the tv_vip_logo id and must be a MyImageView.
    target.imgVipLogo = (MyImageView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_logo, "field 'imgVipLogo'"), R.id.tv_vip_logo, "field 'imgVipLogo'");
    target.imgVipHead = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_vip_head_float, "field 'imgVipHead'"), R.id.img_vip_head_float, "field 'imgVipHead'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eleven fields that bind sets, leaving them null until the next bind.
    target.imgUserIcon = null;
    target.layoutUserIcon = null;
    target.tvCommentUserName = null;
    target.tvCommentPostTime = null;
    target.tvComment = null;
    target.imgComLike = null;
    target.tvComLikeCount = null;
    target.layoutRadioComment = null;
    target.tvCommentParent = null;
    target.imgVipLogo = null;
    target.imgVipHead = null;
  }
}
