/*
 * Fills the five view fields of a CoaxHomeAdapter.MyHolder from the item layout and clears them
 * again. bind requires each id to be present and casts each view to its field's type, while unbind
 * nulls the same five fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.CycleFrameLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class CoaxHomeAdapter$MyHolder$$ViewBinder<T extends CoaxHomeAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The custom view types must match what the layout declares for these ids. Otherwise the
        // cast fails while binding.
        view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'");
        target.imgUserAvatar = (MyImageView) finder.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_level, "field 'tvUserLevel'");
        target.tvUserLevel = (TextView) finder.castView(view, R.id.tv_user_level, "field 'tvUserLevel'");
        view = finder.findRequiredView(source, R.id.layout_icon_tags, "field 'layoutIconTags'");
        target.layoutIconTags = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_icon_tags, "field 'layoutIconTags'");
        view = finder.findRequiredView(source, R.id.layout_icon, "field 'layoutIcon'");
        target.layoutIcon = (CycleFrameLayout) finder.castView(view, R.id.layout_icon, "field 'layoutIcon'");
        view = finder.findRequiredView(source, R.id.tv_star_name, "field 'tvStarName'");
        target.tvStarName = (TextView) finder.castView(view, R.id.tv_star_name, "field 'tvStarName'");
    }

    /**
     * Must clear the same fields that bind set, so the holder drops all its view references.
     */
    @Override
    public void unbind(T target) {
        target.imgUserAvatar = null;
        target.tvUserLevel = null;
        target.layoutIconTags = null;
        target.layoutIcon = null;
        target.tvStarName = null;
    }
}
