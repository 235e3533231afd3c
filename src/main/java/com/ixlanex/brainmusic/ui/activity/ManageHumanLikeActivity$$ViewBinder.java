/*
 * Wires the activity's layout views into its fields and hooks four of them to click handlers.
 * `bind` finds each view as required, casts it to the field's type and assigns it. The select-all,
 * finish, delete and set-top views also get a debounced listener that calls back into the
 * activity. `unbind` nulls the same eleven fields so the activity no longer holds those views.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * The bound `T extends ManageHumanLikeActivity` lets any subclass reuse this binder; it writes the
 * fields directly, so they must stay visible to this package.
 */
public class ManageHumanLikeActivity$$ViewBinder<T extends ManageHumanLikeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is cast and,
    // where needed, given a listener.
    View view;
    // `findRequiredView` fails if the id is absent from the inflated layout, and the description
    // string names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClickSelectAll'");
    target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'");
    // `DebouncingOnClickListener` filters rapid repeat clicks, so a double tap does not toggle
    // selection twice.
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
    // The clicked view is passed through because `onViewClicked` switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_collect, "field 'rvCollect'");
    target.rvCollect = finder.castView(view, R.id.rv_collect, "field 'rvCollect'");
    view = finder.findRequiredView(source, R.id.img_full_list_edit_mode_delete, "field 'imgFullListEditModeDelete'");
    target.imgFullListEditModeDelete = finder.castView(view, R.id.img_full_list_edit_mode_delete, "field 'imgFullListEditModeDelete'");
    view = finder.findRequiredView(source, R.id.tv_full_list_edit_mode_delete, "field 'tvFullListEditModeDelete'");
    target.tvFullListEditModeDelete = finder.castView(view, R.id.tv_full_list_edit_mode_delete, "field 'tvFullListEditModeDelete'");
    // The delete layout, not its icon or text, is the click target, so taps anywhere in the row
    // open the delete confirmation.
    view = finder.findRequiredView(source, R.id.layout_full_list_delete, "field 'layoutFullListDelete' and method 'onClickDeleteItem'");
    target.layoutFullListDelete = finder.castView(view, R.id.layout_full_list_delete, "field 'layoutFullListDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteItem();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_full_list_set_top, "field 'tvFullListSetTop'");
    target.tvFullListSetTop = finder.castView(view, R.id.tv_full_list_set_top, "field 'tvFullListSetTop'");
    // The set-top layout likewise takes the click for the whole row.
    view = finder.findRequiredView(source, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop' and method 'onClickSetTop'");
    target.layoutFullListSetTop = finder.castView(view, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetTop();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom_edit, "field 'layoutBottomEdit'");
    target.layoutBottomEdit = finder.castView(view, R.id.layout_bottom_edit, "field 'layoutBottomEdit'");
  }

  /**
   * `unbind` clears only the field references; it must list every field that `bind` assigned.
   */
  @Override
  public void unbind(T target) {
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
