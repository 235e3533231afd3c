/*
 * Declares the typed view holder for the item_search_tip layout. It exposes a rounded cover image,
 * a plain ImageView and a search-title TextView, and has no bindable variables. The static inflate
 * overloads inflate this layout through ViewDataBinding.inflateInternal. The bind overloads attach
 * to a view that is already inflated. The overloads without a component argument use
 * DataBindingUtil's default component. With no variables to bind, callers fill the three views
 * directly through the public fields after obtaining an instance.
 */
package com.gallarex.search.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.search.R;

/**
 * Binding for item_search_tip.xml (no variables).
 */
public abstract class ItemSearchTipBinding extends ViewDataBinding {
  @NonNull
  public final com.gallarex.core.view.CustomRoundAngleImageView idImageCover;

  @NonNull
  public final android.widget.ImageView idImageSrc;

  @NonNull
  public final android.widget.TextView idSearchTitle;

  /**
   * Assigns each view once to a final field; the argument order must match the one used by the
   * subclass that supplies them.
   */
  protected ItemSearchTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.gallarex.core.view.CustomRoundAngleImageView idImageCover,
      android.widget.ImageView idImageSrc,
      android.widget.TextView idSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idImageCover = idImageCover;
    this.idImageSrc = idImageSrc;
    this.idSearchTitle = idSearchTitle;
  }

  @NonNull
  public static ItemSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded, so with false the view takes root's layout params
    // without being added.
    return ViewDataBinding.<ItemSearchTipBinding>inflateInternal(inflater, R.layout.item_search_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves attaching to the caller.
    return ViewDataBinding.<ItemSearchTipBinding>inflateInternal(inflater, R.layout.item_search_tip, null, false, component);
  }

  public static ItemSearchTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the item_search_tip layout id with the view so that the base bind builds the matching
    // binding.
    return (ItemSearchTipBinding)bind(component, view, R.layout.item_search_tip);
  }
}
