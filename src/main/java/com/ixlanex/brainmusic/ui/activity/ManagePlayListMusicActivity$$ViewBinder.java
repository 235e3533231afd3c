/*
 * Binds the eleven views of ManagePlayListMusicActivity's layout to its fields with ButterKnife
 * and attaches click listeners to four of them, each forwarding to one or two of the activity's
 * handler methods. bind must run after the content view is set, since every lookup is required,
 * and unbind clears the fields afterward.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class ManagePlayListMusicActivity$$ViewBinder<T extends ManagePlayListMusicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws an exception that quotes its description string when the layout
   * lacks that id, and castView requires the view to match the field's type, so a layout change
   * must keep these ids and view classes.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll', method 'onClickSelectAll', and method 'onViewClicked'");
    target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'");
    // One tap on select-all runs both handlers in this order: onClickSelectAll flips the item
    // check flags first, then onViewClicked redraws the list and label from the new flags, so
    // swapping the calls would show the previous state. DebouncingOnClickListener ignores rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSelectAll();
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_finish, "field 'tvSelectFinish' and method 'onViewClicked'");
    target.tvSelectFinish = finder.castView(view, R.id.tv_select_finish, "field 'tvSelectFinish'");
    // The finish tap goes to the same onViewClicked method as select-all, which tells the two
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_collect, "field 'rvCollect'");
    target.rvCollect = finder.castView(view, R.id.rv_collect, "field 'rvCollect'");
    view = finder.findRequiredView(source, R.id.img_full_list_edit_remove, "field 'imgFullListEditRemove'");
    target.imgFullListEditRemove = finder.castView(view, R.id.img_full_list_edit_remove, "field 'imgFullListEditRemove'");
    view = finder.findRequiredView(source, R.id.tv_full_list_edit_mode_delete, "field 'tvFullListEditModeDelete'");
    target.tvFullListEditModeDelete = finder.castView(view, R.id.tv_full_list_edit_mode_delete, "field 'tvFullListEditModeDelete'");
    view = finder.findRequiredView(source, R.id.layout_full_list_delete, "field 'layoutFullListDelete' and method 'onClickDeleteItem'");
    target.layoutFullListDelete = finder.castView(view, R.id.layout_full_list_delete, "field 'layoutFullListDelete'");
    // The delete and set-top layouts call their handlers without passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDeleteItem();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_full_list_set_top, "field 'tvFullListSetTop'");
    target.tvFullListSetTop = finder.castView(view, R.id.tv_full_list_set_top, "field 'tvFullListSetTop'");
    view = finder.findRequiredView(source, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop' and method 'onClickSetTop'");
    target.layoutFullListSetTop = finder.castView(view, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSetTop();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom_edit, "field 'layoutBottomEdit'");
    target.layoutBottomEdit = finder.castView(view, R.id.layout_bottom_edit, "field 'layoutBottomEdit'");
  }

  /**
   * Only the eleven field references are cleared; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.tvSelectAll = null;
    target.tvTitleTitle = null;
    target.tvSelectFinish = null;
    target.layoutGeneralTitleBg = null;
    target.rvCollect = null;
    target.imgFullListEditRemove = null;
    target.tvFullListEditModeDelete = null;
    target.layoutFullListDelete = null;
    target.tvFullListSetTop = null;
    target.layoutFullListSetTop = null;
    target.layoutBottomEdit = null;
  }
}
