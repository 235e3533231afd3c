/*
 * Binds the nap type dialog's list into mNapTypeRecyclerView and makes a debounced click on the
 * save text call save. unbind clears only the list field, because the save view is never stored.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class NapTypeSelectDialog$$ViewBinder<T extends NapTypeSelectDialog> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.rv_nap, "field 'mNapTypeRecyclerView'");
		target.mNapTypeRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_nap, "field 'mNapTypeRecyclerView'");
		// This lookup is required as well, so the layout must contain the save id for binding to
		// succeed.
		view = (View) finder.findRequiredView(source, R.id.tv_save, "method 'save'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.save();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mNapTypeRecyclerView = null;
	}
}
