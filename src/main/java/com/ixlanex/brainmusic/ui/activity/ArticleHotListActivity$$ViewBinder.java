/*
 * Connects ArticleHotListActivity's annotated fields and click methods to the views of its
 * inflated layout, in the form ButterKnife expects. bind looks up each view by resource id through
 * the Finder and casts it into the matching target field. For views that also carry an @OnClick
 * method, it installs a DebouncingOnClickListener that forwards to that method. unbind nulls the
 * fields again so the activity stops holding view references. bind can only succeed after the
 * layout is set, because findRequiredView fails for an id it cannot find.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class ArticleHotListActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.ArticleHotListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only appear in the error ButterKnife raises when a required view is
   * missing or has the wrong type, naming the field and method affected.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused throughout: each listener is attached to the view just
    // found, before view is reassigned to the next id.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // The debouncing listener ignores repeat clicks arriving in quick succession, so a fast double
    // tap on back calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle' and method 'onClickTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle();
      }
    });
    // imgUserIcon gets no listener of its own; onClickIcon is attached to layout_user_icon
    // instead.
    view = finder.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon'");
    target.imgUserIcon = finder.castView(view, R.id.img_user_icon, "field 'imgUserIcon'");
    view = finder.findRequiredView(source, R.id.layout_user_icon, "field 'layoutUserIcon' and method 'onClickIcon'");
    target.layoutUserIcon = finder.castView(view, R.id.layout_user_icon, "field 'layoutUserIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIcon();
      }
    });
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
    view = finder.findRequiredView(source, R.id.rv_community_list, "field 'rvCommunityList'");
    target.rvCommunityList = finder.castView(view, R.id.rv_community_list, "field 'rvCommunityList'");
    view = finder.findRequiredView(source, R.id.refresh_community_list, "field 'refreshCommunityList'");
    target.refreshCommunityList = finder.castView(view, R.id.refresh_community_list, "field 'refreshCommunityList'");
    view = finder.findRequiredView(source, R.id.tv_disconnect_reload, "field 'tvDisconnectReload' and method 'onClickReload'");
    target.tvDisconnectReload = finder.castView(view, R.id.tv_disconnect_reload, "field 'tvDisconnectReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_disconnect, "field 'layoutDisconnect'");
    target.layoutDisconnect = finder.castView(view, R.id.layout_disconnect, "field 'layoutDisconnect'");
  }

  /**
   * Clears exactly the eleven fields bind assigned; the click listeners set in bind are not
   * removed from their views here.
   */
  @Override public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.imgUserIcon = null;
    target.layoutUserIcon = null;
    target.animPlayState = null;
    target.layoutTitleMusicPlaying = null;
    target.layoutGeneralTitleBg = null;
    target.rvCommunityList = null;
    target.refreshCommunityList = null;
    target.tvDisconnectReload = null;
    target.layoutDisconnect = null;
  }
}
