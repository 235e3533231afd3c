/*
 * Binds the four child views of a liked-radio row holder (check icon, title, tag text and drag
 * handle) by finding each required id in the source and casting it to the field's type. Unbinding
 * clears them all.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class ManageRadioLikeAdapter$MyHolder$$ViewBinder<T extends ManageRadioLikeAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is not in the inflated layout, using the quoted
        // field description. castView reports the same description on a type mismatch.
        target.iconCheck = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_check, "field 'iconCheck'"), R.id.icon_check, "field 'iconCheck'");
        target.tvPlayListTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_play_list_title, "field 'tvPlayListTitle'"), R.id.tv_play_list_title, "field 'tvPlayListTitle'");
        target.tvLikeTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like_tag, "field 'tvLikeTag'"), R.id.tv_like_tag, "field 'tvLikeTag'");
        target.iconDrop = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_drop, "field 'iconDrop'"), R.id.icon_drop, "field 'iconDrop'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the holder drop its references to the row's views.
        target.iconCheck = null;
        target.tvPlayListTitle = null;
        target.tvLikeTag = null;
        target.iconDrop = null;
    }
}
