/*
 * Connects TopicInfoActivity's layout views to its fields and click methods for ButterKnife. bind
 * looks up each id in source and casts the view to the field's declared type. For clickable ids it
 * also attaches a debouncing listener that calls the matching method on the target. unbind clears
 * the fields again. Every lookup is required, so bind must run after the content view is set and
 * fails if any id is missing from the layout.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The binder is generic over subclasses of TopicInfoActivity, so any subclass can reuse it. The
 * fields and methods it touches must not be private, because it assigns and calls them from
 * outside the class.
 */
public class TopicInfoActivity$$ViewBinder<T extends TopicInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each id that needs both a field and a listener, so the listener
    // goes on the same view that was cast into the field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap on back calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Views without a click method are found and cast in one expression, since nothing else needs
    // the view afterwards.
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    // The play-state animation also acts as a button; its click opens the article that is playing.
    view = finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState' and method 'onClickPlayState'");
    target.animPlayState = finder.castView(view, R.id.anim_play_state, "field 'animPlayState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayState();
      }
    });
    target.layoutTitleMusicPlaying = finder.castView(finder.findRequiredView(source, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'"), R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
    target.layoutMore = finder.castView(finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'"), R.id.layout_more, "field 'layoutMore'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.imgTopicsIcon = finder.castView(finder.findRequiredView(source, R.id.img_topics_icon, "field 'imgTopicsIcon'"), R.id.img_topics_icon, "field 'imgTopicsIcon'");
    target.tvTopicTitle = finder.castView(finder.findRequiredView(source, R.id.tv_topic_title, "field 'tvTopicTitle'"), R.id.tv_topic_title, "field 'tvTopicTitle'");
    target.imgArticleCount = finder.castView(finder.findRequiredView(source, R.id.img_article_count, "field 'imgArticleCount'"), R.id.img_article_count, "field 'imgArticleCount'");
    target.tvArticleCount = finder.castView(finder.findRequiredView(source, R.id.tv_article_count, "field 'tvArticleCount'"), R.id.tv_article_count, "field 'tvArticleCount'");
    target.rvCommunityList = finder.castView(finder.findRequiredView(source, R.id.rv_topic_info_list, "field 'rvCommunityList'"), R.id.rv_topic_info_list, "field 'rvCommunityList'");
    target.svObservable = finder.castView(finder.findRequiredView(source, R.id.sv_observable, "field 'svObservable'"), R.id.sv_observable, "field 'svObservable'");
    target.refreshCommunityList = finder.castView(finder.findRequiredView(source, R.id.refresh_topics_info_list, "field 'refreshCommunityList'"), R.id.refresh_topics_info_list, "field 'refreshCommunityList'");
    target.layoutHeader = finder.castView(finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'"), R.id.layout_header, "field 'layoutHeader'");
    target.layoutFloatingTag = finder.castView(finder.findRequiredView(source, R.id.layout_tag_floating, "field 'layoutFloatingTag'"), R.id.layout_tag_floating, "field 'layoutFloatingTag'");
    target.layoutFixedTag = finder.castView(finder.findRequiredView(source, R.id.layout_tag_fixed, "field 'layoutFixedTag'"), R.id.layout_tag_fixed, "field 'layoutFixedTag'");
    target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    target.tvIntro = finder.castView(finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'"), R.id.tv_intro, "field 'tvIntro'");
    target.layoutCircular = finder.castView(finder.findRequiredView(source, R.id.circularLayout, "field 'layoutCircular'"), R.id.circularLayout, "field 'layoutCircular'");
    target.layoutEmpty = finder.castView(finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'"), R.id.layout_empty, "field 'layoutEmpty'");
    view = finder.findRequiredView(source, R.id.layout_icon_activity, "field 'layoutIconActivity' and method 'onClickIconActivity'");
    target.layoutIconActivity = finder.castView(view, R.id.layout_icon_activity, "field 'layoutIconActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIconActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_intro_open, "field 'layoutIntroOpen' and method 'onClickIntroOpen'");
    target.layoutIntroOpen = finder.castView(view, R.id.layout_intro_open, "field 'layoutIntroOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIntroOpen();
      }
    });
    // introMask is kept as a plain View, so it is assigned without a cast.
    target.introMask = finder.findRequiredView(source, R.id.view_intro_mask, "field 'introMask'");
    target.layoutTopicInfo = finder.castView(finder.findRequiredView(source, R.id.layout_topic_info, "field 'layoutTopicInfo'"), R.id.layout_topic_info, "field 'layoutTopicInfo'");
    // The post button has no field; only its click is bound, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.img_write_community_share, "method 'onClickPostNewArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPostNewArticle();
      }
    });
    // layout_tag1 and layout_tag2 are looked up from the whole source. Both the fixed and the
    // floating tab rows contain these ids, so only the first view found with each id gets this
    // listener. Both listeners call onViewClicked, which tells the tabs apart by view id.
    view = finder.findRequiredView(source, R.id.layout_tag1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_tag2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.animPlayState = null;
    target.layoutTitleMusicPlaying = null;
    target.layoutMore = null;
    target.layoutGeneralTitleBg = null;
    target.imgTopicsIcon = null;
    target.tvTopicTitle = null;
    target.imgArticleCount = null;
    target.tvArticleCount = null;
    target.rvCommunityList = null;
    target.svObservable = null;
    target.refreshCommunityList = null;
    target.layoutHeader = null;
    target.layoutFloatingTag = null;
    target.layoutFixedTag = null;
    target.root = null;
    target.tvIntro = null;
    target.layoutCircular = null;
    target.layoutEmpty = null;
    target.layoutIconActivity = null;
    target.layoutIntroOpen = null;
    target.introMask = null;
    target.layoutTopicInfo = null;
  }
}
