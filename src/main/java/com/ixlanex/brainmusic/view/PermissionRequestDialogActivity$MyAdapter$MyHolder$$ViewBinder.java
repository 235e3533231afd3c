/*
 * Fills a permission row holder from its item view for ButterKnife. bind finds the title,
 * description, completion image and grant button by id and casts each one to its field type.
 * unbind sets those four fields back to null.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class PermissionRequestDialogActivity$MyAdapter$MyHolder$$ViewBinder<T extends PermissionRequestDialogActivity.MyAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so an item layout missing any of these four ids fails here instead
     * of leaving a null field.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.mImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_complete, "field 'mImageView'"), R.id.iv_complete, "field 'mImageView'");
        // The grant button field holds a RoundCornerRelativeLayout, so castView checks the rcrl
        // view against that class.
        target.tvGoGrant = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rcrl, "field 'tvGoGrant'"), R.id.rcrl, "field 'tvGoGrant'");
    }

    public void unbind(T target) {
        target.tvTitle = null;
        target.tvDesc = null;
        target.mImageView = null;
        target.tvGoGrant = null;
    }
}
