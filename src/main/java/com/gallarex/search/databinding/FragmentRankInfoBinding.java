/*
 * Holds typed references to the six views of the fragment_rank_info layout (two linear layouts, a
 * bottom tip text, a title text, a RecyclerView and an image) and offers static factories that
 * either inflate that layout or attach to an existing view. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. No bindable variable
 * is declared, and each field is set once in the protected constructor.
 */
package com.gallarex.search.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.search.R;

@SuppressWarnings("unused")
public abstract class FragmentRankInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idBgLayout;

  @NonNull
  public final LinearLayout idBottomLayout;

  @NonNull
  public final TextView idBottomTip;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final ImageView idSimpleMoreIv;

  @NonNull
  public final TextView idTitle;

  /**
   * Stores views found by a subclass. _localFieldCount is forwarded to ViewDataBinding.
   */
  protected FragmentRankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idBgLayout, LinearLayout idBottomLayout, TextView idBottomTip,
      RecyclerView idRecyclerView, ImageView idSimpleMoreIv, TextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBgLayout = idBgLayout;
    this.idBottomLayout = idBottomLayout;
    this.idBottomTip = idBottomTip;
    this.idRecyclerView = idRecyclerView;
    this.idSimpleMoreIv = idSimpleMoreIv;
    this.idTitle = idTitle;
  }

  @NonNull
  public static FragmentRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. When it is false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_rank_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type without a cast.
    return ViewDataBinding.<FragmentRankInfoBinding>inflateInternal(inflater, R.layout.fragment_rank_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_rank_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRankInfoBinding>inflateInternal(inflater, R.layout.fragment_rank_info, null, false, component);
  }

  @NonNull
  public static FragmentRankInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRankInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_rank_info. The cast fails for a view from
    // another layout.
    return (FragmentRankInfoBinding)bind(component, view, R.layout.fragment_rank_info);
  }
}
