/*
 * Binds the four views of a VipRecommendHumanAdapter row holder by id, casting each one to its
 * field type, and sets the fields back to null in unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class  VipRecommendHumanAdapter$MyHolder$$ViewBinder<T extends VipRecommendHumanAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Throws if the id is absent from the layout or if the found view has another type; the
        // quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.img_music_icon, "field 'imgMusicIcon'");
        target.imgMusicIcon = finder.castView(view, R.id.img_music_icon, "field 'imgMusicIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    }

    @Override
    public void unbind(T target) {
        // Releases the holder's references to the row's views.
        target.imgMusicIcon = null;
        target.tvTitle = null;
        target.tvCategory = null;
        target.tvCancel = null;
    }
}
