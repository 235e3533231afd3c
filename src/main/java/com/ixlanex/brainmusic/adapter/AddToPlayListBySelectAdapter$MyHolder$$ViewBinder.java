/*
 * Wires a row holder of AddToPlayListBySelectAdapter to its views: bind looks up the check icon
 * and the title by id and casts them into the holder's fields, and unbind clears both fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class AddToPlayListBySelectAdapter$MyHolder$$ViewBinder<T extends AddToPlayListBySelectAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the row, so the row layout must
        // contain both views.
        view = finder.findRequiredView(source, R.id.icon_check, "field 'iconCheck'");
        target.iconCheck = (IconTextView) finder.castView(view, R.id.icon_check, "field 'iconCheck'");
        view = finder.findRequiredView(source, R.id.tv_play_list, "field 'tvPlayList'");
        target.tvPlayList = (TextView) finder.castView(view, R.id.tv_play_list, "field 'tvPlayList'");
    }

    @Override
    public void unbind(T target) {
        target.iconCheck = null;
        target.tvPlayList = null;
    }
}
