/*
 * Binds every view field of a MyListHolder card row to its view in the inflated row layout, and
 * clears those fields again. bind runs from the MyHolder constructor through ButterKnife.bind, so
 * it finishes before onBindViewHolder reads any field, and unbind nulls the same 29 fields. All 29
 * lookups are required. Both card layouts the adapter inflates for this holder,
 * item_community_list and item_home_community_list, must therefore contain every id, each with a
 * view of the matching type.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter is bounded by MyListHolder, so the assignments below reach that holder's
 * package-private fields. The class therefore has to stay in the adapter's package.
 */
public class CommunityListV2Adapter$MyListHolder$$ViewBinder<T extends CommunityListV2Adapter.MyListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks a view up by id in source and then casts it to the field's type.
   * findRequiredView fails when the id is absent, and castView fails when the view has another
   * type. Both carry the quoted field description, so a layout mismatch shows up as soon as the
   * holder is built rather than on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is kept in a field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_play_count, "field 'tvPlayCount'");
    target.tvPlayCount = (TextView) finder.castView(view, R.id.tv_play_count, "field 'tvPlayCount'");
    view = finder.findRequiredView(source, R.id.tv_community_title, "field 'tvCommunityTitle'");
    target.tvCommunityTitle = (TextView) finder.castView(view, R.id.tv_community_title, "field 'tvCommunityTitle'");
    view = finder.findRequiredView(source, R.id.tv_community_user, "field 'tvCommunityUser'");
    target.tvCommunityUser = (TextView) finder.castView(view, R.id.tv_community_user, "field 'tvCommunityUser'");
    view = finder.findRequiredView(source, R.id.img_com_like, "field 'imgComLike'");
    target.imgComLike = (ImageView) finder.castView(view, R.id.img_com_like, "field 'imgComLike'");
    view = finder.findRequiredView(source, R.id.tv_com_like_count, "field 'tvComLikeCount'");
    target.tvComLikeCount = (TextView) finder.castView(view, R.id.tv_com_like_count, "field 'tvComLikeCount'");
    view = finder.findRequiredView(source, R.id.img_com_comment, "field 'imgComComment'");
    target.imgComComment = (ImageView) finder.castView(view, R.id.img_com_comment, "field 'imgComComment'");
    view = finder.findRequiredView(source, R.id.tv_com_comment_count, "field 'tvComCommentCount'");
    target.tvComCommentCount = (TextView) finder.castView(view, R.id.tv_com_comment_count, "field 'tvComCommentCount'");
    view = finder.findRequiredView(source, R.id.img_com_collect, "field 'imgComCollect'");
    target.imgComCollect = (ImageView) finder.castView(view, R.id.img_com_collect, "field 'imgComCollect'");
    view = finder.findRequiredView(source, R.id.tv_com_collect_count, "field 'tvComCollectCount'");
    target.tvComCollectCount = (TextView) finder.castView(view, R.id.tv_com_collect_count, "field 'tvComCollectCount'");
    view = finder.findRequiredView(source, R.id.layout_community_item_bottom, "field 'layoutCommunityItemBottom'");
    target.layoutCommunityItemBottom = (MyRelativeLayout) finder.castView(view, R.id.layout_community_item_bottom, "field 'layoutCommunityItemBottom'");
    view = finder.findRequiredView(source, R.id.tv_community_content, "field 'tvCommunityContent'");
    target.tvCommunityContent = (EllipsizeTextView) finder.castView(view, R.id.tv_community_content, "field 'tvCommunityContent'");
    // imgMusic, imgMusic2 and imgMusic3 receive, in that order, the images of the article's first,
    // second and third track on each bind.
    view = finder.findRequiredView(source, R.id.img_music, "field 'imgMusic'");
    target.imgMusic = (ImageView) finder.castView(view, R.id.img_music, "field 'imgMusic'");
    // layoutMusic, layoutMusic2 and layoutMusic3 each get the same mixed track colour through
    // setCircularColorAlpha on every bind.
    view = finder.findRequiredView(source, R.id.layout_music, "field 'layoutMusic'");
    target.layoutMusic = (CircularColorRelativeLayout) finder.castView(view, R.id.layout_music, "field 'layoutMusic'");
    view = finder.findRequiredView(source, R.id.img_music2, "field 'imgMusic2'");
    target.imgMusic2 = (ImageView) finder.castView(view, R.id.img_music2, "field 'imgMusic2'");
    view = finder.findRequiredView(source, R.id.layout_music2, "field 'layoutMusic2'");
    target.layoutMusic2 = (CircularColorRelativeLayout) finder.castView(view, R.id.layout_music2, "field 'layoutMusic2'");
    view = finder.findRequiredView(source, R.id.img_music3, "field 'imgMusic3'");
    target.imgMusic3 = (ImageView) finder.castView(view, R.id.img_music3, "field 'imgMusic3'");
    view = finder.findRequiredView(source, R.id.layout_music3, "field 'layoutMusic3'");
    target.layoutMusic3 = (CircularColorRelativeLayout) finder.castView(view, R.id.layout_music3, "field 'layoutMusic3'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = (ImageView) finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.layout_like, "field 'layoutLike'");
    target.layoutLike = (RelativeLayout) finder.castView(view, R.id.layout_like, "field 'layoutLike'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
    target.layoutComment = (RelativeLayout) finder.castView(view, R.id.layout_comment, "field 'layoutComment'");
    view = finder.findRequiredView(source, R.id.layout_collect, "field 'layoutCollect'");
    target.layoutCollect = (RelativeLayout) finder.castView(view, R.id.layout_collect, "field 'layoutCollect'");
    // The adapter resets this bar to 0 of 100 on every bind, so a recycled row never shows another
    // article's progress.
    view = finder.findRequiredView(source, R.id.progress_music_plus_download, "field 'progressMusicPlusDownload'");
    target.progressMusicPlusDownload = (CycleProgressBar) finder.castView(view, R.id.progress_music_plus_download, "field 'progressMusicPlusDownload'");
    // layoutBottom is filled from the view with id img_bg, not from an id named after the field.
    // That view is the one the adapter paints with the mixed track colour.
    view = finder.findRequiredView(source, R.id.img_bg, "field 'layoutBottom'");
    target.layoutBottom = (RoundCornerRelativeLayout) finder.castView(view, R.id.img_bg, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopics'");
    target.tvTopics = (TextView) finder.castView(view, R.id.tv_topic, "field 'tvTopics'");
    view = finder.findRequiredView(source, R.id.img_choiceness, "field 'imgChoiceness'");
    target.imgChoiceness = (ImageView) finder.castView(view, R.id.img_choiceness, "field 'imgChoiceness'");
    // imgVipLogo is read from the id tv_vip_logo, so whatever its id prefix, that view must be a
    // MyImageView in both card layouts.
    view = finder.findRequiredView(source, R.id.tv_vip_logo, "field 'imgVipLogo'");
    target.imgVipLogo = (MyImageView) finder.castView(view, R.id.tv_vip_logo, "field 'imgVipLogo'");
    view = finder.findRequiredView(source, R.id.img_vip_snow, "field 'imgVipSnow'");
    target.imgVipSnow = (MyImageView) finder.castView(view, R.id.img_vip_snow, "field 'imgVipSnow'");
    // iconVipMusic is shown when any of the article's first three tracks has a coin cost above
    // zero.
    view = finder.findRequiredView(source, R.id.icon_vip_music, "field 'iconVipMusic'");
    target.iconVipMusic = (IconTextView) finder.castView(view, R.id.icon_vip_music, "field 'iconVipMusic'");
    // vLayoutTop receives the theme-dependent card colour on every bind.
    view = finder.findRequiredView(source, R.id.layout_top, "field 'vLayoutTop'");
    target.vLayoutTop = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_top, "field 'vLayoutTop'");
  }

  /**
   * Nulls exactly the fields bind set, in the same order, so the holder stops referencing the
   * row's views. Any later use of them sees null until bind runs again.
   */
  @Override public void unbind(T target) {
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
    target.vLayoutTop = null;
  }
}
