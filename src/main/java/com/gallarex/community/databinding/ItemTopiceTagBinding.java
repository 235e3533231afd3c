/*
 * Exposes the rounded background and the text view of a topic tag as fields, with static inflate
 * and bind methods that return the concrete subclass for this layout. No values are bound from
 * variables, so whoever displays a tag writes its text and appearance through these two fields.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.gallarex.community.R;

/**
 * Binding for item_topice_tag.xml (no variables): a topic tag on a rounded background.
 */
public abstract class ItemTopiceTagBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerRelativeLayout rcrlBg;

  @NonNull
  public final TextView tvTopicTag;

  /**
   * Only the subclass calls this, after mapping the views. The two views are stored as given and
   * stay fixed for the life of the binding.
   */
  protected ItemTopiceTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerRelativeLayout rcrlBg,
      TextView tvTopicTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcrlBg = rcrlBg;
    this.tvTopicTag = tvTopicTag;
  }

  @NonNull
  public static ItemTopiceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set globally through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopiceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopiceTagBinding>inflateInternal(inflater, R.layout.item_topice_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopiceTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the file are not applied
    // until the tag is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopiceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTopiceTagBinding>inflateInternal(inflater, R.layout.item_topice_tag, null, false, component);
  }

  public static ItemTopiceTagBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_topice_tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopiceTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopiceTagBinding)bind(component, view, R.layout.item_topice_tag);
  }
}
