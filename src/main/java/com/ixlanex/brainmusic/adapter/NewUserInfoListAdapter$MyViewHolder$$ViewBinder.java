/*
 * Connects the three views of a user-info row to the holder's fields by id, casting each view to
 * the field's declared type. Every lookup is required, so bind fails if any of these ids is absent
 * from the row.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class NewUserInfoListAdapter$MyViewHolder$$ViewBinder<T extends NewUserInfoListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
        view = finder.findRequiredView(source, R.id.tv_sec, "field 'mSecTitleTextView'");
        target.mSecTitleTextView = (TextView) finder.castView(view, R.id.tv_sec, "field 'mSecTitleTextView'");
        view = finder.findRequiredView(source, R.id.itv_go, "field 'mGoIconTextView'");
        target.mGoIconTextView = (IconTextView) finder.castView(view, R.id.itv_go, "field 'mGoIconTextView'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the holder drops its references to the row's
        // views.
        target.mTitleTextView = null;
        target.mSecTitleTextView = null;
        target.mGoIconTextView = null;
    }
}
