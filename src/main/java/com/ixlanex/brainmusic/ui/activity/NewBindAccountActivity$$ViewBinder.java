/*
 * Binds the activity's views by id. It looks up the RecyclerView and the title TextView, failing
 * if either is absent, and sends back-button clicks to goBack through a debouncing listener;
 * unbind clears the two view fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class NewBindAccountActivity$$ViewBinder<T extends NewBindAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv_third, "field 'mThirdRecyclerView'");
        target.mThirdRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_third, "field 'mThirdRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleTitle'");
        target.tvTitleTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitleTitle'");
        // The back view is not kept in a field; only its click listener is set, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.itv_back, "method 'goBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mThirdRecyclerView = null;
        target.tvTitleTitle = null;
    }
}
