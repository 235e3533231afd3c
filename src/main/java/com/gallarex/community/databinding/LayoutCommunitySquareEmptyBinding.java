/*
 * Exposes the empty-state layout's content container, icon, message text and go text as fields,
 * with inflate and bind factories that return the concrete subclass for this layout. Nothing is
 * bound from variables, so whatever shows the empty state sets the message and icon on these views
 * itself.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.community.R;

/**
 * Binding for layout_community_square_empty.xml (no variables): icon, text and go button of an empty list.
 */
public abstract class LayoutCommunitySquareEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout idContentLayout;

  @NonNull
  public final TextView idEmptyContentTv;

  @NonNull
  public final ImageView idEmptyIc;

  @NonNull
  public final TextView idGoTv;

  /**
   * Stores the four views exactly as the subclass found them, and they stay fixed for the life of
   * the binding.
   */
  protected LayoutCommunitySquareEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idContentLayout,
      TextView idEmptyContentTv,
      ImageView idEmptyIc,
      TextView idGoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContentLayout = idContentLayout;
    this.idEmptyContentTv = idEmptyContentTv;
    this.idEmptyIc = idEmptyIc;
    this.idGoTv = idGoTv;
  }

  @NonNull
  public static LayoutCommunitySquareEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, the one set globally through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunitySquareEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters for the empty view's root, and attachToRoot decides whether
    // the view is added to root right away.
    return ViewDataBinding.<LayoutCommunitySquareEmptyBinding>inflateInternal(inflater, R.layout.layout_community_square_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunitySquareEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the file are not applied until the
    // view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunitySquareEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunitySquareEmptyBinding>inflateInternal(inflater, R.layout.layout_community_square_empty, null, false, component);
  }

  public static LayoutCommunitySquareEmptyBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from layout_community_square_empty.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunitySquareEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommunitySquareEmptyBinding)bind(component, view, R.layout.layout_community_square_empty);
  }
}
