/*
 * Binds the three round-cornered layouts of a waiting sleep-aid row to the holder fields by
 * resource ID, and clears them on unbind. The holder constructor calls bind, so the adapter can
 * recolour all three fields on each bind. If a layout lacks one of these IDs, findRequiredView
 * fails with the quoted field name.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class WaitSleepAidTypeAdapter$MyHolder$$ViewBinder<T extends WaitSleepAidTypeAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rcrl_sleep_aid_bg, "field 'mBackgroundRoundCornerRelativeLayout'");
        target.mBackgroundRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_sleep_aid_bg, "field 'mBackgroundRoundCornerRelativeLayout'");
        view = (View) finder.findRequiredView(source, R.id.rcrl_miv, "field 'mImageViewRoundCornerRelativeLayout'");
        target.mImageViewRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_miv, "field 'mImageViewRoundCornerRelativeLayout'");
        view = (View) finder.findRequiredView(source, R.id.rcrl_wait_name, "field 'mNameRoundCornerRelativeLayout'");
        target.mNameRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_wait_name, "field 'mNameRoundCornerRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // After this the three fields are null, so the adapter must not recolour this holder until
        // it is bound again.
        target.mBackgroundRoundCornerRelativeLayout = null;
        target.mImageViewRoundCornerRelativeLayout = null;
        target.mNameRoundCornerRelativeLayout = null;
    }
}
