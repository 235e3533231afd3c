/*
 * Connects the views of a saved-mix row to the fields of AlarmMusicAdapter.MyCollectHolder through
 * ButterKnife. bind first lets the base binder fill the title and shadow fields, then looks up
 * each mix view by id and casts it to the field's type. unbind clears the base fields first and
 * then these. Each lookup is required, so the mix row layout must hold every id used here,
 * including the download icon and progress bar ids that track rows also use.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fenroren.commonlib.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;

/**
 * Extends the base holder's binder so the shared title and shadow fields are handled in one place;
 * the bound on T lets this class write MyCollectHolder's package-visible fields directly.
 */
public class AlarmMusicAdapter$MyCollectHolder$$ViewBinder<T extends AlarmMusicAdapter.MyCollectHolder> extends AlarmMusicAdapter$MyViewHolder$$ViewBinder<T> {
    public AlarmMusicAdapter$MyCollectHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Runs the base binder first, so tvItemPlayList and both shadow layouts are already set
        // when the mix views are bound.
        super.bind(finder, target, source);
        // findRequiredView fails with the quoted field text when the id is missing from the
        // inflated row, and castView fails the same way when the view is not an ImageView. A
        // layout mismatch therefore shows up as soon as the holder is created, not when the row is
        // first drawn.
        target.imgIcon1 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_icon_1, "field 'imgIcon1'"), R.id.img_icon_1, "field 'imgIcon1'");
        target.imgIcon2 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_icon_2, "field 'imgIcon2'"), R.id.img_icon_2, "field 'imgIcon2'");
        target.imgIcon3 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_icon_3, "field 'imgIcon3'"), R.id.img_icon_3, "field 'imgIcon3'");
        target.layoutCover = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCover'"), R.id.layout_cover_bg, "field 'layoutCover'");
        target.imgPlayListSelect = (MyImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'"), R.id.img_play_list_select, "field 'imgPlayListSelect'");
        // Still bound even though the adapter hides this view on every mix row, so the mix layout
        // must keep this id.
        target.imgDownload = (RotateAnimationImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_item_download, "field 'imgDownload'"), R.id.img_item_download, "field 'imgDownload'");
        target.progressDownload = (RoundCornerProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progressbar_item_alarm_music, "field 'progressDownload'"), R.id.progressbar_item_alarm_music, "field 'progressDownload'");
        target.triangleView = (TriangleView)finder.castView((View)finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleView'"), R.id.triangle_view_play_list, "field 'triangleView'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first, then the mix fields, in the reverse nesting of bind.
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
