/*
 * Wires an ArticleInfoActivity to the views of its layout, for ButterKnife. bind looks each view
 * up by resource id, type-checks it and stores it in a field of the target. For views tied to a
 * handler, it also attaches a debouncing click listener that forwards the tap to a method of the
 * target. unbind later clears each field that bind filled. bind must run after the layout is in
 * place, since every lookup is required, and unbind only after the activity no longer touches
 * those fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The bound type is generic, so any subclass of ArticleInfoActivity can use this binder. Fields
 * and handlers are reached as target.field and target.method(), so they must stay visible to this
 * package; making one private breaks this class.
 */
public class ArticleInfoActivity$$ViewBinder<T extends ArticleInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below is attached to the view found just
    // above it.
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and puts this
    // description string in the message. Keep the string in step with the field and method names
    // so the error points at the right member.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickTitleBack'");
    // castView converts the view to the field's declared type. A layout element of an unexpected
    // class fails here with a message naming the field, not later with a ClassCastException.
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops a repeated click that arrives before the main thread
    // re-enables clicks. A double tap on the back control therefore calls onClickTitleBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target and finder are final parameters so these anonymous listeners can capture them;
        // each listener keeps a reference to the activity for as long as the view holds it.
        target.onClickTitleBack();
      }
    });
    // The title text is both stored and clickable, with its own handler separate from the back
    // control.
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle' and method 'onClickTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitle();
      }
    });
    // The play-state view is stored for updates and also acts as a button through
    // onClickPlayState.
    view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState' and method 'onClickPlayState'");
    target.animPlayState = finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlayState();
      }
    });
    // From here on, views with no handler are only found, cast and stored; no listener is set on
    // them.
    view = finder.findRequiredView(source, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
    target.layoutTitleMusicPlaying = finder.castView(view, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon'");
    target.imgUserIcon = finder.castView(view, R.id.img_user_icon, "field 'imgUserIcon'");
    view = finder.findRequiredView(source, R.id.layout_user_icon, "field 'layoutUserIcon'");
    target.layoutUserIcon = finder.castView(view, R.id.layout_user_icon, "field 'layoutUserIcon'");
    // The three music image and layout pairs are bound one after another under parallel ids,
    // ending in 2 and 3 for the second and third.
    view = finder.findRequiredView(source, R.id.img_music, "field 'imgMusic'");
    target.imgMusic = finder.castView(view, R.id.img_music, "field 'imgMusic'");
    view = finder.findRequiredView(source, R.id.layout_music, "field 'layoutMusic'");
    target.layoutMusic = finder.castView(view, R.id.layout_music, "field 'layoutMusic'");
    view = finder.findRequiredView(source, R.id.img_music2, "field 'imgMusic2'");
    target.imgMusic2 = finder.castView(view, R.id.img_music2, "field 'imgMusic2'");
    view = finder.findRequiredView(source, R.id.layout_music2, "field 'layoutMusic2'");
    target.layoutMusic2 = finder.castView(view, R.id.layout_music2, "field 'layoutMusic2'");
    view = finder.findRequiredView(source, R.id.img_music3, "field 'imgMusic3'");
    target.imgMusic3 = finder.castView(view, R.id.img_music3, "field 'imgMusic3'");
    view = finder.findRequiredView(source, R.id.layout_music3, "field 'layoutMusic3'");
    target.layoutMusic3 = finder.castView(view, R.id.layout_music3, "field 'layoutMusic3'");
    view = finder.findRequiredView(source, R.id.tv_article_content, "field 'tvArticleContent'");
    target.tvArticleContent = finder.castView(view, R.id.tv_article_content, "field 'tvArticleContent'");
    // The like icon and the like count below both call onClickLike, so a tap on either does the
    // same thing.
    view = finder.findRequiredView(source, R.id.img_com_like, "field 'imgComLike' and method 'onClickLike'");
    target.imgComLike = finder.castView(view, R.id.img_com_like, "field 'imgComLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLike();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_com_like_count, "field 'tvComLikeCount' and method 'onClickLike'");
    target.tvComLikeCount = finder.castView(view, R.id.tv_com_like_count, "field 'tvComLikeCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLike();
      }
    });
    // The view with id tv_com_comment_count is stored in tvShareCount and its clicks go to
    // onClickShare. The img_com_comment view near the end calls the same handler.
    view = finder.findRequiredView(source, R.id.tv_com_comment_count, "field 'tvShareCount' and method 'onClickShare'");
    target.tvShareCount = finder.castView(view, R.id.tv_com_comment_count, "field 'tvShareCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    // The collect icon and the collect count that follows both route to onClickCollect, the same
    // pairing as like.
    view = finder.findRequiredView(source, R.id.img_com_collect, "field 'imgComCollect' and method 'onClickCollect'");
    target.imgComCollect = finder.castView(view, R.id.img_com_collect, "field 'imgComCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCollect();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_com_collect_count, "field 'tvComCollectCount' and method 'onClickCollect'");
    target.tvComCollectCount = finder.castView(view, R.id.tv_com_collect_count, "field 'tvComCollectCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCollect();
      }
    });
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.layout_article_info_top, "field 'layoutArticleInfoTop'");
    target.layoutArticleInfoTop = finder.castView(view, R.id.layout_article_info_top, "field 'layoutArticleInfoTop'");
    view = finder.findRequiredView(source, R.id.layout_comment_edit_text, "field 'layoutCommentEditText'");
    target.layoutCommentEditText = finder.castView(view, R.id.layout_comment_edit_text, "field 'layoutCommentEditText'");
    // rvArticleComment, stressRefreshLayout, tvEmptyView and svObservable are only stored; any
    // adapter or scroll wiring for them happens in the activity.
    view = finder.findRequiredView(source, R.id.rv_article_comment, "field 'rvArticleComment'");
    target.rvArticleComment = finder.castView(view, R.id.rv_article_comment, "field 'rvArticleComment'");
    view = finder.findRequiredView(source, R.id.tv_article_user_name, "field 'tvArticleUserName'");
    target.tvArticleUserName = finder.castView(view, R.id.tv_article_user_name, "field 'tvArticleUserName'");
    view = finder.findRequiredView(source, R.id.tv_article_post_time, "field 'tvArticlePostTime'");
    target.tvArticlePostTime = finder.castView(view, R.id.tv_article_post_time, "field 'tvArticlePostTime'");
    // The id tv_article_list_title is stored as tvGreatCommentCount. When renaming either one,
    // search for both the id and the field name.
    view = finder.findRequiredView(source, R.id.tv_article_list_title, "field 'tvGreatCommentCount'");
    target.tvGreatCommentCount = finder.castView(view, R.id.tv_article_list_title, "field 'tvGreatCommentCount'");
    view = finder.findRequiredView(source, R.id.layout_article_comment_title, "field 'layoutArticleCommentTitle'");
    target.layoutArticleCommentTitle = finder.castView(view, R.id.layout_article_comment_title, "field 'layoutArticleCommentTitle'");
    view = finder.findRequiredView(source, R.id.stressRefreshLayout, "field 'stressRefreshLayout'");
    target.stressRefreshLayout = finder.castView(view, R.id.stressRefreshLayout, "field 'stressRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.tv_empty_view, "field 'tvEmptyView'");
    view = finder.findRequiredView(source, R.id.sv_observable, "field 'svObservable'");
    target.svObservable = finder.castView(view, R.id.sv_observable, "field 'svObservable'");
    // The comment input is stored without a listener; the send control bound next is the one that
    // calls onClickCommentSend.
    view = finder.findRequiredView(source, R.id.et_user_comment, "field 'etUserComment'");
    target.etUserComment = finder.castView(view, R.id.et_user_comment, "field 'etUserComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onClickCommentSend'");
    target.tvCommentSend = finder.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommentSend();
      }
    });
    view = finder.findRequiredView(source, R.id.view_comment_divider, "field 'viewCommentDivider'");
    // The field gets the raw View with no castView, so no type check happens and any view class at
    // this id is accepted.
    target.viewCommentDivider = view;
    view = finder.findRequiredView(source, R.id.progress_music_plus_download, "field 'progressMusicPlusDownload'");
    target.progressMusicPlusDownload = finder.castView(view, R.id.progress_music_plus_download, "field 'progressMusicPlusDownload'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.tv_play_count, "field 'tvPlayCount'");
    target.tvPlayCount = finder.castView(view, R.id.tv_play_count, "field 'tvPlayCount'");
    // The topic label is clickable and handled by onViewClickedTopic.
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClickedTopic'");
    target.tvTopic = finder.castView(view, R.id.tv_topic, "field 'tvTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedTopic();
      }
    });
    view = finder.findRequiredView(source, R.id.img_choiceness, "field 'imgChoiceness'");
    target.imgChoiceness = finder.castView(view, R.id.img_choiceness, "field 'imgChoiceness'");
    // The id tv_vip_logo is stored as imgVipLogo, and clicks on it call onClickVip.
    view = finder.findRequiredView(source, R.id.tv_vip_logo, "field 'imgVipLogo' and method 'onClickVip'");
    target.imgVipLogo = finder.castView(view, R.id.tv_vip_logo, "field 'imgVipLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVip();
      }
    });
    view = finder.findRequiredView(source, R.id.img_vip_head_float, "field 'imaVipHead'");
    target.imaVipHead = finder.castView(view, R.id.img_vip_head_float, "field 'imaVipHead'");
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    // layoutShare is stored as a plain View, with no cast or listener.
    target.layoutShare = view;
    // The share views from here to tvShareArticleInfo are only stored; no click handling is
    // attached to them.
    view = finder.findRequiredView(source, R.id.img_player1_1_share_brain, "field 'imgShare1'");
    target.imgShare1 = finder.castView(view, R.id.img_player1_1_share_brain, "field 'imgShare1'");
    view = finder.findRequiredView(source, R.id.img_player2_1_share_brain, "field 'imgShare2'");
    target.imgShare2 = finder.castView(view, R.id.img_player2_1_share_brain, "field 'imgShare2'");
    view = finder.findRequiredView(source, R.id.img_player3_1_share_brain, "field 'imgShare3'");
    target.imgShare3 = finder.castView(view, R.id.img_player3_1_share_brain, "field 'imgShare3'");
    view = finder.findRequiredView(source, R.id.layout_share_bg_brain, "field 'layoutShareBg'");
    target.layoutShareBg = finder.castView(view, R.id.layout_share_bg_brain, "field 'layoutShareBg'");
    view = finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
    target.layoutCloseShare = finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
    view = finder.findRequiredView(source, R.id.layout_share_view_brain, "field 'shareView'");
    // shareView, like layoutShare, is stored uncast.
    target.shareView = view;
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
    target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    view = finder.findRequiredView(source, R.id.tv_bullet_screen, "field 'tvBullet'");
    target.tvBullet = finder.castView(view, R.id.tv_bullet_screen, "field 'tvBullet'");
    view = finder.findRequiredView(source, R.id.layout_bullet_screen, "field 'layoutBullet'");
    target.layoutBullet = finder.castView(view, R.id.layout_bullet_screen, "field 'layoutBullet'");
    view = finder.findRequiredView(source, R.id.tv_share_music_1_brain, "field 'tvShareMusic1'");
    target.tvShareMusic1 = finder.castView(view, R.id.tv_share_music_1_brain, "field 'tvShareMusic1'");
    view = finder.findRequiredView(source, R.id.tv_share_music_2_brain, "field 'tvShareMusic2'");
    target.tvShareMusic2 = finder.castView(view, R.id.tv_share_music_2_brain, "field 'tvShareMusic2'");
    view = finder.findRequiredView(source, R.id.tv_share_music_3_brain, "field 'tvShareMusic3'");
    target.tvShareMusic3 = finder.castView(view, R.id.tv_share_music_3_brain, "field 'tvShareMusic3'");
    view = finder.findRequiredView(source, R.id.img_share_user_icon_brain, "field 'imgShareUserIcon'");
    target.imgShareUserIcon = finder.castView(view, R.id.img_share_user_icon_brain, "field 'imgShareUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_share_user_name_brain, "field 'tvShareUserName'");
    target.tvShareUserName = finder.castView(view, R.id.tv_share_user_name_brain, "field 'tvShareUserName'");
    view = finder.findRequiredView(source, R.id.img_share_qrcode_brain, "field 'imgShareQrCode'");
    target.imgShareQrCode = finder.castView(view, R.id.img_share_qrcode_brain, "field 'imgShareQrCode'");
    view = finder.findRequiredView(source, R.id.tv_article_info_brain, "field 'tvShareArticleInfo'");
    target.tvShareArticleInfo = finder.castView(view, R.id.tv_article_info_brain, "field 'tvShareArticleInfo'");
    // The five share-target layouts have no field, only a listener. Each passes the clicked view
    // to one shared handler, onClickShareWay.
    view = finder.findRequiredView(source, R.id.layout_shareWechat, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the view that was tapped, so onClickShareWay can tell the five share targets apart
        // by its id.
        target.onClickShareWay(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareWechatMoment, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareWay(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareQQ, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareWay(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareQzone, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareWay(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareWeibo, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareWay(v);
      }
    });
    // The "more" layout has no field and forwards to onClickMore.
    view = finder.findRequiredView(source, R.id.layout_more, "method 'onClickMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore();
      }
    });
    // The comment icon has no field. It calls onClickShare, the same handler used by the
    // tv_com_comment_count view.
    view = finder.findRequiredView(source, R.id.img_com_comment, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Any code that reads these fields after unbind sees null, so it must check for null or must
    // not run once unbinding has happened.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.animPlayState = null;
    target.layoutTitleMusicPlaying = null;
    target.layoutGeneralTitleBg = null;
    target.tvArticleTitle = null;
    target.imgUserIcon = null;
    target.layoutUserIcon = null;
    target.imgMusic = null;
    target.layoutMusic = null;
    target.imgMusic2 = null;
    target.layoutMusic2 = null;
    target.imgMusic3 = null;
    target.layoutMusic3 = null;
    target.tvArticleContent = null;
    target.imgComLike = null;
    target.tvComLikeCount = null;
    target.tvShareCount = null;
    target.imgComCollect = null;
    target.tvComCollectCount = null;
    target.imgPlay = null;
    target.layoutArticleInfoTop = null;
    target.layoutCommentEditText = null;
    target.rvArticleComment = null;
    target.tvArticleUserName = null;
    target.tvArticlePostTime = null;
    target.tvGreatCommentCount = null;
    target.layoutArticleCommentTitle = null;
    target.stressRefreshLayout = null;
    target.tvEmptyView = null;
    target.svObservable = null;
    target.etUserComment = null;
    target.tvCommentSend = null;
    target.viewCommentDivider = null;
    target.progressMusicPlusDownload = null;
    target.layoutRoot = null;
    target.tvPlayCount = null;
    target.tvTopic = null;
    target.imgChoiceness = null;
    target.imgVipLogo = null;
    target.imaVipHead = null;
    // layoutShare and shareView are cleared like the cast fields, even though bind stored them
    // without a type check.
    target.layoutShare = null;
    target.imgShare1 = null;
    target.imgShare2 = null;
    target.imgShare3 = null;
    target.layoutShareBg = null;
    target.layoutCloseShare = null;
    target.shareView = null;
    target.mBlurringView = null;
    target.tvBullet = null;
    target.layoutBullet = null;
    target.tvShareMusic1 = null;
    target.tvShareMusic2 = null;
    target.tvShareMusic3 = null;
    target.imgShareUserIcon = null;
    target.tvShareUserName = null;
    target.imgShareQrCode = null;
    // Last field cleared here; any field added to bind needs a matching line in this method.
    target.tvShareArticleInfo = null;
  }
}
