/*
 * Binds AppUpdateDialogFragment's package-private view fields to views found by id in the source,
 * and clears them again in unbind. ButterKnife.bind(this) in the dialog finds this class by the
 * target's class name plus $$ViewBinder.
 */
package com.ixlanex.brainmusic.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets the binder take AppUpdateDialogFragment or a subclass, whose fields it
 * assigns directly.
 */
public class AppUpdateDialogFragment$$ViewBinder<T extends AppUpdateDialogFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout lacking any of these seven ids makes binding
     * throw an exception naming the field. castView then casts each view to the field's declared
     * type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mUpdateTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_update, "field 'mUpdateTextView'"), R.id.tv_update, "field 'mUpdateTextView'");
        target.mUpdateImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_top, "field 'mUpdateImageView'"), R.id.iv_top, "field 'mUpdateImageView'");
        target.mUpdateTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mUpdateTitleTextView'"), R.id.tv_title, "field 'mUpdateTitleTextView'");
        target.mUpdateContentTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_update_content, "field 'mUpdateContentTextView'"), R.id.tv_update_content, "field 'mUpdateContentTextView'");
        target.mCloseIconTextView = finder.castView((View) finder.findRequiredView(source, R.id.itv_close, "field 'mCloseIconTextView'"), R.id.itv_close, "field 'mCloseIconTextView'");
        target.mBgRoundCornerRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.rcrl_bg, "field 'mBgRoundCornerRelativeLayout'"), R.id.rcrl_bg, "field 'mBgRoundCornerRelativeLayout'");
        target.mUpdateRoundCornerRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.rcrl_update, "field 'mUpdateRoundCornerRelativeLayout'"), R.id.rcrl_update, "field 'mUpdateRoundCornerRelativeLayout'");
    }

    /**
     * Nulling the fields drops the view references, so the target must not touch them after
     * unbind.
     */
    @Override
    public void unbind(T target) {
        target.mUpdateTextView = null;
        target.mUpdateImageView = null;
        target.mUpdateTitleTextView = null;
        target.mUpdateContentTextView = null;
        target.mCloseIconTextView = null;
        target.mBgRoundCornerRelativeLayout = null;
        target.mUpdateRoundCornerRelativeLayout = null;
    }
}
