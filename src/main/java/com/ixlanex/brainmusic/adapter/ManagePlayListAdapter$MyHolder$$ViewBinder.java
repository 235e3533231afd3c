/*
 * Binds the three child views of a play-list row holder by looking each id up in the source view
 * and casting it to the field's type. Unbinding clears those fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class ManagePlayListAdapter$MyHolder$$ViewBinder<T extends ManagePlayListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent, and the quoted field description names the
        // missing view in that error. castView uses the same description if the found view has the
        // wrong type.
        target.iconCheck = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_check, "field 'iconCheck'"), R.id.icon_check, "field 'iconCheck'");
        target.tvPlayListTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_play_list_title, "field 'tvPlayListTitle'"), R.id.tv_play_list_title, "field 'tvPlayListTitle'");
        target.iconDrop = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_drop, "field 'iconDrop'"), R.id.icon_drop, "field 'iconDrop'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the view references lets the holder stop pointing at the inflated layout after
        // unbind.
        target.iconCheck = null;
        target.tvPlayListTitle = null;
        target.iconDrop = null;
    }
}
