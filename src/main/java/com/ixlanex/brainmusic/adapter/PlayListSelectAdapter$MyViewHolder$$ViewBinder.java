/*
 * Copies views out of a play-list row layout into the fields of a
 * PlayListSelectAdapter.MyViewHolder, and clears them again. bind looks up each of thirteen view
 * ids in the source through ButterKnife's Finder and casts each result to the type of its field.
 * unbind sets the same thirteen fields to null. MyViewHolder's constructor reaches this binder
 * through ButterKnife.bind, so bind runs once per inflated row.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.LongClickLinearLayout;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;

/**
 * Sits in the adapter package, which lets it write MyViewHolder's package-private fields directly.
 */
public class PlayListSelectAdapter$MyViewHolder$$ViewBinder<T extends PlayListSelectAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs a required lookup with a cast, and the quoted text names the field so a
   * failure message points at the binding. findRequiredView fails rather than returning null when
   * an id is absent, so the row layout must contain all thirteen ids. castView fails when the view
   * it finds has a different type from the field; for example, layoutSub must be a
   * LongClickLinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon_1, "field 'imgIcon1'");
    target.imgIcon1 = finder.castView(view, R.id.img_icon_1, "field 'imgIcon1'");
    view = finder.findRequiredView(source, R.id.img_icon_2, "field 'imgIcon2'");
    target.imgIcon2 = finder.castView(view, R.id.img_icon_2, "field 'imgIcon2'");
    view = finder.findRequiredView(source, R.id.img_icon_3, "field 'imgIcon3'");
    target.imgIcon3 = finder.castView(view, R.id.img_icon_3, "field 'imgIcon3'");
    view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCover'");
    target.layoutCover = finder.castView(view, R.id.layout_cover_bg, "field 'layoutCover'");
    view = finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'");
    target.tvItemPlayList = finder.castView(view, R.id.tv_item_play_list, "field 'tvItemPlayList'");
    view = finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'");
    target.imgPlayListSelect = finder.castView(view, R.id.img_play_list_select, "field 'imgPlayListSelect'");
    view = finder.findRequiredView(source, R.id.img_drag_logo, "field 'imgDragLogo'");
    target.imgDragLogo = finder.castView(view, R.id.img_drag_logo, "field 'imgDragLogo'");
    view = finder.findRequiredView(source, R.id.layout_play_list_select_time, "field 'layoutTime'");
    target.layoutTime = finder.castView(view, R.id.layout_play_list_select_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.layout_play_list_subtract, "field 'layoutSub'");
    target.layoutSub = finder.castView(view, R.id.layout_play_list_subtract, "field 'layoutSub'");
    view = finder.findRequiredView(source, R.id.layout_play_list_plus, "field 'layoutPlus'");
    target.layoutPlus = finder.castView(view, R.id.layout_play_list_plus, "field 'layoutPlus'");
    view = finder.findRequiredView(source, R.id.tv_play_list_select_timer, "field 'tvTimer'");
    target.tvTimer = finder.castView(view, R.id.tv_play_list_select_timer, "field 'tvTimer'");
    view = finder.findRequiredView(source, R.id.layout_img_play_list_select, "field 'layoutImgPlayListSelect'");
    target.layoutImgPlayListSelect = finder.castView(view, R.id.layout_img_play_list_select, "field 'layoutImgPlayListSelect'");
    view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleView'");
    target.triangleView = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleView'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views, so after this each of them
   * reads as null.
   */
  @Override public void unbind(T target) {
    target.imgIcon1 = null;
    target.imgIcon2 = null;
    target.imgIcon3 = null;
    target.layoutCover = null;
    target.tvItemPlayList = null;
    target.imgPlayListSelect = null;
    target.imgDragLogo = null;
    target.layoutTime = null;
    target.layoutSub = null;
    target.layoutPlus = null;
    target.tvTimer = null;
    target.layoutImgPlayListSelect = null;
    target.triangleView = null;
  }
}
