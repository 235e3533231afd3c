/*
 * Fills the view fields of AlarmMusicAllAdapter.MyCollectHolder from its row layout for
 * ButterKnife and clears them on unbind. Both methods call the base holder binder first, so the
 * shared title and shadow fields are handled there and only the collection row's own fields are
 * handled here.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class AlarmMusicAllAdapter$MyCollectHolder$$ViewBinder<T extends AlarmMusicAllAdapter.MyCollectHolder> extends AlarmMusicAllAdapter$MyViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Without this call tvItemPlayList and the two shadow layouts would stay null, although
        // onBindViewHolder uses them for this row too.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView casts to the field's declared type, so the layout must hold each id with a
        // matching widget type.
        view = finder.findRequiredView(source, R.id.img_icon_1, "field 'imgIcon1'");
        target.imgIcon1 = finder.castView(view, R.id.img_icon_1, "field 'imgIcon1'");
        view = finder.findRequiredView(source, R.id.img_icon_2, "field 'imgIcon2'");
        target.imgIcon2 = finder.castView(view, R.id.img_icon_2, "field 'imgIcon2'");
        view = finder.findRequiredView(source, R.id.img_icon_3, "field 'imgIcon3'");
        target.imgIcon3 = finder.castView(view, R.id.img_icon_3, "field 'imgIcon3'");
        view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCover'");
        target.layoutCover = finder.castView(view, R.id.layout_cover_bg, "field 'layoutCover'");
        view = finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'");
        target.imgPlayListSelect = finder.castView(view, R.id.img_play_list_select, "field 'imgPlayListSelect'");
        view = finder.findRequiredView(source, R.id.img_item_download, "field 'imgDownload'");
        target.imgDownload = finder.castView(view, R.id.img_item_download, "field 'imgDownload'");
        view = finder.findRequiredView(source, R.id.progressbar_item_alarm_music, "field 'progressDownload'");
        target.progressDownload = finder.castView(view, R.id.progressbar_item_alarm_music, "field 'progressDownload'");
        view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleView'");
        target.triangleView = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing each field drops the holder's references to the row views; super.unbind has
        // already cleared the base fields.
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
