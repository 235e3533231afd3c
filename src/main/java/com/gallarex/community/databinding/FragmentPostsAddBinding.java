/*
 * Declares the view fields and two bindable variables for the post-adding fragment layout, plus
 * static factories that either inflate that layout or wrap a view that is already inflated. The
 * concrete subclass chosen by the binding library implements the abstract setters. Those setters
 * store the bean and the business handler in mBean and mBusiness and refresh the views.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.gallarex.community.R;
import com.gallarex.community.bean.PostArticleBean;
import com.gallarex.community.business.PostsOperateBusiness;

/**
 * Views are assigned once in the constructor and never change; callers reach them directly through
 * the public final fields.
 */
public abstract class FragmentPostsAddBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this one is a nested binding for an included layout, not a view.
   */
  public final ItemMusicPostBinding idMusicLayout;

  public final RoundCornerRelativeLayout idSelectMusicRcrl;

  public final ImageView idTopicJumpIv;

  public final ImageView idTopicStateIv;

  public final View idVLine;

  public final IconTextView itvGoSelect;

  public final ImageView ivClose;

  public final ImageView ivCompleteTopCover;

  public final ImageView ivDraft;

  public final LinearLayout llComplete;

  public final LinearLayout llSaveDraft;

  public final LinearLayout llSelectTopic;

  public final RoundCornerRelativeLayout rcrlGuideText;

  public final RelativeLayout rlContent;

  public final RelativeLayout rlExit;

  public final RelativeLayout rlLoading;

  public final RecyclerView rvTopicTag;

  public final ScrollView sv;

  public final TextView tvContent;

  public final TextView tvDraftState;

  public final TextView tvGuide;

  public final TextView tvPostArticle;

  public final TextView tvReselect;

  public final TextView tvTopicTitle;

  @Bindable
  protected PostArticleBean mBean;

  @Bindable
  protected PostsOperateBusiness mBusiness;

  /**
   * The subclass passes its found views in exactly this parameter order; _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected FragmentPostsAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMusicPostBinding idMusicLayout, RoundCornerRelativeLayout idSelectMusicRcrl,
      ImageView idTopicJumpIv, ImageView idTopicStateIv, View idVLine, IconTextView itvGoSelect,
      ImageView ivClose, ImageView ivCompleteTopCover, ImageView ivDraft, LinearLayout llComplete,
      LinearLayout llSaveDraft, LinearLayout llSelectTopic, RoundCornerRelativeLayout rcrlGuideText,
      RelativeLayout rlContent, RelativeLayout rlExit, RelativeLayout rlLoading,
      RecyclerView rvTopicTag, ScrollView sv, TextView tvContent, TextView tvDraftState,
      TextView tvGuide, TextView tvPostArticle, TextView tvReselect, TextView tvTopicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idMusicLayout = idMusicLayout;
    // Registers the included binding under this one, so its pending bindings run as part of this
    // binding's pass.
    setContainedBinding(this.idMusicLayout);
    this.idSelectMusicRcrl = idSelectMusicRcrl;
    this.idTopicJumpIv = idTopicJumpIv;
    this.idTopicStateIv = idTopicStateIv;
    this.idVLine = idVLine;
    this.itvGoSelect = itvGoSelect;
    this.ivClose = ivClose;
    this.ivCompleteTopCover = ivCompleteTopCover;
    this.ivDraft = ivDraft;
    this.llComplete = llComplete;
    this.llSaveDraft = llSaveDraft;
    this.llSelectTopic = llSelectTopic;
    this.rcrlGuideText = rcrlGuideText;
    this.rlContent = rlContent;
    this.rlExit = rlExit;
    this.rlLoading = rlLoading;
    this.rvTopicTag = rvTopicTag;
    this.sv = sv;
    this.tvContent = tvContent;
    this.tvDraftState = tvDraftState;
    this.tvGuide = tvGuide;
    this.tvPostArticle = tvPostArticle;
    this.tvReselect = tvReselect;
    this.tvTopicTitle = tvTopicTitle;
  }

  public abstract void setBean(@Nullable PostArticleBean bean);

  @Nullable
  public PostArticleBean getBean() {
    return mBean;
  }

  public abstract void setBusiness(@Nullable PostsOperateBusiness business);

  @Nullable
  public PostsOperateBusiness getBusiness() {
    return mBusiness;
  }

  @NonNull
  public static FragmentPostsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostsAddBinding>inflateInternal(inflater, R.layout.fragment_posts_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostsAddBinding>inflateInternal(inflater, R.layout.fragment_posts_add, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the layout id to pick the binding class.
   */
  public static FragmentPostsAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostsAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostsAddBinding)bind(component, view, R.layout.fragment_posts_add);
  }
}
