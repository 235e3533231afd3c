/*
 * Connects the activity's layout to its fields and click handlers. bind looks up each view by
 * resource id in the source, casts it to the field's declared type, stores it on the target, and
 * then wires click listeners that call back into the activity. unbind clears the same fields so
 * the activity no longer holds its views. bind must run before the activity reads any of these
 * fields. The fields cleared in unbind match the assignments in bind; layout_more is the
 * exception, since it gets only a listener.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets one binder serve the activity or any subclass. The fields are assigned
 * directly, so they must not be private in the target.
 */
public class CommunityMemberHomePageActivity$$ViewBinder<T extends CommunityMemberHomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the quoted description, if the id is absent from the layout.
    // A renamed or removed view therefore fails at bind time instead of leaving a null field. The
    // same looked-up view is reused for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops clicks that arrive before its shared enable flag is reset on
    // a later main-thread post, so a fast double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState' and method 'onClickPlayState'");
    target.animPlayState = finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayState();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
    target.layoutTitleMusicPlaying = finder.castView(view, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon'");
    target.imgUserIcon = finder.castView(view, R.id.img_user_icon, "field 'imgUserIcon'");
    view = finder.findRequiredView(source, R.id.layout_user_icon, "field 'layoutUserIcon'");
    target.layoutUserIcon = finder.castView(view, R.id.layout_user_icon, "field 'layoutUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_article_user_name, "field 'tvArticleUserName'");
    target.tvArticleUserName = finder.castView(view, R.id.tv_article_user_name, "field 'tvArticleUserName'");
    view = finder.findRequiredView(source, R.id.layout_article_info_top, "field 'layoutArticleInfoTop'");
    target.layoutArticleInfoTop = finder.castView(view, R.id.layout_article_info_top, "field 'layoutArticleInfoTop'");
    view = finder.findRequiredView(source, R.id.img_user_sex, "field 'imgUserSex'");
    target.imgUserSex = finder.castView(view, R.id.img_user_sex, "field 'imgUserSex'");
    // The view id and field name differ here: the floating head badge is stored as imgVipHead.
    view = finder.findRequiredView(source, R.id.img_vip_head_float, "field 'imgVipHead'");
    target.imgVipHead = finder.castView(view, R.id.img_vip_head_float, "field 'imgVipHead'");
    // The clicked view is passed through so that onClickMyArticle can branch on its id.
    view = finder.findRequiredView(source, R.id.tv_vip_logo, "field 'imgVipLogo' and method 'onClickMyArticle'");
    target.imgVipLogo = finder.castView(view, R.id.tv_vip_logo, "field 'imgVipLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyArticle(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_member_recent, "field 'vpMemberRecent'");
    target.vpMemberRecent = finder.castView(view, R.id.vp_member_recent, "field 'vpMemberRecent'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.line_tag1, "field 'lineTag1'");
    // The underline views are kept as plain View fields, so no cast is needed.
    target.lineTag1 = view;
    // All three tab layouts share one handler, which tells them apart by the id of the view passed
    // in.
    view = finder.findRequiredView(source, R.id.layout_tag1, "field 'layoutTag1' and method 'onViewClicked'");
    target.layoutTag1 = finder.castView(view, R.id.layout_tag1, "field 'layoutTag1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.line_tag2, "field 'lineTag2'");
    target.lineTag2 = view;
    view = finder.findRequiredView(source, R.id.layout_tag2, "field 'layoutTag2' and method 'onViewClicked'");
    target.layoutTag2 = finder.castView(view, R.id.layout_tag2, "field 'layoutTag2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag3, "field 'tvTag3'");
    target.tvTag3 = finder.castView(view, R.id.tv_tag3, "field 'tvTag3'");
    view = finder.findRequiredView(source, R.id.line_tag3, "field 'lineTag3'");
    target.lineTag3 = view;
    view = finder.findRequiredView(source, R.id.layout_tag3, "field 'layoutTag3' and method 'onViewClicked'");
    target.layoutTag3 = finder.castView(view, R.id.layout_tag3, "field 'layoutTag3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field; only its click is bound, so nothing for it appears in unbind.
    view = finder.findRequiredView(source, R.id.layout_more, "method 'onClickMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views and still capture
   * target.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.animPlayState = null;
    target.layoutTitleMusicPlaying = null;
    target.layoutGeneralTitleBg = null;
    target.imgUserIcon = null;
    target.layoutUserIcon = null;
    target.tvArticleUserName = null;
    target.layoutArticleInfoTop = null;
    target.imgUserSex = null;
    target.imgVipHead = null;
    target.imgVipLogo = null;
    target.vpMemberRecent = null;
    target.tvTag1 = null;
    target.lineTag1 = null;
    target.layoutTag1 = null;
    target.tvTag2 = null;
    target.lineTag2 = null;
    target.layoutTag2 = null;
    target.tvTag3 = null;
    target.lineTag3 = null;
    target.layoutTag3 = null;
  }
}
