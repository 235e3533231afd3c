/*
 * Wires the dialog activity's layout to its fields and click handlers. Each required view is
 * looked up in the source, the time list and the panel are stored in the activity, and clicks on
 * the panel, the root and the save button are sent to activity methods. unbind clears only the two
 * stored fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SleepNoPainWakeSettingDialogActivity$$ViewBinder<T extends SleepNoPainWakeSettingDialogActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rv_time, "field 'rvTime'");
		target.rvTime = finder.castView(view, R.id.rv_time, "field 'rvTime'");
		// The panel gets a click handler that does nothing, so a tap inside the panel is consumed
		// there and never reaches rl_root, whose click dismisses the dialog.
		view = finder.findRequiredView(source, R.id.rcrl, "field 'mRoundCornerRelativeLayout' and method 'nothingToDo'");
		target.mRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl, "field 'mRoundCornerRelativeLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.nothingToDo();
			}
		});
		view = finder.findRequiredView(source, R.id.rl_root, "method 'dismissLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.dismissLayout();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClickSave();
			}
		});
	}

	@Override public void unbind(T target) {
		target.rvTime = null;
		target.mRoundCornerRelativeLayout = null;
	}
}
