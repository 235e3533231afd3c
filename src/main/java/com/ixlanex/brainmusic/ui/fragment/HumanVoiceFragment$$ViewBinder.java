/*
 * Connects a fragment's inflated layout to its view fields and click handlers through ButterKnife.
 * bind asks the Finder for each required view by resource id, casts it to the field's declared
 * type and stores it on the target. For some views it also attaches a DebouncingOnClickListener
 * that calls a no-argument method on the fragment. unbind later clears every field that bind
 * assigned. bind needs the layout to already exist in source, and after unbind the fields read as
 * null until bind runs again.
 */
package com.ixlanex.brainmusic.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RotateImageView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.fenroren.library.view.snow.SnowView;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets this binder fill a HumanVoiceFragment or any subclass, because only
 * fields and methods that T inherits from HumanVoiceFragment are used.
 */
public class HumanVoiceFragment$$ViewBinder<T extends HumanVoiceFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * target is final because each anonymous listener below captures it and calls back into the
   * fragment when clicked; source is handed straight to the Finder, which decides how ids are
   * looked up in it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener is attached to the view that the
    // step just before it found.
    View view;
    // The quoted text is only a description: ButterKnife puts it in the exception message when the
    // id is absent from source or the view cannot be cast, so a failure names the field involved.
    view = finder.findRequiredView(source, R.id.circle_seekbar, "field 'circleSeekbar'");
    target.circleSeekbar = (CircularSeekBar) finder.castView(view, R.id.circle_seekbar, "field 'circleSeekbar'");
    view = finder.findRequiredView(source, R.id.id_round_img, "field 'idRoundImg'");
    target.idRoundImg = (ImageView) finder.castView(view, R.id.id_round_img, "field 'idRoundImg'");
    view = finder.findRequiredView(source, R.id.img_traingle_second, "field 'imgTraingleSecond'");
    target.imgTraingleSecond = (MyImageView) finder.castView(view, R.id.img_traingle_second, "field 'imgTraingleSecond'");
    view = finder.findRequiredView(source, R.id.img_traingle_first, "field 'imgTraingleFirst'");
    target.imgTraingleFirst = (MyImageView) finder.castView(view, R.id.img_traingle_first, "field 'imgTraingleFirst'");
    // The description names both the field and the handler, so an error for a missing view points
    // to both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat' and method 'onClickLoop'");
    target.imgRepeat = (IconTextView) finder.castView(view, R.id.img_repeat, "field 'imgRepeat'");
    // The debouncing listener ignores further clicks until its shared enable flag is reset on a
    // later main-thread post, so a fast double tap here or on another debounced view fires only
    // one handler. The clicked view p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoop();
      }
    });
    // The play control is stored as a field and also forwards clicks to onClickPlay, so the
    // fragment can change how the view looks and respond to taps.
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClickPlay'");
    target.imgPlay = (MyImageView) finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.img_timer, "field 'imgTimer' and method 'onClickTimer'");
    target.imgTimer = (IconTextView) finder.castView(view, R.id.img_timer, "field 'imgTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimer();
      }
    });
    // Only the image is stored here; taps are handled by the surrounding layout_volume_close
    // container bound next, not by this image.
    view = finder.findRequiredView(source, R.id.img_volume_close, "field 'imgVolumeClose'");
    target.imgVolumeClose = (ImageView) finder.castView(view, R.id.img_volume_close, "field 'imgVolumeClose'");
    // The whole container takes the click, so taps anywhere in it reach onClickVolumeClose.
    view = finder.findRequiredView(source, R.id.layout_volume_close, "field 'layoutVolumeClose' and method 'onClickVolumeClose'");
    target.layoutVolumeClose = (LinearLayout) finder.castView(view, R.id.layout_volume_close, "field 'layoutVolumeClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVolumeClose();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_volume, "field 'layoutVolume'");
    target.layoutVolume = (LinearLayout) finder.castView(view, R.id.layout_volume, "field 'layoutVolume'");
    view = finder.findRequiredView(source, R.id.layout_board, "field 'layoutBoard'");
    target.layoutBoard = (LinearLayout) finder.castView(view, R.id.layout_board, "field 'layoutBoard'");
    view = finder.findRequiredView(source, R.id.img_star, "field 'imgStar'");
    target.imgStar = (RotateImageView) finder.castView(view, R.id.img_star, "field 'imgStar'");
    view = finder.findRequiredView(source, R.id.snow_view, "field 'snowView'");
    target.snowView = (SnowView) finder.castView(view, R.id.snow_view, "field 'snowView'");
    view = finder.findRequiredView(source, R.id.img_wave, "field 'imgWave'");
    target.imgWave = (MyImageView) finder.castView(view, R.id.img_wave, "field 'imgWave'");
    view = finder.findRequiredView(source, R.id.layout_wave, "field 'layoutWave'");
    target.layoutWave = (MyRelativeLayout) finder.castView(view, R.id.layout_wave, "field 'layoutWave'");
    view = finder.findRequiredView(source, R.id.rv_music_list, "field 'rvMusicList'");
    target.rvMusicList = (MyRecyclerView) finder.castView(view, R.id.rv_music_list, "field 'rvMusicList'");
    // The refresh layout is a StressRefreshLayout, not a plain layout; castView checks that the
    // inflated view has this type before it is assigned.
    view = finder.findRequiredView(source, R.id.refresh_grid, "field 'refreshGrid'");
    target.refreshGrid = (StressRefreshLayout) finder.castView(view, R.id.refresh_grid, "field 'refreshGrid'");
    view = finder.findRequiredView(source, R.id.layout_human_list, "field 'layoutHumanList'");
    target.layoutHumanList = (RelativeLayout) finder.castView(view, R.id.layout_human_list, "field 'layoutHumanList'");
    view = finder.findRequiredView(source, R.id.layout_music_brain_root, "field 'layoutMusicBrainRoot'");
    target.layoutMusicBrainRoot = (RelativeLayout) finder.castView(view, R.id.layout_music_brain_root, "field 'layoutMusicBrainRoot'");
    view = finder.findRequiredView(source, R.id.img_edit_mode_delete, "field 'imgEditModeDelete'");
    target.imgEditModeDelete = (MyImageView) finder.castView(view, R.id.img_edit_mode_delete, "field 'imgEditModeDelete'");
    // layoutDelete, layoutExitEdit and layoutRecycle each forward to their own handler, while
    // layoutEditMode, bound in between, has no listener.
    view = finder.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onClickSetDelete'");
    target.layoutDelete = (LinearLayout) finder.castView(view, R.id.layout_delete, "field 'layoutDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_exit_edit, "field 'layoutExitEdit' and method 'onClickExitEdit'");
    target.layoutExitEdit = (LinearLayout) finder.castView(view, R.id.layout_exit_edit, "field 'layoutExitEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExitEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_edit_mode, "field 'layoutEditMode'");
    target.layoutEditMode = (LinearLayout) finder.castView(view, R.id.layout_edit_mode, "field 'layoutEditMode'");
    view = finder.findRequiredView(source, R.id.layout_recycle, "field 'layoutRecycle' and method 'onClickRecycle'");
    target.layoutRecycle = (LinearLayout) finder.castView(view, R.id.layout_recycle, "field 'layoutRecycle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecycle();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_mode_delete, "field 'tvEditModeDelete'");
    target.tvEditModeDelete = (TextView) finder.castView(view, R.id.tv_edit_mode_delete, "field 'tvEditModeDelete'");
    view = finder.findRequiredView(source, R.id.rv_tags, "field 'rvTags'");
    target.rvTags = (RecyclerView) finder.castView(view, R.id.rv_tags, "field 'rvTags'");
    view = finder.findRequiredView(source, R.id.tv_human_desc, "field 'tvHumanDesc'");
    target.tvHumanDesc = (TextView) finder.castView(view, R.id.tv_human_desc, "field 'tvHumanDesc'");
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    target.tvEmptyViewAddNew = (TextView) finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = (LinearLayout) finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    // Pairing is by id, not by name: the view tv_human_progress goes into the field tvProgress, so
    // renaming the field needs no layout change.
    view = finder.findRequiredView(source, R.id.tv_human_progress, "field 'tvProgress'");
    target.tvProgress = (TextView) finder.castView(view, R.id.tv_human_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.img_menu_left, "field 'imgMenuLeft'");
    target.imgMenuLeft = (ImageView) finder.castView(view, R.id.img_menu_left, "field 'imgMenuLeft'");
    // The id tv_timer is stored in the field nowTime, so code that looks for a timer field must
    // use nowTime.
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'nowTime'");
    target.nowTime = (TextView) finder.castView(view, R.id.tv_timer, "field 'nowTime'");
    view = finder.findRequiredView(source, R.id.img_menu_right, "field 'imgMenuRight'");
    target.imgMenuRight = (MyImageView) finder.castView(view, R.id.img_menu_right, "field 'imgMenuRight'");
    // The id carries a _2 suffix; this binding must match the id used in the inflated layout or
    // findRequiredView fails.
    view = finder.findRequiredView(source, R.id.layout_img_menu_right_2, "field 'layoutImgMenuRight' and method 'onClickMenu'");
    target.layoutImgMenuRight = (RelativeLayout) finder.castView(view, R.id.layout_img_menu_right_2, "field 'layoutImgMenuRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    // From here on, views get only a click handler and no field, so the fragment cannot reach
    // these three views through a member and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_traingle_point, "method 'onClickSetVolume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetVolume();
      }
    });
    // The layout_img_menu container handles clicks for the left menu, while the separate image
    // imgMenuLeft was bound earlier without a listener.
    view = finder.findRequiredView(source, R.id.layout_img_menu, "method 'onClickMenuLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuLeft();
      }
    });
    // The cache-clearing button has to be in the layout too, because findRequiredView fails for it
    // like it does for any other id.
    view = finder.findRequiredView(source, R.id.bt_clear_cache, "method 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
  }

  /**
   * unbind clears the same fields that bind assigned, in the same order, so the fragment stops
   * holding its views; listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    // Any fragment code that runs after unbind and touches these fields has to handle null, for
    // example a callback that arrives after the view is destroyed.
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
    target.layoutMusicBrainRoot = null;
    target.imgEditModeDelete = null;
    target.layoutDelete = null;
    target.layoutExitEdit = null;
    target.layoutEditMode = null;
    target.layoutRecycle = null;
    target.tvEditModeDelete = null;
    target.rvTags = null;
    target.tvHumanDesc = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
    target.tvProgress = null;
    target.imgMenuLeft = null;
    target.nowTime = null;
    target.imgMenuRight = null;
    // layoutImgMenuRight is the last field cleared; the views for onClickSetVolume,
    // onClickMenuLeft and clearCache have no fields, so nothing follows it.
    target.layoutImgMenuRight = null;
  }
}
