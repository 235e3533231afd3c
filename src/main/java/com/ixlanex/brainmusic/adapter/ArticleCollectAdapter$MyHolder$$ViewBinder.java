/*
 * Binds the thirteen views of an ArticleCollectAdapter.MyHolder row through ButterKnife's Finder
 * and releases them again. bind looks up each required view by id in item_article_collect_list and
 * casts it to its field's type: three track icons with their circular colour layouts, the title
 * and content texts, the author's avatar, its container, name and post time, and a VIP badge.
 * unbind sets every one of those fields back to null. A missing id or a view of the wrong type
 * makes bind fail with the field description passed alongside.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class ArticleCollectAdapter$MyHolder$$ViewBinder<T extends ArticleCollectAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Track 1's icon and its circular layout; tracks 2 and 3 follow the same icon-then-layout
    // pattern with suffixes 2 and 3, and the adapter tints all three layouts alike.
    view = finder.findRequiredView(source, R.id.img_recent_target_music, "field 'imgRecentTargetMusic'");
    target.imgRecentTargetMusic = finder.<ImageView>castView(view, R.id.img_recent_target_music, "field 'imgRecentTargetMusic'");
    view = finder.findRequiredView(source, R.id.layout_recent_target_music, "field 'layoutRecentTargetMusic'");
    target.layoutRecentTargetMusic = finder.<CircularColorRelativeLayout>castView(view, R.id.layout_recent_target_music, "field 'layoutRecentTargetMusic'");
    view = finder.findRequiredView(source, R.id.img_recent_target_music2, "field 'imgRecentTargetMusic2'");
    target.imgRecentTargetMusic2 = finder.<ImageView>castView(view, R.id.img_recent_target_music2, "field 'imgRecentTargetMusic2'");
    view = finder.findRequiredView(source, R.id.layout_recent_target_music2, "field 'layoutRecentTargetMusic2'");
    target.layoutRecentTargetMusic2 = finder.<CircularColorRelativeLayout>castView(view, R.id.layout_recent_target_music2, "field 'layoutRecentTargetMusic2'");
    view = finder.findRequiredView(source, R.id.img_recent_target_music3, "field 'imgRecentTargetMusic3'");
    target.imgRecentTargetMusic3 = finder.<ImageView>castView(view, R.id.img_recent_target_music3, "field 'imgRecentTargetMusic3'");
    view = finder.findRequiredView(source, R.id.layout_recent_target_music3, "field 'layoutRecentTargetMusic3'");
    target.layoutRecentTargetMusic3 = finder.<CircularColorRelativeLayout>castView(view, R.id.layout_recent_target_music3, "field 'layoutRecentTargetMusic3'");
    // The content view must be an EllipsizeTextView in the layout, not a plain TextView, since
    // castView checks against the field's type.
    view = finder.findRequiredView(source, R.id.tv_recent_target_title, "field 'tvRecentTargetTitle'");
    target.tvRecentTargetTitle = finder.<TextView>castView(view, R.id.tv_recent_target_title, "field 'tvRecentTargetTitle'");
    view = finder.findRequiredView(source, R.id.tv_recent_target_content, "field 'tvRecentTargetContent'");
    target.tvRecentTargetContent = finder.<EllipsizeTextView>castView(view, R.id.tv_recent_target_content, "field 'tvRecentTargetContent'");
    // Avatar image, then its LinearLayout container, both looked up as required even though the
    // adapter only loads into the image.
    view = finder.findRequiredView(source, R.id.img_recent_target_user_icon, "field 'imgRecentTargetUserIcon'");
    target.imgRecentTargetUserIcon = finder.<ImageView>castView(view, R.id.img_recent_target_user_icon, "field 'imgRecentTargetUserIcon'");
    view = finder.findRequiredView(source, R.id.layout_recent_target_user_icon, "field 'layoutRecentTargetUserIcon'");
    target.layoutRecentTargetUserIcon = finder.<LinearLayout>castView(view, R.id.layout_recent_target_user_icon, "field 'layoutRecentTargetUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_recent_target_user_name, "field 'tvRecentTargetUserName'");
    target.tvRecentTargetUserName = finder.<TextView>castView(view, R.id.tv_recent_target_user_name, "field 'tvRecentTargetUserName'");
    view = finder.findRequiredView(source, R.id.tv_recent_target_time, "field 'tvRecentTargetTime'");
    target.tvRecentTargetTime = finder.<TextView>castView(view, R.id.tv_recent_target_time, "field 'tvRecentTargetTime'");
    // The field imgVipLogo is bound from the id tv_vip_logo, so the view carrying that id in the
    // layout must be a MyImageView.
    view = finder.findRequiredView(source, R.id.tv_vip_logo, "field 'imgVipLogo'");
    target.imgVipLogo = finder.<MyImageView>castView(view, R.id.tv_vip_logo, "field 'imgVipLogo'");
  }

  @Override
  public void unbind(T target) {
    // Clears all thirteen fields set in bind, in the same order.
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
    target.imgVipLogo = null;
  }
}
