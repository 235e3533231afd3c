/*
 * Connects the views of FullBrainListActivity's layout to its fields and click handlers through
 * ButterKnife's Finder. bind looks up each required view by resource id and casts it into the
 * matching target field. For views that carry an action, it also wraps the target method in a
 * DebouncingOnClickListener. unbind later clears every field that bind assigned but leaves the
 * listeners on the views. bind needs the target's layout to be in place, because findRequiredView
 * throws when an id cannot be found.
 */
package com.ixlanex.brainmusic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The binder is generic over T, so the same instance can bind FullBrainListActivity or any
 * subclass, and the handler methods are called on whatever T is passed in.
 */
public class FullBrainListActivity$$ViewBinder<T extends FullBrainListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup. The quoted text after each id names the
    // field or method and only appears in the error message when the view is absent.
    View view;
    view = finder.findRequiredView(source, R.id.rv_brain_music, "field 'rvFullList'");
    // castView converts the found view to the declared field type, so a layout view of the wrong
    // class fails here during binding rather than later when the field is first used.
    target.rvFullList = finder.castView(view, R.id.rv_brain_music, "field 'rvFullList'");
    view = finder.findRequiredView(source, R.id.img_brain_1, "field 'imgFullListBrain1'");
    target.imgFullListBrain1 = finder.castView(view, R.id.img_brain_1, "field 'imgFullListBrain1'");
    view = finder.findRequiredView(source, R.id.img_brain_2, "field 'imgFullListBrain2'");
    target.imgFullListBrain2 = finder.castView(view, R.id.img_brain_2, "field 'imgFullListBrain2'");
    view = finder.findRequiredView(source, R.id.img_brain_3, "field 'imgFullListBrain3'");
    target.imgFullListBrain3 = finder.castView(view, R.id.img_brain_3, "field 'imgFullListBrain3'");
    // layoutCover is the view whose background tint the activity recolours from the playing
    // channels.
    view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCover'");
    target.layoutCover = finder.castView(view, R.id.layout_cover_bg, "field 'layoutCover'");
    view = finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'");
    target.imgDisc = finder.castView(view, R.id.img_disc, "field 'imgDisc'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.img_clear, "field 'imgClear'");
    target.imgClear = finder.castView(view, R.id.img_clear, "field 'imgClear'");
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = finder.findRequiredView(source, R.id.layout_bottom_edit, "field 'layoutFullListEditMode'");
    target.layoutFullListEditMode = finder.castView(view, R.id.layout_bottom_edit, "field 'layoutFullListEditMode'");
    view = finder.findRequiredView(source, R.id.img_full_list_edit_mode_delete, "field 'imgFullListEditModeDelete'");
    target.imgFullListEditModeDelete = finder.castView(view, R.id.img_full_list_edit_mode_delete, "field 'imgFullListEditModeDelete'");
    // Views that also carry a handler name both the field and the method in their description. The
    // listener is set on the same found view before the scratch variable is reused for the next
    // id.
    view = finder.findRequiredView(source, R.id.layout_full_list_delete, "field 'layoutFullListDelete' and method 'onClickFullListSetDelete'");
    target.layoutFullListDelete = finder.castView(view, R.id.layout_full_list_delete, "field 'layoutFullListDelete'");
    // DebouncingOnClickListener drops clicks that follow too closely on one it has just passed on,
    // so a quick double tap on delete reaches onClickFullListSetDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured from bind's parameter, so this listener keeps calling the same
        // activity instance even after unbind has cleared its fields.
        target.onClickFullListSetDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop' and method 'onClickFullListSetTop'");
    target.layoutFullListSetTop = finder.castView(view, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullListSetTop();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_full_list_exit_edit, "field 'layoutFullListExitEdit' and method 'onClickFullListExitEdit'");
    target.layoutFullListExitEdit = finder.castView(view, R.id.layout_full_list_exit_edit, "field 'layoutFullListExitEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullListExitEdit();
      }
    });
    // The triangle view's centre colour and progress values are set by the activity's colour
    // update.
    view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleViewFull'");
    target.triangleViewFull = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleViewFull'");
    view = finder.findRequiredView(source, R.id.tv_playing_music_text, "field 'tvFullListPlayingName'");
    target.tvFullListPlayingName = finder.castView(view, R.id.tv_playing_music_text, "field 'tvFullListPlayingName'");
    view = finder.findRequiredView(source, R.id.tv_full_list_set_top, "field 'tvFullListSetTop'");
    target.tvFullListSetTop = finder.castView(view, R.id.tv_full_list_set_top, "field 'tvFullListSetTop'");
    view = finder.findRequiredView(source, R.id.layout_full_top, "field 'layoutFullTop'");
    target.layoutFullTop = finder.castView(view, R.id.layout_full_top, "field 'layoutFullTop'");
    // Tapping this layout switches the activity's edit mode from the delete view to the recycle
    // view.
    view = finder.findRequiredView(source, R.id.layout_full_list_recycle, "field 'layoutFullListRecycle' and method 'onFullListClickRecycle'");
    target.layoutFullListRecycle = finder.castView(view, R.id.layout_full_list_recycle, "field 'layoutFullListRecycle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullListClickRecycle();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_full_list_edit_mode_delete, "field 'tvFullListEditModeDelete'");
    target.tvFullListEditModeDelete = finder.castView(view, R.id.tv_full_list_edit_mode_delete, "field 'tvFullListEditModeDelete'");
    view = finder.findRequiredView(source, R.id.rv_tags, "field 'rvFullListTags'");
    target.rvFullListTags = finder.castView(view, R.id.rv_tags, "field 'rvFullListTags'");
    // This clear layout is both stored in a field, whose visibility the text watcher toggles, and
    // wired to onClickClearSearch.
    view = finder.findRequiredView(source, R.id.layout_clear, "field 'layoutSearchClear' and method 'onClickClearSearch'");
    target.layoutSearchClear = finder.castView(view, R.id.layout_clear, "field 'layoutSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearSearch();
      }
    });
    // Cancel empties the search box and brings the normal list back.
    view = finder.findRequiredView(source, R.id.tv_full_list_search_cancel, "field 'tvFullListSearchCancel' and method 'onClickCancelSearch'");
    target.tvFullListSearchCancel = finder.castView(view, R.id.tv_full_list_search_cancel, "field 'tvFullListSearchCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_full_list_list, "field 'layoutFullListList'");
    target.layoutFullListList = finder.castView(view, R.id.layout_full_list_list, "field 'layoutFullListList'");
    view = finder.findRequiredView(source, R.id.layout_search_empty_view, "field 'layoutSearchEmptyView'");
    target.layoutSearchEmptyView = finder.castView(view, R.id.layout_search_empty_view, "field 'layoutSearchEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    target.tvEmptyViewAddNew = finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_search_empty_view_add_new, "field 'tvSearchEmptyViewAddNew'");
    target.tvSearchEmptyViewAddNew = finder.castView(view, R.id.tv_search_empty_view_add_new, "field 'tvSearchEmptyViewAddNew'");
    // The more button is stored in a field, so edit mode can hide it, and it also opens the tag
    // menu popup.
    view = finder.findRequiredView(source, R.id.img_tags_more, "field 'imgTagsMore' and method 'onClickShowTagMoreMenu'");
    target.imgTagsMore = finder.castView(view, R.id.img_tags_more, "field 'imgTagsMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowTagMoreMenu();
      }
    });
    // This cover layout and the close layout below are bound only for their click handlers, so no
    // field is assigned and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_item_play_list_cover, "method 'onClickPlayOrPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayOrPause();
      }
    });
    // Closing goes through the activity's finish override, which applies its fade-out transition.
    view = finder.findRequiredView(source, R.id.layout_close_full_list, "method 'onClickCloseFullList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseFullList();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same thirty fields that bind assigned, in the same order. The two handler-only
    // views have no field, and the click listeners set in bind stay attached to their views.
    target.rvFullList = null;
    target.imgFullListBrain1 = null;
    target.imgFullListBrain2 = null;
    target.imgFullListBrain3 = null;
    target.layoutCover = null;
    target.imgDisc = null;
    target.etSearch = null;
    target.imgClear = null;
    target.rvSearch = null;
    target.layoutSearch = null;
    target.layoutFullListEditMode = null;
    target.imgFullListEditModeDelete = null;
    target.layoutFullListDelete = null;
    target.layoutFullListSetTop = null;
    target.layoutFullListExitEdit = null;
    target.triangleViewFull = null;
    target.tvFullListPlayingName = null;
    target.tvFullListSetTop = null;
    target.layoutFullTop = null;
    target.layoutFullListRecycle = null;
    target.tvFullListEditModeDelete = null;
    target.rvFullListTags = null;
    target.layoutSearchClear = null;
    target.tvFullListSearchCancel = null;
    target.layoutFullListList = null;
    target.layoutSearchEmptyView = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
    target.tvSearchEmptyViewAddNew = null;
    target.imgTagsMore = null;
  }
}
