/*
 * Binds PayActivity's layoutEmpty to the view with id layout_empty when bind runs, and casts that
 * view to LinearLayout.
 */
package com.ixlanex.brainmusic.pay;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
        target.layoutEmpty = (LinearLayout) finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field on unbind drops the activity's reference to the view.
        target.layoutEmpty = null;
    }
}
