/*
 * Looks up the sixteen views of a play list row by id and stores each in the matching holder
 * field, cast to its declared type. PlayListAdapter uses them to reach the position label, disc,
 * three icons, cover layers, title, timer, progress bar, shadow layouts and triangle view. unbind
 * sets every one of those fields back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;

public class PlayListAdapter$MyViewHolder$$ViewBinder<T extends PlayListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView, which fails when the id is absent from the layout, with
   * castView, which checks the view's class against the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_play_list_position, "field 'tvItemPlayListPosition'");
    target.tvItemPlayListPosition = (TextView) finder.castView(view, R.id.tv_item_play_list_position, "field 'tvItemPlayListPosition'");
    view = finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'");
    target.imgDisc = (RotateAnimationImageView) finder.castView(view, R.id.img_disc, "field 'imgDisc'");
    // The three icon views receive the images of the collection's first three models.
    view = finder.findRequiredView(source, R.id.img_icon_1, "field 'imgIcon1'");
    target.imgIcon1 = (ImageView) finder.castView(view, R.id.img_icon_1, "field 'imgIcon1'");
    view = finder.findRequiredView(source, R.id.img_icon_2, "field 'imgIcon2'");
    target.imgIcon2 = (ImageView) finder.castView(view, R.id.img_icon_2, "field 'imgIcon2'");
    view = finder.findRequiredView(source, R.id.img_icon_3, "field 'imgIcon3'");
    target.imgIcon3 = (ImageView) finder.castView(view, R.id.img_icon_3, "field 'imgIcon3'");
    // layoutCoverBg takes the blended play color as its background tint, while layoutCover is
    // shown only on the playing row.
    view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCoverBg'");
    target.layoutCoverBg = (RelativeLayout) finder.castView(view, R.id.layout_cover_bg, "field 'layoutCoverBg'");
    view = finder.findRequiredView(source, R.id.layout_item_play_list_cover, "field 'layoutCover'");
    target.layoutCover = (LinearLayout) finder.castView(view, R.id.layout_item_play_list_cover, "field 'layoutCover'");
    // The id tv_item_play_list_title is bound to the field tvItemPlayList. The field name and the
    // id differ, so search by id when renaming.
    view = finder.findRequiredView(source, R.id.tv_item_play_list_title, "field 'tvItemPlayList'");
    target.tvItemPlayList = (TextView) finder.castView(view, R.id.tv_item_play_list_title, "field 'tvItemPlayList'");
    // tvTimer shows the list's total length on bind and the time passed to setPlayingTime on the
    // playing row.
    view = finder.findRequiredView(source, R.id.tv_item_play_list_timer, "field 'tvTimer'");
    target.tvTimer = (TextView) finder.castView(view, R.id.tv_item_play_list_timer, "field 'tvTimer'");
    view = finder.findRequiredView(source, R.id.img_item_play_list_progressbar, "field 'imgItemPlayListProgressbar'");
    target.imgItemPlayListProgressbar = (RoundCornerProgressBar) finder.castView(view, R.id.img_item_play_list_progressbar, "field 'imgItemPlayListProgressbar'");
    view = finder.findRequiredView(source, R.id.layout_item_alpha, "field 'layoutItemAlpha'");
    target.layoutItemAlpha = (RelativeLayout) finder.castView(view, R.id.layout_item_alpha, "field 'layoutItemAlpha'");
    // The shadow image and layout pairs above and below the row are visible only on the playing
    // row and gone otherwise.
    view = finder.findRequiredView(source, R.id.img_shadow_up, "field 'imgShadowUp'");
    target.imgShadowUp = (ImageView) finder.castView(view, R.id.img_shadow_up, "field 'imgShadowUp'");
    view = finder.findRequiredView(source, R.id.layout_shadow_up, "field 'layoutShadowUp'");
    target.layoutShadowUp = (MyRelativeLayout) finder.castView(view, R.id.layout_shadow_up, "field 'layoutShadowUp'");
    view = finder.findRequiredView(source, R.id.img_shadow_down, "field 'imgShadowDown'");
    target.imgShadowDown = (ImageView) finder.castView(view, R.id.img_shadow_down, "field 'imgShadowDown'");
    view = finder.findRequiredView(source, R.id.layout_shadow_down, "field 'layoutShadowDown'");
    target.layoutShadowDown = (MyRelativeLayout) finder.castView(view, R.id.layout_shadow_down, "field 'layoutShadowDown'");
    // The triangle view gets the three volumes and the blended center color on each bind.
    view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleView'");
    target.triangleView = (TriangleView) finder.castView(view, R.id.triangle_view_play_list, "field 'triangleView'");
  }

  /**
   * Clearing every field drops the holder's view references once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvItemPlayListPosition = null;
    target.imgDisc = null;
    target.imgIcon1 = null;
    target.imgIcon2 = null;
    target.imgIcon3 = null;
    target.layoutCoverBg = null;
    target.layoutCover = null;
    target.tvItemPlayList = null;
    target.tvTimer = null;
    target.imgItemPlayListProgressbar = null;
    target.layoutItemAlpha = null;
    target.imgShadowUp = null;
    target.layoutShadowUp = null;
    target.imgShadowDown = null;
    target.layoutShadowDown = null;
    target.triangleView = null;
  }
}
