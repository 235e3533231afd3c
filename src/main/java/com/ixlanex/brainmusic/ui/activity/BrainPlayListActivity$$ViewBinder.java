/*
 * Connects the play-list screen's layout to its activity. bind looks up each required view by id
 * in the source, casts it to the type of the target's field, and stores it there. It also attaches
 * click listeners that call the target's handler methods. unbind later clears the same fields so
 * the activity stops holding the views. bind must run after the layout has been set on the target,
 * because each lookup fails when its view is absent.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * T is bounded to BrainPlayListActivity, so the assignments and handler calls compile against that
 * activity's package-private fields and methods from within the same package.
 */
public class BrainPlayListActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.BrainPlayListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the views in a fixed sequence and reuses one local for each. findRequiredView throws
   * with the quoted description when an id is missing, so binding stops at that view and every
   * later field stays unset. Each description names the field and, where there is one, the
   * handler, so the error points at the member that needed the view.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text exit button is both stored and clickable. Its listener passes the clicked view on,
    // so onClickExit can tell it apart from the layout exit button by id.
    view = finder.findRequiredView(source, R.id.tv_exit_play_list, "field 'tvExitPlayList' and method 'onClickExit'");
    target.tvExitPlayList = finder.castView(view, R.id.tv_exit_play_list, "field 'tvExitPlayList'");
    // DebouncingOnClickListener forwards each accepted click through doClick. It drops further
    // clicks that arrive before it re-enables itself, so a quick double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit(p0);
      }
    });
    // Shares onClickExit with the text exit button. The handler switches on the view id to choose
    // between finishing at once and the confirmation flow.
    view = finder.findRequiredView(source, R.id.layout_exit_play_list, "field 'layoutExitPlayList' and method 'onClickExit'");
    target.layoutExitPlayList = finder.castView(view, R.id.layout_exit_play_list, "field 'layoutExitPlayList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit(p0);
      }
    });
    // The menu image gets a field but no listener; it is kept only so the activity can animate it.
    view = finder.findRequiredView(source, R.id.img_menu_right, "field 'imgMenuRight'");
    target.imgMenuRight = finder.castView(view, R.id.img_menu_right, "field 'imgMenuRight'");
    // The wrapping layout, not the image inside it, receives the menu clicks. onClickMenu takes no
    // view, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.layout_img_menu_right, "field 'layoutImgMenuRight' and method 'onClickMenu'");
    target.layoutImgMenuRight = finder.castView(view, R.id.layout_img_menu_right, "field 'layoutImgMenuRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'");
    target.imgDisc = finder.castView(view, R.id.img_disc, "field 'imgDisc'");
    view = finder.findRequiredView(source, R.id.img_icon_1, "field 'imgIcon1'");
    target.imgIcon1 = finder.castView(view, R.id.img_icon_1, "field 'imgIcon1'");
    view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
    target.triangleViewPlayList = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
    view = finder.findRequiredView(source, R.id.img_icon_2, "field 'imgIcon2'");
    target.imgIcon2 = finder.castView(view, R.id.img_icon_2, "field 'imgIcon2'");
    view = finder.findRequiredView(source, R.id.img_icon_3, "field 'imgIcon3'");
    target.imgIcon3 = finder.castView(view, R.id.img_icon_3, "field 'imgIcon3'");
    view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCoverBg'");
    target.layoutCoverBg = finder.castView(view, R.id.layout_cover_bg, "field 'layoutCoverBg'");
    view = finder.findRequiredView(source, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
    target.layoutItemRadioCover = finder.castView(view, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
    view = finder.findRequiredView(source, R.id.layout_play_list_disc, "field 'layoutPlayListDisc'");
    target.layoutPlayListDisc = finder.castView(view, R.id.layout_play_list_disc, "field 'layoutPlayListDisc'");
    view = finder.findRequiredView(source, R.id.tv_play_list_title, "field 'tvPlayListTitle'");
    target.tvPlayListTitle = finder.castView(view, R.id.tv_play_list_title, "field 'tvPlayListTitle'");
    view = finder.findRequiredView(source, R.id.color_progress, "field 'colorProgress'");
    target.colorProgress = finder.castView(view, R.id.color_progress, "field 'colorProgress'");
    view = finder.findRequiredView(source, R.id.layout_play_list_control_board, "field 'layoutPlayListControlBoard'");
    target.layoutPlayListControlBoard = finder.castView(view, R.id.layout_play_list_control_board, "field 'layoutPlayListControlBoard'");
    view = finder.findRequiredView(source, R.id.tv_play_list_statistics, "field 'tvPlayListStatistics'");
    target.tvPlayListStatistics = finder.castView(view, R.id.tv_play_list_statistics, "field 'tvPlayListStatistics'");
    view = finder.findRequiredView(source, R.id.rv_play_list, "field 'rvPlayList'");
    target.rvPlayList = finder.castView(view, R.id.rv_play_list, "field 'rvPlayList'");
    view = finder.findRequiredView(source, R.id.view_offset, "field 'offsetView'");
    target.offsetView = finder.castView(view, R.id.view_offset, "field 'offsetView'");
    // The empty-state button opens the add screen through onClickAddNew, which also ignores the
    // clicked view.
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickAddNew'");
    target.tvEmptyViewAddNew = finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNew();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    // Previous, play/pause and next all call onClickControlView with the clicked view. That method
    // switches on the view's id to pick the service call.
    view = finder.findRequiredView(source, R.id.icon_previous, "field 'iconPrevious' and method 'onClickControlView'");
    target.iconPrevious = finder.castView(view, R.id.icon_previous, "field 'iconPrevious'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_play_or_pause, "field 'iconPlayOrPause' and method 'onClickControlView'");
    target.iconPlayOrPause = finder.castView(view, R.id.icon_play_or_pause, "field 'iconPlayOrPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_next, "field 'iconNext' and method 'onClickControlView'");
    target.iconNext = finder.castView(view, R.id.icon_next, "field 'iconNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_play_collect_title, "field 'tvPlayCollectTitle'");
    target.tvPlayCollectTitle = finder.castView(view, R.id.tv_play_collect_title, "field 'tvPlayCollectTitle'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    // Assigned without castView because the target field is declared as a plain View, so no
    // narrowing is needed. The same holds for layoutShare.
    view = finder.findRequiredView(source, R.id.layout_share_view, "field 'shareView'");
    target.shareView = view;
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = view;
    view = finder.findRequiredView(source, R.id.img_player1_1_share, "field 'imgShare1'");
    target.imgShare1 = finder.castView(view, R.id.img_player1_1_share, "field 'imgShare1'");
    view = finder.findRequiredView(source, R.id.img_player2_1_share, "field 'imgShare2'");
    target.imgShare2 = finder.castView(view, R.id.img_player2_1_share, "field 'imgShare2'");
    view = finder.findRequiredView(source, R.id.img_player3_1_share, "field 'imgShare3'");
    target.imgShare3 = finder.castView(view, R.id.img_player3_1_share, "field 'imgShare3'");
    view = finder.findRequiredView(source, R.id.layout_share_bg, "field 'layoutShareBg'");
    target.layoutShareBg = finder.castView(view, R.id.layout_share_bg, "field 'layoutShareBg'");
    // Cast to the ImageView the field is declared as; the blurred capture of the root layout is
    // drawn into this view.
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
    target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    view = finder.findRequiredView(source, R.id.tv_share_music_1, "field 'tvShareMusic1'");
    target.tvShareMusic1 = finder.castView(view, R.id.tv_share_music_1, "field 'tvShareMusic1'");
    view = finder.findRequiredView(source, R.id.tv_share_music_2, "field 'tvShareMusic2'");
    target.tvShareMusic2 = finder.castView(view, R.id.tv_share_music_2, "field 'tvShareMusic2'");
    view = finder.findRequiredView(source, R.id.tv_share_music_3, "field 'tvShareMusic3'");
    target.tvShareMusic3 = finder.castView(view, R.id.tv_share_music_3, "field 'tvShareMusic3'");
    view = finder.findRequiredView(source, R.id.img_share_user_icon, "field 'imgShareUserIcon'");
    target.imgShareUserIcon = finder.castView(view, R.id.img_share_user_icon, "field 'imgShareUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_share_user_name, "field 'tvShareUserName'");
    target.tvShareUserName = finder.castView(view, R.id.tv_share_user_name, "field 'tvShareUserName'");
    view = finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrCode'");
    target.imgShareQrCode = finder.castView(view, R.id.img_share_qrcode, "field 'imgShareQrCode'");
    view = finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
    target.layoutCloseShare = finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
    // The five share-target layouts get listeners only. No field keeps them, so unbind has nothing
    // to clear for them. All five call onClickShareWay, which chooses a message code by view id.
    view = finder.findRequiredView(source, R.id.layout_shareWechat, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareWechatMoment, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareQQ, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareQzone, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareWeibo, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order. The listeners set in bind are not
   * removed here, and each one still captures the target.
   */
  @Override
  public void unbind(T target) {
    target.tvExitPlayList = null;
    target.layoutExitPlayList = null;
    target.imgMenuRight = null;
    target.layoutImgMenuRight = null;
    target.imgDisc = null;
    target.imgIcon1 = null;
    target.triangleViewPlayList = null;
    target.imgIcon2 = null;
    target.imgIcon3 = null;
    target.layoutCoverBg = null;
    target.layoutItemRadioCover = null;
    target.layoutPlayListDisc = null;
    target.tvPlayListTitle = null;
    target.colorProgress = null;
    target.layoutPlayListControlBoard = null;
    target.tvPlayListStatistics = null;
    target.rvPlayList = null;
    target.offsetView = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
    target.iconPrevious = null;
    target.iconPlayOrPause = null;
    target.iconNext = null;
    target.tvPlayCollectTitle = null;
    target.layoutRoot = null;
    target.shareView = null;
    target.layoutShare = null;
    target.imgShare1 = null;
    target.imgShare2 = null;
    target.imgShare3 = null;
    target.layoutShareBg = null;
    target.mBlurringView = null;
    target.tvShareMusic1 = null;
    target.tvShareMusic2 = null;
    target.tvShareMusic3 = null;
    target.imgShareUserIcon = null;
    target.tvShareUserName = null;
    target.imgShareQrCode = null;
    target.layoutCloseShare = null;
  }
}
