/*
 * Connects MineVipCardActivity's view fields to views in its layout and attaches its click
 * handlers, then clears those fields again. bind walks the layout ids one after another: it looks
 * each one up with findRequiredView, casts it to the type of the matching field and assigns it
 * directly on the target. For nine of the views it also installs a DebouncingOnClickListener that
 * forwards clicks to onClickShareWay, onClickBack or onClickTag. unbind nulls every field that
 * bind assigned. The fields have package access, so this class in the same package can write them
 * without reflection.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The bound T lets this binder serve MineVipCardActivity or any subclass of it, and every
 * assignment below compiles against the fields T inherits.
 */
public class MineVipCardActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.MineVipCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for every lookup, so each listener must be attached
    // before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
    // castView converts to the declared field type; if the layout's view at blurring_view were not
    // an ImageView, the description string would name mBlurringView in the resulting error.
    target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    view = finder.findRequiredView(source, R.id.img_human_category_cover, "field 'imgHumanCategoryCover'");
    target.imgHumanCategoryCover = finder.castView(view, R.id.img_human_category_cover, "field 'imgHumanCategoryCover'");
    view = finder.findRequiredView(source, R.id.tv_share_card_title, "field 'tvShareCardTitle'");
    target.tvShareCardTitle = finder.castView(view, R.id.tv_share_card_title, "field 'tvShareCardTitle'");
    view = finder.findRequiredView(source, R.id.layout_img_human_category_cover, "field 'layoutImgHumanCategoryCover'");
    target.layoutImgHumanCategoryCover = finder.castView(view, R.id.layout_img_human_category_cover, "field 'layoutImgHumanCategoryCover'");
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'");
    target.tvHead = finder.castView(view, R.id.tv_head, "field 'tvHead'");
    view = finder.findRequiredView(source, R.id.tv_message_desc, "field 'tvMessageDesc'");
    target.tvMessageDesc = finder.castView(view, R.id.tv_message_desc, "field 'tvMessageDesc'");
    view = finder.findRequiredView(source, R.id.tv_message_from, "field 'tvMessageFrom'");
    target.tvMessageFrom = finder.castView(view, R.id.tv_message_from, "field 'tvMessageFrom'");
    view = finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrCode'");
    target.imgShareQrCode = finder.castView(view, R.id.img_share_qrcode, "field 'imgShareQrCode'");
    view = finder.findRequiredView(source, R.id.layout_share_qrcode, "field 'layoutShareQrcode'");
    target.layoutShareQrcode = finder.castView(view, R.id.layout_share_qrcode, "field 'layoutShareQrcode'");
    view = finder.findRequiredView(source, R.id.layout_share_bg, "field 'layoutShareBg'");
    target.layoutShareBg = finder.castView(view, R.id.layout_share_bg, "field 'layoutShareBg'");
    view = finder.findRequiredView(source, R.id.layout_share_view, "field 'shareView'");
    // The view with id layout_share_view lands in the field shareView, whose name differs from its
    // id; the activity snapshots this view when sharing.
    target.shareView = finder.castView(view, R.id.layout_share_view, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat'");
    target.imgWechat = finder.castView(view, R.id.img_wechat, "field 'imgWechat'");
    // The description names both a field and a method because the same view is stored in
    // layoutShareWechat and receives the click listener below.
    view = finder.findRequiredView(source, R.id.layout_shareWechat, "field 'layoutShareWechat' and method 'onClickShareWay'");
    target.layoutShareWechat = finder.castView(view, R.id.layout_shareWechat, "field 'layoutShareWechat'");
    // The debouncing listener ignores a click that arrives too soon after one it has just handled,
    // so a quick double tap cannot start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onClickShareWay can choose the share code from the
        // view's id.
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_wechat_friend, "field 'imgWechatFriend'");
    target.imgWechatFriend = finder.castView(view, R.id.img_wechat_friend, "field 'imgWechatFriend'");
    // Wired like layoutShareWechat; onClickShareWay maps this id to its own share code.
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
    // Same pattern again; the id layout_shareQQ selects a different case in onClickShareWay.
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
    // The Qzone layout also routes through onClickShareWay, distinguished only by its id.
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
    // The last of the five share layouts that share the onClickShareWay handler.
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
    view = finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
    target.layoutCloseShare = finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
    // This view is typed as a LinearLayout in the activity despite its tv prefix, and castView
    // checks against that declared type.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickBack takes no argument, so the clicked view p0 is not forwarded.
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    // tvWebviewShare and layoutMore are bound only as fields and get no listener here.
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.line_tag1, "field 'lineTag1'");
    // lineTag1 is declared as a plain View, so no cast is needed and the found view is stored as
    // is.
    target.lineTag1 = view;
    // All three tag layouts share onClickTag, which chooses the pager page by view id.
    view = finder.findRequiredView(source, R.id.layout_tag1, "field 'layoutTag1' and method 'onClickTag'");
    target.layoutTag1 = finder.castView(view, R.id.layout_tag1, "field 'layoutTag1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTag(p0);
      }
    });
    // The pager is bound between the tag views; lookup order does not matter because each call
    // searches the same source independently.
    view = finder.findRequiredView(source, R.id.vp_message, "field 'vpMessage'");
    target.vpMessage = finder.castView(view, R.id.vp_message, "field 'vpMessage'");
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.line_tag2, "field 'lineTag2'");
    // Like lineTag1, stored without a cast because the field type is View.
    target.lineTag2 = view;
    view = finder.findRequiredView(source, R.id.layout_tag2, "field 'layoutTag2' and method 'onClickTag'");
    target.layoutTag2 = finder.castView(view, R.id.layout_tag2, "field 'layoutTag2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTag(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag3, "field 'tvTag3'");
    target.tvTag3 = finder.castView(view, R.id.tv_tag3, "field 'tvTag3'");
    view = finder.findRequiredView(source, R.id.line_tag3, "field 'lineTag3'");
    target.lineTag3 = view;
    // Third and last tag layout; together with layout_tag1 and layout_tag2 it covers pages 0 to 2.
    view = finder.findRequiredView(source, R.id.layout_tag3, "field 'layoutTag3' and method 'onClickTag'");
    target.layoutTag3 = finder.castView(view, R.id.layout_tag3, "field 'layoutTag3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTag(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutRoot, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layoutRoot, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    // layoutShare is the overlay container the activity shows and hides around sharing; as a plain
    // View it needs no cast.
    target.layoutShare = view;
  }

  @Override
  public void unbind(T target) {
    target.mBlurringView = null;
    target.imgHumanCategoryCover = null;
    target.tvShareCardTitle = null;
    target.layoutImgHumanCategoryCover = null;
    target.tvHead = null;
    target.tvMessageDesc = null;
    target.tvMessageFrom = null;
    target.imgShareQrCode = null;
    target.layoutShareQrcode = null;
    target.layoutShareBg = null;
    target.shareView = null;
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
    target.layoutCloseShare = null;
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutMore = null;
    target.layoutGeneralTitleBg = null;
    target.tvTag1 = null;
    target.lineTag1 = null;
    target.layoutTag1 = null;
    target.vpMessage = null;
    target.tvTag2 = null;
    target.lineTag2 = null;
    target.layoutTag2 = null;
    target.tvTag3 = null;
    target.lineTag3 = null;
    target.layoutTag3 = null;
    target.layoutRoot = null;
    target.layoutShare = null;
  }
}
