/*
 * Wires HomeFragment's inflated layout to its view fields and click handlers, then detaches the
 * fields again. bind looks up each resource id in the given source through the ButterKnife finder,
 * casts the view to the type of the matching field and stores it on the target. For ids tied to a
 * handler it also attaches a listener that forwards the tap into the fragment. unbind clears every
 * field that bind assigned, so bind must run before the fragment touches any of them. Several ids
 * share one handler, which then either gets the clicked view or acts the same for each.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The binder accepts any HomeFragment subtype, so the same binder serves subclasses. It writes to
 * the target's fields directly, so those fields cannot be private.
 */
public class HomeFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom once per layout. findRequiredView throws on the first id it cannot find, so
   * a failure partway leaves every earlier field set and every later one unassigned, and a partly
   * bound fragment cannot be relied on. The source object is passed to the finder unchanged, and
   * the finder decides how ids are resolved in it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures only the final target, never
    // this variable, so reassigning it later does not change which handler an earlier view calls.
    View view;
    // The text is the description ButterKnife puts into its exception when the id is missing from
    // the layout or the view has the wrong type, so the error names the field, and any method,
    // that needed this view.
    view = finder.findRequiredView(source, R.id.triangleView, "field 'triangleView'");
    // castView infers its result type from the field, so a layout whose triangleView id points at
    // an incompatible widget fails here at bind time rather than later at first use.
    target.triangleView = finder.castView(view, R.id.triangleView, "field 'triangleView'");
    // When an id carries both a field and a handler, the field is assigned first and the listener
    // goes on the same view object, so the stored field and the clickable view are one instance.
    view = finder.findRequiredView(source, R.id.img_set_volume, "field 'imgSetVolume' and method 'onClickSetVolume'");
    target.imgSetVolume = finder.castView(view, R.id.img_set_volume, "field 'imgSetVolume'");
    // DebouncingOnClickListener drops a debounced tap that arrives before the previous one has
    // been handled and the listener re-enabled, so a quick double tap does not run
    // onClickSetVolume twice. doClick is its entry point in place of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetVolume();
      }
    });
    view = finder.findRequiredView(source, R.id.circle_seekbar, "field 'circleSeekBar'");
    target.circleSeekBar = finder.castView(view, R.id.circle_seekbar, "field 'circleSeekBar'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'nowTime' and method 'onClickNowTime'");
    target.nowTime = finder.castView(view, R.id.tv_timer, "field 'nowTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNowTime();
      }
    });
    // Player rows 1 to 3 are bound here. Their seek bars and icons follow later under the same
    // numbers, where icon N and its _1 twin both call onClickImgN.
    view = finder.findRequiredView(source, R.id.layout_player1, "field 'layoutPlayer1'");
    target.layoutPlayer1 = finder.castView(view, R.id.layout_player1, "field 'layoutPlayer1'");
    view = finder.findRequiredView(source, R.id.layout_player2, "field 'layoutPlayer2'");
    target.layoutPlayer2 = finder.castView(view, R.id.layout_player2, "field 'layoutPlayer2'");
    view = finder.findRequiredView(source, R.id.layout_player3, "field 'layoutPlayer3'");
    target.layoutPlayer3 = finder.castView(view, R.id.layout_player3, "field 'layoutPlayer3'");
    view = finder.findRequiredView(source, R.id.img_volume_close, "field 'imgVolumeClose'");
    target.imgVolumeClose = finder.castView(view, R.id.img_volume_close, "field 'imgVolumeClose'");
    // The close handler is attached to layoutVolumeClose, not to imgVolumeClose bound just above,
    // so the tappable area is whatever this layout covers.
    view = finder.findRequiredView(source, R.id.layout_volume_close, "field 'layoutVolumeClose' and method 'onClickVolumeClose'");
    target.layoutVolumeClose = finder.castView(view, R.id.layout_volume_close, "field 'layoutVolumeClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVolumeClose();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_board, "field 'layoutBoard'");
    target.layoutBoard = finder.castView(view, R.id.layout_board, "field 'layoutBoard'");
    view = finder.findRequiredView(source, R.id.img_wave, "field 'imgWave'");
    target.imgWave = finder.castView(view, R.id.img_wave, "field 'imgWave'");
    view = finder.findRequiredView(source, R.id.rv_music_list, "field 'rvMusicList'");
    target.rvMusicList = finder.castView(view, R.id.rv_music_list, "field 'rvMusicList'");
    view = finder.findRequiredView(source, R.id.refresh_grid, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_grid, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.img_edit_mode_delete, "field 'imgEditModeDelete'");
    target.imgEditModeDelete = finder.castView(view, R.id.img_edit_mode_delete, "field 'imgEditModeDelete'");
    view = finder.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete'");
    target.layoutDelete = finder.castView(view, R.id.layout_delete, "field 'layoutDelete'");
    view = finder.findRequiredView(source, R.id.layout_set_top, "field 'layoutSetTop'");
    target.layoutSetTop = finder.castView(view, R.id.layout_set_top, "field 'layoutSetTop'");
    view = finder.findRequiredView(source, R.id.layout_exit_edit, "field 'layoutExitEdit'");
    target.layoutExitEdit = finder.castView(view, R.id.layout_exit_edit, "field 'layoutExitEdit'");
    view = finder.findRequiredView(source, R.id.layout_edit_mode, "field 'layoutEditMode'");
    target.layoutEditMode = finder.castView(view, R.id.layout_edit_mode, "field 'layoutEditMode'");
    view = finder.findRequiredView(source, R.id.layout_brain_list, "field 'layoutList'");
    target.layoutList = finder.castView(view, R.id.layout_brain_list, "field 'layoutList'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    // R.id.img_menu_right, bound later as imgRightPlus, gets no listener, so onClickMenu is
    // reachable only through layout_img_menu_right, bound just after this.
    view = finder.findRequiredView(source, R.id.layout_img_menu_collect, "field 'layoutCollect' and method 'onClickMenuCollect'");
    target.layoutCollect = finder.castView(view, R.id.layout_img_menu_collect, "field 'layoutCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuCollect();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_img_menu_right, "field 'layoutMenu' and method 'onClickMenu'");
    target.layoutMenu = finder.castView(view, R.id.layout_img_menu_right, "field 'layoutMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_speed_seek, "field 'layoutSpeed'");
    target.layoutSpeed = finder.castView(view, R.id.layout_speed_seek, "field 'layoutSpeed'");
    // This is the only view given two listeners: a debounced short click and a plain long click,
    // both forwarded to the fragment.
    view = finder.findRequiredView(source, R.id.layout_bt_heart_message_entry, "field 'layoutHeartMessageEntry', method 'onClickHeartMessage', and method 'onLongClickHeartMessage'");
    target.layoutHeartMessageEntry = finder.castView(view, R.id.layout_bt_heart_message_entry, "field 'layoutHeartMessageEntry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeartMessage();
      }
    });
    // The long-click listener is a plain View.OnLongClickListener, so it is not debounced.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The fragment's boolean is returned to Android as is. True consumes the long press, so
        // the short-click handler above does not also fire when the finger lifts. False lets it
        // run as well.
        return target.onLongClickHeartMessage();
      }
    });
    // The scale seek bar and the two circular seek bars get no listeners here, so any change
    // listeners must be attached by the fragment after bind returns.
    view = finder.findRequiredView(source, R.id.scaleSeekBar, "field 'scaleSeekBarSpeedAndPitch'");
    target.scaleSeekBarSpeedAndPitch = finder.castView(view, R.id.scaleSeekBar, "field 'scaleSeekBarSpeedAndPitch'");
    view = finder.findRequiredView(source, R.id.circle_seekbar_scale_speed, "field 'circleSeekbarSpeed'");
    target.circleSeekbarSpeed = finder.castView(view, R.id.circle_seekbar_scale_speed, "field 'circleSeekbarSpeed'");
    view = finder.findRequiredView(source, R.id.circle_seekbar_scale, "field 'circleSeekbarPitch'");
    target.circleSeekbarPitch = finder.castView(view, R.id.circle_seekbar_scale, "field 'circleSeekbarPitch'");
    view = finder.findRequiredView(source, R.id.tv_brain_list_type, "field 'tvType' and method 'onClickGoListType'");
    target.tvType = finder.castView(view, R.id.tv_brain_list_type, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoListType();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed'");
    target.tvSpeed = finder.castView(view, R.id.tv_speed, "field 'tvSpeed'");
    view = finder.findRequiredView(source, R.id.tv_pitch, "field 'tvPitch'");
    target.tvPitch = finder.castView(view, R.id.tv_pitch, "field 'tvPitch'");
    view = finder.findRequiredView(source, R.id.bt_speed_reset, "field 'imgSpeedReset' and method 'resetSpeed'");
    target.imgSpeedReset = finder.castView(view, R.id.bt_speed_reset, "field 'imgSpeedReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetSpeed();
      }
    });
    view = finder.findRequiredView(source, R.id.img_menu_left, "field 'imgMenuLeft'");
    target.imgMenuLeft = finder.castView(view, R.id.img_menu_left, "field 'imgMenuLeft'");
    // Of the empty-state views, only tvEmptyViewAddNew gets a listener, which calls onClickReload.
    // layoutEmptyView, bound next, is kept as a field only.
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickReload'");
    target.tvEmptyViewAddNew = finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    view = finder.findRequiredView(source, R.id.img_scale_wheel_center, "field 'imgWheelCenter'");
    target.imgWheelCenter = finder.castView(view, R.id.img_scale_wheel_center, "field 'imgWheelCenter'");
    view = finder.findRequiredView(source, R.id.img_scale_wheel, "field 'imgScaleWheel'");
    target.imgScaleWheel = finder.castView(view, R.id.img_scale_wheel, "field 'imgScaleWheel'");
    view = finder.findRequiredView(source, R.id.seek_1, "field 'seekBar1'");
    target.seekBar1 = finder.castView(view, R.id.seek_1, "field 'seekBar1'");
    view = finder.findRequiredView(source, R.id.seek_2, "field 'seekBar2'");
    target.seekBar2 = finder.castView(view, R.id.seek_2, "field 'seekBar2'");
    view = finder.findRequiredView(source, R.id.seek_3, "field 'seekBar3'");
    target.seekBar3 = finder.castView(view, R.id.seek_3, "field 'seekBar3'");
    // Icons 1 to 3 each forward to their own no-argument handler. Because that handler gets no
    // view, the fragment cannot tell which of the two icons with the same number was tapped.
    view = finder.findRequiredView(source, R.id.img_player1, "field 'imgIcon1' and method 'onClickImg1'");
    target.imgIcon1 = finder.castView(view, R.id.img_player1, "field 'imgIcon1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg1();
      }
    });
    view = finder.findRequiredView(source, R.id.img_player2, "field 'imgIcon2' and method 'onClickImg2'");
    target.imgIcon2 = finder.castView(view, R.id.img_player2, "field 'imgIcon2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg2();
      }
    });
    view = finder.findRequiredView(source, R.id.img_player3, "field 'imgIcon3' and method 'onClickImg3'");
    target.imgIcon3 = finder.castView(view, R.id.img_player3, "field 'imgIcon3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg3();
      }
    });
    // The _1 icons reuse onClickImg1 to onClickImg3, so a tap on img_player1_1 does exactly what a
    // tap on img_player1 does. Changing one of those actions changes both.
    view = finder.findRequiredView(source, R.id.img_player1_1, "field 'imgIcon1_1' and method 'onClickImg1'");
    target.imgIcon1_1 = finder.castView(view, R.id.img_player1_1, "field 'imgIcon1_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg1();
      }
    });
    view = finder.findRequiredView(source, R.id.img_player2_1, "field 'imgIcon2_1' and method 'onClickImg2'");
    target.imgIcon2_1 = finder.castView(view, R.id.img_player2_1, "field 'imgIcon2_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg2();
      }
    });
    view = finder.findRequiredView(source, R.id.img_player3_1, "field 'imgIcon3_1' and method 'onClickImg3'");
    target.imgIcon3_1 = finder.castView(view, R.id.img_player3_1, "field 'imgIcon3_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg3();
      }
    });
    // imgRightPlus, snowView, imgStar and layoutVolume are fields only; none of them gets a
    // listener in this binder.
    view = finder.findRequiredView(source, R.id.img_menu_right, "field 'imgRightPlus'");
    target.imgRightPlus = finder.castView(view, R.id.img_menu_right, "field 'imgRightPlus'");
    view = finder.findRequiredView(source, R.id.snow_view, "field 'snowView'");
    target.snowView = finder.castView(view, R.id.snow_view, "field 'snowView'");
    view = finder.findRequiredView(source, R.id.img_star, "field 'imgStar'");
    target.imgStar = finder.castView(view, R.id.img_star, "field 'imgStar'");
    view = finder.findRequiredView(source, R.id.layout_volume, "field 'layoutVolume'");
    target.layoutVolume = finder.castView(view, R.id.layout_volume, "field 'layoutVolume'");
    // Speed plus and minus, and later pitch low and high, all go to onClickSpeedControl. That
    // method receives the clicked view, which is its only way to tell the four apart.
    view = finder.findRequiredView(source, R.id.img_speed_high, "field 'imgSpeedPlus' and method 'onClickSpeedControl'");
    target.imgSpeedPlus = finder.castView(view, R.id.img_speed_high, "field 'imgSpeedPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view the listener is attached to. For example, a tap here passes the view
        // whose id is R.id.img_speed_high, the same object stored in imgSpeedPlus.
        target.onClickSpeedControl(p0);
      }
    });
    // Uses the same handler as speed plus; only the view passed in differs, here the one with id
    // R.id.img_speed_low.
    view = finder.findRequiredView(source, R.id.img_speed_low, "field 'imgSpeedMinus' and method 'onClickSpeedControl'");
    target.imgSpeedMinus = finder.castView(view, R.id.img_speed_low, "field 'imgSpeedMinus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedControl(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close_speed_board, "field 'tvCloseSpeedBoard' and method 'onClickCloseSpeedBoard'");
    target.tvCloseSpeedBoard = finder.castView(view, R.id.tv_close_speed_board, "field 'tvCloseSpeedBoard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseSpeedBoard();
      }
    });
    // imgSpeedEdit and tvSpeedEdit are fields only. The edit handler is wired separately, further
    // down, to bt_edit_speed1 to bt_edit_speed3.
    view = finder.findRequiredView(source, R.id.img_player_speed, "field 'imgSpeedEdit'");
    target.imgSpeedEdit = finder.castView(view, R.id.img_player_speed, "field 'imgSpeedEdit'");
    view = finder.findRequiredView(source, R.id.tv_player_speed, "field 'tvSpeedEdit'");
    target.tvSpeedEdit = finder.castView(view, R.id.tv_player_speed, "field 'tvSpeedEdit'");
    view = finder.findRequiredView(source, R.id.anim_speed, "field 'animSpeed'");
    target.animSpeed = finder.castView(view, R.id.anim_speed, "field 'animSpeed'");
    view = finder.findRequiredView(source, R.id.tv_set_top, "field 'tvSetTop'");
    target.tvSetTop = finder.castView(view, R.id.tv_set_top, "field 'tvSetTop'");
    view = finder.findRequiredView(source, R.id.rv_tags, "field 'rvFullListTags'");
    target.rvFullListTags = finder.castView(view, R.id.rv_tags, "field 'rvFullListTags'");
    view = finder.findRequiredView(source, R.id.img_stroke_cycle1, "field 'imgStrokeCycle'");
    target.imgStrokeCycle = finder.castView(view, R.id.img_stroke_cycle1, "field 'imgStrokeCycle'");
    view = finder.findRequiredView(source, R.id.img_stroke_cycle2, "field 'imgStrokeCycle2'");
    target.imgStrokeCycle2 = finder.castView(view, R.id.img_stroke_cycle2, "field 'imgStrokeCycle2'");
    view = finder.findRequiredView(source, R.id.img_stroke_cycle3, "field 'imgStrokeCycle3'");
    target.imgStrokeCycle3 = finder.castView(view, R.id.img_stroke_cycle3, "field 'imgStrokeCycle3'");
    view = finder.findRequiredView(source, R.id.layout_wave, "field 'layoutWave'");
    target.layoutWave = finder.castView(view, R.id.layout_wave, "field 'layoutWave'");
    view = finder.findRequiredView(source, R.id.bt_3d_entry, "field 'anim3DEntry'");
    target.anim3DEntry = finder.castView(view, R.id.bt_3d_entry, "field 'anim3DEntry'");
    view = finder.findRequiredView(source, R.id.icon_vip_joined, "field 'tvVipJoined'");
    target.tvVipJoined = finder.castView(view, R.id.icon_vip_joined, "field 'tvVipJoined'");
    view = finder.findRequiredView(source, R.id.layout_vip_unjoin, "field 'layoutVipUnjoin'");
    target.layoutVipUnjoin = finder.castView(view, R.id.layout_vip_unjoin, "field 'layoutVipUnjoin'");
    // The pitch block is the only view here wired to onClickJoinVip. The joined and unjoined views
    // bound just above get no listeners.
    view = finder.findRequiredView(source, R.id.layout_pitch_block, "field 'layoutPitchBlock' and method 'onClickJoinVip'");
    target.layoutPitchBlock = finder.castView(view, R.id.layout_pitch_block, "field 'layoutPitchBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoinVip();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bullet_screen, "field 'layoutBullet'");
    target.layoutBullet = finder.castView(view, R.id.layout_bullet_screen, "field 'layoutBullet'");
    view = finder.findRequiredView(source, R.id.weather_view, "field 'weatherView'");
    target.weatherView = finder.castView(view, R.id.weather_view, "field 'weatherView'");
    // From here on, views are looked up only to attach handlers. No field keeps them, so unbind
    // has nothing to clear for these ids, and their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.bt_edit_speed1, "method 'onClickEditSpeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Three edit-speed buttons share this handler and each passes itself, so the handler must
        // inspect the view, for example its id, to know which of the three was tapped.
        target.onClickEditSpeed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_edit_speed2, "method 'onClickEditSpeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditSpeed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_edit_speed3, "method 'onClickEditSpeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditSpeed(p0);
      }
    });
    // layout_img_menu calls onClickMenuLeft, while imgMenuLeft, taken earlier from img_menu_left,
    // was kept as a field with no listener.
    view = finder.findRequiredView(source, R.id.layout_img_menu, "method 'onClickMenuLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuLeft();
      }
    });
    // The pitch buttons reuse onClickSpeedControl rather than a separate pitch handler, so that
    // method has to handle img_pitch_low and img_pitch_high as well as the two speed ids.
    view = finder.findRequiredView(source, R.id.img_pitch_low, "method 'onClickSpeedControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedControl(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_pitch_high, "method 'onClickSpeedControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedControl(p0);
      }
    });
    // In this last lookup, layout_bt_3d_entry takes the tap for onClick3DEntry, while anim3DEntry,
    // taken from bt_3d_entry, is kept only as a field.
    view = finder.findRequiredView(source, R.id.layout_bt_3d_entry, "method 'onClick3DEntry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick3DEntry();
      }
    });
  }

  /**
   * Undoes bind's field assignments so the fragment stops referring to these views. It leaves the
   * listeners on the views untouched and does not check whether bind ran or finished.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the order bind set them. After this, any view field read on the target
    // is null until bind runs again.
    target.triangleView = null;
    target.imgSetVolume = null;
    target.circleSeekBar = null;
    target.nowTime = null;
    target.layoutPlayer1 = null;
    target.layoutPlayer2 = null;
    target.layoutPlayer3 = null;
    target.imgVolumeClose = null;
    target.layoutVolumeClose = null;
    target.layoutBoard = null;
    target.imgWave = null;
    target.rvMusicList = null;
    target.refreshLayout = null;
    target.imgEditModeDelete = null;
    target.layoutDelete = null;
    target.layoutSetTop = null;
    target.layoutExitEdit = null;
    target.layoutEditMode = null;
    target.layoutList = null;
    target.layoutRoot = null;
    target.layoutCollect = null;
    target.layoutMenu = null;
    target.layoutSpeed = null;
    target.layoutHeartMessageEntry = null;
    target.scaleSeekBarSpeedAndPitch = null;
    target.circleSeekbarSpeed = null;
    target.circleSeekbarPitch = null;
    target.tvType = null;
    target.tvSpeed = null;
    target.tvPitch = null;
    target.imgSpeedReset = null;
    target.imgMenuLeft = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
    target.imgWheelCenter = null;
    target.imgScaleWheel = null;
    target.seekBar1 = null;
    target.seekBar2 = null;
    target.seekBar3 = null;
    target.imgIcon1 = null;
    target.imgIcon2 = null;
    target.imgIcon3 = null;
    target.imgIcon1_1 = null;
    target.imgIcon2_1 = null;
    target.imgIcon3_1 = null;
    target.imgRightPlus = null;
    target.snowView = null;
    target.imgStar = null;
    target.layoutVolume = null;
    target.imgSpeedPlus = null;
    target.imgSpeedMinus = null;
    target.tvCloseSpeedBoard = null;
    target.imgSpeedEdit = null;
    target.tvSpeedEdit = null;
    target.animSpeed = null;
    target.tvSetTop = null;
    target.rvFullListTags = null;
    target.imgStrokeCycle = null;
    target.imgStrokeCycle2 = null;
    target.imgStrokeCycle3 = null;
    target.layoutWave = null;
    target.anim3DEntry = null;
    target.tvVipJoined = null;
    target.layoutVipUnjoin = null;
    target.layoutPitchBlock = null;
    target.layoutBullet = null;
    // weatherView is the last field. The views bound only for their handlers have no field, so
    // there is nothing further to clear.
    target.weatherView = null;
  }
}
