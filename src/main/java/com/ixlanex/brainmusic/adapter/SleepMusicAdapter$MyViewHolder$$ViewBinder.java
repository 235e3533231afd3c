/*
 * Connects the twelve view fields of SleepMusicAdapter.MyViewHolder to views in a row layout by
 * resource id, and can detach them again. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on the target holder. unbind sets the same
 * fields back to null so the holder no longer refers to those views. ButterKnife.bind in the
 * holder's constructor runs bind, so every field is set before the constructor continues.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * The type bound T accepts MyViewHolder or a subclass, so one binder serves any holder with these
 * fields.
 */
public class SleepMusicAdapter$MyViewHolder$$ViewBinder<T extends SleepMusicAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error that names the quoted field when the id is absent
        // from source. castView uses the same text if the found view is not of the field's type.
        target.roundCornerRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_item_bg, "field 'roundCornerRelativeLayout'"), R.id.layout_item_bg, "field 'roundCornerRelativeLayout'");
        target.coverBgRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_cover_bg, "field 'coverBgRelativeLayout'"), R.id.layout_cover_bg, "field 'coverBgRelativeLayout'");
        target.avatarImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'avatarImageView'"), R.id.iv_avatar, "field 'avatarImageView'");
        target.titleTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_title, "field 'titleTextView'"), R.id.tv_item_title, "field 'titleTextView'");
        target.subTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_sub_title, "field 'subTitleTextView'"), R.id.tv_item_sub_title, "field 'subTitleTextView'");
        target.selectIconTextView = finder.castView((View) finder.findRequiredView(source, R.id.img_play_list_select, "field 'selectIconTextView'"), R.id.img_play_list_select, "field 'selectIconTextView'");
        target.roundCornerProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.progressbar_item_alarm_music, "field 'roundCornerProgressBar'"), R.id.progressbar_item_alarm_music, "field 'roundCornerProgressBar'");
        target.imgIcon1 = finder.castView((View) finder.findRequiredView(source, R.id.img_icon_1, "field 'imgIcon1'"), R.id.img_icon_1, "field 'imgIcon1'");
        target.imgIcon2 = finder.castView((View) finder.findRequiredView(source, R.id.img_icon_2, "field 'imgIcon2'"), R.id.img_icon_2, "field 'imgIcon2'");
        target.imgIcon3 = finder.castView((View) finder.findRequiredView(source, R.id.img_icon_3, "field 'imgIcon3'"), R.id.img_icon_3, "field 'imgIcon3'");
        target.tagView = finder.castView((View) finder.findRequiredView(source, R.id.itv_tag, "field 'tagView'"), R.id.itv_tag, "field 'tagView'");
        target.triangleView = finder.castView((View) finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleView'"), R.id.triangle_view_play_list, "field 'triangleView'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind. A field added to bind but not cleared here would
        // keep referring to its view after unbind.
        target.roundCornerRelativeLayout = null;
        target.coverBgRelativeLayout = null;
        target.avatarImageView = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
        target.selectIconTextView = null;
        target.roundCornerProgressBar = null;
        target.imgIcon1 = null;
        target.imgIcon2 = null;
        target.imgIcon3 = null;
        target.tagView = null;
        target.triangleView = null;
    }
}
