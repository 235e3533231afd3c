/*
 * Fills each view field of a MyCommentViewHolder from the row layout it was inflated with, and
 * clears those fields again. ButterKnife.bind, called in the MyViewHolder constructor, runs bind
 * with the holder as target and its item view as source. Each lookup fails the bind if its id is
 * missing, so no field is left null. unbind sets every field back to null so the holder stops
 * pointing at the views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class ArticleCommentListAdapter$MyCommentViewHolder$$ViewBinder<T extends ArticleCommentListAdapter.MyCommentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is a findRequiredView followed by castView. A missing id fails the bind, and
        // so does a view of the wrong type. The quoted field name is what the failure message
        // reports.
        View view;
        view = finder.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon'");
        target.imgUserIcon = finder.castView(view, R.id.img_user_icon, "field 'imgUserIcon'");
        view = finder.findRequiredView(source, R.id.layout_user_icon, "field 'layoutUserIcon'");
        target.layoutUserIcon = finder.castView(view, R.id.layout_user_icon, "field 'layoutUserIcon'");
        view = finder.findRequiredView(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'");
        target.tvCommentUserName = finder.castView(view, R.id.tv_comment_user_name, "field 'tvCommentUserName'");
        view = finder.findRequiredView(source, R.id.tv_comment_post_time, "field 'tvCommentPostTime'");
        target.tvCommentPostTime = finder.castView(view, R.id.tv_comment_post_time, "field 'tvCommentPostTime'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view = finder.findRequiredView(source, R.id.img_com_like, "field 'imgComLike'");
        target.imgComLike = finder.castView(view, R.id.img_com_like, "field 'imgComLike'");
        view = finder.findRequiredView(source, R.id.tv_com_like_count, "field 'tvComLikeCount'");
        target.tvComLikeCount = finder.castView(view, R.id.tv_com_like_count, "field 'tvComLikeCount'");
        view = finder.findRequiredView(source, R.id.layout_article_comment, "field 'layoutArticleComment'");
        target.layoutArticleComment = finder.castView(view, R.id.layout_article_comment, "field 'layoutArticleComment'");
        view = finder.findRequiredView(source, R.id.tv_comment_parent, "field 'tvCommentParent'");
        target.tvCommentParent = finder.castView(view, R.id.tv_comment_parent, "field 'tvCommentParent'");
        // The id tv_vip_logo feeds the field imgVipLogo, which the holder declares as MyImageView,
        // so the view under that id must be castable to that type.
        view = finder.findRequiredView(source, R.id.tv_vip_logo, "field 'imgVipLogo'");
        target.imgVipLogo = finder.castView(view, R.id.tv_vip_logo, "field 'imgVipLogo'");
        view = finder.findRequiredView(source, R.id.img_vip_head_float, "field 'imgVipHead'");
        target.imgVipHead = finder.castView(view, R.id.img_vip_head_float, "field 'imgVipHead'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eleven fields that bind set, in the same order.
        target.imgUserIcon = null;
        target.layoutUserIcon = null;
        target.tvCommentUserName = null;
        target.tvCommentPostTime = null;
        target.tvComment = null;
        target.imgComLike = null;
        target.tvComLikeCount = null;
        target.layoutArticleComment = null;
        target.tvCommentParent = null;
        target.imgVipLogo = null;
        target.imgVipHead = null;
    }
}
