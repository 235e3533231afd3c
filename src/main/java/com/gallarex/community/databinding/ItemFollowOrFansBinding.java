/*
 * Gives typed access to the avatar image, three text views and the divider view of the
 * item_follow_or_fans layout. It declares no bindable variables, so nothing here fills the views
 * with data. The static inflate and bind factories all resolve to ViewDataBinding calls with
 * R.layout.item_follow_or_fans. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.gallarex.community.R;

public abstract class ItemFollowOrFansBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Each view is stored once from what the subclass located. The root layout itself has no public
   * field.
   */
  protected ItemFollowOrFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvState, TextView tvSubtitle, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvState = tvState;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemFollowOrFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowOrFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. With attachToRoot true the tree is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemFollowOrFansBinding>inflateInternal(inflater, R.layout.item_follow_or_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowOrFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowOrFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<ItemFollowOrFansBinding>inflateInternal(inflater, R.layout.item_follow_or_fans, null, false, component);
  }

  public static ItemFollowOrFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowOrFansBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from item_follow_or_fans, and casts the base result to this
    // type.
    return (ItemFollowOrFansBinding)bind(component, view, R.layout.item_follow_or_fans);
  }
}
