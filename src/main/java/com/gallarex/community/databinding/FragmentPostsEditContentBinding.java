/*
 * Declares typed fields for the post text-editing layout (edit text, counters, follow-user and
 * guideline views) and static helpers to inflate or bind it. It has no bindable variables, so it
 * only exposes views and sets no values on them.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.wiget.atUser.AtUserEditText;
import com.gallarex.community.R;

public abstract class FragmentPostsEditContentBinding extends ViewDataBinding {
  @NonNull
  public final AtUserEditText et;

  @NonNull
  public final ImageView ivAddFollowUser;

  @NonNull
  public final ImageView ivBlub;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llPublishingGuidelines;

  @NonNull
  public final RoundCornerRelativeLayout rcrlAddFollowUser;

  @NonNull
  public final RoundCornerRelativeLayout rcrlComplete;

  @NonNull
  public final TextView tvEditNum;

  @NonNull
  public final TextView tvEditNumMax;

  /**
   * Stores views that the subclass has already found and cast; the base class receives the
   * observed-field count.
   */
  protected FragmentPostsEditContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AtUserEditText et, ImageView ivAddFollowUser, ImageView ivBlub,
      LinearLayout llLimit, LinearLayout llPublishingGuidelines,
      RoundCornerRelativeLayout rcrlAddFollowUser, RoundCornerRelativeLayout rcrlComplete,
      TextView tvEditNum, TextView tvEditNumMax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivAddFollowUser = ivAddFollowUser;
    this.ivBlub = ivBlub;
    this.llLimit = llLimit;
    this.llPublishingGuidelines = llPublishingGuidelines;
    this.rcrlAddFollowUser = rcrlAddFollowUser;
    this.rcrlComplete = rcrlComplete;
    this.tvEditNum = tvEditNum;
    this.tvEditNumMax = tvEditNumMax;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentPostsEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; every inflate path resolves to
   * R.layout.fragment_posts_edit_content.
   */
  @NonNull
  @Deprecated
  public static FragmentPostsEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostsEditContentBinding>inflateInternal(inflater, R.layout.fragment_posts_edit_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostsEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostsEditContentBinding>inflateInternal(inflater, R.layout.fragment_posts_edit_content, null, false, component);
  }

  /**
   * Binds an already-inflated tree with the default component.
   */
  @NonNull
  public static FragmentPostsEditContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostsEditContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from the fragment_posts_edit_content layout.
    return (FragmentPostsEditContentBinding)bind(component, view, R.layout.fragment_posts_edit_content);
  }
}
