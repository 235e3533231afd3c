/*
 * Assigns the seventeen view fields of a broadcast-list row holder by id from its inflated row,
 * and clears them on unbind. Every lookup is required. A row layout that lacks any of these ids,
 * or holds a view of another type under one, makes bind fail with an error naming the quoted
 * field. unbind nulls each field that bind set, so the holder keeps no view references until the
 * next bind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fenroren.commonlib.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class RadioInfoListAdapter$MyViewHolder$$ViewBinder<T extends RadioInfoListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  public RadioInfoListAdapter$MyViewHolder$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each assignment follows one pattern. findRequiredView locates the view by id in source and
    // fails if it is absent. castView then checks the view against the field's declared type and
    // uses the quoted field name in any error.
    target.tvItemHumanPosition = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_human_position, "field 'tvItemHumanPosition'"), R.id.tv_item_human_position, "field 'tvItemHumanPosition'");
    target.imgNewTag = (MyImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_new_tag, "field 'imgNewTag'"), R.id.img_new_tag, "field 'imgNewTag'");
    // The disc here and the download view further down are both RotateAnimationImageView, so their
    // ids must resolve to that class rather than a plain image view.
    target.imgDisc = (RotateAnimationImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'"), R.id.img_disc, "field 'imgDisc'");
    target.imgHumanItemCover = (MyImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_human_item_cover, "field 'imgHumanItemCover'"), R.id.img_human_item_cover, "field 'imgHumanItemCover'");
    target.layoutItemHumanCover = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'"), R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
    target.tvItemHumanTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_human_title, "field 'tvItemHumanTitle'"), R.id.tv_item_human_title, "field 'tvItemHumanTitle'");
    target.tvItemTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_time, "field 'tvItemTime'"), R.id.tv_item_time, "field 'tvItemTime'");
    target.imgHeadPhone = (MyImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_head_phone, "field 'imgHeadPhone'"), R.id.img_head_phone, "field 'imgHeadPhone'");
    target.tvHumanItemListenRate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_human_item_listen_rate, "field 'tvHumanItemListenRate'"), R.id.tv_human_item_listen_rate, "field 'tvHumanItemListenRate'");
    target.tvItemDownload = (RotateAnimationImageView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_download, "field 'tvItemDownload'"), R.id.tv_item_download, "field 'tvItemDownload'");
    target.tvItemShare = (MyImageView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_share, "field 'tvItemShare'"), R.id.tv_item_share, "field 'tvItemShare'");
    // The progress bar id must resolve to the RoundCornerProgressBar library class.
    target.imgItemHumanProgressbar = (RoundCornerProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.img_item_human_progressbar, "field 'imgItemHumanProgressbar'"), R.id.img_item_human_progressbar, "field 'imgItemHumanProgressbar'");
    target.imgDragCheck = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_drag_check, "field 'imgDragCheck'"), R.id.img_drag_check, "field 'imgDragCheck'");
    target.layoutDragCheck = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_drag_check, "field 'layoutDragCheck'"), R.id.layout_drag_check, "field 'layoutDragCheck'");
    target.layoutItemAlpha = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_item_alpha, "field 'layoutItemAlpha'"), R.id.layout_item_alpha, "field 'layoutItemAlpha'");
    // dragView is typed as a plain View, so it is taken straight from findRequiredView without a
    // castView type check. Any view under drag_view is accepted.
    target.dragView = (View)finder.findRequiredView(source, R.id.drag_view, "field 'dragView'");
    // itemHuman must be a RelativeLayout found under the item_human id.
    target.itemHuman = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.item_human, "field 'itemHuman'"), R.id.item_human, "field 'itemHuman'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same seventeen fields, dragView included.
    target.tvItemHumanPosition = null;
    target.imgNewTag = null;
    target.imgDisc = null;
    target.imgHumanItemCover = null;
    target.layoutItemHumanCover = null;
    target.tvItemHumanTitle = null;
    target.tvItemTime = null;
    target.imgHeadPhone = null;
    target.tvHumanItemListenRate = null;
    target.tvItemDownload = null;
    target.tvItemShare = null;
    target.imgItemHumanProgressbar = null;
    target.imgDragCheck = null;
    target.layoutDragCheck = null;
    target.layoutItemAlpha = null;
    target.dragView = null;
    target.itemHuman = null;
  }
}
