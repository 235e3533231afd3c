/*
 * Connects the nine view fields of BrainRecommendSearchChildAdapter.MyHolder to views in an
 * inflated row. bind looks each one up by resource id, and unbind drops the references again.
 */
package com.ixlanex.brainmusic.adapter.search;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class BrainRecommendSearchChildAdapter$MyHolder$$ViewBinder<T extends BrainRecommendSearchChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so binding fails if the layout lacks any of these ids,
     * and the quoted field name appears in the failure message. castView then casts the found view
     * to the field's declared type, such as MyImageView, TriangleView or TextView.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.imgIcon1 = finder.castView(finder.findRequiredView(source, R.id.img_icon_1, "field 'imgIcon1'"), R.id.img_icon_1, "field 'imgIcon1'");
        target.triangleViewPlayList = finder.castView(finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleViewPlayList'"), R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
        target.imgIcon2 = finder.castView(finder.findRequiredView(source, R.id.img_icon_2, "field 'imgIcon2'"), R.id.img_icon_2, "field 'imgIcon2'");
        target.imgIcon3 = finder.castView(finder.findRequiredView(source, R.id.img_icon_3, "field 'imgIcon3'"), R.id.img_icon_3, "field 'imgIcon3'");
        target.layoutCoverBg = finder.castView(finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCoverBg'"), R.id.layout_cover_bg, "field 'layoutCoverBg'");
        target.layoutItemHumanCover = finder.castView(finder.findRequiredView(source, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'"), R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
        target.tvItemPlayList = finder.castView(finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'"), R.id.tv_item_play_list, "field 'tvItemPlayList'");
        target.tvItemPlayListDesc = finder.castView(finder.findRequiredView(source, R.id.tv_item_play_list_desc, "field 'tvItemPlayListDesc'"), R.id.tv_item_play_list_desc, "field 'tvItemPlayListDesc'");
        target.layoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
    }

    /**
     * Sets every bound field back to null so the holder stops holding views from the old row. The
     * fields must be bound again before they are used.
     */
    @Override public void unbind(T target) {
        target.imgIcon1 = null;
        target.triangleViewPlayList = null;
        target.imgIcon2 = null;
        target.imgIcon3 = null;
        target.layoutCoverBg = null;
        target.layoutItemHumanCover = null;
        target.tvItemPlayList = null;
        target.tvItemPlayListDesc = null;
        target.layoutTitle = null;
    }
}
