/*
 * Copies the check icon, title, tag and drag handle views of a row into its holder: bind finds
 * each view by id in the row and casts it into the matching field. unbind nulls all four fields so
 * the holder no longer keeps the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class ManageHumanLikeAdapter$MyHolder$$ViewBinder<T extends ManageHumanLikeAdapter.MyHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // If the row lacks this id, findRequiredView stops binding with an error naming the field;
        // if the view has the wrong type, castView stops binding in the same way.
        target.iconCheck = (IconTextView) finder.castView((View) finder.findRequiredView(
                source, R.id.icon_check, "field 'iconCheck'"), R.id.icon_check, "field 'iconCheck'");
        target.tvPlayListTitle = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_play_list_title, "field 'tvPlayListTitle'"), R.id.tv_play_list_title, "field 'tvPlayListTitle'");
        target.tvLikeTag = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_like_tag, "field 'tvLikeTag'"), R.id.tv_like_tag, "field 'tvLikeTag'");
        target.iconDrop = (IconTextView) finder.castView((View) finder.findRequiredView(
                source, R.id.icon_drop, "field 'iconDrop'"), R.id.icon_drop, "field 'iconDrop'");
    }

    @Override
    public void unbind(T target) {
        target.iconCheck = null;
        target.tvPlayListTitle = null;
        target.tvLikeTag = null;
        target.iconDrop = null;
    }
}
