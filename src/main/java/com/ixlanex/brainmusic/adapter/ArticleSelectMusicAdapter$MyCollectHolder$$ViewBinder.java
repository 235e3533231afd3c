/*
 * Fills the ten view fields of a MyCollectHolder and clears them on unbind: three icon images, the
 * triangle view, the cover layout, the title, the selection image, its container, the outer cover
 * container and a divider. bind runs from the MyCollectHolder constructor through
 * ButterKnife.bind, and a missing or wrongly typed view fails the bind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class ArticleSelectMusicAdapter$MyCollectHolder$$ViewBinder<T extends ArticleSelectMusicAdapter.MyCollectHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_icon_1, "field 'imgIcon1'");
        target.imgIcon1 = finder.castView(view, R.id.img_icon_1, "field 'imgIcon1'");
        // triangle_view_play_list must be a TriangleView, and each icon id must be castable to the
        // holder's MyImageView fields, or castView fails.
        view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleView'");
        target.triangleView = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleView'");
        view = finder.findRequiredView(source, R.id.img_icon_2, "field 'imgIcon2'");
        target.imgIcon2 = finder.castView(view, R.id.img_icon_2, "field 'imgIcon2'");
        view = finder.findRequiredView(source, R.id.img_icon_3, "field 'imgIcon3'");
        target.imgIcon3 = finder.castView(view, R.id.img_icon_3, "field 'imgIcon3'");
        // layout_cover_bg fills layoutCover, whose background tint the adapter sets from the
        // combined item colour.
        view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCover'");
        target.layoutCover = finder.castView(view, R.id.layout_cover_bg, "field 'layoutCover'");
        view = finder.findRequiredView(source, R.id.layout_item_music_cover, "field 'layoutItemMusicCover'");
        target.layoutItemMusicCover = finder.castView(view, R.id.layout_item_music_cover, "field 'layoutItemMusicCover'");
        view = finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'");
        target.tvItemPlayList = finder.castView(view, R.id.tv_item_play_list, "field 'tvItemPlayList'");
        view = finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'");
        target.imgPlayListSelect = finder.castView(view, R.id.img_play_list_select, "field 'imgPlayListSelect'");
        view = finder.findRequiredView(source, R.id.layout_img_play_list_select, "field 'layoutImgPlayListSelect'");
        target.layoutImgPlayListSelect = finder.castView(view, R.id.layout_img_play_list_select, "field 'layoutImgPlayListSelect'");
        // The divider is kept as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.view_play_list_select_divider, "field 'viewPlayListSelectDivider'");
        target.viewPlayListSelectDivider = view;
    }

    @Override
    public void unbind(T target) {
        // Clears the same ten fields that bind filled.
        target.imgIcon1 = null;
        target.triangleView = null;
        target.imgIcon2 = null;
        target.imgIcon3 = null;
        target.layoutCover = null;
        target.layoutItemMusicCover = null;
        target.tvItemPlayList = null;
        target.imgPlayListSelect = null;
        target.layoutImgPlayListSelect = null;
        target.viewPlayListSelectDivider = null;
    }
}
