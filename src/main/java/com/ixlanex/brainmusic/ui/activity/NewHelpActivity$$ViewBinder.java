/*
 * Connects the help screen's list and refresh layout to the fields of a NewHelpActivity and routes
 * three taps to its methods. The send-report, back and feedback views are looked up only to attach
 * DebouncingOnClickListeners and are not stored. For that reason, unbind clears only the two
 * stored fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class NewHelpActivity$$ViewBinder<T extends NewHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_help_list, "field 'rvHelpList'");
    target.rvHelpList = finder.castView(view, R.id.rv_help_list, "field 'rvHelpList'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // This view has no field on the target. The lookup still fails if the id is missing, and the
    // description names the method instead.
    view = finder.findRequiredView(source, R.id.tv_send_sleep_report, "method 'sendReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendReport();
      }
    });
    view = finder.findRequiredView(source, R.id.itv_back, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.rcrl_go_feed_back, "method 'onClickFeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFeedBack();
      }
    });
  }

  /**
   * The listeners on the three click-only views stay attached after unbind.
   */
  @Override public void unbind(T target) {
    target.rvHelpList = null;
    target.refreshView = null;
  }
}
