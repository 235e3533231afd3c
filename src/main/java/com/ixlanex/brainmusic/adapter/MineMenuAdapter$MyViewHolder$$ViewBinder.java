/*
 * Binds the six views of a mine menu row to the fields of MineMenuAdapter.MyViewHolder in bind,
 * and nulls them in unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

/**
 * ButterKnife
 */

public class MineMenuAdapter$MyViewHolder$$ViewBinder<T extends MineMenuAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.dwMainMenuIcon = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.dw_main_menu_icon, "field 'dwMainMenuIcon'"), R.id.dw_main_menu_icon, "field 'dwMainMenuIcon'");
        target.tvMainMenuTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_main_menu_title, "field 'tvMainMenuTitle'"), R.id.tv_main_menu_title, "field 'tvMainMenuTitle'");
        // redPoint is a plain View, so no cast step is needed.
        target.redPoint = (View) finder.findRequiredView(source, R.id.view_red_point, "field 'redPoint'");
        target.viewTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_tips, "field 'viewTips'"), R.id.view_tips, "field 'viewTips'");
        target.layoutRoot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'"), R.id.layout_root, "field 'layoutRoot'");
        // imgIcon is an ImageView, separate from the IconTextView glyph above, and MineMenuAdapter
        // loads remote images into it.
        target.imgIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_main_menu_icon, "field 'imgIcon'"), R.id.img_main_menu_icon, "field 'imgIcon'");
    }

    @Override
    public void unbind(T target) {
        target.dwMainMenuIcon = null;
        target.tvMainMenuTitle = null;
        target.redPoint = null;
        target.viewTips = null;
        target.layoutRoot = null;
        target.imgIcon = null;
    }
}
