/*
 * Connects the views of a CoaxInfoFragment layout to that fragment's fields and click handlers,
 * using ButterKnife's Finder. bind walks a fixed sequence of resource ids. For each id it looks up
 * a required view in source and usually casts it to the field's type. Some ids also get a
 * debounced click listener that forwards to a method on the target. Several ids share one handler
 * method, so those handlers receive the clicked view and must tell the ids apart. unbind nulls
 * every field that bind assigned, in the same order, so a new binding needs an edit in both
 * methods.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The bound type is generic with CoaxInfoFragment as its bound, so the same binder serves that
 * fragment and any subclass. Every field and handler is reached directly from this class in the
 * same package, so none of them can be private.
 */
public class CoaxInfoFragment$$ViewBinder<T extends CoaxInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding runs top to bottom and stops at the first id that cannot be found or cast, because
   * both finder calls throw in that case. If it stops early, fields assigned before the failure
   * keep their views and every later field stays as it was. source is whatever root the Finder
   * searches, typically the inflated fragment view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView or setOnClickListener must therefore
    // follow its own findRequiredView before the next lookup overwrites the variable. Moving a
    // listener below a later lookup would attach it to the wrong view.
    View view;
    // The third argument only names the binding in the error that findRequiredView throws when the
    // id is absent from source. Here it records both the field and the click method, so a missing
    // tv_title_back is reported against both.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener runs doClick only while ButterKnife's shared enabled flag is set.
    // It clears that flag and posts a reset to the view, so a second tap before the reset runs is
    // dropped, on this view or any other debounced view. Each listener captures the final target
    // parameter, so a click after unbind still calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and the same handler is wired to tv_webview_share
        // further down. onViewClicked must branch on the view's id to tell the back button from
        // the share button.
        target.onViewClicked(p0);
      }
    });
    // This view and the next two are bound as fields only, with no listener. Any click behaviour
    // for them has to be set up by the fragment itself.
    view = finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'");
    target.tvTitleClose = finder.castView(view, R.id.tv_title_close, "field 'tvTitleClose'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    target.tvTitleRightText = finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    // The second binding that reuses onViewClicked. Adding another id to that handler means adding
    // a case for it there as well.
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onViewClicked'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    // A separate listener instance per view, but the debounce flag is shared. A tap here right
    // after the back tap, before the posted reset has run, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'");
    target.imgDisc = finder.castView(view, R.id.img_disc, "field 'imgDisc'");
    // The cover image is both a field and a click target. Its handler takes no argument, so it
    // does not need to know which view fired.
    view = finder.findRequiredView(source, R.id.img_radio_item_cover, "field 'imgRadioItemCover' and method 'onClickStarIntro'");
    target.imgRadioItemCover = finder.castView(view, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
    // onClickStarIntro is called with no view. This listener is the only one wired to it, so the
    // handler can assume the cover was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStarIntro();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
    target.layoutItemRadioCover = finder.castView(view, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
    view = finder.findRequiredView(source, R.id.seek_alarm_volume, "field 'seekAlarmVolume'");
    target.seekAlarmVolume = finder.castView(view, R.id.seek_alarm_volume, "field 'seekAlarmVolume'");
    view = finder.findRequiredView(source, R.id.layout_radio_progress, "field 'layoutRadioProgress'");
    target.layoutRadioProgress = finder.castView(view, R.id.layout_radio_progress, "field 'layoutRadioProgress'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
    target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
    view = finder.findRequiredView(source, R.id.tv_duration_time, "field 'tvDurationTime'");
    target.tvDurationTime = finder.castView(view, R.id.tv_duration_time, "field 'tvDurationTime'");
    view = finder.findRequiredView(source, R.id.layout_radio, "field 'layoutRadio'");
    target.layoutRadio = finder.castView(view, R.id.layout_radio, "field 'layoutRadio'");
    // The cycle-mode button, the play button and the timer icon all forward to
    // onViewClickedControl. That handler sees one of those three views and must switch on its id.
    view = finder.findRequiredView(source, R.id.img_play_cycle_mode, "field 'imgPlayCycleMode' and method 'onViewClickedControl'");
    target.imgPlayCycleMode = finder.castView(view, R.id.img_play_cycle_mode, "field 'imgPlayCycleMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedControl(p0);
      }
    });
    // Previous and next share onViewClickedNextOrPrevious. The handler decides the direction from
    // the id of p0: img_play_previous for one, img_play_next for the other.
    view = finder.findRequiredView(source, R.id.img_play_previous, "field 'imgPlayPrevious' and method 'onViewClickedNextOrPrevious'");
    target.imgPlayPrevious = finder.castView(view, R.id.img_play_previous, "field 'imgPlayPrevious'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedNextOrPrevious(p0);
      }
    });
    // The second of three views that call onViewClickedControl. The listener passes the view on
    // unchanged, so a tap here arrives with the img_play id.
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClickedControl'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedControl(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_play_next, "field 'imgPlayNext' and method 'onViewClickedNextOrPrevious'");
    target.imgPlayNext = finder.castView(view, R.id.img_play_next, "field 'imgPlayNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedNextOrPrevious(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tvTimer'");
    target.tvTimer = finder.castView(view, R.id.tv_timer, "field 'tvTimer'");
    // The third view routed to onViewClickedControl. Adding a fourth control id here without
    // extending that handler's id switch would leave the new tap unhandled by whatever branch
    // logic it uses.
    view = finder.findRequiredView(source, R.id.img_timer, "field 'imgTimer' and method 'onViewClickedControl'");
    target.imgTimer = finder.castView(view, R.id.img_timer, "field 'imgTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedControl(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
    view = finder.findRequiredView(source, R.id.layout_radio_board, "field 'layoutRadioBoard'");
    target.layoutRadioBoard = finder.castView(view, R.id.layout_radio_board, "field 'layoutRadioBoard'");
    // onClickCommentList is the most widely shared handler. The see-all-articles row, the comment
    // button, the radio-list button and the menu shadow all call it. It receives the tapped view
    // to tell them apart.
    view = finder.findRequiredView(source, R.id.layout_see_all_article, "field 'layoutSeeAllArticle' and method 'onClickCommentList'");
    target.layoutSeeAllArticle = finder.castView(view, R.id.layout_see_all_article, "field 'layoutSeeAllArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coax_score, "field 'tvCoaxScore'");
    target.tvCoaxScore = finder.castView(view, R.id.tv_coax_score, "field 'tvCoaxScore'");
    // The intro icon calls onClickRules with no argument. Only this listener reaches it.
    view = finder.findRequiredView(source, R.id.icon_coax_intro, "field 'iconCoaxIntro' and method 'onClickRules'");
    target.iconCoaxIntro = finder.castView(view, R.id.icon_coax_intro, "field 'iconCoaxIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRules();
      }
    });
    // Tapping the send-new text calls onViewClickedSendNew without the view. Only this id is wired
    // to it.
    view = finder.findRequiredView(source, R.id.tv_send_new, "field 'tvSendNew' and method 'onViewClickedSendNew'");
    target.tvSendNew = finder.castView(view, R.id.tv_send_new, "field 'tvSendNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSendNew();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cloud_users, "field 'layoutCloudUsers'");
    target.layoutCloudUsers = finder.castView(view, R.id.layout_cloud_users, "field 'layoutCloudUsers'");
    view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'");
    target.imgUserAvatar = finder.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'");
    view = finder.findRequiredView(source, R.id.layout_icon, "field 'layoutIcon'");
    target.layoutIcon = finder.castView(view, R.id.layout_icon, "field 'layoutIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    // The user's new-post row is a field plus a click target. Its handler, onClickMyPost, takes no
    // view.
    view = finder.findRequiredView(source, R.id.layout_user_new_post, "field 'layoutUserNewPost' and method 'onClickMyPost'");
    target.layoutUserNewPost = finder.castView(view, R.id.layout_user_new_post, "field 'layoutUserNewPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyPost();
      }
    });
    view = finder.findRequiredView(source, R.id.img_icon_comment, "field 'imgIconComment'");
    target.imgIconComment = finder.castView(view, R.id.img_icon_comment, "field 'imgIconComment'");
    // The comment button and the radio-list button below both reach onClickCommentList, alongside
    // the see-all row and the shadow. Their icons img_icon_comment and img_icon_radio_list are
    // bound as plain fields with no listener.
    view = finder.findRequiredView(source, R.id.layout_comment_button, "field 'layoutCommentButton' and method 'onClickCommentList'");
    target.layoutCommentButton = finder.castView(view, R.id.layout_comment_button, "field 'layoutCommentButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_icon_radio_list, "field 'imgIconRadioList'");
    target.imgIconRadioList = finder.castView(view, R.id.img_icon_radio_list, "field 'imgIconRadioList'");
    // A third entry point to onClickCommentList. Because the tapped view is passed, the handler
    // can tell this list button from the comment button by id.
    view = finder.findRequiredView(source, R.id.layout_radio_list_button, "field 'layoutRadioListButton' and method 'onClickCommentList'");
    target.layoutRadioListButton = finder.castView(view, R.id.layout_radio_list_button, "field 'layoutRadioListButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_tab_comment_and_play_list, "field 'layoutTabCommentAndPlayList'");
    target.layoutTabCommentAndPlayList = finder.castView(view, R.id.layout_tab_comment_and_play_list, "field 'layoutTabCommentAndPlayList'");
    view = finder.findRequiredView(source, R.id.vp_coax_list_and_user_info, "field 'vpCoaxListAndUserInfo'");
    target.vpCoaxListAndUserInfo = finder.castView(view, R.id.vp_coax_list_and_user_info, "field 'vpCoaxListAndUserInfo'");
    view = finder.findRequiredView(source, R.id.layout_bottom_list, "field 'layoutBottomList'");
    target.layoutBottomList = finder.castView(view, R.id.layout_bottom_list, "field 'layoutBottomList'");
    view = finder.findRequiredView(source, R.id.layout_sleep_article_info_normal_bottom, "field 'layoutSleepArticleInfoNormalBottom'");
    target.layoutSleepArticleInfoNormalBottom = finder.castView(view, R.id.layout_sleep_article_info_normal_bottom, "field 'layoutSleepArticleInfoNormalBottom'");
    view = finder.findRequiredView(source, R.id.img_star_avatar_share, "field 'imgStarAvatarShare'");
    target.imgStarAvatarShare = finder.castView(view, R.id.img_star_avatar_share, "field 'imgStarAvatarShare'");
    view = finder.findRequiredView(source, R.id.img_star_avatar_share2, "field 'imgStarAvatarShare2'");
    target.imgStarAvatarShare2 = finder.castView(view, R.id.img_star_avatar_share2, "field 'imgStarAvatarShare2'");
    view = finder.findRequiredView(source, R.id.img_user_avatar_share, "field 'imgUserAvatarShare'");
    target.imgUserAvatarShare = finder.castView(view, R.id.img_user_avatar_share, "field 'imgUserAvatarShare'");
    view = finder.findRequiredView(source, R.id.layout_icon_share, "field 'layoutIconShare'");
    target.layoutIconShare = finder.castView(view, R.id.layout_icon_share, "field 'layoutIconShare'");
    view = finder.findRequiredView(source, R.id.tv_user_name_share, "field 'tvUserNameShare'");
    target.tvUserNameShare = finder.castView(view, R.id.tv_user_name_share, "field 'tvUserNameShare'");
    view = finder.findRequiredView(source, R.id.layout_user_new_post_share, "field 'layoutUserNewPostShare'");
    target.layoutUserNewPostShare = finder.castView(view, R.id.layout_user_new_post_share, "field 'layoutUserNewPostShare'");
    view = finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrcode'");
    target.imgShareQrcode = finder.castView(view, R.id.img_share_qrcode, "field 'imgShareQrcode'");
    view = finder.findRequiredView(source, R.id.img_share_qrcode_2, "field 'imgShareQrcode2'");
    target.imgShareQrcode2 = finder.castView(view, R.id.img_share_qrcode_2, "field 'imgShareQrcode2'");
    view = finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat'");
    target.imgWechat = finder.castView(view, R.id.img_wechat, "field 'imgWechat'");
    // Each share layout calls onClickShareWay with itself as argument, and the icons beside them
    // are bound without listeners. That holds for the WeChat, WeChat Moments, QQ, Qzone and Weibo
    // layouts. The handler picks the share target from the layout's id.
    view = finder.findRequiredView(source, R.id.layout_shareWechat, "field 'layoutShareWechat' and method 'onClickShareWay'");
    target.layoutShareWechat = finder.castView(view, R.id.layout_shareWechat, "field 'layoutShareWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_wechat_friend, "field 'imgWechatFriend'");
    target.imgWechatFriend = finder.castView(view, R.id.img_wechat_friend, "field 'imgWechatFriend'");
    view = finder.findRequiredView(source, R.id.layout_shareWechatMoment, "field 'layoutShareWechatMoment' and method 'onClickShareWay'");
    target.layoutShareWechatMoment = finder.castView(view, R.id.layout_shareWechatMoment, "field 'layoutShareWechatMoment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_qq, "field 'imgQq'");
    target.imgQq = finder.castView(view, R.id.img_qq, "field 'imgQq'");
    view = finder.findRequiredView(source, R.id.layout_shareQQ, "field 'layoutShareQQ' and method 'onClickShareWay'");
    target.layoutShareQQ = finder.castView(view, R.id.layout_shareQQ, "field 'layoutShareQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_qzone, "field 'imgQzone'");
    target.imgQzone = finder.castView(view, R.id.img_qzone, "field 'imgQzone'");
    view = finder.findRequiredView(source, R.id.layout_shareQzone, "field 'layoutShareQzone' and method 'onClickShareWay'");
    target.layoutShareQzone = finder.castView(view, R.id.layout_shareQzone, "field 'layoutShareQzone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_weibo, "field 'imgWeibo'");
    target.imgWeibo = finder.castView(view, R.id.img_weibo, "field 'imgWeibo'");
    view = finder.findRequiredView(source, R.id.layout_shareWeibo, "field 'layoutShareWeibo' and method 'onClickShareWay'");
    target.layoutShareWeibo = finder.castView(view, R.id.layout_shareWeibo, "field 'layoutShareWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_collect_share_close, "field 'imgCollectShareClose'");
    target.imgCollectShareClose = finder.castView(view, R.id.img_collect_share_close, "field 'imgCollectShareClose'");
    // rootView is just another required id looked up inside source, and is bound like any other
    // field.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.tv_coax_star_name, "field 'tvCoaxStarName'");
    target.tvCoaxStarName = finder.castView(view, R.id.tv_coax_star_name, "field 'tvCoaxStarName'");
    view = finder.findRequiredView(source, R.id.tv_radio_comment_count, "field 'tvRadioCommentCount'");
    target.tvRadioCommentCount = finder.castView(view, R.id.tv_radio_comment_count, "field 'tvRadioCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_radio_list_count, "field 'tvRadioListCount'");
    target.tvRadioListCount = finder.castView(view, R.id.tv_radio_list_count, "field 'tvRadioListCount'");
    // layoutMenuShadow is the last view that reaches onClickCommentList. The handler treats a tap
    // on it as one more id to branch on.
    view = finder.findRequiredView(source, R.id.layout_menu_shadow, "field 'layoutMenuShadow' and method 'onClickCommentList'");
    // This field and the two share views below are assigned the found View without castView. So no
    // cast check runs for them, and their declared types must accept a plain View for the
    // assignment to compile.
    target.layoutMenuShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentList(p0);
      }
    });
    // The two share views get no cast and no listener. Only their references are stored for the
    // fragment to use.
    view = finder.findRequiredView(source, R.id.layout_share_view, "field 'shareView'");
    target.shareView = view;
    view = finder.findRequiredView(source, R.id.layout_share_view_2, "field 'shareView2'");
    target.shareView2 = view;
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    view = finder.findRequiredView(source, R.id.layout_share_2, "field 'layoutShare2'");
    target.layoutShare2 = finder.castView(view, R.id.layout_share_2, "field 'layoutShare2'");
    // mBlurringView is cast to the declared field type like the other fields. A layout that puts a
    // different view class under blurring_view makes castView throw here.
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
    target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    view = finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
    target.layoutCloseShare = finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
    view = finder.findRequiredView(source, R.id.layout_close_share_2, "field 'layoutCloseShare2'");
    target.layoutCloseShare2 = finder.castView(view, R.id.layout_close_share_2, "field 'layoutCloseShare2'");
    view = finder.findRequiredView(source, R.id.tv_share_text, "field 'tvShareText'");
    target.tvShareText = finder.castView(view, R.id.tv_share_text, "field 'tvShareText'");
    view = finder.findRequiredView(source, R.id.tv_star_name_share_2, "field 'tvStarShare2'");
    target.tvStarShare2 = finder.castView(view, R.id.tv_star_name_share_2, "field 'tvStarShare2'");
    view = finder.findRequiredView(source, R.id.img_menu_right, "field 'imgMenuRight'");
    target.imgMenuRight = finder.castView(view, R.id.img_menu_right, "field 'imgMenuRight'");
    // The id here is layout_img_menu_right_3, while the field is called layoutImgMenuRight; the
    // mapping comes only from this line. Taps call onClickMenu with no argument.
    view = finder.findRequiredView(source, R.id.layout_img_menu_right_3, "field 'layoutImgMenuRight' and method 'onClickMenu'");
    target.layoutImgMenuRight = finder.castView(view, R.id.layout_img_menu_right_3, "field 'layoutImgMenuRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    // The five _2 share layouts below are found only to attach a listener to onClickShareWay2, and
    // no field keeps them. They still must exist in the layout, since findRequiredView throws for
    // a missing id. unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_shareWechat_2, "method 'onClickShareWay2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay2(p0);
      }
    });
    // Like every _2 layout, this forwards the tapped view, so onClickShareWay2 chooses its share
    // target by id, mirroring onClickShareWay for the first share panel.
    view = finder.findRequiredView(source, R.id.layout_shareWechatMoment_2, "method 'onClickShareWay2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay2(p0);
      }
    });
    // The QQ entry of the second panel. It uses the same debounced forwarding as the others, so a
    // quick tap after a first-panel share tap may be dropped.
    view = finder.findRequiredView(source, R.id.layout_shareQQ_2, "method 'onClickShareWay2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay2(p0);
      }
    });
    // The Qzone entry of the second share panel, routed to onClickShareWay2 with the layout as
    // argument.
    view = finder.findRequiredView(source, R.id.layout_shareQzone_2, "method 'onClickShareWay2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay2(p0);
      }
    });
    // The last binding. Because lookup order is fixed, a missing layout_shareWeibo_2 is reported
    // only after every earlier id has already been bound.
    view = finder.findRequiredView(source, R.id.layout_shareWeibo_2, "method 'onClickShareWay2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay2(p0);
      }
    });
  }

  /**
   * Clears the fields bind set so the fragment no longer holds the views. It does not touch the
   * click listeners, which stay on the views and keep their captured target.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the order bind assigned them. Keeping that order makes a missing
    // or extra entry easy to spot when fields are added or removed.
    target.tvTitleBack = null;
    target.tvTitleClose = null;
    target.tvTitleTitle = null;
    target.tvTitleRightText = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.imgDisc = null;
    target.imgRadioItemCover = null;
    target.layoutItemRadioCover = null;
    target.seekAlarmVolume = null;
    target.layoutRadioProgress = null;
    target.tvCurrentTime = null;
    target.tvDurationTime = null;
    target.layoutRadio = null;
    target.imgPlayCycleMode = null;
    target.imgPlayPrevious = null;
    target.imgPlay = null;
    target.imgPlayNext = null;
    target.tvTimer = null;
    target.imgTimer = null;
    target.layoutBg = null;
    target.layoutRadioBoard = null;
    target.layoutSeeAllArticle = null;
    target.tvCoaxScore = null;
    target.iconCoaxIntro = null;
    target.tvSendNew = null;
    target.layoutCloudUsers = null;
    target.imgUserAvatar = null;
    target.layoutIcon = null;
    target.tvUserName = null;
    target.layoutUserNewPost = null;
    target.imgIconComment = null;
    target.layoutCommentButton = null;
    target.imgIconRadioList = null;
    target.layoutRadioListButton = null;
    target.layoutTabCommentAndPlayList = null;
    target.vpCoaxListAndUserInfo = null;
    target.layoutBottomList = null;
    target.layoutSleepArticleInfoNormalBottom = null;
    target.imgStarAvatarShare = null;
    target.imgStarAvatarShare2 = null;
    target.imgUserAvatarShare = null;
    target.layoutIconShare = null;
    target.tvUserNameShare = null;
    target.layoutUserNewPostShare = null;
    target.imgShareQrcode = null;
    target.imgShareQrcode2 = null;
    target.imgWechat = null;
    target.layoutShareWechat = null;
    target.imgWechatFriend = null;
    target.layoutShareWechatMoment = null;
    target.imgQq = null;
    target.layoutShareQQ = null;
    target.imgQzone = null;
    target.layoutShareQzone = null;
    target.imgWeibo = null;
    target.layoutShareWeibo = null;
    target.imgCollectShareClose = null;
    target.rootView = null;
    target.tvCoaxStarName = null;
    target.tvRadioCommentCount = null;
    target.tvRadioListCount = null;
    // The three fields bind stored without a cast are cleared the same way as the cast ones.
    target.layoutMenuShadow = null;
    target.shareView = null;
    target.shareView2 = null;
    target.layoutShare = null;
    target.layoutShare2 = null;
    target.mBlurringView = null;
    target.layoutCloseShare = null;
    target.layoutCloseShare2 = null;
    target.tvShareText = null;
    target.tvStarShare2 = null;
    target.imgMenuRight = null;
    // layoutImgMenuRight is the last field bind assigns. The _2 share layouts after it were never
    // stored, so they have no entry here.
    target.layoutImgMenuRight = null;
  }
}
