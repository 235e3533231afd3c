/*
 * Binds one list row's title text and selection icon into its holder; unbind drops both
 * references.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepNoPainWakeSettingDialogActivity$MyAdapter$MyHolder$$ViewBinder<T extends SleepNoPainWakeSettingDialogActivity.MyAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the row layout lacks either id, so item_no_pain_wake_select
		// must contain both.
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
		target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
	}

	@Override public void unbind(T target) {
		target.tvTitle = null;
		target.imgSelect = null;
	}
}
