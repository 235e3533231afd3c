/*
 * Copies the icon and title views of a main menu row into its holder: bind finds each view by id
 * in the row and casts it into the matching holder field. unbind sets both fields back to null so
 * the holder drops its view references.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class MainMenuAdapter$MyViewHolder$$ViewBinder<T extends MainMenuAdapter.MyViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // ButterKnife's findRequiredView stops binding with an error naming the field if the row
        // has no view with this id.
        target.dwMainMenuIcon = (MyImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.dw_main_menu_icon, "field 'dwMainMenuIcon'"), R.id.dw_main_menu_icon, "field 'dwMainMenuIcon'");
        target.tvMainMenuTitle = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_main_menu_title, "field 'tvMainMenuTitle'"), R.id.tv_main_menu_title, "field 'tvMainMenuTitle'");
    }

    @Override
    public void unbind(T target) {
        target.dwMainMenuIcon = null;
        target.tvMainMenuTitle = null;
    }
}
