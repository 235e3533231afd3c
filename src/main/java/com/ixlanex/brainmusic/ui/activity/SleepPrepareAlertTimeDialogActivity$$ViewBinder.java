/*
 * Binds SleepPrepareAlertTimeDialogActivity's views with ButterKnife: the save text calls
 * onClickSave, epv_h and epv_m become the hour and minute pickers, and the rounded panel and the
 * root layout get debounced click handlers. The root view has no field and only routes clicks to
 * dismissLayout, so unbind clears just the four fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SleepPrepareAlertTimeDialogActivity$$ViewBinder<T extends SleepPrepareAlertTimeDialogActivity>
        implements ButterKnife.ViewBinder<T> {

        @Override
        public void bind( ButterKnife.Finder finder,  T target,  Object source) {
                View view;
                view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
                target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick( View p0) {
                                target.onClickSave();
                        }
                });
                view = finder.findRequiredView(source, R.id.epv_h, "field 'mainWv'");
                target.mainWv = finder.castView(view, R.id.epv_h, "field 'mainWv'");
                view = finder.findRequiredView(source, R.id.epv_m, "field 'mainWv2'");
                target.mainWv2 = finder.castView(view, R.id.epv_m, "field 'mainWv2'");
                view = finder.findRequiredView(source, R.id.rcrl_time, "field 'mTimeRoundCornerRelativeLayout' and method 'nothingToDo'");
                target.mTimeRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_time, "field 'mTimeRoundCornerRelativeLayout'");
                // The panel's handler does nothing, but having a click listener makes the panel
                // consume its own taps rather than letting them pass to a parent such as rl_root.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick( View p0) {
                                target.nothingToDo();
                        }
                });
                // Taps on rl_root outside the panel close the dialog through dismissLayout, which
                // runs the same slide-down as back.
                view = finder.findRequiredView(source, R.id.rl_root, "method 'dismissLayout'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick( View p0) {
                                target.dismissLayout();
                        }
                });
        }

        @Override
        public void unbind( T target) {
                target.tvSave = null;
                target.mainWv = null;
                target.mainWv2 = null;
                target.mTimeRoundCornerRelativeLayout = null;
        }
}
