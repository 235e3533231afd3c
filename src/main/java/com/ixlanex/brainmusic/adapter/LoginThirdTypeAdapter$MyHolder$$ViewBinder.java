/*
 * Connects the background layout and icon of a third-party login item to
 * LoginThirdTypeAdapter.MyHolder. bind looks up and casts both views through the ButterKnife
 * finder, and unbind clears both fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class LoginThirdTypeAdapter$MyHolder$$ViewBinder<T extends LoginThirdTypeAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both layouts that LoginThirdTypeAdapter can inflate must contain rcrl_login_type and
        // iv_login_type, or this required lookup fails.
        view = finder.findRequiredView(source, R.id.rcrl_login_type, "field 'mBackgroundRoundCornerRelativeLayout'");
        target.mBackgroundRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_login_type, "field 'mBackgroundRoundCornerRelativeLayout'");
        view = finder.findRequiredView(source, R.id.iv_login_type, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.iv_login_type, "field 'mImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mBackgroundRoundCornerRelativeLayout = null;
        target.mImageView = null;
    }
}
