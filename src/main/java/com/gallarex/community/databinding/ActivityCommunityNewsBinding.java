/*
 * Typed binding for the activity_community_news layout: it exposes the layout's views that have
 * ids as final fields and provides static inflate and bind factories. The fields are filled once
 * by the subclass constructor from mapped view slots. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that one layout resource, using DataBindingUtil's
 * default component unless a component is given.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gallarex.community.R;
import com.gallarex.community.view.ReplyCommentView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCommunityNewsBinding extends ViewDataBinding {

  /**
   * Declared non-null because the subclass takes each view from a fixed slot of the mapped views
   * when the binding is built.
   */
  @NonNull public final MagicIndicator indicator;

  @NonNull public final ImageView ivLine1;

  @NonNull public final ImageView ivLine2;

  @NonNull public final ImageView ivLine3;

  @NonNull public final ImageView ivLine4;

  @NonNull public final ReplyCommentView rcv;

  /**
   * tvUnread1 to tvUnread4 map to ids tv_unread_1 to tv_unread_4 in the implementation's id table,
   * and ivLine1 to ivLine4 map to iv_line1 to iv_line4.
   */
  @NonNull public final TextView tvUnread1;

  @NonNull public final TextView tvUnread2;

  @NonNull public final TextView tvUnread3;

  @NonNull public final TextView tvUnread4;

  @NonNull public final ViewPager vp;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected ActivityCommunityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, ImageView ivLine1, ImageView ivLine2, ImageView ivLine3,
      ImageView ivLine4, ReplyCommentView rcv, TextView tvUnread1, TextView tvUnread2,
      TextView tvUnread3, TextView tvUnread4, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.ivLine4 = ivLine4;
    this.rcv = rcv;
    this.tvUnread1 = tvUnread1;
    this.tvUnread2 = tvUnread2;
    this.tvUnread3 = tvUnread3;
    this.tvUnread4 = tvUnread4;
    this.vp = vp;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null unless one has been set through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityCommunityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, receives the inflated views.
   */
  @NonNull
  @Deprecated
  public static ActivityCommunityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityNewsBinding>inflateInternal(inflater, R.layout.activity_community_news, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view takes no layout parameters from one and is not
   * attached.
   */
  @NonNull
  public static ActivityCommunityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityNewsBinding>inflateInternal(inflater, R.layout.activity_community_news, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of creating a new one; the cast holds only
   * for a view inflated from activity_community_news.
   */
  public static ActivityCommunityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommunityNewsBinding)bind(component, view, R.layout.activity_community_news);
  }
}
