/*
 * Connects the views of one community list card to the fields of a
 * CommunityListAdapter.MyListHolder, and clears those fields again. bind looks up each view by its
 * resource id inside the source view, casts it to the declared type of the matching field and
 * stores it there. unbind sets the same fields back to null. bind has to run before the adapter's
 * onBindViewHolder reads any field, and the MyHolder constructor makes sure of this by calling
 * ButterKnife.bind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CommunityListAdapter$MyListHolder$$ViewBinder<T extends CommunityListAdapter.MyListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first requires the view to exist in the inflated item layout, and fails
   * with an exception naming the field when it does not. It then casts the view to the field's
   * type. Both item_home_community_list and item_community_list are built into MyListHolder, so
   * each of those layouts must contain every id used here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into the cast on the
    // following line.
    View view;
    view = finder.findRequiredView(source, R.id.tv_play_count, "field 'tvPlayCount'");
    target.tvPlayCount = finder.castView(view, R.id.tv_play_count, "field 'tvPlayCount'");
    view = finder.findRequiredView(source, R.id.tv_community_title, "field 'tvCommunityTitle'");
    target.tvCommunityTitle = finder.castView(view, R.id.tv_community_title, "field 'tvCommunityTitle'");
    view = finder.findRequiredView(source, R.id.tv_community_user, "field 'tvCommunityUser'");
    target.tvCommunityUser = finder.castView(view, R.id.tv_community_user, "field 'tvCommunityUser'");
    view = finder.findRequiredView(source, R.id.img_com_like, "field 'imgComLike'");
    target.imgComLike = finder.castView(view, R.id.img_com_like, "field 'imgComLike'");
    view = finder.findRequiredView(source, R.id.tv_com_like_count, "field 'tvComLikeCount'");
    target.tvComLikeCount = finder.castView(view, R.id.tv_com_like_count, "field 'tvComLikeCount'");
    view = finder.findRequiredView(source, R.id.img_com_comment, "field 'imgComComment'");
    target.imgComComment = finder.castView(view, R.id.img_com_comment, "field 'imgComComment'");
    view = finder.findRequiredView(source, R.id.tv_com_comment_count, "field 'tvComCommentCount'");
    target.tvComCommentCount = finder.castView(view, R.id.tv_com_comment_count, "field 'tvComCommentCount'");
    view = finder.findRequiredView(source, R.id.img_com_collect, "field 'imgComCollect'");
    target.imgComCollect = finder.castView(view, R.id.img_com_collect, "field 'imgComCollect'");
    view = finder.findRequiredView(source, R.id.tv_com_collect_count, "field 'tvComCollectCount'");
    target.tvComCollectCount = finder.castView(view, R.id.tv_com_collect_count, "field 'tvComCollectCount'");
    view = finder.findRequiredView(source, R.id.layout_community_item_bottom, "field 'layoutCommunityItemBottom'");
    target.layoutCommunityItemBottom = finder.castView(view, R.id.layout_community_item_bottom, "field 'layoutCommunityItemBottom'");
    view = finder.findRequiredView(source, R.id.tv_community_content, "field 'tvCommunityContent'");
    target.tvCommunityContent = finder.castView(view, R.id.tv_community_content, "field 'tvCommunityContent'");
    view = finder.findRequiredView(source, R.id.img_music, "field 'imgMusic'");
    target.imgMusic = finder.castView(view, R.id.img_music, "field 'imgMusic'");
    view = finder.findRequiredView(source, R.id.layout_music, "field 'layoutMusic'");
    target.layoutMusic = finder.castView(view, R.id.layout_music, "field 'layoutMusic'");
    view = finder.findRequiredView(source, R.id.img_music2, "field 'imgMusic2'");
    target.imgMusic2 = finder.castView(view, R.id.img_music2, "field 'imgMusic2'");
    view = finder.findRequiredView(source, R.id.layout_music2, "field 'layoutMusic2'");
    target.layoutMusic2 = finder.castView(view, R.id.layout_music2, "field 'layoutMusic2'");
    view = finder.findRequiredView(source, R.id.img_music3, "field 'imgMusic3'");
    target.imgMusic3 = finder.castView(view, R.id.img_music3, "field 'imgMusic3'");
    view = finder.findRequiredView(source, R.id.layout_music3, "field 'layoutMusic3'");
    target.layoutMusic3 = finder.castView(view, R.id.layout_music3, "field 'layoutMusic3'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.layout_like, "field 'layoutLike'");
    target.layoutLike = finder.castView(view, R.id.layout_like, "field 'layoutLike'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
    target.layoutComment = finder.castView(view, R.id.layout_comment, "field 'layoutComment'");
    view = finder.findRequiredView(source, R.id.layout_collect, "field 'layoutCollect'");
    target.layoutCollect = finder.castView(view, R.id.layout_collect, "field 'layoutCollect'");
    view = finder.findRequiredView(source, R.id.progress_music_plus_download, "field 'progressMusicPlusDownload'");
    target.progressMusicPlusDownload = finder.castView(view, R.id.progress_music_plus_download, "field 'progressMusicPlusDownload'");
    // The img_bg id fills the field layoutBottom, so the view with that id must be a
    // RoundCornerRelativeLayout, or the cast fails.
    view = finder.findRequiredView(source, R.id.img_bg, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.img_bg, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopics'");
    target.tvTopics = finder.castView(view, R.id.tv_topic, "field 'tvTopics'");
    view = finder.findRequiredView(source, R.id.img_choiceness, "field 'imgChoiceness'");
    target.imgChoiceness = finder.castView(view, R.id.img_choiceness, "field 'imgChoiceness'");
    // In the same way, tv_vip_logo fills imgVipLogo, whose declared type is MyImageView, so that
    // view must be a MyImageView.
    view = finder.findRequiredView(source, R.id.tv_vip_logo, "field 'imgVipLogo'");
    target.imgVipLogo = finder.castView(view, R.id.tv_vip_logo, "field 'imgVipLogo'");
    view = finder.findRequiredView(source, R.id.img_vip_snow, "field 'imgVipSnow'");
    target.imgVipSnow = finder.castView(view, R.id.img_vip_snow, "field 'imgVipSnow'");
    // iconVipMusic must be an IconTextView; the adapter shows it only when any of the card's three
    // tracks needs coins.
    view = finder.findRequiredView(source, R.id.icon_vip_music, "field 'iconVipMusic'");
    target.iconVipMusic = finder.castView(view, R.id.icon_vip_music, "field 'iconVipMusic'");
  }

  /**
   * Drops every view reference set in bind, in the same order. After this the holder's fields are
   * null and must not be read until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.tvPlayCount = null;
    target.tvCommunityTitle = null;
    target.tvCommunityUser = null;
    target.imgComLike = null;
    target.tvComLikeCount = null;
    target.imgComComment = null;
    target.tvComCommentCount = null;
    target.imgComCollect = null;
    target.tvComCollectCount = null;
    target.layoutCommunityItemBottom = null;
    target.tvCommunityContent = null;
    target.imgMusic = null;
    target.layoutMusic = null;
    target.imgMusic2 = null;
    target.layoutMusic2 = null;
    target.imgMusic3 = null;
    target.layoutMusic3 = null;
    target.imgPlay = null;
    target.layoutLike = null;
    target.layoutComment = null;
    target.layoutCollect = null;
    target.progressMusicPlusDownload = null;
    target.layoutBottom = null;
    target.tvTopics = null;
    target.imgChoiceness = null;
    target.imgVipLogo = null;
    target.imgVipSnow = null;
    target.iconVipMusic = null;
  }
}
