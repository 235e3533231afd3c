/*
 * Looks up each required child view of a collection row by resource id in the given source and
 * assigns it, cast to the field's declared type, to the matching MyViewHolder field. unbind clears
 * those same seventeen fields back to null. bind must run before the holder's views are used.
 * unbind drops the references once the row is no longer needed.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * Pairs one resource id with one holder field for each of the seventeen views of the collection
 * row layout. The type bound limits it to MyViewHolder or a subclass.
 */
public class MusicPlusBrainCollectRecyclerAdapter$MyViewHolder$$ViewBinder<T extends MusicPlusBrainCollectRecyclerAdapter.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The reused local view only carries each lookup result to the cast on the next line;
        // nothing else reads it.
        view = (View) finder.findRequiredView(source, R.id.img_item_download_progressbar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.img_item_download_progressbar, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_play_list_position, "field 'tvItemPlayListPosition'");
        target.tvItemPlayListPosition = finder.castView(view, R.id.tv_item_play_list_position, "field 'tvItemPlayListPosition'");
        view = (View) finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'");
        target.imgDisc = finder.castView(view, R.id.img_disc, "field 'imgDisc'");
        view = (View) finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
        target.triangleViewPlayList = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
        view = (View) finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCoverBg'");
        target.layoutCoverBg = finder.castView(view, R.id.layout_cover_bg, "field 'layoutCoverBg'");
        view = (View) finder.findRequiredView(source, R.id.layout_item_play_list_cover, "field 'layoutItemPlayListCover'");
        target.layoutItemPlayListCover = finder.castView(view, R.id.layout_item_play_list_cover, "field 'layoutItemPlayListCover'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_play_list_title, "field 'tvItemPlayListTitle'");
        target.tvItemPlayListTitle = finder.castView(view, R.id.tv_item_play_list_title, "field 'tvItemPlayListTitle'");
        view = (View) finder.findRequiredView(source, R.id.img_brain_1, "field 'imgBrain1'");
        target.imgBrain1 = finder.castView(view, R.id.img_brain_1, "field 'imgBrain1'");
        view = (View) finder.findRequiredView(source, R.id.img_brain_2, "field 'imgBrain2'");
        target.imgBrain2 = finder.castView(view, R.id.img_brain_2, "field 'imgBrain2'");
        view = (View) finder.findRequiredView(source, R.id.img_brain_3, "field 'imgBrain3'");
        target.imgBrain3 = finder.castView(view, R.id.img_brain_3, "field 'imgBrain3'");
        view = (View) finder.findRequiredView(source, R.id.img_tags_more, "field 'imgTagsMore'");
        target.imgTagsMore = finder.castView(view, R.id.img_tags_more, "field 'imgTagsMore'");
        view = (View) finder.findRequiredView(source, R.id.layout_item_alpha, "field 'layoutItemAlpha'");
        target.layoutItemAlpha = finder.castView(view, R.id.layout_item_alpha, "field 'layoutItemAlpha'");
        // The holder field name differs from the id here: layoutCheck is bound to
        // layout_img_play_list_select, and imgCheck to img_play_list_select on the next pair.
        view = (View) finder.findRequiredView(source, R.id.layout_img_play_list_select, "field 'layoutCheck'");
        target.layoutCheck = finder.castView(view, R.id.layout_img_play_list_select, "field 'layoutCheck'");
        view = (View) finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgCheck'");
        target.imgCheck = finder.castView(view, R.id.img_play_list_select, "field 'imgCheck'");
        view = (View) finder.findRequiredView(source, R.id.img_drag, "field 'imgDrag'");
        target.imgDrag = finder.castView(view, R.id.img_drag, "field 'imgDrag'");
        view = (View) finder.findRequiredView(source, R.id.layout_play_list_select_time, "field 'layoutPlayListSelectTime'");
        target.layoutPlayListSelectTime = finder.castView(view, R.id.layout_play_list_select_time, "field 'layoutPlayListSelectTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_play_list_timer, "field 'tvItemPlayListTimer'");
        target.tvItemPlayListTimer = finder.castView(view, R.id.tv_item_play_list_timer, "field 'tvItemPlayListTimer'");
    }

    @Override
    public void unbind(T target) {
        target.progressBar = null;
        target.tvItemPlayListPosition = null;
        target.imgDisc = null;
        target.triangleViewPlayList = null;
        target.layoutCoverBg = null;
        target.layoutItemPlayListCover = null;
        target.tvItemPlayListTitle = null;
        target.imgBrain1 = null;
        target.imgBrain2 = null;
        target.imgBrain3 = null;
        target.imgTagsMore = null;
        target.layoutItemAlpha = null;
        target.layoutCheck = null;
        target.imgCheck = null;
        target.imgDrag = null;
        target.layoutPlayListSelectTime = null;
        target.tvItemPlayListTimer = null;
    }
}
