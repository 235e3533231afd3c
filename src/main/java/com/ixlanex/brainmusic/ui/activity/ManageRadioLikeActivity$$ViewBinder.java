/*
 * Connects ManageRadioLikeActivity's view fields to the views of its layout and sends clicks to
 * its handlers. bind finds each required view by id and casts it into its field. For the
 * select-all, finish, delete and set-top views it also installs a debouncing listener that calls
 * back into the target. unbind clears the same eleven fields, so they are usable only between the
 * two calls.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class ManageRadioLikeActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.ManageRadioLikeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with the id; castView
    // likewise reports it when the view's type doesn't match the field, so a successful bind
    // leaves every field non-null.
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClickSelectAll'");
    target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'");
    // Select-all calls its own no-argument handler here, unlike the finish button, which passes
    // the view to onViewClicked so it can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAll();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_finish, "field 'tvSelectFinish' and method 'onViewClicked'");
    target.tvSelectFinish = finder.castView(view, R.id.tv_select_finish, "field 'tvSelectFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title area and title text are bound only as fields; no click is wired to them.
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_collect, "field 'rvCollect'");
    target.rvCollect = finder.castView(view, R.id.rv_collect, "field 'rvCollect'");
    view = finder.findRequiredView(source, R.id.img_full_list_edit_mode_delete, "field 'imgFullListEditModeDelete'");
    target.imgFullListEditModeDelete = finder.castView(view, R.id.img_full_list_edit_mode_delete, "field 'imgFullListEditModeDelete'");
    view = finder.findRequiredView(source, R.id.tv_full_list_edit_mode_delete, "field 'tvFullListEditModeDelete'");
    target.tvFullListEditModeDelete = finder.castView(view, R.id.tv_full_list_edit_mode_delete, "field 'tvFullListEditModeDelete'");
    view = finder.findRequiredView(source, R.id.layout_full_list_delete, "field 'layoutFullListDelete' and method 'onClickDeleteItem'");
    target.layoutFullListDelete = finder.castView(view, R.id.layout_full_list_delete, "field 'layoutFullListDelete'");
    // Delete and set-top call handlers that take no view, so the clicked view is ignored for these
    // two listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteItem();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_full_list_set_top, "field 'tvFullListSetTop'");
    target.tvFullListSetTop = finder.castView(view, R.id.tv_full_list_set_top, "field 'tvFullListSetTop'");
    view = finder.findRequiredView(source, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop' and method 'onClickSetTop'");
    target.layoutFullListSetTop = finder.castView(view, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetTop();
      }
    });
    // This is the last lookup; a missing id anywhere above stops bind before this point.
    view = finder.findRequiredView(source, R.id.layout_bottom_edit, "field 'layoutBottomEdit'");
    target.layoutBottomEdit = finder.castView(view, R.id.layout_bottom_edit, "field 'layoutBottomEdit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases every view reference taken in bind; activity code running
    // afterwards meets null fields.
    target.tvSelectAll = null;
    target.tvTitleTitle = null;
    target.tvSelectFinish = null;
    target.layoutGeneralTitleBg = null;
    target.rvCollect = null;
    target.imgFullListEditModeDelete = null;
    target.tvFullListEditModeDelete = null;
    target.layoutFullListDelete = null;
    target.tvFullListSetTop = null;
    target.layoutFullListSetTop = null;
    target.layoutBottomEdit = null;
  }
}
