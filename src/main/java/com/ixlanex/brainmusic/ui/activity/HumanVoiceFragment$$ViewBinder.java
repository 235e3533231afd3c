/*
 * Connects a HumanVoiceFragment to its inflated views. bind looks up each required view by
 * resource id and casts it into the matching field of the target. For some views it also attaches
 * a debounced click listener that forwards to a no-argument method on the target. unbind later
 * sets the same fields back to null. The source given to bind must already contain every listed
 * id, so bind has to run after the layout is inflated.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * T accepts HumanVoiceFragment or any subclass, and since this binder writes target's fields and
 * calls its handlers directly, none of them can be private.
 */
public class HumanVoiceFragment$$ViewBinder<T extends HumanVoiceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are resolved against source, so the same binder works whatever
   * container the fragment passes in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, quoting the description string,
    // so a layout without this id fails at bind time instead of leaving a null field; castView
    // fails the same way if the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.circle_seekbar, "field 'circleSeekbar'");
    target.circleSeekbar = finder.castView(view, R.id.circle_seekbar, "field 'circleSeekbar'");
    view = finder.findRequiredView(source, R.id.id_round_img, "field 'idRoundImg'");
    target.idRoundImg = finder.castView(view, R.id.id_round_img, "field 'idRoundImg'");
    view = finder.findRequiredView(source, R.id.img_traingle_second, "field 'imgTraingleSecond'");
    target.imgTraingleSecond = finder.castView(view, R.id.img_traingle_second, "field 'imgTraingleSecond'");
    view = finder.findRequiredView(source, R.id.img_traingle_first, "field 'imgTraingleFirst'");
    target.imgTraingleFirst = finder.castView(view, R.id.img_traingle_first, "field 'imgTraingleFirst'");
    // When one view serves both a field and a click handler, the description names both, so a
    // failed lookup reports every binding that depends on that id.
    view = finder.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat' and method 'onClickLoop'");
    target.imgRepeat = finder.castView(view, R.id.img_repeat, "field 'imgRepeat'");
    // The debouncing listener ignores clicks that arrive before its re-enable step posted back to
    // the main thread has run, so a fast double tap reaches onClickLoop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClickLoop();
      }
    });
    // Each listener captures target rather than view, so reassigning view on the next lookup
    // leaves the handler already attached to the previous view intact.
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClickPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClickPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.img_timer, "field 'imgTimer' and method 'onClickTimer'");
    target.imgTimer = finder.castView(view, R.id.img_timer, "field 'imgTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClickTimer();
      }
    });
    // The close icon is bound only as a field; the click that calls onClickVolumeClose goes on the
    // separate layout_volume_close view next.
    view = finder.findRequiredView(source, R.id.img_volume_close, "field 'imgVolumeClose'");
    target.imgVolumeClose = finder.castView(view, R.id.img_volume_close, "field 'imgVolumeClose'");
    view = finder.findRequiredView(source, R.id.layout_volume_close, "field 'layoutVolumeClose' and method 'onClickVolumeClose'");
    target.layoutVolumeClose = finder.castView(view, R.id.layout_volume_close, "field 'layoutVolumeClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClickVolumeClose();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_volume, "field 'layoutVolume'");
    target.layoutVolume = finder.castView(view, R.id.layout_volume, "field 'layoutVolume'");
    view = finder.findRequiredView(source, R.id.layout_board, "field 'layoutBoard'");
    target.layoutBoard = finder.castView(view, R.id.layout_board, "field 'layoutBoard'");
    view = finder.findRequiredView(source, R.id.img_star, "field 'imgStar'");
    target.imgStar = finder.castView(view, R.id.img_star, "field 'imgStar'");
    view = finder.findRequiredView(source, R.id.snow_view, "field 'snowView'");
    target.snowView = finder.castView(view, R.id.snow_view, "field 'snowView'");
    view = finder.findRequiredView(source, R.id.img_wave, "field 'imgWave'");
    target.imgWave = finder.castView(view, R.id.img_wave, "field 'imgWave'");
    view = finder.findRequiredView(source, R.id.layout_wave, "field 'layoutWave'");
    target.layoutWave = finder.castView(view, R.id.layout_wave, "field 'layoutWave'");
    view = finder.findRequiredView(source, R.id.rv_music_list, "field 'rvMusicList'");
    target.rvMusicList = finder.castView(view, R.id.rv_music_list, "field 'rvMusicList'");
    view = finder.findRequiredView(source, R.id.refresh_grid, "field 'refreshGrid'");
    target.refreshGrid = finder.castView(view, R.id.refresh_grid, "field 'refreshGrid'");
    view = finder.findRequiredView(source, R.id.layout_human_list, "field 'layoutHumanList'");
    target.layoutHumanList = finder.castView(view, R.id.layout_human_list, "field 'layoutHumanList'");
    view = finder.findRequiredView(source, R.id.img_brain_share, "field 'imgBrainShare'");
    target.imgBrainShare = finder.castView(view, R.id.img_brain_share, "field 'imgBrainShare'");
    view = finder.findRequiredView(source, R.id.layout_music_brain_root, "field 'layoutMusicBrainRoot'");
    target.layoutMusicBrainRoot = finder.castView(view, R.id.layout_music_brain_root, "field 'layoutMusicBrainRoot'");
    view = finder.findRequiredView(source, R.id.img_edit_mode_delete, "field 'imgEditModeDelete'");
    target.imgEditModeDelete = finder.castView(view, R.id.img_edit_mode_delete, "field 'imgEditModeDelete'");
    // Delete, exit-edit and recycle clicks call target methods by name, so renaming one of them in
    // the fragment must be matched here or this class will not compile.
    view = finder.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onClickSetDelete'");
    target.layoutDelete = finder.castView(view, R.id.layout_delete, "field 'layoutDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClickSetDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_exit_edit, "field 'layoutExitEdit' and method 'onClickExitEdit'");
    target.layoutExitEdit = finder.castView(view, R.id.layout_exit_edit, "field 'layoutExitEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClickExitEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_edit_mode, "field 'layoutEditMode'");
    target.layoutEditMode = finder.castView(view, R.id.layout_edit_mode, "field 'layoutEditMode'");
    view = finder.findRequiredView(source, R.id.layout_recycle, "field 'layoutRecycle' and method 'onClickRecycle'");
    target.layoutRecycle = finder.castView(view, R.id.layout_recycle, "field 'layoutRecycle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClickRecycle();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_mode_delete, "field 'tvEditModeDelete'");
    target.tvEditModeDelete = finder.castView(view, R.id.tv_edit_mode_delete, "field 'tvEditModeDelete'");
    view = finder.findRequiredView(source, R.id.tv_human_desc, "field 'tvHumanDesc'");
    target.tvHumanDesc = finder.castView(view, R.id.tv_human_desc, "field 'tvHumanDesc'");
    // Here the field name does not follow the id (tv_empty_view_main becomes emptyViewMain, and
    // later tv_timer becomes nowTime), so renaming either side means editing the R reference and
    // the description string.
    view = finder.findRequiredView(source, R.id.tv_empty_view_main, "field 'emptyViewMain'");
    target.emptyViewMain = finder.castView(view, R.id.tv_empty_view_main, "field 'emptyViewMain'");
    view = finder.findRequiredView(source, R.id.tv_human_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_human_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.img_menu_left, "field 'imgMenuLeft'");
    target.imgMenuLeft = finder.castView(view, R.id.img_menu_left, "field 'imgMenuLeft'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'nowTime'");
    target.nowTime = finder.castView(view, R.id.tv_timer, "field 'nowTime'");
    // From here on, views are looked up only to attach listeners and are stored in no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_traingle_point, "method 'onClickSetVolume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClickSetVolume();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_img_menu, "method 'onClickMenuLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClickMenuLeft();
      }
    });
    // Like every lookup in bind, this one is required, so a layout without bt_clear_cache makes
    // bind throw.
    view = finder.findRequiredView(source, R.id.bt_clear_cache, "method 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.clearCache();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_menu_share, "method 'onClickMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClickMenu();
      }
    });
  }

  /**
   * Nulls all fields that bind assigned, in the same order, so the fragment holds no views after
   * unbind; a field added to bind needs a matching line here. The click listeners set in bind are
   * not removed and keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.circleSeekbar = null;
    target.idRoundImg = null;
    target.imgTraingleSecond = null;
    target.imgTraingleFirst = null;
    target.imgRepeat = null;
    target.imgPlay = null;
    target.imgTimer = null;
    target.imgVolumeClose = null;
    target.layoutVolumeClose = null;
    target.layoutVolume = null;
    target.layoutBoard = null;
    target.imgStar = null;
    target.snowView = null;
    target.imgWave = null;
    target.layoutWave = null;
    target.rvMusicList = null;
    target.refreshGrid = null;
    target.layoutHumanList = null;
    target.imgBrainShare = null;
    target.layoutMusicBrainRoot = null;
    target.imgEditModeDelete = null;
    target.layoutDelete = null;
    target.layoutExitEdit = null;
    target.layoutEditMode = null;
    target.layoutRecycle = null;
    target.tvEditModeDelete = null;
    target.tvHumanDesc = null;
    target.emptyViewMain = null;
    target.tvProgress = null;
    target.imgMenuLeft = null;
    target.nowTime = null;
  }
}
