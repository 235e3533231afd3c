/*
 * Connects NewAboutActivity to its layout. bind looks up each required view, stores the back icon
 * and the version label in the activity's fields, and attaches listeners that forward clicks and
 * long presses to the activity's methods. Click listeners are debounced; long-press listeners are
 * not. unbind clears the two fields but leaves all listeners on their views.
 */
package com.ixlanex.brainmusic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewAboutActivity$$ViewBinder<T extends com.ixlanex.brainmusic.NewAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the goBack click, because the same id carries both
    // bindings.
    view = finder.findRequiredView(source, R.id.itv_back, "field 'mBackIconTextView' and method 'goBack'");
    target.mBackIconTextView = finder.castView(view, R.id.itv_back, "field 'mBackIconTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ver, "field 'mVerTextView'");
    target.mVerTextView = finder.castView(view, R.id.tv_ver, "field 'mVerTextView'");
    view = finder.findRequiredView(source, R.id.tv_website, "method 'goZenvitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goZenvitor();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "method 'goService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goService();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_private, "method 'goPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPrivate();
      }
    });
    // This view gets both a click and a long-press handler; together they drive the tap sequence
    // checked in onClickText and onLongClickText.
    view = finder.findRequiredView(source, R.id.tv_about_content, "method 'onClickText' and method 'onLongClickText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickText();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from onLongClickText goes back to the framework, where true marks the long
        // press as consumed.
        return target.onLongClickText();
      }
    });
    // All five join views call the same joinItem and pass the clicked view, which joinItem tells
    // apart by its id.
    view = finder.findRequiredView(source, R.id.ll_qq, "method 'joinItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'joinItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wb, "method 'joinItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tt, "method 'joinItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bb, "method 'joinItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcrl_check_update, "method 'onClickCheckUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.img_cat, "method 'copyDeviceToken'");
    // Only a long press is bound on this view; the value returned by copyDeviceToken decides
    // whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.copyDeviceToken();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBackIconTextView = null;
    target.mVerTextView = null;
  }
}
