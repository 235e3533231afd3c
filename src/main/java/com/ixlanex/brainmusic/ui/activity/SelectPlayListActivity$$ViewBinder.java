/*
 * Generated-style ButterKnife binder that looks up three views of SelectPlayListActivity's layout
 * by id and assigns them to the activity's package-visible fields. bind must run before the
 * activity touches these fields, and unbind releases them again; findRequiredView fails instead of
 * returning null when an id is absent from the layout.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class SelectPlayListActivity$$ViewBinder<T extends SelectPlayListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name is used only in the error message when the view is missing or
        // castView finds the wrong type.
        target.mContentRelativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'mContentRelativeLayout'"), R.id.rl_content, "field 'mContentRelativeLayout'");
        target.mTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_title, "field 'mTitleTextView'"), R.id.tv_select_title, "field 'mTitleTextView'");
        target.mAddRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rcrl_add_btn, "field 'mAddRoundCornerRelativeLayout'"), R.id.rcrl_add_btn, "field 'mAddRoundCornerRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the activity drop its references to the views once unbinding
        // happens.
        target.mContentRelativeLayout = null;
        target.mTitleTextView = null;
        target.mAddRoundCornerRelativeLayout = null;
    }
}
