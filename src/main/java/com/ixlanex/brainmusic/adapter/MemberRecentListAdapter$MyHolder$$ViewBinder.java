/*
 * Binds the view fields of a MemberRecentListAdapter.MyHolder to a row's view tree and clears them
 * again. MyHolder's constructor calls ButterKnife.bind(this, itemView), and ButterKnife then calls
 * bind with a finder and the row view as source. Each of the twenty-three fields is looked up by
 * its resource id, type-checked, cast and assigned. unbind nulls those same twenty-three fields so
 * that the holder lets go of its views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter is T extends MyHolder, so one binder can fill MyHolder or any subclass. This
 * class writes the fields directly from the same package, so they must stay non-private in
 * MyHolder.
 */
public class MemberRecentListAdapter$MyHolder$$ViewBinder<T extends MemberRecentListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Holds no state, so a single instance can bind any number of holders.
     */
    public MemberRecentListAdapter$MyHolder$$ViewBinder() {
    }

    /**
     * For each field, findRequiredView looks up the id under source and fails with an error naming
     * the quoted field if the view is missing. castView then checks the view against the field's
     * type and names the field again on a mismatch. If the row layout drops or retypes any of
     * these ids, binding fails for the whole row, not just for that one field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvRecentDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recent_date, "field 'tvRecentDate'"), R.id.tv_recent_date, "field 'tvRecentDate'");
        target.tvRecentAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recent_action, "field 'tvRecentAction'"), R.id.tv_recent_action, "field 'tvRecentAction'");
        target.tvRecentLikeCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recent_like_count, "field 'tvRecentLikeCount'"), R.id.tv_recent_like_count, "field 'tvRecentLikeCount'");
        // tvCommentContent is cast to EllipsizeTextView, so the item layout must declare that view
        // class for this id. A plain TextView there would fail the cast check.
        target.tvCommentContent = (EllipsizeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'"), R.id.tv_comment_content, "field 'tvCommentContent'");
        target.imgRecentTargetMusic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_recent_target_music, "field 'imgRecentTargetMusic'"), R.id.img_recent_target_music, "field 'imgRecentTargetMusic'");
        // The three CircularColorRelativeLayout fields are the circles that onBindViewHolder tints
        // with one shared color. Their ids must exist in the layout even for rows where the
        // circles play no visible part.
        target.layoutRecentTargetMusic = (CircularColorRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_recent_target_music, "field 'layoutRecentTargetMusic'"), R.id.layout_recent_target_music, "field 'layoutRecentTargetMusic'");
        target.imgRecentTargetMusic2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_recent_target_music2, "field 'imgRecentTargetMusic2'"), R.id.img_recent_target_music2, "field 'imgRecentTargetMusic2'");
        target.layoutRecentTargetMusic2 = (CircularColorRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_recent_target_music2, "field 'layoutRecentTargetMusic2'"), R.id.layout_recent_target_music2, "field 'layoutRecentTargetMusic2'");
        target.imgRecentTargetMusic3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_recent_target_music3, "field 'imgRecentTargetMusic3'"), R.id.img_recent_target_music3, "field 'imgRecentTargetMusic3'");
        target.layoutRecentTargetMusic3 = (CircularColorRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_recent_target_music3, "field 'layoutRecentTargetMusic3'"), R.id.layout_recent_target_music3, "field 'layoutRecentTargetMusic3'");
        target.tvRecentTargetTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recent_target_title, "field 'tvRecentTargetTitle'"), R.id.tv_recent_target_title, "field 'tvRecentTargetTitle'");
        target.tvRecentTargetContent = (EllipsizeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recent_target_content, "field 'tvRecentTargetContent'"), R.id.tv_recent_target_content, "field 'tvRecentTargetContent'");
        target.imgRecentTargetUserIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_recent_target_user_icon, "field 'imgRecentTargetUserIcon'"), R.id.img_recent_target_user_icon, "field 'imgRecentTargetUserIcon'");
        target.layoutRecentTargetUserIcon = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_recent_target_user_icon, "field 'layoutRecentTargetUserIcon'"), R.id.layout_recent_target_user_icon, "field 'layoutRecentTargetUserIcon'");
        target.tvRecentTargetUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recent_target_user_name, "field 'tvRecentTargetUserName'"), R.id.tv_recent_target_user_name, "field 'tvRecentTargetUserName'");
        target.tvRecentTargetTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recent_target_time, "field 'tvRecentTargetTime'"), R.id.tv_recent_target_time, "field 'tvRecentTargetTime'");
        target.layoutRecentContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_recent_content, "field 'layoutRecentContent'"), R.id.layout_recent_content, "field 'layoutRecentContent'");
        target.tvArticleDeletedTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_article_deleted_tips, "field 'tvArticleDeletedTips'"), R.id.tv_article_deleted_tips, "field 'tvArticleDeletedTips'");
        target.layoutArticleInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_article_info, "field 'layoutArticleInfo'"), R.id.layout_article_info, "field 'layoutArticleInfo'");
        // Here the id and the field name differ: the view tv_recent_target_comment_parent goes
        // into tvCommentParent. Renaming either one means changing both this line and the @Bind
        // annotation on MyHolder.
        target.tvCommentParent = (EllipsizeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recent_target_comment_parent, "field 'tvCommentParent'"), R.id.tv_recent_target_comment_parent, "field 'tvCommentParent'");
        target.layoutArticle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_article, "field 'layoutArticle'"), R.id.layout_article, "field 'layoutArticle'");
        target.imgVipHeadFloat = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_vip_head_float, "field 'imgVipHeadFloat'"), R.id.img_vip_head_float, "field 'imgVipHeadFloat'");
        // Despite its tv prefix, tvVipLogo is cast to ImageView, which matches its declared type
        // in MyHolder. If the layout used a TextView for this id, the cast would fail.
        target.tvVipLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_logo, "field 'tvVipLogo'"), R.id.tv_vip_logo, "field 'tvVipLogo'");
    }

    /**
     * Clears exactly the fields that bind sets. Any field added to bind needs a matching null
     * here, or the holder keeps that view reference after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvRecentDate = null;
        target.tvRecentAction = null;
        target.tvRecentLikeCount = null;
        target.tvCommentContent = null;
        target.imgRecentTargetMusic = null;
        target.layoutRecentTargetMusic = null;
        target.imgRecentTargetMusic2 = null;
        target.layoutRecentTargetMusic2 = null;
        target.imgRecentTargetMusic3 = null;
        target.layoutRecentTargetMusic3 = null;
        target.tvRecentTargetTitle = null;
        target.tvRecentTargetContent = null;
        target.imgRecentTargetUserIcon = null;
        target.layoutRecentTargetUserIcon = null;
        target.tvRecentTargetUserName = null;
        target.tvRecentTargetTime = null;
        target.layoutRecentContent = null;
        target.tvArticleDeletedTips = null;
        target.layoutArticleInfo = null;
        target.tvCommentParent = null;
        target.layoutArticle = null;
        target.imgVipHeadFloat = null;
        target.tvVipLogo = null;
    }
}
