/*
 * Fills the collection-row holder's views by looking up each required view id in the bound source
 * and casting it to the field's type. The shared base binder runs first, so the holder also gets
 * its title and shadow views. unbind clears the base fields through super and then nulls every
 * field this binder set, so the holder keeps no references to the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepPrepareNoticeMusicAdapter$MyCollectHolder$$ViewBinder<T extends SleepPrepareNoticeMusicAdapter.MyCollectHolder> extends SleepPrepareNoticeMusicAdapter$MyViewHolder$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Must come before the lines below so the base fields (title text and both shadow layouts) are
    // assigned even if a later lookup fails.
    super.bind(finder, target, source);
    // findRequiredView throws when the id is absent from the row layout; the quoted field text is
    // used in that error message, and castView casts to the declared field type.
    target.imgIcon1 = finder.castView(finder.findRequiredView(source, R.id.img_icon_1, "field 'imgIcon1'"), R.id.img_icon_1, "field 'imgIcon1'");
    target.imgIcon2 = finder.castView(finder.findRequiredView(source, R.id.img_icon_2, "field 'imgIcon2'"), R.id.img_icon_2, "field 'imgIcon2'");
    target.imgIcon3 = finder.castView(finder.findRequiredView(source, R.id.img_icon_3, "field 'imgIcon3'"), R.id.img_icon_3, "field 'imgIcon3'");
    target.layoutCover = finder.castView(finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCover'"), R.id.layout_cover_bg, "field 'layoutCover'");
    // These three ids are also looked up by the music-row binder, so both row layouts must define
    // views with them.
    target.imgPlayListSelect = finder.castView(finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'"), R.id.img_play_list_select, "field 'imgPlayListSelect'");
    target.imgDownload = finder.castView(finder.findRequiredView(source, R.id.img_item_download, "field 'imgDownload'"), R.id.img_item_download, "field 'imgDownload'");
    target.progressDownload = finder.castView(finder.findRequiredView(source, R.id.progressbar_item_alarm_music, "field 'progressDownload'"), R.id.progressbar_item_alarm_music, "field 'progressDownload'");
    target.triangleView = finder.castView(finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleView'"), R.id.triangle_view_play_list, "field 'triangleView'");
  }

  @Override
  public void unbind(T target) {
    // Base fields are nulled first, then the fields this binder owns.
    super.unbind(target);
    target.imgIcon1 = null;
    target.imgIcon2 = null;
    target.imgIcon3 = null;
    target.layoutCover = null;
    target.imgPlayListSelect = null;
    target.imgDownload = null;
    target.progressDownload = null;
    target.triangleView = null;
  }
}
