/*
 * Binds the single icon view of an account icon row to UserInfoAccountIconAdapter.MyHolder.imgIcon
 * and nulls it on unbind; the lookup throws if the row has no img_icon view or it is not a
 * MyImageView.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class UserInfoAccountIconAdapter$MyHolder$$ViewBinder<T extends UserInfoAccountIconAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
        target.imgIcon = (MyImageView) finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    }

    @Override
    public void unbind(T target) {
        target.imgIcon = null;
    }
}
